/*
 * Names one disk as a protection group work item by the VM's UUID and the disk's key. These
 * entries fill the vmdks list of VmwareWorkItemSelection.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * One disk as a work item of a protection group.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vMwareVmdkWorkItem")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VMwareVmdkWorkItem
{
    protected String vmUuid;
    /**
     * Only meaningful together with vmUuid, and nothing here checks that both are set.
     */
    protected String diskKey;

    public String getVmUuid()
    {
        return vmUuid;
    }

    public void setVmUuid(String vmUuid)
    {
        this.vmUuid = vmUuid;
    }

    public String getDiskKey()
    {
        return diskKey;
    }

    public void setDiskKey(String diskKey)
    {
        this.diskKey = diskKey;
    }
}

/*
 * Picks VMware work items on one vCenter in three ways at once: whole VMs by UUID, containers by
 * managed object reference, and single disks as VMwareVmdkWorkItem entries. The same type serves
 * as both the add side and the delete side of VMwareWorkItemOpUpdate.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Selection of VMware work items.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vmwareWorkItemSelection")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VmwareWorkItemSelection
{
    /**
     * The single vCenter hostname applies to every entry in the three lists.
     */
    protected String vCenterHostname;
    /**
     * Any of the three lists may be null, and nothing here requires one to be set.
     */
    protected List<String> vmUuids;
    protected List<String> containerMorefs;
    protected List<VMwareVmdkWorkItem> vmdks;

    public String getvCenterHostname()
    {
        return vCenterHostname;
    }

    public void setvCenterHostname(String vCenterHostname)
    {
        this.vCenterHostname = vCenterHostname;
    }

    public List<String> getVmUuids()
    {
        return vmUuids;
    }

    public void setVmUuids(List<String> vmUuids)
    {
        this.vmUuids = vmUuids;
    }

    public List<String> getContainerMorefs()
    {
        return containerMorefs;
    }

    public void setContainerMorefs(List<String> containerMorefs)
    {
        this.containerMorefs = containerMorefs;
    }

    public List<VMwareVmdkWorkItem> getVmdks()
    {
        return vmdks;
    }

    public void setVmdks(List<VMwareVmdkWorkItem> vmdks)
    {
        this.vmdks = vmdks;
    }
}

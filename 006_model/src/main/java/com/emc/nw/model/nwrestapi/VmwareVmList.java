/*
 * Wraps the VMs the backup server returns with a count. The list starts empty, and the count is
 * stored as given without being checked against vms.
 */
package com.emc.nw.model.nwrestapi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vmwareVmList")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VmwareVmList
{
    protected int count;
    /** Empty, not null, when the server's answer can't be read (GlobalApi.getBackedUpVms). */
    protected List<VmwareVm> vms = new ArrayList<VmwareVm>();

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public List<VmwareVm> getVms()
    {
        return vms;
    }

    /**
     * Passing null here replaces the empty default, so getVms can then return null.
     */
    public void setVms(List<VmwareVm> vms)
    {
        this.vms = vms;
    }
}

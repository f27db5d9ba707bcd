/*
 * Builds the body of a VM recover request: the recover mode, the vCenter and VM to work on, the
 * placement targets given as managed object references, two power and network flags, and per-disk
 * settings. Fields are bound directly by JAXB, and unknown JSON properties are ignored on read.
 * Nothing here checks that the chosen references fit the chosen mode, so whoever fills the object
 * must set the right ones before it is sent.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Body of a VM recover request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vMwareVmOpRecover")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VMwareVmOpRecover
{
    /**
     * Enum, written as New, Revert, Instant or Disk through RecoverMode's XML values, and null
     * until set.
     */
    protected RecoverMode recoverMode;
    /**
     * The lowercase v after get and set in the accessors keeps the bean property name
     * vCenterHostname, matching the field.
     */
    protected String vCenterHostname;
    protected String vmName;
    protected String vmMoref;
    /**
     * Each of these reference fields is an independent string that stays null unless set, and none
     * is checked against the others here.
     */
    protected String hostMoref;
    protected String datastoreMoref;
    protected String datacenterMoref;
    protected String resourcePoolMoref;
    protected String clusterComputeResourceMoref;
    protected String computeResourceMoref;
    /**
     * Primitive booleans default to false, so a request built without calling these setters sends
     * false for both powerOn and reconnectNic.
     */
    protected boolean powerOn;
    protected boolean reconnectNic;
    /**
     * One entry per disk to recover, null when no disk list was set.
     */
    protected List<VMwareVmdkRecoverInfo> disks;

    public RecoverMode getRecoverMode()
    {
        return recoverMode;
    }

    public void setRecoverMode(RecoverMode recoverMode)
    {
        this.recoverMode = recoverMode;
    }

    public String getvCenterHostname()
    {
        return vCenterHostname;
    }

    public void setvCenterHostname(String vCenterHostname)
    {
        this.vCenterHostname = vCenterHostname;
    }

    public String getVmName()
    {
        return vmName;
    }

    public void setVmName(String vmName)
    {
        this.vmName = vmName;
    }

    public String getVmMoref()
    {
        return vmMoref;
    }

    public void setVmMoref(String vmMoref)
    {
        this.vmMoref = vmMoref;
    }

    public String getHostMoref()
    {
        return hostMoref;
    }

    public void setHostMoref(String hostMoref)
    {
        this.hostMoref = hostMoref;
    }

    public String getDatastoreMoref()
    {
        return datastoreMoref;
    }

    public void setDatastoreMoref(String datastoreMoref)
    {
        this.datastoreMoref = datastoreMoref;
    }

    public String getDatacenterMoref()
    {
        return datacenterMoref;
    }

    public void setDatacenterMoref(String datacenterMoref)
    {
        this.datacenterMoref = datacenterMoref;
    }

    public String getResourcePoolMoref()
    {
        return resourcePoolMoref;
    }

    public void setResourcePoolMoref(String resourcePoolMoref)
    {
        this.resourcePoolMoref = resourcePoolMoref;
    }

    public String getClusterComputeResourceMoref()
    {
        return clusterComputeResourceMoref;
    }

    public void setClusterComputeResourceMoref(String clusterComputeResourceMoref)
    {
        this.clusterComputeResourceMoref = clusterComputeResourceMoref;
    }

    public String getComputeResourceMoref()
    {
        return computeResourceMoref;
    }

    public void setComputeResourceMoref(String computeResourceMoref)
    {
        this.computeResourceMoref = computeResourceMoref;
    }

    public boolean isPowerOn()
    {
        return powerOn;
    }

    public void setPowerOn(boolean powerOn)
    {
        this.powerOn = powerOn;
    }

    public boolean isReconnectNic()
    {
        return reconnectNic;
    }

    public void setReconnectNic(boolean reconnectNic)
    {
        this.reconnectNic = reconnectNic;
    }

    public List<VMwareVmdkRecoverInfo> getDisks()
    {
        return disks;
    }

    public void setDisks(List<VMwareVmdkRecoverInfo> disks)
    {
        this.disks = disks;
    }
}

/*
 * Holds the host reference, VM reference and vCenter hostname of a backed-up VM. The three fields
 * share their names with vCenterHostname, vmMoref and hostMoref in VMwareVmOpRecover.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Where a backed-up VM ran.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vmInformation")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VmInformation
{
    protected String hostMoref;
    protected String vmMoref;
    protected String vCenterHostname;

    public String getHostMoref()
    {
        return hostMoref;
    }

    public void setHostMoref(String hostMoref)
    {
        this.hostMoref = hostMoref;
    }

    public String getVmMoref()
    {
        return vmMoref;
    }

    public void setVmMoref(String vmMoref)
    {
        this.vmMoref = vmMoref;
    }

    /**
     * The lowercase v after get and set keeps the bean property name vCenterHostname.
     */
    public String getvCenterHostname()
    {
        return vCenterHostname;
    }

    public void setvCenterHostname(String vCenterHostname)
    {
        this.vCenterHostname = vCenterHostname;
    }
}

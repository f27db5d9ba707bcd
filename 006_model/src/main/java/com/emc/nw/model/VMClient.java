/*
 * Adds virtual-machine details to VMBaseObject: a full name, two uuids, two addresses, power state
 * and type, vCenter and host names, a managed-object id and path, guest OS data, an annotation and
 * a vdr flag. Every value is a plain string or boolean moved through getter/setter pairs, with
 * nothing derived.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A virtual machine client.
 */
@XmlRootElement
public class VMClient extends VMBaseObject
{
    /**
     * Separate from the inherited fqn property; setting one leaves the other unchanged.
     */
    private String fqName;
    /**
     * instanceUuid and uuid are two independent strings; nothing here relates or validates them.
     */
    private String instanceUuid;
    private String uuid;
    /**
     * Both address fields are plain strings with no format check.
     */
    private String ipAddress;
    private String ipDnsAddress;
    private String powerState;
    /**
     * A String, not ClientBaseObject.ClientType, so no set of values is enforced here.
     */
    private String type;
    private String vcenterName;
    /**
     * A string kept apart from the inherited provider_ reference; nothing keeps the two in step.
     */
    private String vmMoref;
    private String vmPath;
    private String host;
    private String guestFullName;
    private String guestId;
    private String annotation;
    /**
     * An upper-case field name. The bean property comes from getOS/setOS, so renaming those
     * accessors changes the property name used in binding.
     */
    private String OS;
    /**
     * A primitive, so an unset value reads as false.
     */
    private boolean vdr;

    public String getFqName()
    {
        return fqName;
    }

    public void setFqName(String fqName)
    {
        this.fqName = fqName;
    }

    public String getInstanceUuid()
    {
        return instanceUuid;
    }

    public void setInstanceUuid(String instanceUuid)
    {
        this.instanceUuid = instanceUuid;
    }

    public String getUuid()
    {
        return uuid;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public String getIpDnsAddress()
    {
        return ipDnsAddress;
    }

    public void setIpDnsAddress(String ipDnsAddress)
    {
        this.ipDnsAddress = ipDnsAddress;
    }

    public String getPowerState()
    {
        return powerState;
    }

    public void setPowerState(String powerState)
    {
        this.powerState = powerState;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getVcenterName()
    {
        return vcenterName;
    }

    public void setVcenterName(String vcenterName)
    {
        this.vcenterName = vcenterName;
    }

    public String getVmMoref()
    {
        return vmMoref;
    }

    public void setVmMoref(String vmMoref)
    {
        this.vmMoref = vmMoref;
    }

    public String getVmPath()
    {
        return vmPath;
    }

    public void setVmPath(String vmPath)
    {
        this.vmPath = vmPath;
    }

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public String getGuestFullName()
    {
        return guestFullName;
    }

    public void setGuestFullName(String guestFullName)
    {
        this.guestFullName = guestFullName;
    }

    public String getGuestId()
    {
        return guestId;
    }

    public void setGuestId(String guestId)
    {
        this.guestId = guestId;
    }

    public String getAnnotation()
    {
        return annotation;
    }

    public void setAnnotation(String annotation)
    {
        this.annotation = annotation;
    }

    public String getOS()
    {
        return OS;
    }

    public void setOS(String OS)
    {
        this.OS = OS;
    }

    public boolean isVdr()
    {
        return vdr;
    }

    public void setVdr(boolean vdr)
    {
        this.vdr = vdr;
    }
}

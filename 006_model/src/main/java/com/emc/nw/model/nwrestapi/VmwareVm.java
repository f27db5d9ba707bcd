/*
 * Describes one VMware VM as the backup server lists it: its name, UUID, hostname, managed object
 * reference, OS id, type, annotation and vCenter name. All of these are plain strings bound field
 * by field for JSON or XML, with unknown JSON properties ignored.
 */
package com.emc.nw.model.nwrestapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A VMware VM known to the backup server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vmwareVm")
@JsonIgnoreProperties(ignoreUnknown = true)
public class VmwareVm extends LinkList
{
    protected String name;
    /**
     * Held as text and not parsed, so comparing UUIDs is plain string comparison, case included.
     */
    protected String uuid;
    protected String hostname;
    protected String morefId;
    protected String osId;
    protected String type;
    /**
     * Free text that may be absent, leaving the field null.
     */
    protected String annotation;
    /**
     * Named vCenterName here, while VmInformation and VMwareVmOpRecover hold a vCenterHostname.
     * The lowercase v after get and set keeps the property name vCenterName.
     */
    protected String vCenterName;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getUuid()
    {
        return uuid;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    public String getHostname()
    {
        return hostname;
    }

    public void setHostname(String hostname)
    {
        this.hostname = hostname;
    }

    public String getMorefId()
    {
        return morefId;
    }

    public void setMorefId(String morefId)
    {
        this.morefId = morefId;
    }

    public String getOsId()
    {
        return osId;
    }

    public void setOsId(String osId)
    {
        this.osId = osId;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getAnnotation()
    {
        return annotation;
    }

    public void setAnnotation(String annotation)
    {
        this.annotation = annotation;
    }

    public String getvCenterName()
    {
        return vCenterName;
    }

    public void setvCenterName(String vCenterName)
    {
        this.vCenterName = vCenterName;
    }
}

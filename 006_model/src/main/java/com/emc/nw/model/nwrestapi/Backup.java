/*
 * Models one backup on the backup server: its identity, owning client, level, three timestamps,
 * size, free-form attributes, stored instances and optional VM details. FIELD access makes JAXB
 * bind the protected fields directly. Jackson ignores properties it cannot map, so extra server
 * fields do not stop a read. The class extends LinkList, which adds no members of its own.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A backup (save set) on the backup server with its instances (clones).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "backup")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Backup extends LinkList
{
    /**
     * Every field comes only from the payload; no constructor or setter checks or derives
     * anything, so an absent element leaves its field null.
     */
    protected String id;
    protected String name;
    protected String clientHostname;
    protected String clientId;
    protected String level;
    /**
     * The three times are XMLGregorianCalendar values, which keep the time zone offset given in
     * the payload. toGregorianCalendar() converts one for java.util date arithmetic.
     */
    protected XMLGregorianCalendar creationTime;
    protected XMLGregorianCalendar retentionTime;
    protected XMLGregorianCalendar saveTime;
    protected Size size;
    /**
     * A list of Attr entries, each a key with a list of values, for properties that have no
     * dedicated field here.
     */
    protected List<Attr> attributes;
    /**
     * Each entry is a BackupIntance with its own id, status and volume ids; its clone flag tells
     * clones apart from the other instances.
     */
    protected List<BackupIntance> instances;
    protected VmInformation vmInformation;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getClientHostname()
    {
        return clientHostname;
    }

    public void setClientHostname(String clientHostname)
    {
        this.clientHostname = clientHostname;
    }

    public String getClientId()
    {
        return clientId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public String getLevel()
    {
        return level;
    }

    public void setLevel(String level)
    {
        this.level = level;
    }

    public XMLGregorianCalendar getCreationTime()
    {
        return creationTime;
    }

    public void setCreationTime(XMLGregorianCalendar creationTime)
    {
        this.creationTime = creationTime;
    }

    public XMLGregorianCalendar getRetentionTime()
    {
        return retentionTime;
    }

    public void setRetentionTime(XMLGregorianCalendar retentionTime)
    {
        this.retentionTime = retentionTime;
    }

    public XMLGregorianCalendar getSaveTime()
    {
        return saveTime;
    }

    public void setSaveTime(XMLGregorianCalendar saveTime)
    {
        this.saveTime = saveTime;
    }

    public Size getSize()
    {
        return size;
    }

    public void setSize(Size size)
    {
        this.size = size;
    }

    public List<Attr> getAttributes()
    {
        return attributes;
    }

    public void setAttributes(List<Attr> attributes)
    {
        this.attributes = attributes;
    }

    public List<BackupIntance> getInstances()
    {
        return instances;
    }

    public void setInstances(List<BackupIntance> instances)
    {
        this.instances = instances;
    }

    public VmInformation getVmInformation()
    {
        return vmInformation;
    }

    public void setVmInformation(VmInformation vmInformation)
    {
        this.vmInformation = vmInformation;
    }
}

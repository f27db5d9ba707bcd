/*
 * Describes one instance of a backup by its id, its clone flag, its BackupStatus and the ids of
 * the volumes that hold it. JAXB binds the fields directly under the type name backupIntance, so
 * that name, not the Java class name, appears in the schema.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * One instance (the original or a clone) of a backup; the name keeps the backup server's spelling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "backupIntance")
@JsonIgnoreProperties(ignoreUnknown = true)
public class BackupIntance
{
    protected String id;
    /**
     * A primitive boolean, so a payload without this field reads as false. The isClone getter
     * gives the bean property the name clone.
     */
    protected boolean clone;
    protected BackupStatus status;
    protected List<String> volumeIds;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public boolean isClone()
    {
        return clone;
    }

    public void setClone(boolean clone)
    {
        this.clone = clone;
    }

    public BackupStatus getStatus()
    {
        return status;
    }

    public void setStatus(BackupStatus status)
    {
        this.status = status;
    }

    public List<String> getVolumeIds()
    {
        return volumeIds;
    }

    public void setVolumeIds(List<String> volumeIds)
    {
        this.volumeIds = volumeIds;
    }
}

/*
 * A page of Backup entries plus a count; JAXB binds both fields directly, and Jackson skips
 * unknown JSON properties.
 */
package com.emc.nw.model.nwrestapi;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A page of backups.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "backupList")
@JsonIgnoreProperties(ignoreUnknown = true)
public class BackupList
{
    /**
     * A primitive int, so a missing count reads as 0. Nothing keeps it equal to backups.size(),
     * and backups is null, not empty, when it is absent.
     */
    protected int count;
    protected List<Backup> backups;

    public int getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
    }

    public List<Backup> getBackups()
    {
        return backups;
    }

    public void setBackups(List<Backup> backups)
    {
        this.backups = backups;
    }
}

/*
 * JAXB base for a backup destination holding only a name; @XmlSeeAlso registers its two subclasses
 * so that fields typed as this class can bind to them.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Where a backup job writes its backups.
 */
@XmlRootElement
@XmlSeeAlso({DdrBackupDestination.class, GsanBackupDestination.class})
public class BackupDestination
{
    private String ddName;

    public String getDdName()
    {
        return ddName;
    }

    public void setDdName(String ddName)
    {
        this.ddName = ddName;
    }
}

package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Where a backup job writes its backups.
 */
@XmlRootElement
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

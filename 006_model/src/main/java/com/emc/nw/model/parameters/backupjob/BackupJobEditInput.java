/*
 * Names a backup job and carries its new BackupJob settings as the input of an edit. It is bound
 * through getters and setters as an XML root element.
 */
package com.emc.nw.model.parameters.backupjob;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.BackupJob;
import com.emc.nw.model.parameters.base.NwBase;

/**
 * Input of a backup job edit.
 */
@XmlRootElement
public class BackupJobEditInput extends NwBase
{
    /**
     * No check here ties name to backupJob.
     */
    private String name;
    private BackupJob backupJob;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public BackupJob getBackupJob()
    {
        return backupJob;
    }

    public void setBackupJob(BackupJob backupJob)
    {
        this.backupJob = backupJob;
    }
}

package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains parameters to be specified while deleting backup job.
 */
public class BackupJobDeleteInput extends NwBase {
    /**
     * The name is the job's unique id in Networker. It is stored as given, with no null or empty
     * check.
     */
    private String backupJobName;

    /**
     *
     * @return Backup job name (unique id) used by Networker to identify the
     *         job.
     */
    public String getBackupJobName() {
        return backupJobName;
    }

    /**
     * @param backupJobName
     *            The backup job name (unique id) used by Networker to identify
     *            the job.
     */
    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }
}

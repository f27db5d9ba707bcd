package com.emc.nw.model.parameters.backupjob;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BackupJobDeleteOutput {
    /**
     * Reports the name of the deleted job. It stays null until it is set.
     */
    private String backupJobName;

    /**
     *
     * @return backup job name used by Networker to identify the job deleted.
     */
    public String getBackupJobName() {
        return backupJobName;
    }

    /**
     * @param backupJobName
     *            The backup job name used by Networker to identify the job
     *            deleted.
     */
    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }

}

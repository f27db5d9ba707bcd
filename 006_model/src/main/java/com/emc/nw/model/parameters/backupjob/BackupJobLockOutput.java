package com.emc.nw.model.parameters.backupjob;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains Backup Job related information after giving a request to lock backup.
 */
public class BackupJobLockOutput {
    private String backupJobName;
    /**
     * Read through isBackupJobLocked. Null means the state was not reported, which is different
     * from false, and unboxing it throws NullPointerException.
     */
    private Boolean backupJobLocked;
    private String backupJobType;
    /**
     * Carried as a String, like the id in BackupJobLockInput. It stays null until set.
     */
    private String backupJobId;

    /**
     *
     * @return Backup job name used by Networker to identify the running job.
     */
    public String getBackupJobName() {
        return backupJobName;
    }

    /**
     * @param backupJobName
     *            The backup job name to be used by Networker for identifying
     *            the running job.
     */
    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }

    /**
     *
     * @return Represents if backup job is in locked/unlocked state. If backup
     *         job is locked then <b>true</b> will be returned.
     */
    public Boolean isBackupJobLocked() {
        return backupJobLocked;
    }

    /**
     *
     * @param backupJobLocked
     *            Represents if backup job is in locked/unlocked state.If backup
     *            job is locked then <b>true</b> must be returned.
     */
    public void setBackupJobLocked(final Boolean backupJobLocked) {
        this.backupJobLocked = backupJobLocked;
    }

    /**
     *
     * @return The message related to backup job type the caller would like to
     *         add.
     */
    public String getBackupJobType() {
        return backupJobType;
    }

    /**
     *
     * @param backupJobType
     *            The message related to backup job type the caller would like
     *            to add.
     */
    public void setBackupJobType(final String backupJobType) {
        this.backupJobType = backupJobType;
    }

    /**
     *
     * @return Id of the job which need to be locked.
     */
    public String getBackupJobId() {
        return backupJobId;
    }

    /**
     * @param backupJobId
     *            Id of the job which need to be locked.
     */
    public void setBackupJobId(final String backupJobId) {
        this.backupJobId = backupJobId;
    }

}

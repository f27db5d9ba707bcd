package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains Backup Job related information to be specified while locking backup of particular Mtree.
 */
public class BackupJobLockInput extends NwBase {
    /**
     * Name and id are separate fields. No check here ties one to the other.
     */
    String backupJobName;
    String backupJobType;
    /**
     * Id of the job to lock or unlock, kept as a String.
     */
    String backupJobId;
    /**
     * Boolean, so it can be null. Unboxing a null later throws NullPointerException, so callers
     * must decide what null means.
     */
    Boolean isLockBackupJob;
    /**
     * Long and nullable. This class fixes no unit, so the producer and consumer must agree on one.
     */
    Long backupExpirationTime;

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
     * @return Id of the job which needs to be locked.
     */
    public String getBackupJobId() {
        return backupJobId;
    }

    /**
     * @param backupJobId
     *            Id of the job which needs to be locked.
     */
    public void setBackupJobId(final String backupJobId) {
        this.backupJobId = backupJobId;
    }

    /**
     *
     * @return Lock the job if <b>true</b> otherwise unlock it.
     */
    public Boolean getIsLockBackupJob() {
        return isLockBackupJob;
    }

    /**
     *
     * @param isLockBackupJob
     *            Lock the job if <b>true</b> otherwise unlock it.
     */
    public void setIsLockBackupJob(final Boolean isLockBackupJob) {
        this.isLockBackupJob = isLockBackupJob;
    }

    /**
     *
     * @return Expiration time after which backup job gets automatically
     *         unlocked.
     */
    public Long getBackupExpirationTime() {
        return backupExpirationTime;
    }

    /**
     *
     * @param backupExpirationTime
     *            Expiration time after which backup job gets automatically
     *            unlocked.
     */
    public void setBackupExpirationTime(final Long backupExpirationTime) {
        this.backupExpirationTime = backupExpirationTime;
    }

}

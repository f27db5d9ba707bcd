package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.NwReferenceId;
import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains parameters to be specified while fetching progress of a running job.
 */
public class BackupJobProgressInput extends NwBase {
    /**
     * Name of the job whose progress is wanted. It is stored without a null or empty check.
     */
    private String backupJobName;
    /**
     * Reference of the asynchronous task running the job. The setter keeps the given instance, not
     * a copy.
     */
    private NwReferenceId taskReferenceId;

    /**
     *
     * @return Backup Job name used by Networker to identify the job
     */
    public String getBackupJobName() {
        return backupJobName;
    }

    /**
     * @param backupJobName
     *            Backup Job name used by Networker to identify the job
     */
    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }

    /**
     *
     * @return Reference of the task asynchronously performing the backup job
     */
    public NwReferenceId getTaskReferenceId() {
        return taskReferenceId;
    }

    /**
     * @param taskReferenceId
     *            Reference of the task asynchronously performing the backup job
     */
    public void setTaskReferenceId(final NwReferenceId taskReferenceId) {
        this.taskReferenceId = taskReferenceId;
    }

}

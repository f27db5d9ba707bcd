/*
 * Request bean for cancelling a backup job, naming the job and the reference id of the task
 * running it, on top of the NwBase fields.
 */
package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.NwReferenceId;
import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains parameters to be specified while cancelling a job.
 */
public class BackupJobCancelInput extends NwBase {
    String backupJobName;
    /**
     * Held by reference; the setter stores the caller's object without copying it.
     */
    NwReferenceId taskReferenceId;

    public String getBackupJobName() {
        return backupJobName;
    }

    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }

    public NwReferenceId getTaskReferenceId() {
        return taskReferenceId;
    }

    public void setTaskReferenceId(final NwReferenceId taskReferenceId) {
        this.taskReferenceId = taskReferenceId;
    }

}

package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.NwReferenceId;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BackupJobCancelOutput {

    /**
     * Echoes the cancelled job's name and task reference. Each stays null until it is set.
     */
    private String backupJobName;
    private NwReferenceId taskReferenceId;
    /**
     * Hostname of the client where the cancel ran, not the client id used by the backup inputs.
     */
    private String clientName;

    /**
     * @return backup job name which is cancelled
     */
    public String getBackupJobName() {
        return backupJobName;
    }

    public void setBackupJobName(final String backupJobName) {
        this.backupJobName = backupJobName;
    }

    /**
     *
     * @return reference id of the task asynchronously performing the backup
     *         job.
     */

    public NwReferenceId getTaskReferenceId() {
        return taskReferenceId;
    }

    /**
     * @param taskReferenceId
     *            reference id of the task asynchronously performing the backup
     *            job.
     */
    public void setTaskReferenceId(final NwReferenceId taskReferenceId) {
        this.taskReferenceId = taskReferenceId;
    }

    /**
     *
     * @return hostname of the client on which cancel job is performed.
     */
    public String getClientName() {
        return clientName;
    }

    /**
     * @param clientName
     *            hostname of the client on which cancel job is performed.
     */
    public void setClientName(final String clientName) {
        this.clientName = clientName;
    }

}

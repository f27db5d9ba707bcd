package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.NwReferenceId;
import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains parameters to be specified while stopping sub backup job
 */
public class BackupJobCancelSubBackupJobInput extends NwBase {
    /**
     * Identifies the sub backup job through its job info reference, not by job name.
     */
    private NwReferenceId jobInfoReferenceId;

    public NwReferenceId getJobInfoReferenceId() {
        return jobInfoReferenceId;
    }

    /**
     * @param jobInfoReferenceId
     *            reference id of the job info that contains information of the
     *            sub backup job which needs to be cancelled.
     */
    public void setJobInfoReferenceId(final NwReferenceId jobInfoReferenceId) {
        this.jobInfoReferenceId = jobInfoReferenceId;
    }
}

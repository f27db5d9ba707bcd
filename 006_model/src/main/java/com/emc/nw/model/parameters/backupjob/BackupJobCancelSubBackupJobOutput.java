package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.NwReferenceId;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BackupJobCancelSubBackupJobOutput {
    /**
     * Returns the job info reference that was given as input, so a reply can be matched to its
     * request.
     */
    private NwReferenceId jobInfoReferenceId;

    public NwReferenceId getJobInfoReferenceId() {
        return jobInfoReferenceId;
    }

    /**
     * @param jobInfoReferenceId
     *            reference id of the job info that was given as input to stop
     *            the corresponding sub backup job.
     */
    public void setJobInfoReferenceId(final NwReferenceId jobInfoReferenceId) {
        this.jobInfoReferenceId = jobInfoReferenceId;
    }
}

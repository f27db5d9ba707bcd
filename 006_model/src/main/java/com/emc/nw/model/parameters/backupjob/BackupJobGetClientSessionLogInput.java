package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.NwReferenceId;
import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains parameters to be specified while fetching job sub session log of the client
 */
public class BackupJobGetClientSessionLogInput extends NwBase {
    /**
     * Identifies the sub backup job through its job info reference, not by job name.
     */
    private NwReferenceId jobInfoReferenceId;

    public NwReferenceId getJobInfoReferenceId() {
        return jobInfoReferenceId;
    }

    /**
     * @param jobInfoReferenceId
     *            reference id of the job info that contains information from the
     *            sub backup job for which client session log must be returned.
     */
    public void setJobInfoReferenceId(final NwReferenceId jobInfoReferenceId) {
        this.jobInfoReferenceId = jobInfoReferenceId;
    }
}

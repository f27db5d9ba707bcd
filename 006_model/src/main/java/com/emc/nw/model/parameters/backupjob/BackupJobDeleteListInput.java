/*
 * Request bean for deleting a backup job that carries a whole NwBackupJob together with an
 * NwDdrInfo, rather than just a job name like the other job requests.
 */
package com.emc.nw.model.parameters.backupjob;

import com.emc.nw.model.NwBackupJob;
import com.emc.nw.model.NwDdrInfo;
import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains parameters to be specified while deleting backup job.
 */
public class BackupJobDeleteListInput extends NwBase {
    /**
     * Both objects are stored by reference through the setters, so later changes by the caller
     * show through.
     */
    NwBackupJob backupJob;
    NwDdrInfo ddrInfo;

    public NwBackupJob getBackupJob() {
        return backupJob;
    }

    public void setBackupJob(final NwBackupJob backupJob) {
        this.backupJob = backupJob;
    }

    public NwDdrInfo getDdrInfo() {
        return ddrInfo;
    }

    public void setDdrInfo(final NwDdrInfo ddrInfo) {
        this.ddrInfo = ddrInfo;
    }

}

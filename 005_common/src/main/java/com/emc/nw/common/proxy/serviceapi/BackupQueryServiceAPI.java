package com.emc.nw.common.proxy.serviceapi;

import com.emc.nw.model.BackupJob;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;

import java.util.List;

public interface BackupQueryServiceAPI {

    /**
     * Method to retrieve information on specific backup job from
     * the Networker Server.
     *
     * @param jobId Id of the backup job (required)
     * @return {@link com.emc.nw.model.BackupJob}
     */
    abstract public BackupJob getBackupJobById(String jobId);

    /**
     * Method to retrieve all information on specific backup jobs for VMware
     * backups from the Networker Server.
     *
     * @param nwRestApiInfo Networker Rest Api information
     * @return A list {@link com.emc.nw.model.BackupJob}s
     */
    abstract public List<BackupJob> getAllVmBackupJobs(NwRestApiInfo nwRestApiInfo);

    /**
     * Method to retrieve all information on specific backup jobs from
     * the Networker Server.
     *
     * @param filterCanAccess
     *            whether the result is filtered by access.
     * @param nwRestApiInfo Networker Rest Api information
     * @return {@link com.emc.nw.model.BackupJob}s
     */
    abstract public List<BackupJob> getAllVmBackupJobs(boolean filterCanAccess, NwRestApiInfo nwRestApiInfo);

}

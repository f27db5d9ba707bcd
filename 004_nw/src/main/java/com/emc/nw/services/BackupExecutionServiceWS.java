package com.emc.nw.services;

import com.emc.nw.client.NsrvmwsPortType;
import com.emc.nw.model.BackupJob;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * Starts backups of jobs for the /backup services: a job's unique id names the backup server's policy,
 * started for this appliance through the nsrvmws service.
 * 
 * @category Web Service
 */
@Service
public class BackupExecutionServiceWS extends CommonBaseWS {
    private static final Log log = LogFactory.getLog(BackupExecutionServiceWS.class);

    /**
     * Starts the job's policy for all its clients.
     * 
     * @return true when the backup server answered with the id of the started job
     */
    public boolean executeBackupNow(BackupJob job) throws UnknownHostException {
        return startPolicy(job, false);
    }

    /**
     * Restarts the job's policy, so only the clients without a current backup are backed up.
     * 
     * @return true when the backup server answered with the id of the started job
     */
    public boolean executeBackupOutOfDateSources(BackupJob job) throws UnknownHostException {
        return startPolicy(job, true);
    }

    private boolean startPolicy(BackupJob job, boolean retry) throws UnknownHostException {
        String applianceHost = InetAddress.getLocalHost().getCanonicalHostName();
        NsrvmwsPortType nsrave = NWServiceInstance.getNwServiceStub();
        Long jobId = nsrave.startPolicy(applianceHost, job.getUniqueId(), retry);
        log.info("Started policy " + job.getUniqueId() + " for " + applianceHost + (retry ? " (retry)" : "") + ": job " + jobId);
        return jobId != null;
    }
}

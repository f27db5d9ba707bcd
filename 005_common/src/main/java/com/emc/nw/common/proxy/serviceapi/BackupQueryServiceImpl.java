package com.emc.nw.common.proxy.serviceapi;

import com.emc.nw.common.cache.CacheServer;
import com.emc.nw.common.nwrestapi.impl.GlobalApi;
import com.emc.nw.common.proxy.CommonBaseProxy;
import com.emc.nw.common.vi.util.NwRestConverter;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.nwrestapi.Policy;
import com.emc.nw.model.nwrestapi.PolicyWorkflow;
import com.emc.nw.model.nwrestapi.ProtectionGroup;
import com.emc.nw.model.nwrestapi.VmwareVm;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * Backup jobs as the backup server's protection policies describe them: each workflow with a
 * vProxy backup action is one VM backup job, whose unique id is its policy's name and whose items
 * are the VMs of the workflow's protection groups (their work items, VM UUIDs). The server's
 * connection info is the one of the last listing that came with one, which getBackupJobById and a
 * listing without connection info (a timer's) reuse.
 */
@Service
public class BackupQueryServiceImpl implements BackupQueryServiceAPI {

    private static final Log log = LogFactory.getLog(BackupQueryServiceImpl.class);

    private final GlobalApi globalApi;
    private final NwRestConverter converter = new NwRestConverter();

    private volatile NwRestApiInfo lastConnInfo;

    public BackupQueryServiceImpl() {
        this(new GlobalApi());
    }

    BackupQueryServiceImpl(GlobalApi globalApi) {
        this.globalApi = globalApi;
    }

    /**
     * The connection info of the last listing that came with one, null before the first.
     */
    public NwRestApiInfo getLastConnInfo() {
        return lastConnInfo;
    }

    @Override
    public BackupJob getBackupJobById(String jobId) {
        NwRestApiInfo connInfo = lastConnInfo;
        if (connInfo == null) {
            log.warn("No backup server connection known yet; cannot look up job " + jobId);
            return null;
        }
        try {
            for (Policy policy : globalApi.getPolicies(connInfo)) {
                if (jobId != null && jobId.equals(policy.getName())) {
                    List<BackupJob> jobs = toJobs(policy, connInfo);
                    return jobs.isEmpty() ? null : jobs.get(0);
                }
            }
        } catch (UnsupportedEncodingException e) {
            log.error("Unable to read the policies of the backup server", e);
        }
        return null;
    }

    @Override
    public List<BackupJob> getAllVmBackupJobs(NwRestApiInfo nwRestApiInfo) {
        return getAllVmBackupJobs(false, nwRestApiInfo);
    }

    /**
     * The policies carry no access rights, so filterCanAccess leaves the list as it is. The jobs are
     * also put into the cache's VM backup job group, which the backup job filters read.
     */
    @Override
    public List<BackupJob> getAllVmBackupJobs(boolean filterCanAccess, NwRestApiInfo nwRestApiInfo) {
        List<BackupJob> jobs = new ArrayList<BackupJob>();
        // a listing without connection info (a timer's) reads the server of the last one with it
        if (nwRestApiInfo == null) {
            nwRestApiInfo = lastConnInfo;
        }
        if (nwRestApiInfo == null) {
            log.info("No backup server connection known yet; no backup jobs fetched");
            return jobs;
        }
        lastConnInfo = nwRestApiInfo;
        try {
            List<Policy> policies = globalApi.getPolicies(nwRestApiInfo);
            if (policies != null) {
                for (Policy policy : policies) {
                    jobs.addAll(toJobs(policy, nwRestApiInfo));
                }
            }
        } catch (UnsupportedEncodingException e) {
            log.error("Unable to read the policies of the backup server", e);
        }
        for (BackupJob job : jobs) {
            CacheServer.getInstance().putInCache(job.getUniqueId(), job, CommonBaseProxy.CACHE_VM_BACKUP_JOB_GROUP);
        }
        return jobs;
    }

    private List<BackupJob> toJobs(Policy policy, NwRestApiInfo connInfo) throws UnsupportedEncodingException {
        List<BackupJob> jobs = new ArrayList<BackupJob>();
        if (policy.getWorkflows() == null) {
            return jobs;
        }
        for (PolicyWorkflow wf : policy.getWorkflows()) {
            if (wf.getActions() == null || wf.getProtectionGroups() == null || wf.getProtectionGroups().isEmpty()) {
                continue;
            }
            BackupJob job = converter.convertPolicyToJob(policy, wf);
            if (job != null) {
                for (String groupName : wf.getProtectionGroups()) {
                    ProtectionGroup group = globalApi.getProtectionGroup(connInfo, groupName);
                    if (group.getWorkItems() != null) {
                        for (String vmUuid : group.getWorkItems()) {
                            job.getItems().add(toVmClient(globalApi.getVmByUuid(connInfo, vmUuid)));
                        }
                    }
                }
                jobs.add(job);
            }
        }
        return jobs;
    }

    /**
     * The VM client of a protection group's VM, keyed by its UUID, which is also the instance UUID
     * the vCenter finds it by.
     */
    private VMClient toVmClient(VmwareVm vm) {
        VMClient client = new VMClient();
        client.setUniqueId(vm.getUuid());
        client.setUuid(vm.getUuid());
        client.setInstanceUuid(vm.getUuid());
        client.setName(vm.getName());
        client.setFqn(vm.getHostname());
        client.setFqName(vm.getHostname());
        client.setVmMoref(vm.getMorefId());
        client.setVcenterName(vm.getvCenterName());
        return client;
    }
}

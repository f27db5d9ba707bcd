package com.emc.nw.business;

import com.emc.nw.client.Attr;
import com.emc.nw.client.FilterAttrIn;
import com.emc.nw.client.JobCompletionStatus;
import com.emc.nw.client.JobState;
import com.emc.nw.client.NsrvmwsPortType;
import com.emc.nw.client.PolicyClientResult;
import com.emc.nw.clientV2.Nsrvmws2PortType;
import com.emc.nw.clientV2.PolicyInfo;
import com.emc.nw.common.nwrestapi.impl.GlobalApi;
import com.emc.nw.common.vi.util.NwRestConverter;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.NwJobInfo;
import com.emc.nw.model.NwReferenceId;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.error.VdrOperationResult;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.nwrestapi.Policy;
import com.emc.nw.model.nwrestapi.PolicyWorkflow;
import com.emc.nw.model.parameters.backupjob.BackupJobAddClientInput;
import com.emc.nw.model.parameters.backupjob.BackupJobCancelInput;
import com.emc.nw.model.parameters.backupjob.BackupJobCancelOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobCancelSubBackupJobInput;
import com.emc.nw.model.parameters.backupjob.BackupJobCancelSubBackupJobOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobCreateInput;
import com.emc.nw.model.parameters.backupjob.BackupJobCreateOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobDeleteInput;
import com.emc.nw.model.parameters.backupjob.BackupJobDeleteOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobEditInput;
import com.emc.nw.model.parameters.backupjob.BackupJobExistsInput;
import com.emc.nw.model.parameters.backupjob.BackupJobExistsOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobGetClientSessionLogInput;
import com.emc.nw.model.parameters.backupjob.BackupJobGetClientSessionLogOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobGetOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobProgressInput;
import com.emc.nw.model.parameters.backupjob.BackupJobProgressOutput;
import com.emc.nw.model.parameters.backupjob.BackupJobStartInput;
import com.emc.nw.model.parameters.backupjob.BackupJobStartSingleClientInput;
import com.emc.nw.model.parameters.base.NwBaseOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.model.parameters.base.NwOutputList;
import com.emc.nw.model.parameters.base.NwOutputMultipleList;
import com.emc.nw.services.CommonBaseWS;
import com.emc.nw.services.NWServiceInstance;
import com.emc.nw.utility.MultipleVmBackupThread;
import com.emc.nw.utility.NwBaseOutputHelper;
import com.emc.nw.utility.NwMessageCode;
import com.emc.nw.utility.NwParamHelper;
import com.emc.nw.utility.NwSdkConverter;
import com.vmware.vim25.mo.InventoryNavigator;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.util.MorUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.ws.Holder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

import quariren.VCenterClientRef;
import quariren.VCenterClientRefArray;

/**
 *
 * EBR Business object: NwBackupJobBusiness
 *
 * A backup job of this appliance is the backup server's policy of the same name. Its clients are the
 * vCenter entities the policy holds for this appliance (the VBA node, named by the appliance's
 * canonical host name). Policies are read and started, and their clients changed, through the
 * nsrvmws services (v1 and v2); the job list of a connection comes from the backup server's REST API.
 *
 **/
@Service("NwBackupJobBusiness")
public class NwBackupJobBusiness extends CommonBaseWS {

	private static final Log log = LogFactory.getLog(NwBackupJobBusiness.class);

	private static final String VM_ENTITY_TYPE = BackupJobAddClientInput.EntityType.VirtualMachine.name();
	private static final String CANCEL_REASON = "Cancelled by user";

	private final GlobalApi globalAdapter = new GlobalApi();
	private final NwRestConverter restConverter = new NwRestConverter();

	/** Threads following started jobs, keyed by the backup server's job id they follow. */
	private final Map<String, MultipleVmBackupThread> multipleVmBackupThreads =
			Collections.synchronizedMap(new HashMap<String, MultipleVmBackupThread>());
	/** Last state each followed job reported, keyed like the threads. */
	private final Map<String, List<NwJobInfo>> multipleVmBackupStatus =
			Collections.synchronizedMap(new HashMap<String, List<NwJobInfo>>());

	/**
	 * A job can only be created for a policy the backup server's administrator defined: the job exists
	 * when the server holds a policy of that name for this appliance.
	 */
	public NwOutput<BackupJobCreateOutput> backupJobCreate(BackupJobCreateInput backupJobCreateInput) {
		NwOutput<BackupJobCreateOutput> nwOutput = new NwOutput<BackupJobCreateOutput>();
		BackupJobCreateOutput output = new BackupJobCreateOutput();
		output.setBackupJobName(backupJobCreateInput.getBackupJobName());
		nwOutput.setOutput(output);
		try {
			if (getPolicy(backupJobCreateInput.getBackupJobName()) != null) {
				nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
			} else {
				nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
				NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_CREATE_ERROR,
						backupJobCreateInput.getBackupJobName());
			}
		} catch (Exception ex) {
			log.error(NwParamHelper.paramToString(backupJobCreateInput), ex);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_CREATE_EXCEPTION, ex,
					new Object[] { NwParamHelper.paramToString(backupJobCreateInput) });
		}
		return nwOutput;
	}

	/**
	 * Makes the policy's clients those of the edited job: items missing from the policy are added,
	 * policy clients missing from the items are removed, in one request. Items are matched on their
	 * unique id, the entity's moref. Clients the server refused are the error items.
	 */
	public VdrOperationResult backupJobEdit(BackupJobEditInput input) throws UnknownHostException {
		String jobName = input.getName();
		List<VCenterClientRef> current = getNwServiceStub().getVbaPolicyClients(getApplianceHost(), jobName);

		List<String> wanted = new ArrayList<String>();
		List<VMBaseObject> items = input.getBackupJob() == null ? null : input.getBackupJob().getItems();
		if (items != null) {
			for (VMBaseObject item : items) {
				wanted.add(item.getUniqueId());
			}
		}
		List<String> present = new ArrayList<String>();
		VCenterClientRefArray deleteClients = new VCenterClientRefArray();
		for (VCenterClientRef ref : current) {
			present.add(ref.getClientMORef());
			if (!wanted.contains(ref.getClientMORef())) {
				deleteClients.getClientRefs().add(ref);
			}
		}
		VCenterClientRefArray addClients = new VCenterClientRefArray();
		for (String moref : wanted) {
			if (!present.contains(moref)) {
				addClients.getClientRefs().add(createClientRef(moref));
			}
		}
		log.info("Edit of " + jobName + ": adding " + addClients.getClientRefs().size() + ", removing "
				+ deleteClients.getClientRefs().size() + " clients");
		return updatePolicyClients(jobName, addClients, deleteClients);
	}

	/**
	 * Deleting a job takes all of this appliance's clients out of its policy; the policy itself
	 * stays on the server.
	 */
	public NwOutput<BackupJobDeleteOutput> backupJobDelete(BackupJobDeleteInput backupJobDeleteInput) {
		NwOutput<BackupJobDeleteOutput> nwOutput = new NwOutput<BackupJobDeleteOutput>();
		BackupJobDeleteOutput output = new BackupJobDeleteOutput();
		output.setBackupJobName(backupJobDeleteInput.getBackupJobName());
		nwOutput.setOutput(output);
		try {
			String jobName = backupJobDeleteInput.getBackupJobName();
			VCenterClientRefArray deleteClients = new VCenterClientRefArray();
			deleteClients.getClientRefs().addAll(getNwServiceStub().getVbaPolicyClients(getApplianceHost(), jobName));
			VdrOperationResult result = updatePolicyClients(jobName, new VCenterClientRefArray(), deleteClients);
			if (result.getErrorItems().isEmpty()) {
				nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
			} else {
				nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
				NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_DELETE_ERROR, jobName);
				NwBaseOutputHelper.loadVdrOperationResult(nwOutput, result);
			}
		} catch (Exception ex) {
			log.error(NwParamHelper.paramToString(backupJobDeleteInput), ex);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_DELETE_EXCEPTION, ex,
					new Object[] { NwParamHelper.paramToString(backupJobDeleteInput) });
		}
		return nwOutput;
	}

	/**
	 * Adds the virtual machine of the given name to the job's policy. A machine the policy holds
	 * already is an error item, and so is one the vCenter doesn't know.
	 */
	public VdrOperationResult backupJobAddClient(String backupJobName, String clientName) throws Exception {
		VdrOperationResult result = new VdrOperationResult();
		ManagedEntity vm = new InventoryNavigator(viJavaAccess.getRootFolder()).searchManagedEntity(VM_ENTITY_TYPE,
				clientName);
		if (vm == null) {
			result.getErrorItems().add(clientName);
			result.getErrorDetails().add(NwMessageCode.UNABLE_TO_LOCATE_CLIENT);
			return result;
		}
		String moref = vm.getMOR().getVal();
		for (VCenterClientRef ref : getNwServiceStub().getVbaPolicyClients(getApplianceHost(), backupJobName)) {
			if (moref.equals(ref.getClientMORef())) {
				result.getErrorItems().add(clientName);
				result.getErrorDetails().add(NwMessageCode.BACKUP_JOB_ADD_CLIENT_EXISTS);
				return result;
			}
		}
		VCenterClientRefArray addClients = new VCenterClientRefArray();
		addClients.getClientRefs().add(createClientRef(moref));
		return updatePolicyClients(backupJobName, addClients, new VCenterClientRefArray());
	}

	/**
	 * Adds every virtual machine of the vCenter that the job's policy doesn't hold yet.
	 */
	public VdrOperationResult backupJobAddAllClients(String backupJobName) throws Exception {
		List<String> present = new ArrayList<String>();
		for (VCenterClientRef ref : getNwServiceStub().getVbaPolicyClients(getApplianceHost(), backupJobName)) {
			present.add(ref.getClientMORef());
		}
		VCenterClientRefArray addClients = new VCenterClientRefArray();
		ManagedEntity[] vms = new InventoryNavigator(viJavaAccess.getRootFolder()).searchManagedEntities(VM_ENTITY_TYPE);
		if (vms != null) {
			for (ManagedEntity vm : vms) {
				if (!present.contains(vm.getMOR().getVal())) {
					addClients.getClientRefs().add(createClientRef(vm.getMOR().getVal()));
				}
			}
		}
		log.info("Adding " + addClients.getClientRefs().size() + " clients to " + backupJobName);
		return updatePolicyClients(backupJobName, addClients, new VCenterClientRefArray());
	}

	/**
	 * Cancels the backup server's job the task reference names (its name is the job id).
	 */
	public NwOutputMultipleList<BackupJobCancelOutput> backupJobCancel(BackupJobCancelInput backupJobCancelInput) {
		NwOutputMultipleList<BackupJobCancelOutput> nwOutputMultipleList = new NwOutputMultipleList<BackupJobCancelOutput>();
		NwOutput<BackupJobCancelOutput> nwOutput = new NwOutput<BackupJobCancelOutput>();
		BackupJobCancelOutput output = new BackupJobCancelOutput();
		output.setBackupJobName(backupJobCancelInput.getBackupJobName());
		output.setTaskReferenceId(backupJobCancelInput.getTaskReferenceId());
		nwOutput.setOutput(output);
		try {
			long jobId = Long.parseLong(backupJobCancelInput.getTaskReferenceId().getName());
			getNwServiceStub().cancelJob(jobId, CANCEL_REASON);
			nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
		} catch (Exception ex) {
			log.error(NwParamHelper.paramToString(backupJobCancelInput), ex);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_CANCEL_EXCEPTION, ex,
					new Object[] { NwParamHelper.paramToString(backupJobCancelInput) });
		}
		nwOutputMultipleList.addNwOutput(nwOutput);
		nwOutputMultipleList.setStatus(nwOutput.getStatus());
		return nwOutputMultipleList;
	}

	/**
	 * Starts the job's policy for this appliance. The reference id names the started backup
	 * server job.
	 */
	public NwOutput<NwReferenceId> backupJobStart(BackupJobStartInput backupJobStartInput) {
		NwOutput<NwReferenceId> nwOutput = new NwOutput<NwReferenceId>();
		try {
			Long jobId = getNwServiceStub().startPolicy(getApplianceHost(), backupJobStartInput.getBackupJobName(), false);
			setStartResult(nwOutput, jobId, NwMessageCode.BACKUP_JOB_START_FAILED, backupJobStartInput.getBackupJobName());
		} catch (Exception ex) {
			log.error(NwParamHelper.paramToString(backupJobStartInput), ex);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_START_EXCEPTION, ex,
					new Object[] { NwParamHelper.paramToString(backupJobStartInput) });
		}
		return nwOutput;
	}

	/**
	 * Starts the job's policy for one of its virtual machines only (nsrvmws v2, which takes the
	 * vCenter clients to back up).
	 */
	public NwOutput<NwReferenceId> backupJobStartSingleClient(BackupJobStartSingleClientInput backupJobStartSingleClientInput) {
		NwOutput<NwReferenceId> nwOutput = new NwOutput<NwReferenceId>();
		String jobName = backupJobStartSingleClientInput.getBackupJobName();
		String clientName = backupJobStartSingleClientInput.getClientName();
		try {
			ManagedEntity vm = new InventoryNavigator(viJavaAccess.getRootFolder()).searchManagedEntity(VM_ENTITY_TYPE,
					clientName);
			if (vm == null) {
				nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
				NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.UNABLE_TO_LOCATE_CLIENT, clientName);
				return nwOutput;
			}
			VCenterClientRefArray clients = new VCenterClientRefArray();
			clients.getClientRefs().add(createClientRef(vm.getMOR().getVal()));
			Long jobId = getNwServiceStub2().startPolicy(getApplianceHost(), jobName,
					viJavaAccess.getServerConnection().getUrl().getHost(), clients, false);
			setStartResult(nwOutput, jobId, NwMessageCode.BACKUP_JOB_START_SINGLE_CLIENT_FAILED, clientName);
		} catch (Exception ex) {
			log.error(NwParamHelper.paramToString(backupJobStartSingleClientInput), ex);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_START_SINGLE_CLIENT_EXCEPTION, ex,
					new Object[] { NwParamHelper.paramToString(backupJobStartSingleClientInput) });
		}
		return nwOutput;
	}

	/**
	 * Starts the named policy on behalf of the given client rather than of this appliance.
	 */
	public NwOutput<NwReferenceId> backupJobStartSingleClientPolicy(BackupJobStartSingleClientInput backupJobStartSingleClientInput) {
		NwOutput<NwReferenceId> nwOutput = new NwOutput<NwReferenceId>();
		try {
			Long jobId = getNwServiceStub().startPolicy(backupJobStartSingleClientInput.getClientName(),
					backupJobStartSingleClientInput.getBackupJobName(), false);
			setStartResult(nwOutput, jobId, NwMessageCode.BACKUP_JOB_START_SINGLE_CLIENT_FAILED,
					backupJobStartSingleClientInput.getClientName());
		} catch (Exception ex) {
			log.error(NwParamHelper.paramToString(backupJobStartSingleClientInput), ex);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_START_SINGLE_CLIENT_EXCEPTION, ex,
					new Object[] { NwParamHelper.paramToString(backupJobStartSingleClientInput) });
		}
		return nwOutput;
	}

	/**
	 * State of the backup server's job the task reference names. A job the server doesn't know fails
	 * with NW_7025.
	 */
	public NwOutput<BackupJobProgressOutput> backupJobProgress(BackupJobProgressInput backupJobProgressInput) {
		NwOutput<BackupJobProgressOutput> nwOutput = new NwOutput<BackupJobProgressOutput>();
		try {
			JobStatus status = getJobStatus(Long.parseLong(backupJobProgressInput.getTaskReferenceId().getName()));
			if (status.state.value == null || status.state.value == JobState.JS_UNKNOWN) {
				nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
				NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_TASK_INFO_NOT_FOUND,
						backupJobProgressInput.getTaskReferenceId().getName());
			} else {
				BackupJobProgressOutput output = new BackupJobProgressOutput();
				output.setNwJobInfo(new NwJobInfo());
				nwOutput.setOutput(output);
				nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
				nwOutput.addMessage("JOB_STATE", status.state.value.value());
				if (status.completion.value != null) {
					nwOutput.addMessage("JOB_COMPLETION_STATUS", status.completion.value.value());
				}
			}
		} catch (Exception ex) {
			log.error(NwParamHelper.paramToString(backupJobProgressInput), ex);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_PROGRESS_EXCEPTION, ex,
					new Object[] { NwParamHelper.paramToString(backupJobProgressInput) });
		}
		return nwOutput;
	}

	/**
	 * Whether the server holds a policy of the job's name for this appliance.
	 */
	public NwOutput<BackupJobExistsOutput> backupJobExists(BackupJobExistsInput backupJobExistsInput) {
		NwOutput<BackupJobExistsOutput> nwOutput = new NwOutput<BackupJobExistsOutput>();
		try {
			BackupJobExistsOutput output = new BackupJobExistsOutput();
			output.setBackupJobExists(getPolicy(backupJobExistsInput.getBackupJobName()) != null);
			nwOutput.setOutput(output);
			nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
		} catch (Exception ex) {
			log.error(NwParamHelper.paramToString(backupJobExistsInput), ex);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_GET_EXCEPTION, ex,
					new Object[] { NwParamHelper.paramToString(backupJobExistsInput) });
		}
		return nwOutput;
	}

	/**
	 * The VM backup jobs of the connection's server: one job per policy workflow with a vProxy
	 * backup action. With refresh, the server first re-reads its vCenters.
	 */
	public List<BackupJob> getJobs(boolean refresh, NwRestApiInfo connInfo) {
		List<BackupJob> jobs = new ArrayList<BackupJob>();
		try {
			if (refresh) {
				globalAdapter.refreshAllVCenters(connInfo);
			}
			for (Policy policy : globalAdapter.getPolicies(connInfo)) {
				for (PolicyWorkflow workflow : policy.getWorkflows()) {
					BackupJob job = restConverter.convertPolicyToJob(policy, workflow);
					if (job != null) {
						jobs.add(job);
					}
				}
			}
		} catch (Exception ex) {
			log.error("Could not retrieve the backup jobs from the backup server", ex);
		}
		return jobs;
	}

	/**
	 * The policies the server holds for this appliance, one output each.
	 */
	public NwOutputMultipleList<BackupJobGetOutput> backupJobGetAll() {
		NwOutputMultipleList<BackupJobGetOutput> nwOutputMultipleList = new NwOutputMultipleList<BackupJobGetOutput>();
		try {
			for (PolicyInfo policyInfo : getNwServiceStub2().getPolicies(getApplianceHost(), null)) {
				BackupJob job = new NwSdkConverter().convertPolicyToJob(policyInfo);
				BackupJobGetOutput output = new BackupJobGetOutput();
				output.setBackupJobName(job.getName());
				output.setBackupJobType(job.getJobTypeString());
				NwOutput<BackupJobGetOutput> nwOutput = new NwOutput<BackupJobGetOutput>();
				nwOutput.setOutput(output);
				nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
				nwOutputMultipleList.addNwOutput(nwOutput);
			}
			nwOutputMultipleList.setStatus(NwBaseOutput.Status.SUCCESS);
		} catch (Exception ex) {
			log.error("Could not retrieve the policies from the backup server", ex);
			NwOutput<BackupJobGetOutput> nwOutput = new NwOutput<BackupJobGetOutput>();
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_GET_ALL_EXCEPTION, ex);
			nwOutputMultipleList.addNwOutput(nwOutput);
			nwOutputMultipleList.setStatus(NwBaseOutput.Status.FAILURE);
		}
		return nwOutputMultipleList;
	}

	/**
	 * The log of a client's session: the termination reason and attributes the backup server reports for
	 * the job the reference names, one line each.
	 */
	public NwOutput<BackupJobGetClientSessionLogOutput> backupJobGetClientSessionLog(
			BackupJobGetClientSessionLogInput backupJobGetClientSessionLogInput) {
		NwOutput<BackupJobGetClientSessionLogOutput> nwOutput = new NwOutput<BackupJobGetClientSessionLogOutput>();
		try {
			JobStatus status = getJobStatus(Long.parseLong(backupJobGetClientSessionLogInput.getJobInfoReferenceId().getName()));
			StringBuilder sessionLog = new StringBuilder();
			if (status.termReason.value != null) {
				sessionLog.append(status.termReason.value).append('\n');
			}
			if (status.attrs.value != null) {
				for (Attr attr : status.attrs.value) {
					sessionLog.append(attr.getKey()).append(": ").append(String.join(", ", attr.getValues())).append('\n');
				}
			}
			BackupJobGetClientSessionLogOutput output = new BackupJobGetClientSessionLogOutput();
			output.setClientSessionLog(sessionLog.toString());
			nwOutput.setOutput(output);
			nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
		} catch (Exception ex) {
			log.error(NwParamHelper.paramToString(backupJobGetClientSessionLogInput), ex);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_TASK_INFO_NOT_FOUND, ex,
					new Object[] { NwParamHelper.paramToString(backupJobGetClientSessionLogInput) });
		}
		return nwOutput;
	}

	/**
	 * Cancels one sub job (one client's session) by its backup server job id.
	 */
	public NwOutput<BackupJobCancelSubBackupJobOutput> backupJobCancelSubBackupJob(
			BackupJobCancelSubBackupJobInput backupJobCancelSubBackupJobInput) {
		NwOutput<BackupJobCancelSubBackupJobOutput> nwOutput = new NwOutput<BackupJobCancelSubBackupJobOutput>();
		BackupJobCancelSubBackupJobOutput output = new BackupJobCancelSubBackupJobOutput();
		output.setJobInfoReferenceId(backupJobCancelSubBackupJobInput.getJobInfoReferenceId());
		nwOutput.setOutput(output);
		try {
			long jobId = Long.parseLong(backupJobCancelSubBackupJobInput.getJobInfoReferenceId().getName());
			JobStatus status = getJobStatus(jobId);
			if (status.state.value == JobState.JS_QUEUED || status.state.value == JobState.JS_ACTIVE) {
				getNwServiceStub().cancelJob(jobId, CANCEL_REASON);
				nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
			} else {
				nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
				NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_CANCEL_SUB_BACKUP_JOB_FAILED, jobId);
			}
		} catch (Exception ex) {
			log.error(NwParamHelper.paramToString(backupJobCancelSubBackupJobInput), ex);
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, NwMessageCode.BACKUP_JOB_CANCEL_SUB_BACKUP_JOB_EXCEPTION, ex,
					new Object[] { NwParamHelper.paramToString(backupJobCancelSubBackupJobInput) });
		}
		return nwOutput;
	}

	/**
	 * The clients the job's policy holds for this appliance: unique id the entity's moref, name
	 * its vCenter name (the moref when the vCenter can't name it), last known path the disk file
	 * of a disk client.
	 */
	public NwOutputList<VMBaseObject> getBackupJobClients(String backupJobName) {
		NwOutputList<VMBaseObject> nwOutputList = new NwOutputList<VMBaseObject>();
		try {
			for (VCenterClientRef ref : getNwServiceStub().getVbaPolicyClients(getApplianceHost(), backupJobName)) {
				VMBaseObject client = new VMBaseObject();
				client.setUniqueId(ref.getClientMORef());
				client.setName(getEntityName(ref));
				client.setLastKnownPath(ref.getFileName());
				nwOutputList.addOutput(client);
			}
			nwOutputList.setStatus(NwBaseOutput.Status.SUCCESS);
		} catch (Exception ex) {
			log.error("Could not retrieve the clients of " + backupJobName, ex);
			nwOutputList.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutputList, NwMessageCode.BACKUP_JOB_CLIENT_ERROR, ex, backupJobName);
		}
		return nwOutputList;
	}

	/**
	 * Starts each job in input order; each started backup server job is followed by a
	 * MultipleVmBackupThread until it completes.
	 */
	public NwOutputMultipleList<NwReferenceId> backupJobStartPolicies(List<BackupJobStartInput> backupJobStartMultipleInputList) {
		NwOutputMultipleList<NwReferenceId> nwOutputMultipleList = new NwOutputMultipleList<NwReferenceId>();
		NwBaseOutput.Status status = NwBaseOutput.Status.SUCCESS;
		for (BackupJobStartInput backupJobStartInput : backupJobStartMultipleInputList) {
			NwOutput<NwReferenceId> nwOutput = backupJobStart(backupJobStartInput);
			if (nwOutput.getStatus() == NwBaseOutput.Status.SUCCESS) {
				String jobId = nwOutput.getOutput().getName();
				MultipleVmBackupThread thread = new MultipleVmBackupThread(jobId, this);
				multipleVmBackupThreads.put(jobId, thread);
				thread.start();
			} else {
				status = NwBaseOutput.Status.FAILURE;
			}
			nwOutputMultipleList.addNwOutput(nwOutput);
		}
		nwOutputMultipleList.setStatus(status);
		return nwOutputMultipleList;
	}

	/**
	 * Asks the backup server for the state of a followed job. Once the job completed (or the server lost
	 * it) its thread is told to stop.
	 *
	 * @param multipleVmBackupTaskId backup server job id
	 * @return the job's info, empty when the state couldn't be read
	 */
	public List<NwJobInfo> updateMultipleVmBackupVms(String multipleVmBackupTaskId) {
		List<NwJobInfo> jobInfos = new ArrayList<NwJobInfo>();
		boolean finished = true;
		try {
			JobStatus status = getJobStatus(Long.parseLong(multipleVmBackupTaskId));
			finished = status.state.value == null || status.state.value == JobState.JS_COMPLETED
					|| status.state.value == JobState.JS_UNKNOWN;
			jobInfos.add(new NwJobInfo());
		} catch (Exception ex) {
			log.error("Could not read the state of job " + multipleVmBackupTaskId, ex);
		}
		if (finished) {
			MultipleVmBackupThread thread = multipleVmBackupThreads.get(multipleVmBackupTaskId);
			if (thread != null) {
				thread.terminate();
			}
		}
		return jobInfos;
	}

	public void updateReturnStatus(String multipleVmBackupTaskId, List<NwJobInfo> returnObj) {
		multipleVmBackupStatus.put(multipleVmBackupTaskId, returnObj);
	}

	public void removeMultipleVmBackupThreadFromList(String multipleVmBackupTaskId) {
		multipleVmBackupThreads.remove(multipleVmBackupTaskId);
	}

	/** What getJobInfo answers for one job. */
	private static class JobStatus {
		final Holder<JobState> state = new Holder<JobState>();
		final Holder<JobCompletionStatus> completion = new Holder<JobCompletionStatus>();
		final Holder<String> termReason = new Holder<String>();
		final Holder<List<Attr>> attrs = new Holder<List<Attr>>();
	}

	private JobStatus getJobStatus(long jobId) {
		JobStatus status = new JobStatus();
		getNwServiceStub().getJobInfo(new Holder<Long>(jobId), new FilterAttrIn(), new Holder<Long>(), new Holder<Long>(),
				status.state, status.completion, new Holder<Boolean>(), new Holder<Integer>(), status.termReason,
				status.attrs);
		return status;
	}

	/**
	 * The policy of the given name the server holds for this appliance, or null.
	 */
	private PolicyInfo getPolicy(String policyName) throws UnknownHostException {
		for (PolicyInfo policyInfo : getNwServiceStub2().getPolicies(getApplianceHost(), policyName)) {
			if (policyName != null && policyName.equals(policyInfo.getName())) {
				return policyInfo;
			}
		}
		return null;
	}

	/**
	 * One request adding and removing policy clients. Each client the server refused is an error
	 * item (its moref) with the server's message as detail.
	 */
	private VdrOperationResult updatePolicyClients(String policyName, VCenterClientRefArray addClients,
			VCenterClientRefArray deleteClients) throws UnknownHostException {
		VdrOperationResult result = new VdrOperationResult();
		if (addClients.getClientRefs().isEmpty() && deleteClients.getClientRefs().isEmpty()) {
			return result;
		}
		List<PolicyClientResult> clientResults =
				getNwServiceStub().updateVbaPolicyClients(getApplianceHost(), policyName, addClients, deleteClients);
		if (clientResults != null) {
			for (PolicyClientResult clientResult : clientResults) {
				if (!clientResult.isSuccess()) {
					result.getErrorItems().add(clientResult.getClientRef().getClientMORef());
					result.getErrorDetails().add(clientResult.getErrorMsg());
				}
			}
		}
		return result;
	}

	private VCenterClientRef createClientRef(String moref) {
		VCenterClientRef ref = new VCenterClientRef();
		ref.setClientMORef(moref);
		ref.setClientType(VM_ENTITY_TYPE);
		ref.setFileName("");
		return ref;
	}

	private String getEntityName(VCenterClientRef ref) {
		try {
			com.vmware.vim25.ManagedObjectReference mor = new com.vmware.vim25.ManagedObjectReference();
			mor.setType(ref.getClientType());
			mor.set_value(ref.getClientMORef());
			return MorUtil.createExactManagedEntity(viJavaAccess.getServerConnection(), mor).getName();
		} catch (Exception ex) {
			log.debug("No vCenter name for " + ref.getClientMORef() + ": " + ex);
			return ref.getClientMORef();
		}
	}

	private void setStartResult(NwOutput<NwReferenceId> nwOutput, Long jobId, String failureCode, String name) {
		if (jobId != null) {
			NwReferenceId referenceId = new NwReferenceId();
			referenceId.setName(jobId.toString());
			nwOutput.setOutput(referenceId);
			nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
		} else {
			nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
			NwBaseOutputHelper.addMessage(nwOutput, failureCode, name);
		}
	}

	private String getApplianceHost() throws UnknownHostException {
		return InetAddress.getLocalHost().getCanonicalHostName();
	}

	private NsrvmwsPortType getNwServiceStub() {
		return NWServiceInstance.getNwServiceStub();
	}

	private Nsrvmws2PortType getNwServiceStub2() {
		return NWServiceInstance.getNwServiceStub2();
	}
}

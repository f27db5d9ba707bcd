/*
 * Stand-in for the backup server's nsrvmws SOAP service, version 1 (urn:quariren), published from
 * 002's NsrvmwsPortType and its shipped WSDL; every answer comes from the stand-in's inventory.
 */
package stubs.backupserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.TimeZone;

import javax.jws.WebService;
import javax.xml.bind.DatatypeConverter;
import javax.xml.ws.Holder;
import javax.xml.ws.WebServiceException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.emc.nw.client.Attr;
import com.emc.nw.client.FilterAttrIn;
import com.emc.nw.client.JobCompletionStatus;
import com.emc.nw.client.JobState;
import com.emc.nw.client.NsrvmwsPortType;
import com.emc.nw.client.PolicyClientResult;
import com.emc.nw.client.PolicyInfo;
import com.emc.nw.client.SaveSet;
import com.emc.nw.client.VbaNodeInfo;
import com.emc.nw.client.VmInfo;

import quariren.SaveSetClone;
import quariren.VCenterClientRef;
import quariren.VCenterClientRefArray;
import quariren.VbaInfo;
import stubs.backupserver.Inventory.JobRec;
import stubs.backupserver.Seed.BackupRec;
import stubs.backupserver.Seed.InstanceRec;
import stubs.backupserver.Seed.PolicyRec;
import stubs.backupserver.Seed.ProtectionGroupRec;
import stubs.backupserver.Seed.Vba;
import stubs.backupserver.Seed.Vm;
import stubs.backupserver.Seed.WorkflowRec;

@WebService(endpointInterface = "com.emc.nw.client.NsrvmwsPortType", targetNamespace = "urn:quariren",
		serviceName = "nsrvmws", portName = "nsrvmws", wsdlLocation = "wsdl/nsrvmws.wsdl")
public class NsrvmwsService implements NsrvmwsPortType {

	private static final Log log = LogFactory.getLog(NsrvmwsService.class);

	private final Inventory inventory;

	public NsrvmwsService(Inventory inventory) {
		this.inventory = inventory;
	}

	public List<VbaInfo> getVbaList() {
		List<VbaInfo> list = new ArrayList<VbaInfo>();
		synchronized (inventory) {
			for (Vba vba : inventory.seed().vbas) {
				VbaInfo info = new VbaInfo();
				info.setClientName(vba.clientName);
				info.setVCenterHost(vba.vCenterHost);
				list.add(info);
			}
		}
		return list;
	}

	public List<VmInfo> getVmsWithSaveSet(String clientName, FilterAttrIn filterAttrIn) {
		List<VmInfo> list = new ArrayList<VmInfo>();
		synchronized (inventory) {
			Vba vba = vba(clientName);
			for (Vm vm : inventory.seed().vms) {
				if (vba != null && vba.vCenterHost != null && !vba.vCenterHost.equalsIgnoreCase(vCenterHost(vm))) {
					continue;
				}
				List<BackupRec> backups = inventory.backupsOfVm(vm.uuid);
				if (backups.isEmpty()) {
					continue;
				}
				VmInfo info = new VmInfo();
				info.setName(vm.name);
				info.setUuid(vm.uuid);
				addAttr(info.getAttrs(), filterAttrIn, "moref", vm.morefId);
				addAttr(info.getAttrs(), filterAttrIn, "hostname", vm.hostname);
				addAttr(info.getAttrs(), filterAttrIn, "vCenter", vm.vCenterName);
				addAttr(info.getAttrs(), filterAttrIn, "saveSetCount", String.valueOf(backups.size()));
				list.add(info);
			}
		}
		return list;
	}

	public List<SaveSet> getCompletedSaveSets(String clientName, String saveSetName, FilterAttrIn filterAttrIn) {
		List<SaveSet> list = new ArrayList<SaveSet>();
		synchronized (inventory) {
			for (BackupRec backup : inventory.seed().backups) {
				Vm vm = inventory.vmByUuid(backup.vmUuid);
				boolean ofClient = clientName == null || clientName.equalsIgnoreCase(backup.clientHostname)
						|| (vm != null && (clientName.equalsIgnoreCase(vm.name) || clientName.equalsIgnoreCase(vm.uuid)));
				if (!ofClient || (saveSetName != null && !saveSetName.isEmpty() && !saveSetName.equals(backup.name))) {
					continue;
				}
				SaveSet saveSet = new SaveSet();
				saveSet.setSaveSetId(backup.id);
				saveSet.setName(backup.name);
				saveSet.setClientName(backup.clientHostname);
				saveSet.setSaveTime(seconds(backup.saveTime));
				saveSet.setSize(backup.sizeBytes);
				saveSet.setLevel(backup.level);
				for (InstanceRec instance : backup.instances) {
					SaveSetClone clone = new SaveSetClone();
					clone.setCloneId(number(instance.id));
					clone.setAccessible(!"Aborted".equals(instance.status) && !"Suspect".equals(instance.status));
					saveSet.getClones().add(clone);
				}
				addAttr(saveSet.getAttrs(), filterAttrIn, "vmUuid", backup.vmUuid);
				addAttr(saveSet.getAttrs(), filterAttrIn, "clientId", backup.clientId);
				list.add(saveSet);
			}
		}
		return list;
	}

	public void registerVbaNode(VbaNodeInfo node) {
		synchronized (inventory) {
			Vba vba = register(node.getClientName());
			vba.vCenterHost = node.getVCenterHost();
			vba.webSvcPort = node.getWebSvcPort();
			vba.webSvcUserName = node.getWebSvcUserName();
			vba.webSvcUserPassword = node.getWebSvcUserPassword();
			vba.vCenterSvcPort = node.getVCenterSvcPort();
			vba.vCenterSvcUserName = node.getVCenterSvcUserName();
		}
		log.info("registered " + node.getClientName());
	}

	public Boolean validateVbaCredentials(String vbaHostName, String ebrUserName, String ebrPassword) {
		synchronized (inventory) {
			Vba vba = vba(vbaHostName);
			if (vba == null || ebrUserName == null || ebrPassword == null) {
				return false;
			}
			return (ebrUserName.equals(vba.ebrUserName) && ebrPassword.equals(vba.ebrPassword))
					|| (ebrUserName.equals(vba.webSvcUserName) && ebrPassword.equals(vba.webSvcUserPassword));
		}
	}

	public Boolean isVbaNodeRegistered(String clientName) {
		return vba(clientName) != null;
	}

	public List<VCenterClientRef> getVbaPolicyClients(String vbaHostName, String policyName) {
		List<VCenterClientRef> refs = new ArrayList<VCenterClientRef>();
		synchronized (inventory) {
			PolicyRec policy = policy(policyName);
			Vba vba = vba(vbaHostName);
			for (WorkflowRec workflow : policy.workflows) {
				for (Vm vm : inventory.workflowVms(workflow)) {
					if (vba != null && vba.vCenterHost != null && !vba.vCenterHost.equalsIgnoreCase(vCenterHost(vm))) {
						continue;
					}
					refs.add(ref(vm));
				}
			}
		}
		return refs;
	}

	public void ping() {
		log.debug("ping");
	}

	public List<PolicyClientResult> updateVbaPolicyClients(String vbaHostName, String policyName,
			VCenterClientRefArray addClients, VCenterClientRefArray deleteClients) {
		List<PolicyClientResult> results = new ArrayList<PolicyClientResult>();
		synchronized (inventory) {
			PolicyRec policy = policy(policyName);
			ProtectionGroupRec group = null;
			for (WorkflowRec workflow : policy.workflows) {
				for (String name : workflow.protectionGroups) {
					if (group == null) {
						group = inventory.group(name);
					}
				}
			}
			Vba vba = vba(vbaHostName);
			String vCenter = vba == null ? null : vCenterName(vba.vCenterHost);
			if (addClients != null) {
				for (VCenterClientRef ref : addClients.getClientRefs()) {
					Vm vm = inventory.vmByMoref(vCenter, ref.getClientMORef());
					String error = vm == null ? "no VM " + ref.getClientMORef() : group == null ? "policy " + policyName + " has no group" : null;
					if (error == null && !group.workItems.contains(vm.uuid)) {
						group.workItems.add(vm.uuid);
					}
					results.add(result(ref, error));
				}
			}
			if (deleteClients != null) {
				for (VCenterClientRef ref : deleteClients.getClientRefs()) {
					Vm vm = inventory.vmByMoref(vCenter, ref.getClientMORef());
					// out of whichever of the policy's groups holds it
					boolean removed = false;
					for (WorkflowRec workflow : policy.workflows) {
						for (String name : workflow.protectionGroups) {
							ProtectionGroupRec held = inventory.group(name);
							removed |= vm != null && held != null && held.workItems.remove(vm.uuid);
						}
					}
					results.add(result(ref, removed ? null : ref.getClientMORef() + " is not in policy " + policyName));
				}
			}
		}
		return results;
	}

	public Boolean saveSetExists(String saveSetId, String vbaPrecTime, String vbaClientId) {
		synchronized (inventory) {
			BackupRec backup = inventory.backup(saveSetId);
			return backup != null && (vbaClientId == null || vbaClientId.isEmpty()
					|| vbaClientId.equalsIgnoreCase(backup.clientId) || vbaClientId.equalsIgnoreCase(backup.vmUuid));
		}
	}

	public void getJobInfo(Holder<Long> jobId, FilterAttrIn filterAttrIn, Holder<Long> startTime, Holder<Long> endTime,
			Holder<JobState> jobState, Holder<JobCompletionStatus> jobCompStatus, Holder<Boolean> exitCodeKnown,
			Holder<Integer> exitCode, Holder<String> termReason, Holder<List<Attr>> attrs) {
		synchronized (inventory) {
			JobRec job = jobId.value == null ? null : inventory.job(jobId.value);
			if (job == null) {
				throw new WebServiceException("no job " + jobId.value);
			}
			boolean completed = Inventory.COMPLETED.equals(job.state);
			startTime.value = job.startTime.getTime() / 1000;
			endTime.value = job.endTime == null ? 0L : job.endTime.getTime() / 1000;
			jobState.value = completed ? JobState.JS_COMPLETED : Inventory.ACTIVE.equals(job.state) ? JobState.JS_ACTIVE : JobState.JS_UNKNOWN;
			jobCompStatus.value = !completed ? JobCompletionStatus.JCS_UNKNOWN
					: Inventory.SUCCEEDED.equals(job.completionStatus) ? JobCompletionStatus.JCS_SUCCEEDED
					: Inventory.ABORTED.equals(job.completionStatus) ? JobCompletionStatus.JCS_ABORTED : JobCompletionStatus.JCS_FAILED;
			exitCodeKnown.value = completed;
			exitCode.value = job.exitCode;
			termReason.value = job.termReason;
			List<Attr> list = new ArrayList<Attr>();
			addAttr(list, filterAttrIn, "name", job.name);
			addAttr(list, filterAttrIn, "type", job.type);
			addAttr(list, filterAttrIn, "saveSetId", job.saveSetId);
			addAttr(list, filterAttrIn, "clientHostname", job.clientHostname);
			attrs.value = list;
		}
	}

	public Long copySaveSet(String clientName, String saveSetId, long cloneId) {
		synchronized (inventory) {
			BackupRec backup = inventory.backup(saveSetId);
			if (backup == null || (clientName != null && !clientName.isEmpty() && !clientName.equalsIgnoreCase(backup.clientHostname))) {
				throw new WebServiceException("no save set " + saveSetId + " of " + clientName);
			}
			boolean known = cloneId == 0;
			for (InstanceRec instance : backup.instances) {
				known |= number(instance.id) == cloneId;
			}
			if (!known) {
				throw new WebServiceException("no clone " + cloneId + " of save set " + saveSetId);
			}
			return inventory.cloneBackup(backup).id;
		}
	}

	public List<PolicyInfo> getPolicies(String clientName, String policyName) {
		List<PolicyInfo> list = new ArrayList<PolicyInfo>();
		for (PolicyRec policy : policiesOf(inventory, clientName, policyName)) {
			PolicyInfo info = new PolicyInfo();
			info.setName(policy.name);
			info.setDesc(policy.comment);
			info.setBackupType("VMDK");
			info.setNextStartTime(nextStartTime());
			list.add(info);
		}
		return list;
	}

	public void cancelJob(long jobId, String termReason) {
		if (inventory.job(jobId) == null) {
			throw new WebServiceException("no job " + jobId);
		}
		if (!inventory.cancelJob(jobId, termReason)) {
			throw new WebServiceException("job " + jobId + " is not active");
		}
	}

	public Long crossSync(String clientName, String explanation, long checkPointTime) {
		JobRec job = inventory.plainJob(Inventory.SYNC_JOB, clientName + ": " + explanation);
		synchronized (inventory) {
			job.clientHostname = clientName;
			job.indications.add("cross sync of " + clientName + " from checkpoint " + checkPointTime);
		}
		return job.id;
	}

	public Long startPolicy(String clientName, String policyName, boolean retry) {
		synchronized (inventory) {
			PolicyRec policy = inventory.policy(policyName);
			if (policy == null) {
				return null;
			}
			List<String> morefs = null;
			if (vba(clientName) == null) {
				morefs = new ArrayList<String>();
				for (Vm vm : inventory.seed().vms) {
					if (vm.name.equalsIgnoreCase(clientName) || clientName.equalsIgnoreCase(vm.hostname)) {
						morefs.add(vm.morefId);
					}
				}
			}
			return startWorkflows(inventory, policy, retry, morefs);
		}
	}

	// ---- shared with the v2 service -------------------------------------------------------------

	/** Starts every workflow of the policy; the id of the first workflow job, or null without one. */
	static Long startWorkflows(Inventory inventory, PolicyRec policy, boolean retry, Collection<String> morefs) {
		Long first = null;
		for (WorkflowRec workflow : policy.workflows) {
			JobRec job = inventory.startWorkflow(policy, workflow, retry, morefs);
			if (first == null) {
				first = job.id;
			}
		}
		return first;
	}

	/** The policies named (all when no name) whose workflows hold the client, or all for a VBA. */
	static List<PolicyRec> policiesOf(Inventory inventory, String clientName, String policyName) {
		List<PolicyRec> list = new ArrayList<PolicyRec>();
		synchronized (inventory) {
			boolean vba = false;
			for (Vba v : inventory.seed().vbas) {
				vba |= v.clientName.equalsIgnoreCase(clientName);
			}
			for (PolicyRec policy : inventory.seed().policies) {
				if (policyName != null && !policyName.isEmpty() && !policyName.equals(policy.name)) {
					continue;
				}
				boolean holds = vba || clientName == null || clientName.isEmpty();
				for (WorkflowRec workflow : policy.workflows) {
					for (Vm vm : inventory.workflowVms(workflow)) {
						holds |= clientName != null && (clientName.equalsIgnoreCase(vm.name) || clientName.equalsIgnoreCase(vm.hostname));
					}
				}
				if (holds) {
					list.add(policy);
				}
			}
		}
		return list;
	}

	/** Start of the next day, UTC, in seconds. */
	static long nextStartTime() {
		Calendar next = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		next.add(Calendar.DATE, 1);
		next.set(Calendar.HOUR_OF_DAY, 0);
		next.set(Calendar.MINUTE, 0);
		next.set(Calendar.SECOND, 0);
		next.set(Calendar.MILLISECOND, 0);
		return next.getTimeInMillis() / 1000;
	}

	static Vba register(Inventory inventory, String clientName) {
		for (Vba vba : inventory.seed().vbas) {
			if (vba.clientName.equalsIgnoreCase(clientName)) {
				return vba;
			}
		}
		Vba vba = new Vba();
		vba.clientName = clientName;
		inventory.seed().vbas.add(vba);
		return vba;
	}

	// ---- helpers ------------------------------------------------------------------------------

	private Vba register(String clientName) {
		if (clientName == null || clientName.isEmpty()) {
			throw new WebServiceException("no client name");
		}
		return register(inventory, clientName);
	}

	private Vba vba(String clientName) {
		synchronized (inventory) {
			for (Vba vba : inventory.seed().vbas) {
				if (vba.clientName.equalsIgnoreCase(clientName)) {
					return vba;
				}
			}
			return null;
		}
	}

	private PolicyRec policy(String name) {
		PolicyRec policy = inventory.policy(name);
		if (policy == null) {
			throw new WebServiceException("no policy " + name);
		}
		return policy;
	}

	private String vCenterHost(Vm vm) {
		Seed.VCenterRec vc = inventory.vCenter(vm.vCenterName);
		return vc == null ? vm.vCenterName : vc.hostname;
	}

	private String vCenterName(String host) {
		Seed.VCenterRec vc = host == null ? null : inventory.vCenter(host);
		return vc == null ? null : vc.name;
	}

	private static VCenterClientRef ref(Vm vm) {
		VCenterClientRef ref = new VCenterClientRef();
		ref.setClientMORef(vm.morefId);
		// the vSphere type of the entity, as the appliance names it when it adds one; a VM has no disk file
		ref.setClientType("VirtualMachine");
		ref.setFileName("");
		return ref;
	}

	private static PolicyClientResult result(VCenterClientRef ref, String error) {
		PolicyClientResult result = new PolicyClientResult();
		result.setClientRef(ref);
		result.setSuccess(error == null);
		result.setErrorMsg(error);
		return result;
	}

	/** Adds the attribute when the filter asks for it (no filter asks for all). */
	private static void addAttr(List<Attr> attrs, FilterAttrIn filter, String key, String value) {
		if (value == null || (filter != null && !filter.getAttrNames().isEmpty() && !filter.getAttrNames().contains(key))) {
			return;
		}
		Attr attr = new Attr();
		attr.setKey(key);
		attr.getValues().add(value);
		attrs.add(attr);
	}

	private static long seconds(String isoTime) {
		return isoTime == null ? 0L : DatatypeConverter.parseDateTime(isoTime).getTimeInMillis() / 1000;
	}

	private static long number(String id) {
		try {
			return Long.parseLong(id);
		} catch (NumberFormatException e) {
			return id.hashCode() & 0x7fffffffL;
		}
	}
}

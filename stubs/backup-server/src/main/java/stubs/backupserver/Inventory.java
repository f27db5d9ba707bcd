/*
 * Stand-in for the backup server and its vProxy (stubs/backup-server): the in-memory state that
 * the REST, SOAP and file-level-restore calls read and change, and the jobs that change it.
 */
package stubs.backupserver;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

import stubs.backupserver.Seed.BackupRec;
import stubs.backupserver.Seed.FileRec;
import stubs.backupserver.Seed.InstanceRec;
import stubs.backupserver.Seed.PolicyRec;
import stubs.backupserver.Seed.ProtectionGroupRec;
import stubs.backupserver.Seed.Vm;
import stubs.backupserver.Seed.WorkflowRec;

/**
 * In-memory inventory of the backup-server stand-in. Every method that reads or changes it holds
 * the inventory's lock; jobs complete on a single scheduler thread after {@link Seed#jobSeconds}.
 */
public class Inventory {

	private static final Log log = LogFactory.getLog(Inventory.class);

	public static final String ACTIVE = "Active";
	public static final String COMPLETED = "Completed";
	public static final String SUCCEEDED = "Succeeded";
	public static final String ABORTED = "Aborted";
	public static final String FAILED = "Failed";

	public static final String SAVE_JOB = "save job";
	public static final String WORKFLOW_JOB = "workflow job";
	public static final String MOUNT_JOB = "vproxyflr mount job";
	public static final String RECOVER_JOB = "vmware recover job";
	public static final String REFRESH_JOB = "vcenter refresh job";
	public static final String CLONE_JOB = "clone job";
	public static final String SYNC_JOB = "cross sync job";

	/** A job of the backup server. */
	public static class JobRec {
		public long id;
		public long parentJobId;
		public String name;
		public String type;
		public String state = ACTIVE;
		public String completionStatus;
		public int exitCode = -1;
		public String termReason;
		public String saveSetId;
		public String clientHostname;
		public String vmUuid;
		public String policy;
		public String workflow;
		public String vProxyMountSessionId;
		public String vProxyMountState;
		public Date startTime = new Date();
		public Date endTime;
		public List<String> indications = new ArrayList<String>();
	}

	/** A file-level-restore mount session on the vProxy. */
	public static class MountRec {
		public String id;
		public long jobId;
		public String state = "Mounting";
		public String vCenterHostname;
		public String targetVmName;
		public String targetVmMoref;
		public String backupId;
		public String cloneId;
		public Date startTime = new Date();
		public Date endTime;
	}

	/** A browse session over a mount (or over the mount's target VM). */
	public static class BrowseRec {
		public String id;
		public String mountId;
		public String cwd = "";
		public boolean browseDestination;
		public String logTag;
		public int cacheRetentionSeconds;
		public Date startTime = new Date();
	}

	/** A file-level recover session: copies objects of a mount into the target VM. */
	public static class RecoverRec {
		public String id;
		public String mountId;
		public String targetDirectory;
		public List<String> sourceObjects = new ArrayList<String>();
		public boolean overwrite;
		public boolean moreObjects;
		public String logTag;
		public String state = "Pending";
		public String description = "";
		public long bytesMoved;
		public long filesMoved;
		public Date startTime = new Date();
		public Date endTime;
		public StringBuilder log = new StringBuilder();
	}

	private final Seed seed;
	private final Map<Long, JobRec> jobs = new LinkedHashMap<Long, JobRec>();
	private final Map<String, MountRec> mounts = new LinkedHashMap<String, MountRec>();
	private final Map<String, BrowseRec> browses = new LinkedHashMap<String, BrowseRec>();
	private final Map<String, RecoverRec> recovers = new LinkedHashMap<String, RecoverRec>();
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private long nextJobId = 100001;
	private long nextId = 1;

	public Inventory(Seed seed) {
		this.seed = seed;
		for (BackupRec backup : seed.backups) {
			Vm vm = vmByUuid(backup.vmUuid);
			if (backup.files.isEmpty() && vm != null) {
				backup.files.addAll(copyFiles(vm.files));
			}
		}
		for (Seed.MountSeed seeded : seed.mounts) {
			BackupRec backup = backup(seeded.backupId);
			Vm vm = backup == null ? null : vmByUuid(backup.vmUuid);
			if (vm == null) {
				throw new IllegalArgumentException("seed mount of unknown backup " + seeded.backupId);
			}
			Vm target = seeded.targetVmMoref == null ? vm : vmByMoref(null, seeded.targetVmMoref);
			JobRec job = mount(vm.vCenterName, backup, null, target != null ? target : vm);
			mounts.get(job.vProxyMountSessionId).state = "Mounted";
			job.vProxyMountState = "Mounted";
		}
	}

	public static Inventory load(InputStream in) throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		return new Inventory(mapper.readValue(in, Seed.class));
	}

	public Seed seed() {
		return seed;
	}

	public void shutdown() {
		scheduler.shutdownNow();
	}

	// ---- users --------------------------------------------------------------------------------

	/** The user whose name and password the basic-auth header carries, or null. */
	public synchronized Seed.User authenticate(String authorization) {
		if (authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
			return null;
		}
		String pair;
		try {
			pair = new String(DatatypeConverter.parseBase64Binary(authorization.substring(6).trim()), "UTF-8");
		} catch (Exception e) {
			return null;
		}
		int colon = pair.indexOf(':');
		if (colon < 0) {
			return null;
		}
		return checkUser(pair.substring(0, colon), pair.substring(colon + 1));
	}

	public synchronized Seed.User checkUser(String name, String password) {
		Seed.User user = user(name);
		return user != null && user.password != null && user.password.equals(password) ? user : null;
	}

	public synchronized Seed.User user(String name) {
		for (Seed.User user : seed.users) {
			if (user.name.equalsIgnoreCase(name)) {
				return user;
			}
		}
		return null;
	}

	// ---- look-ups -----------------------------------------------------------------------------

	public synchronized Vm vmByUuid(String uuid) {
		for (Vm vm : seed.vms) {
			if (vm.uuid != null && vm.uuid.equalsIgnoreCase(uuid)) {
				return vm;
			}
		}
		return null;
	}

	public synchronized Vm vmByMoref(String vCenter, String moref) {
		for (Vm vm : seed.vms) {
			if (vm.morefId != null && vm.morefId.equals(moref) && (vCenter == null || vCenter.equalsIgnoreCase(vm.vCenterName))) {
				return vm;
			}
		}
		return null;
	}

	public synchronized BackupRec backup(String id) {
		for (BackupRec backup : seed.backups) {
			if (backup.id.equals(id)) {
				return backup;
			}
		}
		return null;
	}

	public synchronized Seed.VCenterRec vCenter(String name) {
		for (Seed.VCenterRec vc : seed.vCenters) {
			if (vc.name.equalsIgnoreCase(name) || (vc.hostname != null && vc.hostname.equalsIgnoreCase(name))) {
				return vc;
			}
		}
		return null;
	}

	public synchronized ProtectionGroupRec group(String name) {
		for (ProtectionGroupRec group : seed.protectionGroups) {
			if (group.name.equals(name)) {
				return group;
			}
		}
		return null;
	}

	public synchronized PolicyRec policy(String name) {
		for (PolicyRec policy : seed.policies) {
			if (policy.name.equals(name)) {
				return policy;
			}
		}
		return null;
	}

	public synchronized WorkflowRec workflow(PolicyRec policy, String name) {
		for (WorkflowRec workflow : policy.workflows) {
			if (workflow.name.equals(name)) {
				return workflow;
			}
		}
		return null;
	}

	/** The VMs that the groups of the workflow name, each once. */
	public synchronized List<Vm> workflowVms(WorkflowRec workflow) {
		List<Vm> vms = new ArrayList<Vm>();
		for (String groupName : workflow.protectionGroups) {
			ProtectionGroupRec group = group(groupName);
			if (group == null) {
				continue;
			}
			for (String item : group.workItems) {
				Vm vm = vmByUuid(item);
				if (vm != null && !vms.contains(vm)) {
					vms.add(vm);
				}
			}
		}
		return vms;
	}

	/** A VM is protected while a protection group names it. */
	public synchronized boolean isProtected(Vm vm) {
		for (ProtectionGroupRec group : seed.protectionGroups) {
			if (group.workItems.contains(vm.uuid)) {
				return true;
			}
		}
		return false;
	}

	public synchronized List<BackupRec> backupsOfVm(String uuid) {
		List<BackupRec> list = new ArrayList<BackupRec>();
		for (BackupRec backup : seed.backups) {
			if (backup.vmUuid != null && backup.vmUuid.equalsIgnoreCase(uuid)) {
				list.add(backup);
			}
		}
		return list;
	}

	public synchronized List<BackupRec> backupsOfClient(String clientId) {
		List<BackupRec> list = new ArrayList<BackupRec>();
		for (BackupRec backup : seed.backups) {
			if (clientId.equals(backup.clientId)) {
				list.add(backup);
			}
		}
		return list;
	}

	// ---- jobs ---------------------------------------------------------------------------------

	public synchronized List<JobRec> jobs() {
		return new ArrayList<JobRec>(jobs.values());
	}

	public synchronized JobRec job(long id) {
		return jobs.get(id);
	}

	public synchronized int runningJobs() {
		int count = 0;
		for (JobRec job : jobs.values()) {
			if (ACTIVE.equals(job.state)) {
				count++;
			}
		}
		return count;
	}

	/** Creates an active job that completes after the job time, running onComplete first. */
	public synchronized JobRec startJob(String type, String name, final Runnable onComplete) {
		final JobRec job = new JobRec();
		job.id = nextJobId++;
		job.type = type;
		job.name = name;
		job.indications.add(type + " " + job.id + " started: " + name);
		jobs.put(job.id, job);
		scheduler.schedule(new Runnable() {
			public void run() {
				synchronized (Inventory.this) {
					if (!ACTIVE.equals(job.state)) {
						return;
					}
					try {
						if (onComplete != null) {
							onComplete.run();
						}
						if (ACTIVE.equals(job.state) && !MOUNT_JOB.equals(job.type)) {
							finish(job, SUCCEEDED, 0, null);
						}
					} catch (RuntimeException e) {
						log.warn("Job " + job.id + " failed: " + e.getMessage());
						finish(job, FAILED, 1, e.getMessage());
					}
				}
			}
		}, seed.jobSeconds, TimeUnit.SECONDS);
		return job;
	}

	private void finish(JobRec job, String status, int exitCode, String reason) {
		job.state = COMPLETED;
		job.completionStatus = status;
		job.exitCode = exitCode;
		job.termReason = reason;
		job.endTime = new Date();
		job.indications.add(job.type + " " + job.id + " " + status.toLowerCase()
				+ (reason != null ? ": " + reason : ""));
	}

	/** Cancels an active job; a mount job's cancel unmounts its session. False if not active. */
	public synchronized boolean cancelJob(long id, String reason) {
		JobRec job = jobs.get(id);
		if (job == null || !ACTIVE.equals(job.state)) {
			return false;
		}
		for (JobRec child : jobs.values()) {
			if (child.parentJobId == id && ACTIVE.equals(child.state)) {
				finish(child, ABORTED, 1, reason != null ? reason : "cancelled");
			}
		}
		finish(job, ABORTED, 1, reason != null ? reason : "cancelled");
		if (MOUNT_JOB.equals(job.type)) {
			MountRec mount = mounts.get(job.vProxyMountSessionId);
			if (mount != null) {
				unmount(mount);
			}
			job.vProxyMountState = "Unmounted";
		}
		return true;
	}

	/**
	 * Starts the workflow of the policy: one save job for each of its VMs under one workflow job.
	 * With restart only the VMs whose last save job of this workflow did not succeed run again.
	 * With clientMorefs only those VMs run.
	 */
	public synchronized JobRec startWorkflow(final PolicyRec policy, final WorkflowRec workflow, boolean restart,
			Collection<String> clientMorefs) {
		JobRec parent = startJob(WORKFLOW_JOB, policy.name + "/" + workflow.name, null);
		parent.policy = policy.name;
		parent.workflow = workflow.name;
		for (final Vm vm : workflowVms(workflow)) {
			if (clientMorefs != null && !clientMorefs.contains(vm.morefId)) {
				continue;
			}
			if (restart && SUCCEEDED.equals(lastSaveStatus(policy.name, workflow.name, vm.uuid))) {
				continue;
			}
			final JobRec save = startJob(SAVE_JOB, vm.name, null);
			save.parentJobId = parent.id;
			save.policy = policy.name;
			save.workflow = workflow.name;
			save.vmUuid = vm.uuid;
			save.clientHostname = vm.hostname;
			// the backup is written when the save job completes
			scheduler.schedule(new Runnable() {
				public void run() {
					synchronized (Inventory.this) {
						if (ACTIVE.equals(save.state)) {
							save.saveSetId = newBackup(vm, policy.name + "/" + workflow.name).id;
						}
					}
				}
			}, Math.max(0, seed.jobSeconds * 1000 - 100), TimeUnit.MILLISECONDS);
		}
		return parent;
	}

	private String lastSaveStatus(String policy, String workflow, String vmUuid) {
		String status = null;
		for (JobRec job : jobs.values()) {
			if (SAVE_JOB.equals(job.type) && policy.equals(job.policy) && workflow.equals(job.workflow)
					&& vmUuid.equals(job.vmUuid)) {
				status = job.completionStatus;
			}
		}
		return status;
	}

	/** A new backup of the VM's files as they are now. */
	public synchronized BackupRec newBackup(Vm vm, String name) {
		BackupRec backup = new BackupRec();
		backup.id = "ss" + (nextId++) + "-" + Long.toHexString(System.currentTimeMillis());
		backup.name = name;
		backup.clientId = vm.clientId;
		backup.clientHostname = vm.hostname;
		backup.vmUuid = vm.uuid;
		backup.saveTime = DatatypeConverter.printDateTime(java.util.Calendar.getInstance());
		backup.files.addAll(copyFiles(vm.files));
		for (FileRec file : backup.files) {
			backup.sizeBytes += file.size;
		}
		InstanceRec instance = new InstanceRec();
		instance.id = String.valueOf(System.currentTimeMillis() / 1000 + nextId);
		if (!seed.volumes.isEmpty()) {
			instance.volumeIds.add(seed.volumes.get(0).id);
		}
		backup.instances.add(instance);
		seed.backups.add(backup);
		return backup;
	}

	/** Copies a backup to a new instance (a clone). */
	public synchronized JobRec cloneBackup(final BackupRec backup) {
		JobRec job = startJob(CLONE_JOB, backup.name, new Runnable() {
			public void run() {
				InstanceRec instance = new InstanceRec();
				instance.id = String.valueOf(System.currentTimeMillis() / 1000 + (nextId++));
				instance.clone = true;
				instance.volumeIds.addAll(backup.instances.isEmpty() ? new ArrayList<String>() : backup.instances.get(0).volumeIds);
				backup.instances.add(instance);
			}
		});
		job.saveSetId = backup.id;
		job.clientHostname = backup.clientHostname;
		return job;
	}

	/** A job that completes after the job time and changes nothing else. */
	public synchronized JobRec plainJob(String type, String name) {
		return startJob(type, name, null);
	}

	/**
	 * Recovers the VM of a backup: without vmName into the backed-up VM, to a new VM when vmName
	 * names none of the vCenter's VMs, otherwise into that VM; the backup's files replace the VM's.
	 */
	public synchronized JobRec recover(final String vCenter, final BackupRec backup, final String vmName,
			final boolean powerOn) {
		JobRec job = startJob(RECOVER_JOB, backup.name, new Runnable() {
			public void run() {
				Vm source = vmByUuid(backup.vmUuid);
				Vm target = null;
				for (Vm vm : seed.vms) {
					if (vmName != null && vmName.equals(vm.name) && vCenter.equalsIgnoreCase(vm.vCenterName)) {
						target = vm;
					}
				}
				if (target == null && vmName == null) {
					target = source;
				}
				if (target == null) {
					target = new Vm();
					target.name = vmName;
					target.uuid = java.util.UUID.randomUUID().toString();
					target.morefId = "vm-" + (1000 + nextId++);
					target.hostname = vmName;
					target.vCenterName = vCenter;
					target.osId = source != null ? source.osId : null;
					target.hostMoref = source != null ? source.hostMoref : null;
					seed.vms.add(target);
				}
				target.files.clear();
				target.files.addAll(copyFiles(backup.files));
				target.powerState = powerOn ? "on" : "off";
			}
		});
		job.saveSetId = backup.id;
		job.vmUuid = backup.vmUuid;
		return job;
	}

	// ---- vProxy file-level restore ------------------------------------------------------------

	/** Mounts a backup on the vProxy for the given target VM; the mount job stays active while mounted. */
	public synchronized JobRec mount(String vCenter, final BackupRec backup, String cloneId, Vm target) {
		final MountRec mount = new MountRec();
		mount.id = "flr-" + (nextId++);
		mount.vCenterHostname = vCenter;
		mount.backupId = backup.id;
		mount.cloneId = cloneId;
		mount.targetVmName = target.name;
		mount.targetVmMoref = target.morefId;
		mounts.put(mount.id, mount);
		final JobRec job = startJob(MOUNT_JOB, backup.name, new Runnable() {
			public void run() {
				if ("Mounting".equals(mount.state)) {
					mount.state = "Mounted";
				}
			}
		});
		mount.jobId = job.id;
		job.saveSetId = backup.id;
		job.vmUuid = backup.vmUuid;
		job.vProxyMountSessionId = mount.id;
		job.vProxyMountState = "Mounting";
		scheduler.schedule(new Runnable() {
			public void run() {
				synchronized (Inventory.this) {
					if ("Mounted".equals(mount.state)) {
						job.vProxyMountState = "Mounted";
						job.indications.add("mounted backup " + backup.id + " as " + mount.id);
					}
				}
			}
		}, seed.jobSeconds, TimeUnit.SECONDS);
		return job;
	}

	/** Ends a mount, its browse sessions and its mount job. */
	public synchronized void unmount(MountRec mount) {
		mount.state = "Unmounted";
		mount.endTime = new Date();
		browses.values().removeIf(b -> b.mountId.equals(mount.id));
		JobRec job = jobs.get(mount.jobId);
		if (job != null && ACTIVE.equals(job.state)) {
			job.vProxyMountState = "Unmounted";
			finish(job, SUCCEEDED, 0, null);
		}
	}

	public synchronized List<MountRec> mounts() {
		return new ArrayList<MountRec>(mounts.values());
	}

	public synchronized MountRec mount(String id) {
		return mounts.get(id);
	}

	public synchronized BrowseRec newBrowse(MountRec mount) {
		BrowseRec browse = new BrowseRec();
		browse.id = "browse-" + (nextId++);
		browse.mountId = mount.id;
		browses.put(browse.id, browse);
		return browse;
	}

	public synchronized List<BrowseRec> browses() {
		return new ArrayList<BrowseRec>(browses.values());
	}

	public synchronized BrowseRec browse(String id) {
		return browses.get(id);
	}

	public synchronized boolean deleteBrowse(String id) {
		return browses.remove(id) != null;
	}

	public synchronized RecoverRec newRecover(MountRec mount) {
		RecoverRec recover = new RecoverRec();
		recover.id = "recover-" + (nextId++);
		recover.mountId = mount.id;
		recovers.put(recover.id, recover);
		return recover;
	}

	public synchronized List<RecoverRec> recovers() {
		return new ArrayList<RecoverRec>(recovers.values());
	}

	public synchronized RecoverRec recover(String id) {
		return recovers.get(id);
	}

	public synchronized boolean deleteRecover(String id) {
		return recovers.remove(id) != null;
	}

	/** The files a browse session sees: the mounted backup's, or the target VM's for the destination. */
	public synchronized List<FileRec> browseFiles(BrowseRec browse) {
		MountRec mount = mounts.get(browse.mountId);
		if (mount == null) {
			return new ArrayList<FileRec>();
		}
		if (browse.browseDestination) {
			Vm vm = vmByMoref(mount.vCenterHostname, mount.targetVmMoref);
			return vm == null ? new ArrayList<FileRec>() : vm.files;
		}
		BackupRec backup = backup(mount.backupId);
		return backup == null ? new ArrayList<FileRec>() : backup.files;
	}

	/** Queues a recover that has all its objects; it runs after the job time. */
	public synchronized void queueRecover(final RecoverRec recover) {
		recover.state = "Queued";
		recover.log.append(new Date()).append(" queued ").append(recover.sourceObjects).append(" to ")
				.append(recover.targetDirectory).append('\n');
		scheduler.schedule(new Runnable() {
			public void run() {
				synchronized (Inventory.this) {
					if ("Queued".equals(recover.state)) {
						runRecover(recover);
					}
				}
			}
		}, seed.jobSeconds, TimeUnit.SECONDS);
	}

	private void runRecover(RecoverRec recover) {
		recover.state = "Running";
		MountRec mount = mounts.get(recover.mountId);
		BackupRec backup = mount == null ? null : backup(mount.backupId);
		Vm target = mount == null ? null : vmByMoref(mount.vCenterHostname, mount.targetVmMoref);
		if (backup == null || target == null || !"Mounted".equals(mount.state)) {
			recover.state = "Failed";
			recover.description = "mount session " + recover.mountId + " is not mounted";
			recover.log.append(recover.description).append('\n');
			recover.endTime = new Date();
			return;
		}
		String targetDir = FileTree.normalize(recover.targetDirectory);
		for (String source : recover.sourceObjects) {
			String src = FileTree.normalize(source);
			String parent = FileTree.parent(src);
			boolean found = false;
			for (FileRec file : new ArrayList<FileRec>(backup.files)) {
				String path = FileTree.normalize(file.path);
				if (!path.equals(src) && !path.startsWith(src + "/")) {
					continue;
				}
				found = true;
				String dest = (targetDir.equals("/") ? "" : targetDir) + path.substring(parent.length());
				FileRec existing = FileTree.find(target.files, dest);
				if (existing != null && !recover.overwrite) {
					recover.log.append("skipped existing ").append(dest).append('\n');
					continue;
				}
				if (existing != null) {
					target.files.remove(existing);
				}
				target.files.add(new FileRec(dest, file.size, file.modified));
				recover.filesMoved++;
				recover.bytesMoved += file.size;
				recover.log.append("recovered ").append(path).append(" to ").append(dest).append('\n');
			}
			if (!found) {
				recover.log.append("not in backup: ").append(source).append('\n');
			}
		}
		recover.state = "Completed";
		recover.description = recover.filesMoved + " files recovered";
		recover.endTime = new Date();
		recover.log.append(recover.description).append('\n');
	}

	public synchronized boolean cancelRecover(RecoverRec recover) {
		if ("Completed".equals(recover.state) || "Failed".equals(recover.state) || "Cancelled".equals(recover.state)) {
			return false;
		}
		recover.state = "Cancelled";
		recover.endTime = new Date();
		recover.log.append("cancelled\n");
		return true;
	}

	private static List<FileRec> copyFiles(List<FileRec> files) {
		List<FileRec> copy = new ArrayList<FileRec>();
		for (FileRec file : files) {
			copy.add(new FileRec(file.path, file.size, file.modified));
		}
		return copy;
	}
}

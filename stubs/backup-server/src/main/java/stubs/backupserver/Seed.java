/*
 * Stand-in for the backup server and its vProxy (stubs/backup-server): the seed inventory the
 * stand-in starts from, read from a JSON file. The records are the stand-in's own in-memory state.
 */
package stubs.backupserver;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Seed inventory of the backup-server stand-in; the lists are the live state once it runs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Seed {

	public String serverName = "backup-server";
	public String version = "0.0.0";
	/** Seconds a job stays active before it completes. */
	public long jobSeconds = 2;
	public List<User> users = new ArrayList<User>();
	public List<Group> userGroups = new ArrayList<Group>();
	public List<VCenterRec> vCenters = new ArrayList<VCenterRec>();
	public List<Vm> vms = new ArrayList<Vm>();
	public List<ClientRec> clients = new ArrayList<ClientRec>();
	public List<ProtectionGroupRec> protectionGroups = new ArrayList<ProtectionGroupRec>();
	public List<PolicyRec> policies = new ArrayList<PolicyRec>();
	public List<BackupRec> backups = new ArrayList<BackupRec>();
	public List<VolumeRec> volumes = new ArrayList<VolumeRec>();
	public List<DeviceRec> devices = new ArrayList<DeviceRec>();
	public List<VProxyRec> vProxies = new ArrayList<VProxyRec>();
	public List<Vba> vbas = new ArrayList<Vba>();
	/** Backups mounted on the vProxy at start. */
	public List<MountSeed> mounts = new ArrayList<MountSeed>();

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class User {
		public String name;
		public String password;
		public List<String> userGroups = new ArrayList<String>();
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Group {
		public String name;
		public List<String> externalRoles = new ArrayList<String>();
		public List<String> privileges = new ArrayList<String>();
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class VCenterRec {
		public String name;
		public String hostname;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class FileRec {
		public String path;
		public long size;
		public String modified;

		public FileRec() {
		}

		public FileRec(String path, long size, String modified) {
			this.path = path;
			this.size = size;
			this.modified = modified;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Vm {
		public String name;
		public String uuid;
		public String hostname;
		public String morefId;
		public String hostMoref;
		public String osId;
		public String vCenterName;
		public String powerState = "on";
		public String clientId;
		public List<String> ipAddresses = new ArrayList<String>();
		/** The guest's files: what a backup of it holds and where a file-level restore writes. */
		public List<FileRec> files = new ArrayList<FileRec>();
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ClientRec {
		public String id;
		public String hostname;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ProtectionGroupRec {
		public String name;
		public String workItemType = "VMware";
		public List<String> workItems = new ArrayList<String>();
		/** Disks of VMs in the group, as vmUuid/diskKey. */
		public List<String> vmdks = new ArrayList<String>();
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ActionRec {
		public String actionName;
		/** The pool a vProxy backup action writes to; none for other actions. */
		public String destinationPool;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class WorkflowRec {
		public String name;
		public String description;
		public List<String> protectionGroups = new ArrayList<String>();
		public List<ActionRec> actions = new ArrayList<ActionRec>();
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class PolicyRec {
		public String name;
		public String comment;
		public List<WorkflowRec> workflows = new ArrayList<WorkflowRec>();
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class InstanceRec {
		public String id;
		public boolean clone;
		public String status = "Browsable";
		public List<String> volumeIds = new ArrayList<String>();
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BackupRec {
		public String id;
		public String name;
		public String clientId;
		public String clientHostname;
		public String vmUuid;
		public String level = "full";
		public String saveTime;
		public long sizeBytes;
		public List<InstanceRec> instances = new ArrayList<InstanceRec>();
		/** The files in the backup; a seed backup without any holds its VM's files. */
		public List<FileRec> files = new ArrayList<FileRec>();
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class VolumeRec {
		public String id;
		public String name;
		public String family = "disk";
		public String location;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DeviceRec {
		public String name;
		public String mediaType;
		public String dataDomainHost;
		public String mountedVolume;
		public String status = "Enabled";
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class VProxyRec {
		public String hostname;
		/** The file-level-restore port; the stand-in sets it to its own FLR port. */
		public Long port;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Vba {
		public String clientName;
		public String vCenterHost;
		public String ebrUserName;
		public String ebrPassword;
		public int webSvcPort;
		public String webSvcUserName;
		public String webSvcUserPassword;
		public int vCenterSvcPort;
		public String vCenterSvcUserName;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class MountSeed {
		public String backupId;
		/** The VM whose files a recover from the mount writes; the backup's own VM when left out. */
		public String targetVmMoref;
	}
}

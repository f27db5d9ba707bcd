/*
 * Converts NetWorker REST and SDK objects into the application's models: save sets become Backup,
 * VMware VMs become VMClient, and protection policies become BackupJob. Availability text is built
 * from keys in the "nw-availability-codes" resource bundle, which each lookup here loads for the
 * en_US locale. Collaborators are fetched from SpringBeanProvider, including one in a static
 * initializer, so the Spring context must be available before this class loads. The save set and
 * VM converters catch and log exceptions and return a partly filled object instead of failing.
 */
package com.emc.nw.utility;

import com.emc.nw.business.NwRestoreBusiness;
import quariren.SaveSetClone;
import quariren.SaveSetVolume;
import quariren.SaveSetVolumeArray;
import com.emc.nw.clientV2.PolicyInfo;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.model.Backup;
import com.emc.nw.model.BackupDestination;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.ClientBaseObject;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.nwrestapi.VmwareVm;
import com.emc.nw.model.parameters.backup.BackupRestoreOutput;
import com.emc.nw.model.parameters.base.NwOutput;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NwSdkConverter {

    private static final Log log = LogFactory.getLog(NwSdkConverter.class);
    public static final String NW_AVAILABILITY_RESOURCE = "nw-availability-codes";
	private static ViJavaAccess viJavaAccess = SpringBeanProvider.getBean("viJavaAccess",ViJavaAccess.class);
	
	/**
	 * toString yields the save set attribute name. For example, MMDB_AVAMAR_CLIENT_ID gives
	 * "*mmdb-avamar-client-id", while VM_NAME keeps its underscore and gives "*vm_name".
	 */
	public enum BACKUP_ATTR_NAMES {
		BACKUP_DEVICE, EVA_BACKUP, PROXY_HOSTNAME, SS_CLONE_RETENTION, VCENTER_HOSTNAME, VCENTER_ID, VM_MOREREF, VM_NAME, VM_UUID, NW_PLUGIN_VERSION, MMDB_AVAMAR_SERVER, MMDB_AVAMAR_BACKUP_TIME, ORIGINAL_BACKUPTIME, MMDB_AVAMAR_WORKORDER_ID, MMDB_AVAMAR_DPN_ID, MMDB_AVAMAR_CLIENT_ID, MMDB_AVAMAR_FULLPATH;
		@Override
		public String toString() {
			String s = super.toString();
			if (s.contains("MMDB")) {
				s = s.replace('_', '-'); // MMDB saveset attributes use dashes;
			}
			return '*' + s.toLowerCase(); // and they start with an asterisk
		}
	}

	/**
	 * Uses the same naming rule as BACKUP_ATTR_NAMES, so constants present in both enums yield
	 * identical strings. VM_MOREF here gives "*vm_moref", while BACKUP_ATTR_NAMES.VM_MOREREF gives
	 * "*vm_moreref".
	 */
	public enum VM_ATTR_NAMES {
		BACKUP_DEVICE, EVA_BACKUP, MMDB_AVAMAR_CLIENT_ID, MMDB_AVAMAR_BACKUP_TIME, MMDB_AVAMAR_DPN_ID, MMDB_AVAMAR_WORKORDER_ID, NW_PLUGIN_VERSION, PROXY_HOSTNAME, VCENTER_HOSTNAME, VCENTER_ID, VM_MOREF;
		@Override
		public String toString() {
			String s = super.toString();
			if (s.contains("MMDB")) {
				s = s.replace('_', '-'); // MMDB saveset attributes use dashes;
			}
			return '*' + s.toLowerCase(); // and they start with an asterisk
		}
	}

	public Backup convertSavesetToNwBackup(com.emc.nw.model.nwrestapi.Backup saveset, int cloneId, String vCenter) {
		
	    // The bundle is loaded outside the try block, so a missing bundle propagates to the caller
	    // instead of being logged.
	    getResourceBundle();
	    
		Backup vBackup = new Backup();
		NwRestoreBusiness nwRestoreBusiness = 	SpringBeanProvider.getBean("NwRestoreBusiness",NwRestoreBusiness.class);
						
		String accessHost = null;
		try {
			// A save set without a client id yields null rather than a Backup, so callers must
			// handle a null result.
			if (saveset.getClientId() == null || saveset.getClientId().equals(""))
				return null;
			// Creation and retention times are rebuilt by parsing their toString text with the
			// Date(String) constructor. If parsing fails, the exception is logged and the partly
			// filled Backup is still returned.
			vBackup.setLocalCreationTime(new Date(saveset.getCreationTime().toString()));
			vBackup.setLocalDescription(saveset.getName());
			vBackup.setLocalExpirationTime(new Date(saveset.getRetentionTime().toString()));
			vBackup.setLocalId(saveset.getId());
			vBackup.setSaveSetId(saveset.getId());
			
			// cloneId is used as a position in the instances list, not matched against instance
			// ids. The instance at that index supplies both the clone id and the recoverable
			// status; an out-of-range index is caught and logged like any other failure.
			vBackup.setSaveSetClone(saveset.getInstances().get(cloneId).getId());
			vBackup.setClientType(ClientBaseObject.ClientType.VirtualMachine);
			vBackup.setClientUuid(saveset.getClientId());
			vBackup.setClientName(saveset.getClientHostname());
			vBackup.setClientFullyQualifiedName(saveset.getClientHostname());
			vBackup.setOrigClientName(saveset.getClientHostname());
			vBackup.setOrigVCenter(vCenter);
			vBackup.setHostname(accessHost);
			vBackup.setCloneId(saveset.getInstances().get(cloneId).getId());
			// Accessible only when that instance's status text is RECOVERABLE, ignoring case.
			vBackup.setAccessible(saveset.getInstances().get(cloneId).getStatus().toString().equalsIgnoreCase("RECOVERABLE"));
			vBackup.setLocked(false);
			// Marked as loading before the business layer fills in the remaining fields. The
			// NwOutput created here is not read afterwards.
			vBackup.setLoading(true);
			
			NwOutput<BackupRestoreOutput> nwOutput = new NwOutput<BackupRestoreOutput>();
			nwRestoreBusiness.loadMissingDataIntoNwBackup(vBackup, nwOutput);
			
		} catch (Exception e) {
			log.error("Couldn't convert NetWorker backup result to EBR result: " + e.getMessage());
		}
		return vBackup;
	}

	/**
	 * Treats the backup as local unless its original VBA name matches neither this host's
	 * canonical name nor its IP address. For example, a name equal to the local address keeps the
	 * result true.
	 */
	public boolean isLocalBackup(Backup checkBackup) {
		boolean bRetVal = true;

		try {
			if (!checkBackup.getOrigVbaName().equals(InetAddress.getLocalHost().getCanonicalHostName())
					&& !checkBackup.getOrigVbaName().equals(InetAddress.getLocalHost().getHostAddress())) {
				bRetVal = false; // Definitely a different host name, so return false...
			}
		} catch (UnknownHostException e) {
			log.error("Couldn't determine if backup is local to this host", e);
		} catch (Exception ex) {
			// Reached when the original VBA name is null, among other failures. The result then
			// stays true, just as when the host lookup fails.
			log.error("Can not determine if backup is local as original vba name isn't populated: " + checkBackup.getSaveSetId(), ex);
		}

		return bRetVal;
	}

	/**
	 * True only when the availability text equals the bundle's primary string exactly, so primary
	 * text with host or offline text appended does not match. A null availability throws.
	 */
	public boolean isGsanBackup(Backup checkBackup) {
		boolean bRetVal = false; // default to false

		ResourceBundle bundle = getResourceBundle();
		
		if (checkBackup.getAvailability().equals(bundle.getString("com.nw.availability.primary"))) {
			bRetVal = true;
		}

		return bRetVal;
	}
	
	/**
	 * Copies name, uuid, host and vCenter name from the REST VM record. The name also fills the
	 * guest full name, the uuid also fills the instance uuid, and the backup list starts empty.
	 */
	public static VMClient convertNwSdkVmInfoToNwVmClient(VmwareVm nwSdkVmInfo) {
		VMClient nwVmClient = new VMClient();
		getResourceBundle();

		try {
			nwVmClient.setGuestFullName(nwSdkVmInfo.getName());
			nwVmClient.setInstanceUuid(nwSdkVmInfo.getUuid());
			nwVmClient.setName(nwSdkVmInfo.getName());
			nwVmClient.setUuid(nwSdkVmInfo.getUuid());
			nwVmClient.setBackups(new ArrayList<Backup>());
			nwVmClient.setHost(nwSdkVmInfo.getHostname());
	        nwVmClient.setVcenterName(nwSdkVmInfo.getvCenterName());

		} catch (Exception e) {
			log.error("Couldn't convert NetWorker vm client with save sets to EBR result: " + e.getMessage());
		}

		return nwVmClient;
	}
	
	/** Takes a NetWorker SDK PolicyInfo structure and converts it to an EBR BackupJob structure.
	 * 
	 * Only the basic elements of the BackupJob are filled in; the rest are left unset.
	 */
	public BackupJob convertPolicyToJob(PolicyInfo pi){
        BackupJob job = new BackupJob();
        job.setName(pi.getName());
        // The next start time is in seconds and is scaled to milliseconds; for example, 1700000000
        // becomes 1700000000000 ms. A zero start time marks the job unscheduled, though its next
        // run time is still set to the epoch.
        job.setNextRunTime(new Date(pi.getNextStartTime() * 1000L));
        if(pi.getNextStartTime() == 0L){
            job.setScheduled(false);
        } else {
            job.setScheduled(true);
        }
        job.setDescription(pi.getDesc());
        
        // Only the exact string "VMDK" selects a VMDK job. Null or any other value, including
        // lowercase "vmdk", gives a virtual machine job.
        if(pi.getBackupType() != null && pi.getBackupType().equals("VMDK")){
            job.setJobType(BackupJob.Type.VMDK);
        } else {
            job.setJobType(BackupJob.Type.VirtualMachine);
        }
        
        // The destination is attached empty; filling it is left to the caller.
        BackupDestination bd = new BackupDestination();
        job.setBackupDestination(bd);

        job.setLockedToEdit(false);
        
		
		return job;
	}

	/**
	 * Maps the clone's backup type to its bundle text, then appends the access host and an offline
	 * marker when they apply. For example, an inaccessible REPLICA_OTHER clone on host h gives the
	 * replica text, then the volume family text, then " " + host label + "h", then " " + offline
	 * text. Unmatched types leave the base text empty.
	 */
	private static String buildAvailabilityString(SaveSetClone saveSetClone, ResourceBundle bundle) {

		String availabilityStr = "";

		switch (saveSetClone.getBackupType()) {
		case BT_UNKNOWN:
			availabilityStr = bundle.getString("com.nw.availability.unknown");
			break;
		case BT_PRIMARY_COPY:
			availabilityStr = bundle.getString("com.nw.availability.primary");
			break;
		case BT_PRIMARY_COPY_DDR:
			availabilityStr = bundle.getString("com.nw.availability.primary.ddr");
			break;
		case BT_REPLICA_DDR:
			availabilityStr = bundle.getString("com.nw.availability.replica.ddr");
			break;
		case BT_REPLICA_OTHER:
			availabilityStr = bundle.getString("com.nw.availability.replica.other");
			// concatenate volume information to availability string
			availabilityStr = availabilityStr + NwSdkConverter.getVolumeInformation(saveSetClone, bundle);
			break;
		default:
			break;
		}

		if (saveSetClone.getAccessHost() != null) {
			availabilityStr = availabilityStr + " " + bundle.getString("com.nw.availability.host") + saveSetClone.getAccessHost().getValue();
		}

		if (saveSetClone.isAccessible() == false) {
			availabilityStr = availabilityStr + " " + bundle.getString("com.nw.availability.offline");
		}

		return availabilityStr;
	}

	/**
	 * Returns "" when the clone has no volume array or no volumes. Otherwise it collects each
	 * non-null volume's family once, in first-seen order, joins them with ", ", and formats the
	 * result into the bundle's family pattern with a leading space. For example, families A, B, A
	 * join to "A, B".
	 */
	private static String getVolumeInformation(SaveSetClone saveSetClone, ResourceBundle bundle) {

		String availabilityStr = "";

		SaveSetVolumeArray ssVolumeArray = saveSetClone.getArray();
		List<SaveSetVolume> ssVolumeList = null;

		if (ssVolumeArray != null) {
			ssVolumeList = ssVolumeArray.getVolumes();
		}

		if (ssVolumeList != null && ssVolumeList.size() > 0) {
			// From the saveSetVolumeList, obtain the set of the unique volume
			// families in use by this clone instance
			LinkedHashSet<String> familyHashSet = new LinkedHashSet<String>();
			for (SaveSetVolume ssVolume : ssVolumeList) {
				if (ssVolume != null) {
					familyHashSet.add(ssVolume.getFamily());
				}
			}
			String familyString = StringUtils.join(familyHashSet, ", ");
			if (familyString.length() > 0) {
				availabilityStr = availabilityStr + " " + String.format(bundle.getString("com.nw.availability.replica.other.volume.family"), familyString);
			}
		}
		return availabilityStr;
	}

	/**
	 * locNa is never assigned another value, so the locale is always en_US. The tokenizer splits
	 * it into language "en" and country "US", and both are passed to getBundle.
	 */
	private static ResourceBundle getResourceBundle() {
		String locNa = null;
		if (locNa == null || locNa.isEmpty()) {
			locNa = "en_US"; // no locale specified, use en_US
		}
		final StringTokenizer tok = new StringTokenizer(locNa, "_");
		String language = tok.nextToken().trim();
		String country = tok.nextToken().trim();
		Locale locale = new Locale(language, country);
		ResourceBundle bundle = ResourceBundle.getBundle(NW_AVAILABILITY_RESOURCE, locale);
		return bundle;
	}
}

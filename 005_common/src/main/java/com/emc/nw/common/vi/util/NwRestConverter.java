/*
 * Converts REST model objects from the backup server into the application's job and backup models.
 * convertPolicyToJob turns a policy workflow into a BackupJob only when one of its actions backs
 * up through a vProxy. convertNwBackupToBackup expands each instance of a REST backup into a model
 * Backup. It joins that backup against caller-supplied volume and device lists to fill volume
 * fields, device name, mount state, accessibility and an availability text. It then parses the
 * JSON in the backup's "*vm_info" attribute into disk items. The class holds no instance state
 * beyond a static logger, so the conversions can be called on any instance in any order.
 */
package com.emc.nw.common.vi.util;

import com.emc.nw.model.BackupDestination;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.BrowseDisk;
import com.emc.nw.model.BrowseFile;
import com.emc.nw.model.ClientBaseObject;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.nwrestapi.Attr;
import com.emc.nw.model.nwrestapi.Backup;
import com.emc.nw.model.nwrestapi.BackupIntance;
import com.emc.nw.model.nwrestapi.Device;
import com.emc.nw.model.nwrestapi.DeviceStatus;
import com.emc.nw.model.nwrestapi.Policy;
import com.emc.nw.model.nwrestapi.PolicyAction;
import com.emc.nw.model.nwrestapi.PolicyWorkflow;
import com.emc.nw.model.nwrestapi.Volume;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;

public class NwRestConverter {

	/**
	 * Per-instance and per-disk failures are logged through this logger instead of being thrown to
	 * the caller.
	 */
	private final static Log log = LogFactory.getLog(NwRestConverter.class);

	public NwRestConverter() {
	}


	/**
	 * Returns null for any workflow without a vProxy backup action, so callers must check the
	 * result before using the job.
	 */
	public BackupJob convertPolicyToJob(Policy restPolicy, PolicyWorkflow wf) {
		boolean isGoldfishWF = false;
		String ddName = "";
		// Stops at the first action whose backup data has a vProxy section, and that action's
		// destination pool becomes the DD name; actions with no backup part are passed over.
		for (PolicyAction wfAction : wf.getActions()) {
			if (wfAction.getActionSpecificData().getBackup() != null &&
					wfAction.getActionSpecificData().getBackup().getBackupSpecificData().getVmwareVProxy() != null) {
				isGoldfishWF = true;
				ddName = wfAction.getActionSpecificData().getBackup().getBackupSpecificData().getVmwareVProxy().getDestinationPool();
				break;
			}
		}

		if (!isGoldfishWF) {
			return null;
		}

		BackupJob job = new BackupJob();
		job.setName(wf.getName());
		// The unique id is the policy name while the display name is the workflow name, so two
		// workflows of one policy produce jobs with the same unique id.
		job.setUniqueId(restPolicy.getName());
		// Only the first protection group listed on the workflow is kept.
		job.setGroupName(wf.getProtectionGroups().get(0));

		// Every converted job is marked scheduled, of type VirtualMachine and not locked for
		// editing.
		job.setScheduled(true);
		job.setDescription(wf.getDescription());
		job.setJobType(BackupJob.Type.VirtualMachine);
		BackupDestination bd = new BackupDestination();
		bd.setDdName(ddName);
		job.setBackupDestination(bd);
		job.setLockedToEdit(false);

		return job;
	}


	/**
	 * Unpacks the name, UUID and type from the VMClient and delegates to the overload below.
	 */
	public List<com.emc.nw.model.Backup> convertNwBackupToBackup(Backup restBackup, VMClient vmClient,
			List<Device> devices, List<Volume> volumes) {
		return convertNwBackupToBackup(restBackup, vmClient.getName(), vmClient.getUuid(), vmClient.getType(), devices, volumes);
	}

	/**
	 * Produces one model Backup per instance of the REST backup, so a backup with two instances
	 * yields two entries that share saveSetId but carry different cloneIds.
	 */
	public List<com.emc.nw.model.Backup> convertNwBackupToBackup(Backup restBackup, String vmClientName,
			String vmClientUuid, String vmClientType, List<Device> devices, List<Volume> volumes) {

		List<com.emc.nw.model.Backup> backups = new ArrayList<com.emc.nw.model.Backup>();
		for (BackupIntance curInstance : restBackup.getInstances()) {
			
			com.emc.nw.model.Backup backup = null;

			try {
				backup = new com.emc.nw.model.Backup();

				// Joins the backup id and instance id; for example, backup "a1" with instance "7"
				// gives "a1-7", which keeps copies of one saveset distinct.
				backup.setLocalId(restBackup.getId() + "-" + curInstance.getId());
				backup.setSaveSetId(restBackup.getId());
				backup.setCloneId(curInstance.getId());
				backup.setIsClone(curInstance.isClone());

				backup.setLocalName(restBackup.getName());

				backup.setLocalCreationTime(restBackup.getSaveTime().toGregorianCalendar().getTime());
				backup.setLocalDescription(restBackup.getName());
				backup.setLocalExpirationTime(restBackup.getRetentionTime().toGregorianCalendar().getTime());
				backup.setClientUuid(vmClientUuid);
				backup.setClientName(vmClientName);
				// A null client type falls back to VirtualMachine.
				if (vmClientType == null) {
					backup.setClientTypeString(ClientBaseObject.ClientType.VirtualMachine.toString());
				} else {
					backup.setClientTypeString(vmClientType);
				}
				if (restBackup.getVmInformation() != null) {
					backup.setHostMoref(restBackup.getVmInformation().getHostMoref());
				} 
				backup.setLocked(false);
				backup.setLoading(true);
				backup.setStatus(curInstance.getStatus().toString());
				backup.setLabelNum(restBackup.getLevel());

				backup.setSize(restBackup.getSize().getValue());

				// Find the volume holding the first volume id of this instance
				boolean foundVolume = false;
				// Only the instance's first volume id is matched, ignoring case; an instance with
				// no volume ids matches no volume and keeps no volume fields.
				for (Volume currVolume : volumes) {
					if (curInstance.getVolumeIds().size() > 0 &&
							currVolume.getId() != null &&
							curInstance.getVolumeIds().get(0).equalsIgnoreCase(currVolume.getId())) {
						backup.setVolumeName(currVolume.getName());
						backup.setVolumeLocation(currVolume.getLocation());
						backup.setVolumeId(currVolume.getId());
						backup.setVolumeFamily(currVolume.getFamily());
						foundVolume = true;
						break;
					}
				}

				// The backup stays unmounted unless a non-tape device below is found with this
				// volume mounted, so tape volumes never become mounted.
				backup.setMountState("unmounted"); // Set a default.
				// Check the availability/mountability of the device....
				if (foundVolume) {
					// A tape volume is treated as accessible without checking any device, and its
					// volume name stands in as the device name.
					if (backup.getVolumeFamily().equalsIgnoreCase("tape")) {
						backup.setAccessible(true);
						backup.setAvailability(buildAvailabilityString(backup));
						backup.setDeviceName(backup.getVolumeName());
					} else {
						// Find the device name and the device that has the volume mounted
						for (Device currDevice : devices) {
							// The device name comes from a device whose volume id matches exactly,
							// and the scan goes on, so a later match can overwrite it until the
							// mount check breaks out.
							if (currDevice.getVolumeId() != null &&
									currDevice.getVolumeId().equals(backup.getVolumeId())) {
								backup.setDeviceName(currDevice.getName());
							}

							// The first device with this volume mounted, matched by name ignoring
							// case, sets the backup to mounted, decides accessibility and ends the
							// scan.
							if (currDevice.getMountedVolume() != null &&
									currDevice.getMountedVolume().equalsIgnoreCase(backup.getVolumeName())) {
								backup.setMountState("mounted");
								backup.setAccessible(isBackupAccessible(backup, currDevice));
								break;
							}
						}
					}
				}
				// The text is rebuilt after the device scan so it reflects the final accessible
				// flag and device name; for example, an online clone on device "d1" of family
				// "disk" reads "Clone copy Online at disk: d1".
				backup.setAvailability(buildAvailabilityString(backup));

				// Disks may be null when the backup carries no vm_info JSON or the JSON has no
				// disks field.
				List<BrowseFile> disks = buildDisks(restBackup);
				backup.setItems(disks);

				backups.add(backup);
			}
			catch (Exception e) {
				// An exception for one instance is logged and only that instance is dropped, so
				// the returned list can be shorter than the instance count, or even empty.
				log.error("ERROR: Unable to add backup '" + restBackup.getName() + "' instance ('" + curInstance.getId() + "') to the list of backups for client '" +
						vmClientName + "': ", e);
			}
		}

		return backups;
	}
	/**
	 * Returns true only when the device's status equals ENABLED ignoring case, the backup is
	 * already marked mounted, and the device is not suspect; a null backup or device gives false.
	 */
	private boolean isBackupAccessible(com.emc.nw.model.Backup backup, Device backupDevice) {
		if (backup == null || backupDevice == null) {
			return false;
		}

		if (backupDevice.getStatus().value().equalsIgnoreCase(DeviceStatus.ENABLED.toString()) &&
				backup.getMountState() == "mounted") {
			if (backupDevice.isSuspectedDevice()) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}



	/**
	 * Builds the copy kind, then Online or Offline, then " at family: device" only when a device
	 * name is known; for example, a primary copy with no device reads "Primary copy Offline".
	 */
	private static String buildAvailabilityString(com.emc.nw.model.Backup backup) {
		StringBuilder availabilityStr = new StringBuilder();
		if (backup.isClone()) {
			availabilityStr.append("Clone copy ");
		} else {
			availabilityStr.append("Primary copy ");
		}

		if (backup.isAccessible()) {
			availabilityStr.append("Online");
		} else {
			availabilityStr.append("Offline");
		}

		if (backup.getDeviceName() != null) {
			availabilityStr.append(" at ");
			availabilityStr.append(backup.getVolumeFamily());
			availabilityStr.append(": ");
			availabilityStr.append(backup.getDeviceName());
		}

		return availabilityStr.toString();
	}

	/**
	 * Turns each object in the top-level disks array of the vm_info JSON into a VMDK BrowseDisk.
	 * Returns null when there is no vm_info or no disks field; on a parse error it logs the error
	 * and returns the disks already added.
	 */
	private List<BrowseFile> buildDisks(Backup restBackup) {
		List<BrowseFile> disks = null;
		String vm_info = getVmInfoField(restBackup);
		if (vm_info != null) {
			// get the JSON data from vm_info field
			String diskName;
			String diskDatastoreMoref = null;
			Long diskSizeKb = 0L;
			String diskKey = null;
			boolean thin = false;

			JsonToken current;

			try {
				// process vm_info json data
				JsonFactory f = new JsonFactory();
				JsonParser parser = f.createJsonParser(vm_info);

				// Consumes the opening brace so the loop starts at the first top-level field name.
				current = parser.nextToken();

				// loop over the top-level fields
				while (parser.nextToken() != JsonToken.END_OBJECT) {
					// Each pass reads a field name and then advances to its value; nested objects
					// and arrays under other fields are skipped whole, while scalar values are
					// passed over by the next pass.
					String fieldName = parser.getCurrentName();
					current = parser.nextToken();
					if (fieldName !=null && !fieldName.equalsIgnoreCase("disks") &&
							(current == JsonToken.START_ARRAY || current == JsonToken.START_OBJECT)) {
						// skip arrays other than disks
						parser.skipChildren();
					} else if (fieldName.equalsIgnoreCase("disks")) {
						disks = new ArrayList<BrowseFile>();
						diskName = null;
						diskSizeKb = 0L;
						diskKey = null;
						diskDatastoreMoref = null;
						thin = false;

						// Moves past the array start to the first disk object, or to END_ARRAY
						// when the array is empty, which leaves an empty list.
						current = parser.nextToken(); // START_OBJECT
						while (current != null && current != JsonToken.END_ARRAY) {
							// Resets the per-disk values so a field missing from one disk does not
							// inherit the previous disk's value; size defaults to 0 and thin to
							// false.
							diskName = null;
							diskSizeKb = 0L;
							diskKey = null;
							diskDatastoreMoref = null;
							thin = false;
							if (current == JsonToken.START_OBJECT) {
								current = parser.nextToken(); // FIELD_NAME
							}
							//loop till token equal to "}"
							while (current != JsonToken.END_OBJECT) {
								fieldName = parser.getCurrentName();
								// Advances to the value so the getters below can read it; disk-key
								// is read as an int and stored as text, so 2000 becomes "2000".
								current = parser.nextToken();

								if (fieldName !=null) {
									switch(fieldName) {
									case "display-name":
										diskName = parser.getText();
										break;
									case "size-kb":
										diskSizeKb = parser.getLongValue();
										break;
									case "disk-key":
										int iDiskKey = parser.getIntValue();
										diskKey = String.valueOf(iDiskKey);
										break;
									case "datastore-moref":
										diskDatastoreMoref = parser.getText();
										break;
									case "thin":
										thin = parser.getValueAsBoolean();
										break;
									}
								}
								// Moves to the next field name or to the END_OBJECT that closes
								// this disk.
								current = parser.nextToken();
							}

							// Create the BrowseDisk and add to disks...
							BrowseDisk browseDisk = new BrowseDisk(diskName,
									null,
									"VMDK",
									true,
									diskSizeKb,
									null,
									diskDatastoreMoref,
									null,
									String.valueOf(diskKey),
									0,
									false,
									0,
									thin,
									0,
									0);

							// For example, {"display-name":"Hard disk
							// 1","size-kb":1048576,"disk-key":2000,"thin":true} is added as a thin
							// VMDK item named Hard disk 1, with 1048576 KB and key "2000".
							disks.add(browseDisk);
							// Steps to the next disk's START_OBJECT or to the END_ARRAY that ends
							// the disk loop.
							current = parser.nextToken();
						}
					}
				}
			} catch (Exception e) {
				log.error("Error getting 'disks' information from 'vm-info' attributes: ", e);
			}
		}
		return disks;
	}
	/**
	 * Returns the first value of the first attribute whose key equals "*vm_info" ignoring case, or
	 * null when no attribute has that key.
	 */
	private String getVmInfoField(Backup restBackup) {
		String vm_info = null;
		List<Attr> attrs = restBackup.getAttributes();
		for (Attr curAttr : attrs) {
			if (curAttr.getKey().equalsIgnoreCase("*vm_info")) {
				vm_info = curAttr.getValues().get(0);
				break;
			}
		}
		return vm_info;
	}




}

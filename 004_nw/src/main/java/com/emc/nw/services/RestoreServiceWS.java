/*
 * Checks and starts restores of backups described by RestoreRequest objects, looking up vSphere
 * inventory through the inherited viJavaAccess helper and the injected property collector.
 * getInvalidRestoreRequests and validateDisk each return the requests that fail a check, and
 * getInvalidRestoreRequests also sets an error message on each one it rejects.
 * consolidateDiskRestoreRequests groups disk restores so that original-location targets for one VM
 * and backup end up on a single request. restoreBackup treats the first request of a group as the
 * carrier, appending later requests' targets to its list. It then resolves datacenter, host,
 * cluster and resource-folder paths for either the original or a new location. The class holds no
 * mutable state of its own, but it does change the requests passed to it.
 */
package com.emc.nw.services;

import com.emc.nw.common.options.VdpOptionsService;
import com.emc.nw.common.util.VDRUtils;
import com.emc.nw.common.vi.ViPropertyCollectorUtil;
import com.emc.nw.model.BrowseBase;
import com.emc.nw.model.BrowseFile;
import com.emc.nw.model.ClientBaseObject;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.VMDatastore;
import com.emc.nw.model.restore.RestoreRequest;
import com.emc.nw.model.restore.options.DiskRestoreOptions;
import com.emc.nw.model.restore.options.ExchangeRestoreOptions;
import com.emc.nw.model.restore.options.ImageRestoreOptions;
import com.emc.nw.model.restore.options.VirtualMachineRestoreOptions;
import com.emc.nw.services.validator.RestoreRequestValidator;
import com.vmware.vim25.ArrayOfManagedObjectReference;
import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.HostRuntimeInfo;
import com.vmware.vim25.HostStandbyMode;
import com.vmware.vim25.HostSystemConnectionState;
import com.vmware.vim25.HostSystemPowerState;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.VirtualDevice;
import com.vmware.vim25.VirtualDeviceFileBackingInfo;
import com.vmware.vim25.VirtualDisk;
import com.vmware.vim25.VirtualDiskFlatVer2BackingInfo;
import com.vmware.vim25.VirtualDiskMode;
import com.vmware.vim25.mo.ClusterComputeResource;
import com.vmware.vim25.mo.ComputeResource;
import com.vmware.vim25.mo.Datacenter;
import com.vmware.vim25.mo.Datastore;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.VirtualMachine;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import org.apache.commons.collections.map.MultiKeyMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("RestoreServiceWS")
public class RestoreServiceWS extends CommonBaseWS {
	private static final Log log = LogFactory.getLog(RestoreServiceWS.class);

	@Autowired
	private VdpOptionsService vdpOptionsService;

	/**
	 * Decides whether a new-name restore conflicts with existing datastore paths; only
	 * getInvalidRestoreRequests consults it.
	 */
	@Autowired
	private RestoreRequestValidator restoreRequestValidator;

	/**
	 * Reads property values across the whole VM inventory, for example every VM name in
	 * isVmNameInExistence.
	 */
	@Autowired
	private ViPropertyCollectorUtil propertyCollectorUtil;

	private static final String ADVAMCE_OPTION_DELIM = ",";

	private static final String ADVAMCE_OPTION_SUB_DELIM = "=";

	private static final String ALL_SELECTED_DISKS_ARE_INVALID = "30934";
	private static final String ONE_OR_MORE_SELECTED_DISKS_ARE_INVALID = "30935";

	/**
	 * Returns every request whose options are VirtualMachineRestoreOptions, in input order, and
	 * drops requests with any other option type; an empty input gives an empty list.
	 */
	public List<RestoreRequest> determineRestoreOverwrites(List<RestoreRequest> reqs) {
		List<RestoreRequest> overwrites = new ArrayList<RestoreRequest>();

		for (RestoreRequest req : reqs) {
			if (!(req.getRestoreOptions() instanceof VirtualMachineRestoreOptions)) {
				continue;
			}

			if (req.isRestoreToOriginalLocation()) {
				overwrites.add(req);
				continue;
			}

			overwrites.add(req);
		}

		return overwrites;
	}

	private ManagedEntity getRootContainerManagedEntity(RestoreRequest req) {
		ManagedEntity entity = null;
		if (req.getDestination() instanceof VMClient && !(req.getRestoreOptions() instanceof DiskRestoreOptions)) {
		}

		return entity;
	}

	private void validateRestoreRequestForOverwrites(ManagedEntity entity, RestoreRequest req,
			List<RestoreRequest> overwrites) {

		List<Map<String, Object>> virtualMachineNameAndDatastoresList = null;

		try {
			List<String> propertyNames = new ArrayList<String>();
			propertyNames.add("name");
			propertyNames.add("datastore");

			// get the name and datastores of every VM within the given
			// container so we can know if this VM is overwritable
			virtualMachineNameAndDatastoresList = this.propertyCollectorUtil.retrievePropertiesAsMap("VirtualMachine",
					propertyNames, entity.getMOR(), true);

			log.info("Found " + virtualMachineNameAndDatastoresList.size() + " children for: " + entity.getName());
		} catch (Exception e) {
			log.warn("Could not get children for managed entity: " + entity.getName(), e);
		}

		if (virtualMachineNameAndDatastoresList == null || virtualMachineNameAndDatastoresList.isEmpty()) {
			return;
		}

		// check if any of these VMs has the requested name
		for (Map<String, Object> objectProperties : virtualMachineNameAndDatastoresList) {
			String existingVmName = (String) objectProperties.get("name");
			ArrayOfManagedObjectReference datastores = (ArrayOfManagedObjectReference) objectProperties.get("datastore");

			log.debug("Testing child name: " + existingVmName + " req name: " + req.getNewName());

			if (Objects.equals(existingVmName, req.getNewName())) {

				log.info("Found a pre-existing VM with the same name at this location."
						+ " Testing datastore equivalency.");

				// we have a candidate - test for a common datastore
				boolean overwritePossible = false;

				ManagedObjectReference[] datastoreArray = datastores.getManagedObjectReference();

				if (datastoreArray != null && datastoreArray.length > 0) {
					for (ManagedObjectReference datastoreMOR : datastoreArray) {
						if (datastoreMOR != null

								// type equivalency
								&& datastoreMOR.getType().equals(req.getDatastore().getProvider_().getType())
								// value equivalency
								&& datastoreMOR.getVal().equals(req.getDatastore().getProvider_().getValue())) {

							log.info("Overwrite is possible as both would be on the same datastore.");
							overwritePossible = true;
							break;
						}
					}
				} else {
					// the datastore list is not available, so no overwrite
					// possible
					log.warn("Could not determine the datastores for the possible overwritten virtual machine: ["
							+ existingVmName + "]");
				}

				if (!overwritePossible) {
					log.info("It is not possible to overwrite the VM with the same name because it would require a different datastore.");
					continue;
				}

				log.info("Request name: [" + req.getNewName() + "] will overwrite sibling VM: [" + existingVmName
						+ "] under parent: [" + entity.getName() + "]");

				overwrites.add(req);
			}
		}
	}

	/**
	 * Finds original-location requests whose selected disks cannot be restored in place. The VM is
	 * found by the backup's client instance UUID, and each target path must resolve to a disk the
	 * VM still has and that is not in independent_persistent mode. A request is added once per
	 * failing disk, so two bad disks put it in the result twice. New-location requests are never
	 * checked. Any exception is wrapped in a RuntimeException, which stops the scan of the
	 * remaining requests.
	 */
	public List<RestoreRequest> validateDisk(List<RestoreRequest> reqs) {
		List<RestoreRequest> cannotRestoreToOriginal = new ArrayList<RestoreRequest>();

		for (RestoreRequest req : reqs) {
			try {
				if (req.isRestoreToOriginalLocation()) {
					VirtualMachine machine = (VirtualMachine) viJavaAccess
							.getEntityByInstanceUuid(req.getBackup().getClientUuid());
					String[] disks = extractDisksIntoArray(req);

					for (int i = 0; i < disks.length; i++) {
						// A null path means no current disk of the VM has the same file name, so
						// the disk was removed or is offline.
						String actualDiskPath = isDiskExists(machine, disks[i]);
						if (actualDiskPath != null) {
							boolean isIndPerDisk = isIndependentPersistentDisk(machine, disks[i]);
							if (isIndPerDisk) {
								cannotRestoreToOriginal.add(req);
								log.info(" Restore/Backup for the disk (" + disks[i]
										+ ") is not possible while it is in independent_persistent mode");
							}
						} else {
							cannotRestoreToOriginal.add(req);
							log.info(" Restore/Backup of offline/deleted disk (" + disks[i] + ") is not possible");
						}
					}
				}
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}

		return cannotRestoreToOriginal;

	}

	// Validates the restore requests and returns the invalid request
	public List<RestoreRequest> getInvalidRestoreRequests(List<RestoreRequest> restoreRequests) {
		boolean ifInfoEnabled = log.isDebugEnabled();

		List<RestoreRequest> failureRequests = new ArrayList<RestoreRequest>();
		// Messages collect here and are written as one info entry in the finally block, so the
		// trace is logged even when a lookup throws.
		List<String> infoBuff = new ArrayList<String>();

		try {
			// Iterate through list of RestoreRequest and validate them
			infoBuff.add("getInvalidRestoreRequests  analyzing " + restoreRequests.size() + " restore request/s:");
			for (RestoreRequest restoreRequest : restoreRequests) {
				// Requests without VM restore options are skipped and never reported as invalid.
				if (!(restoreRequest.getRestoreOptions() instanceof VirtualMachineRestoreOptions)) {
					continue;
				}

				VirtualMachineRestoreOptions restoreOptions = (VirtualMachineRestoreOptions) restoreRequest
						.getRestoreOptions();
				HostSystem hs = null;
				// An overwrite replaces an existing VM, so the only check in this branch is that
				// the VM being replaced is powered off.
				if (restoreOptions.isVmOverwrite()) {

					VirtualMachine machine = null;

					// search the VMs by name for a new location, locate the VM
					// directly if it is original location
					if (!restoreRequest.isRestoreToOriginalLocation()) {
						List<VirtualMachine> children = new ArrayList<VirtualMachine>();
						try {
							children = this.viJavaAccess.getDescendantVirtualMachines(hs);
						} catch (Exception e) {
							log.warn("Could not list descendant virtual machines for: " + restoreRequest.getNewName(), e);
						}

						// try and match
						for (VirtualMachine child : children) {
							// Names match case-insensitively and the first match wins; if nothing
							// matches, machine stays null and the request passes.
							if (StringUtils.equalsIgnoreCase(child.getName(), restoreRequest.getNewName())) {
								machine = child; 
								infoBuff.add("Matching VM found: " + this.viJavaAccess.dumpEntity(machine));
								break;
							}
						}
					} else if (restoreRequest.getBackup().getClientUuid() != null){
						machine = (VirtualMachine) this.viJavaAccess.getEntityByInstanceUuid(restoreRequest.getBackup().getClientUuid());
					}

					// A found VM that is still running fails with NOT_POWER_OFF, and continue
					// skips every later check for that request.
					if (machine != null && this.viJavaAccess.isVmPoweredOff(machine) == false) {
						infoBuff.add("Failed restore request: not powered off client="
								+ restoreRequest.getBackup().getClientName());
						restoreRequest.setErrorMessage("NOT_POWER_OFF");
						failureRequests.add(restoreRequest);
						continue;
					}
				} else {
					infoBuff.add("Is vm overwrite:" + restoreOptions.isVmOverwrite());
					// Without overwrite, the new name must be free across the entire inventory,
					// compared ignoring case; for example "Web01" clashes with an existing
					// "web01".
					boolean isVmNameInExistence = isVmNameInExistence(restoreRequest.getNewName());
					infoBuff.add("Is vm  name in existence: " + isVmNameInExistence);
					if (isVmNameInExistence) {
						infoBuff.add("Failed restore request: duplicate-name=" + restoreRequest.getNewName());
						restoreRequest.setErrorMessage("DUPLICATE_VM_NAME");
						failureRequests.add(restoreRequest);
						continue;
					}

					long validationStartTime = System.currentTimeMillis();
					// The elapsed time below is logged only for requests that pass the validator,
					// because failing ones leave the iteration before it is logged.
					if (!this.restoreRequestValidator.isRequestValid(restoreRequest)) {
						infoBuff.add("Failed restore request: datastore path conflict");
						restoreRequest.setErrorMessage("Datastore path conflict");
						failureRequests.add(restoreRequest);
						continue;
					}
					log.debug("=== Restore Request Validation Time: ["
							+ (System.currentTimeMillis() - validationStartTime) + "ms]");
					// next, check that the VM is shut down
					if ((restoreOptions instanceof DiskRestoreOptions)
							&& (restoreRequest.getDestination() instanceof VMClient)) {
						// get the selected instance
						VirtualMachine machine = (VirtualMachine) this.viJavaAccess.getEntityByInstanceUuid(
								((VMClient) restoreRequest.getDestination()).getInstanceUuid());
						// A disk restore into an existing VM client also needs that VM powered
						// off; it is fetched by the destination's instance UUID, not the backup's
						// client UUID.
						if (machine != null && this.viJavaAccess.isVmPoweredOff(machine) == false) {
							infoBuff.add("Failed restore request: not powered off client=" + machine.getName());
							restoreRequest.setErrorMessage("NOT_POWER_OFF");
							failureRequests.add(restoreRequest);
							continue;
						}
					}
				}

				infoBuff.add("Check for data store M O U N T E D");
				// OK its Valid Request

			}
			infoBuff.add("Completed Validation");

		} finally {
			// Joining with a newline plus indent prints one message per line under the header
			// line.
			log.info(StringUtils.join(infoBuff, "\n    "));
		}

		return failureRequests;
	}

	/**
	 * Convenience overload that passes no dynamic value properties.
	 */
	public boolean restoreBackup(List<RestoreRequest> restoreRequest) {
		return restoreBackup(restoreRequest, null);
	}

	/**
	 * Starts a restore for one group of requests and returns whether it got through preparation.
	 * Only the first request's backup, destination, datastore and options are read; later requests
	 * give up their targets to it. VM client backups take the original-location or new-location
	 * branch and resolve inventory objects, while other client types only gather target paths. Any
	 * Throwable is logged with request details and turns into false.
	 */
	public boolean restoreBackup(List<RestoreRequest> restoreRequestList, Properties dynamicValueProperties) {
		RestoreRequest restoreRequest = null;

		// A null or empty group is rejected without logging anything.
		if (restoreRequestList == null || restoreRequestList.size() == 0) {
			return false;
		}
		restoreRequest = restoreRequestList.get(0);

		boolean isVmClientRestore = false;

		try {
			// The client type of the first request's backup decides the path taken for the whole
			// group.
			isVmClientRestore = (restoreRequest.getBackup().getClientType() == ClientBaseObject.ClientType.VirtualMachine);

			String vmLastDisplayPath = null;

			if (isVmClientRestore) {
				VMBaseObject selectedDest = restoreRequest.getDestination();
				ManagedEntity destEntity = null;
				if (selectedDest != null && isVmClientRestore) {

					com.vmware.vim.binding.vmodl.ManagedObjectReference selectedDestMoref = selectedDest
							.getProvider_();

					// The destination's managed object reference is resolved by type and value; a
					// failed lookup leaves destEntity null, and the branches below check for that.
					destEntity = this.viJavaAccess.getEntity(selectedDestMoref.getType(), selectedDestMoref.getValue());

				}

				if (restoreRequest.isRestoreToOriginalLocation()) {

					// Targets from the second request onward are appended to the first request's
					// target list, mutating it; with requests holding targets [a], [b, c] and [d],
					// the first request ends with [a, b, c, d].
					if (restoreRequestList.size() > 1) {
						int i = 0;
						for (RestoreRequest request : restoreRequestList) {
							if (i > 0 && request.getTargets() != null) {
								restoreRequestList.get(0).getTargets().addAll(request.getTargets());
							}
							i++;
						}
					}

					// These checks come after the merge, so targets are already combined even when
					// the method returns false.
					if (selectedDest == null) {
						log.error(getClass().getSimpleName() + ".restoreBackup orig-location no-destination");
						return false;
					}
					if (destEntity == null) {
						log.error("restoreBackup failed to find destination ManagedEntity for "
								+ selectedDest.toString());
						return false;
					}

					// The datacenter is needed to build the datacenter path used to place the
					// restored VM.
					Datacenter destDC = this.viJavaAccess.getEntityDatacenter(destEntity);
					if (destDC == null) {
						log.error("restoreBackup failed to find datacenter for " + selectedDest.toString());
						return false;
					}

					String destDCPath = this.viJavaAccess.getDatacenterPath(destDC);
					String destHostName = null;
					String destHostFolder = null;
					String destResourcesFolder = null;
					String destClusterName = null;
					String[] dataStoreList = new String[] { "" };

					HostSystem destHost = this.viJavaAccess.getEntityHost(destEntity);
					// Restore stops with an event when the host is known and not connected; a null
					// host or missing runtime information skips this check.
					if (destHost != null && destHost.getRuntime() != null && HostSystemConnectionState.connected != destHost.getRuntime().getConnectionState()) {
							eventUtils.restoreRequestHostDisconnectedError(restoreRequest.getBackup().getClientName(),
									restoreRequest.getBackup().getLocalCreationTime(), destHost==null?"":destHost.getName(), vmLastDisplayPath);
							return false;
					}
					
					// With no host, the name falls back to an empty string while the folder
					// lookups still receive the null host.
					destHostName = destHost == null ? "" : destHost.getName();
					destHostFolder = this.viJavaAccess.getHostFolderPath(destHost, true);
					destResourcesFolder = this.viJavaAccess.getEntityHostAndClustersFolderPath(destEntity,
							!(destEntity instanceof VirtualMachine), true);

					if (destHost != null) {
						ManagedEntity destHostParent = destHost.getParent();
						// A host inside a cluster records the cluster name and switches to the
						// longer folder-path lookup that includes cluster levels.
						if (destHostParent instanceof ClusterComputeResource) {
							destClusterName = destHostParent.getName();
							destResourcesFolder = this.viJavaAccess.getEntityHostAndClustersFolderPath(destEntity,
									!(destEntity instanceof VirtualMachine), true, true, true, true);
						}
					}

					log.info(getClass().getSimpleName() + ".restoreBackup orig-location dc-path="
							+ VDRUtils.toQuotedStringOrNull(destDCPath) + " host-folder="
							+ VDRUtils.toQuotedStringOrNull(destHostFolder) + " host="
							+ VDRUtils.toQuotedStringOrNull(destHostName) + " cluster="
							+ VDRUtils.toQuotedStringOrNull(destClusterName) + " resources-folder="
							+ VDRUtils.toQuotedStringOrNull(destResourcesFolder) + " datastore="
							+ VDRUtils.toQuotedStringOrNull(Arrays.asList(dataStoreList)) + " dest-entity=(type="
							+ destEntity.getClass().getSimpleName() + " name="
							+ VDRUtils.toQuotedStringOrNull(destEntity.getName()) + ")");

					if (restoreRequest.getTargets() != null
							&& restoreRequest.getTargets().size() > 0) {
					} else {
						ImageRestoreOptions restoreOptions = (ImageRestoreOptions) restoreRequest
								.getRestoreOptions();
					}

					writeUserLogRestoreMessage(restoreRequest);
				} else {
					// new location...
					List<String> dataStoreList = new ArrayList<>();
					VMDatastore selectedDestDatastore = restoreRequest.getDatastore();
					// A new location needs both a destination and a datastore, each with a managed
					// object reference; every missing piece is logged before returning false.
					if (selectedDest == null || selectedDestDatastore == null || selectedDest.getProvider_() == null
							|| selectedDestDatastore.getProvider_() == null) {
						if (selectedDest == null) {
							log.error("restoreBackup cannot proceed due to null destination");
						} else if (selectedDest.getProvider_() == null) {
							log.error("restoreBackup cannot proceed due to null destination MORef");
						}

						if (selectedDestDatastore == null) {
							log.error("restoreBackup cannot proceed due to null datastore");
						} else if (selectedDestDatastore.getProvider_() == null) {
							log.error("restoreBackup cannot proceed due to null datastore MORef");
						}

						return false;
					}

					// a VM selected as the destination is replaced by its
					// resource pool
					if (destEntity instanceof VirtualMachine) {
						destEntity = ((VirtualMachine) destEntity).getResourcePool();
					}

					// look up the selected destination datastore
					com.vmware.vim.binding.vmodl.ManagedObjectReference selectedDestDatastoreMoref = selectedDestDatastore
							.getProvider_();
					// The chosen datastore is looked up by its own reference; a null result is
					// only checked after the target merge loop below.
					ManagedEntity destDatastoreEntity = this.viJavaAccess.getEntity(selectedDestDatastoreMoref.getType(),
							selectedDestDatastoreMoref.getValue());

					int i = 0;
					// This pass merges targets into the first request and records the datastore
					// name of each request once per BrowseFile target. For example, if the first
					// request has one file on ds1 and the second has two files on ds2, the list
					// becomes [ds1, ds2, ds2].
					for (RestoreRequest request : restoreRequestList) {
						if (i > 0 && request.getTargets() != null) {
							restoreRequestList.get(0).getTargets().addAll(request.getTargets());
						}
						i++;

						if (request.getTargets() != null) {
							com.vmware.vim.binding.vmodl.ManagedObjectReference inselectedDestDatastoreMoref = request
									.getDatastore().getProvider_();

							ManagedEntity indestDatastoreEntity = viJavaAccess.getEntity(
									inselectedDestDatastoreMoref.getType(), inselectedDestDatastoreMoref.getValue());

							for (BrowseBase target : request.getTargets()) {
								if (target instanceof BrowseFile) {
									dataStoreList.add(indestDatastoreEntity.getName());
								}
							}
						}
					}

					// The entity checks come only after the loop, so a bad destination still
					// leaves the first request with merged targets.
					if (destEntity == null) {
						log.error("restoreBackup failed to find destination ManagedEntity for "
								+ selectedDest.toString());
						return false;
					}
					if (destDatastoreEntity == null) {
						log.error("restoreBackup failed to find datastore ManagedEntity for "
								+ selectedDestDatastore.toString());
						return false;
					}

					Datacenter destDC = this.viJavaAccess.getEntityDatacenter(destEntity);
					if (destDC == null) {
						log.error("restoreBackup failed to find datacenter for " + selectedDest.toString());
						return false;
					}

					String destDCPath = this.viJavaAccess.getDatacenterPath(destDC);

					String destDatastoreName = destDatastoreEntity == null ? "" : destDatastoreEntity.getName();

					// When no BrowseFile targets were found, the single selected datastore name
					// stands in for the list.
					if (dataStoreList.isEmpty()) {
						dataStoreList.add(destDatastoreName);
					}

					// A cluster gets its host chosen by datastore name. Otherwise the host comes
					// from the entity, and a selected host is replaced by its parent so that the
					// step below can switch to that resource's pool.
					ComputeResource destCR = this.viJavaAccess.getEntityComputeResource(destEntity);
					HostSystem destHost = null;
					if (destCR instanceof ClusterComputeResource) {
						destHost = restoreBackupSelectHostWithDatastoreFromCluster((ClusterComputeResource) destCR,
								destDatastoreName);
					} else {
						// recover the host from the destination entity
						destHost = this.viJavaAccess.getEntityHost(destEntity);
						if (destEntity instanceof HostSystem) {
							destEntity = destEntity.getParent();
						}
					}

					// The final destination is a resource pool, taken from the compute resource
					// the destination reached.
					if (destEntity instanceof ComputeResource) {
						destEntity = ((ComputeResource) destEntity).getResourcePool();// use the compute resource's resource pool
					}

					// Cluster selection returns null when no qualified host sees the datastore,
					// and that case ends here.
					if (destHost == null) {
						log.error("restoreBackup cannot proceed due to null host");
						return false;
					}
					// A disconnected host raises the host-disconnected event and stops the
					// restore, just as on the original-location path.
					if(destHost.getRuntime() != null && HostSystemConnectionState.connected != destHost.getRuntime().getConnectionState()) {
						eventUtils.restoreRequestHostDisconnectedError(restoreRequest.getBackup().getClientName(),
								restoreRequest.getBackup().getLocalCreationTime(), destHost==null?"":destHost.getName(), vmLastDisplayPath);
						return false;
					}

					String destHostName = destHost == null ? "" : destHost.getName();
					String destHostFolder = this.viJavaAccess.getHostFolderPath(destHost, true);
					String destResourcesFolder = this.viJavaAccess.getEntityHostAndClustersFolderPath(destEntity, true, true);

					String destClusterName = null;
					ManagedEntity destHostParent = destHost.getParent();
					// As on the original-location path, a clustered host records its cluster name
					// and uses the cluster-aware folder path.
					if (destHostParent instanceof ClusterComputeResource) {
						destClusterName = destHostParent.getName();
						destResourcesFolder = this.viJavaAccess.getEntityHostAndClustersFolderPath(destEntity,
								!(destEntity instanceof VirtualMachine), true, true, true, true);
					}

					log.info(getClass().getSimpleName() + ".restoreBackup new-location name="
							+ VDRUtils.toQuotedStringOrNull(restoreRequest.getNewName()) + " dc-path="
							+ VDRUtils.toQuotedStringOrNull(destDCPath) + " host-folder="
							+ VDRUtils.toQuotedStringOrNull(destHostFolder) + " host="
							+ VDRUtils.toQuotedStringOrNull(destHostName) + " cluster="
							+ VDRUtils.toQuotedStringOrNull(destClusterName) + " resources-folder="
							+ VDRUtils.toQuotedStringOrNull(destResourcesFolder) + " datastore="
							+ VDRUtils.toQuotedStringOrNull(dataStoreList) + " dest-entity=(type="
							+ destEntity.getClass().getSimpleName() + " name="
							+ VDRUtils.toQuotedStringOrNull(destEntity.getName()) + ")");

                   if (restoreRequest.getTargets() != null
							&& restoreRequest.getTargets().size() > 0) {
					} else {
						ImageRestoreOptions restoreOptions = (ImageRestoreOptions) restoreRequest
								.getRestoreOptions();
					}

					writeUserLogRestoreMessage(restoreRequest);
					// Only the new-location branch returns true here; original-location and non-VM
					// restores return true after the branch ends.
					return true;
				}
			} else {
				boolean isExGlr = false;

				List<String> targets = new ArrayList<>();
				if (restoreRequest.getTargets() != null) {
					for (BrowseBase target : restoreRequest
							.getTargets()) {
						if (target == null) {
							continue;
						}

						String targetPath = target.getPath();

						targets.add(targetPath);
					}
				}

				String destination = restoreRequest.getClientDestination();

                 if (!restoreRequest.isRestoreToOriginalLocation() && restoreRequest.getRestoreOptions() instanceof ExchangeRestoreOptions) {
						destination = ((ExchangeRestoreOptions) restoreRequest.getRestoreOptions())
										.getLocationPath();
				}
			}

			return true;
		} catch (Throwable ex) {
			log.error("restoreBackup failure", ex);

			// This diagnostic line records backup identity and destination name and path to help
			// trace which request failed.
			log.info(getClass().getSimpleName() + ".restoreBackup "
					+ (restoreRequest.isRestoreToOriginalLocation() ? "orig-location" : "new-location") + " fqname="
					+ restoreRequest.getBackup().getClientFullyQualifiedName() + " labelnum="
					+ restoreRequest.getBackup().getLocalName() + " uuid="
					+ restoreRequest.getBackup().getClientUuid() + " selected-dest-entity( name="
					+ (restoreRequest.getDestination() == null ? null : restoreRequest.getDestination().getName()) + ", lastPath="
					+ (restoreRequest.getDestination() == null ? null : restoreRequest.getDestination().getLastKnownPath()) + ")");

			// The provider type and value are logged only when a destination reference exists, so
			// this logging does not fail on a missing reference.
			if (restoreRequest.getDestination() != null
					&& restoreRequest.getDestination().getProvider_() != null) {
				log.info(getClass().getSimpleName() + " destination provider info - type="
						+ restoreRequest.getDestination().getProvider_().getType() + ", uid="
						+ restoreRequest.getDestination().getProvider_().getValue());
			} else {
				log.info(getClass().getSimpleName() + " the destination moref is null.");
			}

			return false;
		}
	}

	/**
	 * Resolves a target disk path to the VM's current backing file path, or null. Everything up to
	 * and including ']' is stripped, then the name after the last File.separator is compared with
	 * the same part of each VirtualDisk backing file name. When several disks share that file
	 * name, the last one in device order wins.
	 */
	private String isDiskExists(VirtualMachine virtualMachine, String diskName) {
		String actualDiskPath = null;
		if (null != virtualMachine) {
			VirtualDevice[] virtualDeviceArr = virtualMachine.getConfig().getHardware().getDevice();
			if (null != virtualDeviceArr) {
				// For example, with '/' as the separator, "[ds1] vm1/vm1_1.vmdk" becomes "
				// vm1/vm1_1.vmdk" and then "vm1_1.vmdk" below.
				diskName = removeDatastoreFromDiskFilename(diskName);
				String originalvmdkFileName = null;
				int fileSeperatorIndex = -1;
				fileSeperatorIndex = diskName.lastIndexOf(File.separator);
				if (fileSeperatorIndex != -1) {
					originalvmdkFileName = diskName.substring(fileSeperatorIndex + 1);
				} else {
					originalvmdkFileName = diskName;
				}
				for (VirtualDevice virtualDevice : virtualDeviceArr) {
					if (null != virtualDevice && virtualDevice instanceof VirtualDisk) {
						String fileName = ((VirtualDeviceFileBackingInfo) virtualDevice.getBacking()).getFileName();
						if (fileName.substring(fileName.lastIndexOf(File.separator) + 1).equals(originalvmdkFileName)) {
							actualDiskPath = fileName;
						}
					}
				}
			}
		}
		return actualDiskPath;
	}

	/**
	 * Returns the text after the first ']', so "[ds1] a/b.vmdk" gives " a/b.vmdk" with its leading
	 * space; null, empty or bracket-free names come back unchanged.
	 */
	private String removeDatastoreFromDiskFilename(String diskName) {
		if (diskName != null && diskName.length() > 0) {
			int index = diskName.indexOf(']');
			if (index != -1) {
				return diskName.substring(index + 1);
			}
		}
		return diskName;
	}

	/**
	 * True when any flat version 2 disk has the backing file that diskName resolves to and uses
	 * disk mode independent_persistent. The results are ORed across all devices, so one matching
	 * disk is enough. If diskName resolves to nothing, the comparison with null fails for every
	 * disk, and the result is false.
	 */
	private boolean isIndependentPersistentDisk(VirtualMachine virtualMachine, String diskName) {
		boolean isIndPerDisk = false;
		if (null != virtualMachine) {
			VirtualDevice[] virtualDeviceArr = virtualMachine.getConfig().getHardware().getDevice();
			if (null != virtualDeviceArr) {
				for (VirtualDevice virtualDevice : virtualDeviceArr) {
					if (null != virtualDevice && virtualDevice instanceof VirtualDisk) {
						VirtualDisk virtualDisk = (VirtualDisk) virtualDevice;
						if (virtualDisk.getBacking() instanceof VirtualDiskFlatVer2BackingInfo) {
							VirtualDiskFlatVer2BackingInfo backing = (VirtualDiskFlatVer2BackingInfo) virtualDisk.getBacking();
							// The disk mode is a string, so it is compared with the enum
							// constant's name.
							isIndPerDisk |= backing.getFileName().equals(isDiskExists(virtualMachine, diskName))
									&& VirtualDiskMode.independent_persistent.name().equals(backing.getDiskMode());
						}
					}
				}
			}
		}
		return isIndPerDisk;
	}

	/**
	 * Takes the path of each target in order; a null request or target list gives an empty array.
	 */
	private String[] extractDisksIntoArray(RestoreRequest req) {
		List<String> filenames = new ArrayList<>();
		if (req != null && req.getTargets() != null) {
			for (BrowseBase disk : req.getTargets()) {
				filenames.add(disk.getPath());
			}
		}

		return filenames.toArray(new String[filenames.size()]);
	}

	/**
	 * A host qualifies only if it is not in maintenance mode, is powered on, is connected, and
	 * reports standby mode none. A null host or missing runtime information disqualifies it.
	 */
	private boolean isHostQualifiedForRestore(HostSystem host) {
		boolean qualified = false;
		if (host != null) {
			HostRuntimeInfo hostRT = host.getRuntime();
			if (hostRT != null && !hostRT.isInMaintenanceMode()) {
				HostSystemPowerState hostPower = hostRT.getPowerState();
				if (hostPower == HostSystemPowerState.poweredOn) {
					HostSystemConnectionState hostConnected = hostRT.getConnectionState();
					if (hostConnected == HostSystemConnectionState.connected) {
						String hostStandbyMode = hostRT.getStandbyMode();
						// Standby mode comes back as a string, so it is compared with the enum's
						// string form; a null mode fails.
						if (StringUtils.equals(hostStandbyMode, HostStandbyMode.none.toString())) {
							qualified = true;
						}
					}
				}
			}
		}

		return qualified;
	}

	/**
	 * Picks the first qualified host, in the cluster's host order, that has a datastore with the
	 * given name. An empty or null name accepts the first qualified host. Returns null and logs an
	 * error when no host fits or the cluster has no hosts.
	 */
	private HostSystem restoreBackupSelectHostWithDatastoreFromCluster(ClusterComputeResource cluster,
			String destDatastoreName) throws Exception {
		HostSystem destHost = null;

		HostSystem[] clusterHosts = cluster.getHosts();
		if (clusterHosts != null && clusterHosts.length > 0) {
			// Matching is by datastore display name, not by managed object reference.
			boolean datastoreMustMatch = destDatastoreName != null && destDatastoreName.length() > 0;

			for (HostSystem host : clusterHosts) {
				if (isHostQualifiedForRestore(host)) {
					if (datastoreMustMatch) {
						Datastore[] hostDatastores = host.getDatastores();
						// The inner break only ends the datastore scan; the check on destHost
						// below ends the host scan.
						for (Datastore datastore : hostDatastores) {
							if (StringUtils.equals(datastore.getName(), destDatastoreName)) {
								destHost = host;
								break;
							}
						}
					} else {
						destHost = host;
					}

					if (destHost != null) {
						break;
					}
				}
			}

			if (destHost == null) {
				log.error("restoreBackup cannot proceed due to selection of cluster which does not contain a host that is associated with the selected datastore, or no hosts in the cluster are connected or available.");
			} else {
				log.info("restoreBackup selected host for restoring to: [" + destHost.getName() + "]");
			}

			return destHost;
		}

		log.error("restoreBackup cannot proceed due to selection of cluster with zero hosts");
		return destHost;
	}

	private void writeUserLogRestoreMessage(RestoreRequest restoreRequest) {
		if (restoreRequest.getRestoreOptions() instanceof ImageRestoreOptions) {
			ImageRestoreOptions restoreOptions = (ImageRestoreOptions) restoreRequest.getRestoreOptions();
			String clientName = restoreRequest.isRestoreToOriginalLocation()?
					restoreRequest.getBackup().getClientName()
					:restoreRequest.getNewName();

			if ((restoreOptions.isPowerOnVm() && restoreOptions.isReconnectNic()) || !restoreOptions.isPowerOnVm()
					|| !restoreOptions.isReconnectNic()) {
			}
		}
	}

	/**
	 * Checks every VM name in the inventory ignoring case; if the names cannot be fetched, the
	 * error is logged and the method reports that no duplicate exists.
	 */
	protected boolean isVmNameInExistence(String name) {
		try {
			List<DynamicProperty> vmNameProperties = propertyCollectorUtil.retrieveProperties("VirtualMachine", "name",
					true);

			for (DynamicProperty property : vmNameProperties) {
				String existingVmName = (String) property.getVal();

				if (StringUtils.equalsIgnoreCase(existingVmName, name)) {
					return true; // duplicate found

				}
			}
		} catch (Exception e) {
			log.error(this.getClass().getSimpleName()
					+ ".isVmNameExist is not capable of fetching all virtual machines. " + "Comparing: " + name);

			return false; // we don't know, so we are going to have to assume
							// false
		}

		return false; // it does not exist as yet
	}

	
	/**
	 * Groups requests into the lists that are restored together. Disk restores to the original
	 * location are keyed by destination unique id plus backup local name. Requests sharing both
	 * keys merge their targets into the first request's target list, so each such group holds a
	 * single request. Every other request, disk restores to a new location included, forms
	 * its own one-element group, and these come first, in input order, ahead of the disk groups.
	 */
	public List<List<RestoreRequest>> consolidateDiskRestoreRequests(List<RestoreRequest> requests) {
		List<List<RestoreRequest>> consolidated = new ArrayList<List<RestoreRequest>>();
		// Two-part keys, destination unique id and backup local name, pick a group; each value is
		// a one-element list holding the request that carries the merged targets.
		MultiKeyMap map = new MultiKeyMap();

		// per VM (mor / guid:backupName)
		
		for (RestoreRequest request : requests) {
			// Only disk restores to the original location are grouped; every other request falls
			// through to the single-request groups below.
			if (request.getRestoreOptions() instanceof DiskRestoreOptions) {
				String backupName = request.getBackup()
						.getLocalName();

				if (request.isRestoreToOriginalLocation()) {

					// original location restore

					String mapKey = request.getDestination().getUniqueId();

					if (map.containsKey(mapKey, backupName)) {
                        
						Object val = map.get(mapKey, backupName);
						List<RestoreRequest> requestList = (List<RestoreRequest>) val;
						// A later request's targets go into the first request's list and the later
						// request itself is dropped, so only the first one reaches the result.
						if (request.getTargets() != null) {
							requestList.get(0).getTargets().addAll(request.getTargets());
						}
					} else {
						List<RestoreRequest> consolidatedPerVmPerBackup = new ArrayList<RestoreRequest>();
						consolidatedPerVmPerBackup.add(request);

						map.put(mapKey, backupName, consolidatedPerVmPerBackup);
					}
					continue;
				}
            }

			// Requests that are not grouped are added right away, so they keep input order and
			// come before every disk group.
			List<RestoreRequest> consolidatedPerVmPerBackup = new ArrayList<RestoreRequest>();
			consolidatedPerVmPerBackup.add(request);
			consolidated.add(consolidatedPerVmPerBackup);
		}

		// combine to keep backups together
		for (Object obj : map.values()) {
			List<RestoreRequest> req = (List<RestoreRequest>) obj;
			consolidated.add(req);

			log.info("Consolidated disk restore request, with the following disks:");
			// Each group holds one request, so this logs the backup local name once per group.
			for (int idx = 0; idx < req.size(); idx++) {
				log.info("  " + idx + ": [" +
						req.get(idx).getBackup().getLocalName() + "]");
			}
		}
		return consolidated;

	}
}

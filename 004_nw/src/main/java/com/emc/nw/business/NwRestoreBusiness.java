package com.emc.nw.business;

import com.emc.nw.client.NsrvmwsPortType;
import com.emc.nw.common.exception.VdrException;
import com.emc.nw.common.nwrestapi.impl.GlobalApi;
import com.emc.nw.common.nwrestapi.impl.RestoreApi;
import com.emc.nw.common.util.NWUtils;
import com.emc.nw.model.Backup;
import com.emc.nw.model.BrowseDisk;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.VMDatastore;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.nwrestapi.RecoverMode;
import com.emc.nw.model.nwrestapi.VMwareVmOpRecover;
import com.emc.nw.model.nwrestapi.VMwareVmdkRecoverInfo;
import com.emc.nw.model.parameters.backup.BackupRestoreOutput;
import com.emc.nw.model.parameters.backup.BackupRestoreParameters;
import com.emc.nw.model.parameters.base.NwBaseOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.model.parameters.base.NwOutputMultipleList;
import com.emc.nw.model.restore.RestoreRequest;
import com.emc.nw.model.restore.options.ImageRestoreOptions;
import com.emc.nw.model.vcenter.UuidInfo;
import com.emc.nw.services.NWServiceInstance;
import com.emc.nw.services.RestoreServiceWS;
import com.emc.nw.utility.NwBaseOutputHelper;
import com.emc.nw.utility.NwExceptionUtil;
import com.emc.nw.utility.NwParamHelper;
import com.emc.nw.utility.NwVcPostMessageHelper;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Obtain this from the Spring context. nwVmClientBusiness is set only by injection and is needed
 * for restores that are neither instant nor to the original location.
 */
@Service("NwRestoreBusiness")
public class NwRestoreBusiness extends RestoreServiceWS {
    private static final Log log = LogFactory.getLog(NwRestoreBusiness.class);

    /**
     * Both adapters are created once per bean and shared by every request this bean processes.
     */
    private final RestoreApi restoreAdapter = new RestoreApi();
    private final GlobalApi globalAdapter = new GlobalApi();

    @Autowired
    NwVmClientBusiness nwVmClientBusiness;

    /**
     * Processes a list of restore requests against Networker.
     * 
     * @param backupRestoreInput - contains connection information to the Networker services and the list of restore requests to be
     *            processed.
     * @param instantRestore - true if this is an instant restore, false otherwise
     * @return List with a BackupRestoreOutput for every restore request that fails.
     */
    public NwOutputMultipleList<BackupRestoreOutput> backupRestore(BackupRestoreParameters backupRestoreInput, boolean instantRestore) {
        NwOutputMultipleList<BackupRestoreOutput> nwOutputMultipleList = new NwOutputMultipleList<BackupRestoreOutput>();
        List<RestoreRequest> restoreRequestList = backupRestoreInput.getRestoreRequestList();

        // Runs once for the whole batch, before any request is built, so every request is resolved
        // against the same vCenter tree.
        NWUtils.loadVCenterTree(backupRestoreInput.getConnInfo(), backupRestoreInput.getConnInfo().getvCenter(), true);

        // One failing request never stops the batch, because each failure is caught and recorded
        // per request. An empty list produces an empty result, and a null list throws here.
        for (RestoreRequest restoreRequest : restoreRequestList) {
            processRestoreRequest(backupRestoreInput.getConnInfo(), restoreRequest, instantRestore, nwOutputMultipleList);
        }

        // The second count covers failures only, since only non-SUCCESS outputs are added to the
        // list.
        log.info("Total backup request: " + restoreRequestList.size() + " No of unsuccessfull backups:" +
                 nwOutputMultipleList.getOutputList().size());

        return nwOutputMultipleList;
    }

    private void processRestoreRequest(NwRestApiInfo connInfo, RestoreRequest restoreRequest, boolean instantRestore,
                                       NwOutputMultipleList<BackupRestoreOutput> nwOutputMultipleList) {
        // Created before the try block so the catch block can still mark this request FAILURE and
        // report it.
        NwOutput<BackupRestoreOutput> nwOutput = new NwOutput<BackupRestoreOutput>();
        try {
            BackupRestoreOutput backupRestoreOutput = new BackupRestoreOutput();
            backupRestoreOutput.setRestoreRequest(restoreRequest);
            nwOutput.setOutput(backupRestoreOutput);

            restoreRequest.setBackup(restoreRequest.getBackup());

            processNwRestoreRequest(connInfo, restoreRequest, instantRestore, nwOutput);

            // processNwRestoreRequest sets a status on every path, so getStatus is non-null here.
            if (!nwOutput.getStatus().equals(NwBaseOutput.Status.SUCCESS)) {
                // Add all those restore requests that failed to nwOutputMultipleList.
                nwOutputMultipleList.addNwOutput(nwOutput);
            }
        } catch (Exception ex) {
            // If an exception is thrown, assume the restore failed.
            log.error("error occurred processing restore request " + restoreRequest, ex);
            // The failure is posted to vCenter as well as logged, with the full stack trace as a
            // message parameter.
            NwVcPostMessageHelper.postMessage("com.emc.nw.backup.restore.request.exception", "restoreRequest",
                                              NwParamHelper.objToString(restoreRequest), "exception", NwExceptionUtil.getStackTrace(ex));
            nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
            nwOutputMultipleList.addNwOutput(nwOutput);
        }
    }

    /**
     * Performs initial validation on the restore request data.
     * 
     * @param restoreRequestList
     * @param nwOutputMultipleList
     */
    @SuppressWarnings("unused")
    private void validateNetworkerRestoreRequests(List<RestoreRequest> restoreRequestList,
                                                  NwOutputMultipleList<BackupRestoreOutput> nwOutputMultipleList) {
        List<RestoreRequest> failedRestoreRequestList = validateNwRestoreRequests(restoreRequestList);

        for (RestoreRequest restoreRequest : failedRestoreRequestList) {
            // Restore request failed validation - create a BackupRestoreOutput message. We do not have nwBackup
            // information at this point, so it will not be populated.
            NwOutput<BackupRestoreOutput> nwOutput = new NwOutput<BackupRestoreOutput>();
            BackupRestoreOutput backupRestoreOutput = new BackupRestoreOutput();
            backupRestoreOutput.setRestoreRequest(restoreRequest);
            nwOutput.setOutput(backupRestoreOutput);
            nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
            NwBaseOutputHelper.addMessage(nwOutput, "NW_5009", restoreRequest);
            nwOutputMultipleList.addNwOutput(nwOutput);
            log.warn("Restore request failed validation, no further information is available.  " + restoreRequest);
        }
    }

    /**
     * Exceptions from building the parameters or calling the API map to the same NW_5019 message
     * as a false return. The output alone cannot tell the two apart.
     */
    private void processNwRestoreRequest(NwRestApiInfo connInfo, RestoreRequest restoreRequest, boolean instantRestore,
                                         NwOutput<BackupRestoreOutput> nwOutput) {
        Backup nwBackup = restoreRequest.getBackup();
        try {
            VMwareVmOpRecover vmwareVmOpRecover = buildRecoverParameters(restoreRequest, connInfo, instantRestore);
            boolean startedSuccessfully = startRecover(connInfo, nwBackup, vmwareVmOpRecover, nwOutput);

            if (startedSuccessfully) {
                log.info("Recover request successfully sent to NW Rest API.");
                nwOutput.setStatus(NwBaseOutput.Status.SUCCESS);
            } else {
                nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
                NwBaseOutputHelper.addMessage(nwOutput, "NW_5019", restoreRequest);
                log.error("Recover request call to NW Rest API failed.  No further information is available.  " + restoreRequest);
            }
        } catch (Exception e) {
            nwOutput.setStatus(NwBaseOutput.Status.FAILURE);
            NwBaseOutputHelper.addMessage(nwOutput, "NW_5019", restoreRequest);
            log.error("Recover request failed with exception:  " + e);
        }
    }

    /**
     * Both branches call the same adapter method. The only difference is the clone id, which is
     * null for a primary backup. A false return means the recover was not started.
     */
    private boolean startRecover(NwRestApiInfo connInfo, Backup nwBackup, VMwareVmOpRecover vmwareVmOpRecover,
                                 NwOutput<BackupRestoreOutput> nwOutput) {
        // Check if this is a cloned backup or a primary backup.
        if (nwBackup.isClone()) {
            // Clone backup, recover using clone API
            log.info("Send cloned backup recover request to NW Rest API.");
            return restoreAdapter.recoverVmBackup(connInfo, nwBackup.getClientUuid(), nwBackup.getSaveSetId(), nwBackup.getCloneId(),
                                                  vmwareVmOpRecover);
        } else {
            // Primary backup, recover using primary recover API
            log.info("Send primary backup recover request to NW Rest API.");
            return restoreAdapter.recoverVmBackup(connInfo, nwBackup.getClientUuid(), nwBackup.getSaveSetId(), null, vmwareVmOpRecover);
        }
    }

    /**
     * The order of checks decides the recover mode. Instant restore wins over everything, then
     * original location (Revert). Only after that is the new name looked up as an existing VM
     * client, so that lookup runs just for Disk or New mode.
     */
    private VMwareVmOpRecover buildRecoverParameters(RestoreRequest restoreRequest, NwRestApiInfo connInfo, boolean instantRestore) {
        if (instantRestore) {
            return buildInstantParameters(restoreRequest, connInfo);
        } else if (isRestoreToOriginalLocation(restoreRequest)) {
            return buildRevertParameters(restoreRequest);
        } else {
            VMClient vmClient = nwVmClientBusiness.vmClientRetrieveByClientName(restoreRequest.getNewName(), connInfo);

            if (isDiskRecoverToExistingVM(restoreRequest, vmClient)) {
                return buildDiskParameters(restoreRequest, connInfo.getvCenter(), vmClient);
            } else {
                return buildNewParameters(restoreRequest, connInfo.getvCenter());
            }
        }
    }

    /**
     * Revert sets no VM name, vCenter or container morefs, only the options and any selected
     * disks.
     */
    private VMwareVmOpRecover buildRevertParameters(RestoreRequest restoreRequest) {
        VMwareVmOpRecover vmwareVmOpRecover = new VMwareVmOpRecover();
        vmwareVmOpRecover.setRecoverMode(RecoverMode.Revert);
        buildRestoreOptions(restoreRequest, vmwareVmOpRecover);

        String datastoreMoref = getDatastoreMoref(restoreRequest);
        buildVmdkInfo(restoreRequest, datastoreMoref, vmwareVmOpRecover, false); // Disks are only set when targets are selected.

        return vmwareVmOpRecover;
    }

    private VMwareVmOpRecover buildInstantParameters(RestoreRequest restoreRequest, NwRestApiInfo connInfo) {
        VMwareVmOpRecover vmwareVmOpRecover = new VMwareVmOpRecover();
        vmwareVmOpRecover.setRecoverMode(RecoverMode.Instant);
        buildRestoreOptions(restoreRequest, vmwareVmOpRecover);
        vmwareVmOpRecover.setVmName(restoreRequest.getNewName());
        vmwareVmOpRecover.setvCenterHostname(connInfo.getvCenter());

        buildCommonMorefs(restoreRequest, vmwareVmOpRecover);

        // processContainer sets a host moref only when a ComputeResource or ClusterComputeResource
        // was walked. Otherwise the host comes from the destination host, the Backup, or a backup
        // detail lookup.
        if (vmwareVmOpRecover.getHostMoref() == null) {
            vmwareVmOpRecover.setHostMoref(getHostMoref(restoreRequest, connInfo));
        }

        return vmwareVmOpRecover;
    }

    /**
     * required=true means that when no disks are selected, every disk of the backed-up VM is
     * recovered.
     */
    private VMwareVmOpRecover buildNewParameters(RestoreRequest restoreRequest, String vcenter) {
        VMwareVmOpRecover vmwareVmOpRecover = new VMwareVmOpRecover();
        vmwareVmOpRecover.setRecoverMode(RecoverMode.New);
        buildRestoreOptions(restoreRequest, vmwareVmOpRecover);
        vmwareVmOpRecover.setVmName(restoreRequest.getNewName());
        vmwareVmOpRecover.setvCenterHostname(vcenter);

        buildCommonMorefs(restoreRequest, vmwareVmOpRecover);

        String datastoreMoref = getDatastoreMoref(restoreRequest);
        vmwareVmOpRecover.setDatastoreMoref(datastoreMoref);

        buildVmdkInfo(restoreRequest, datastoreMoref, vmwareVmOpRecover, true);
        return vmwareVmOpRecover;
    }

    /**
     * isDiskRecoverToExistingVM guarantees vmClient and its moref are non-null here. No container
     * morefs are walked for this mode.
     */
    private VMwareVmOpRecover buildDiskParameters(RestoreRequest restoreRequest, String vcenter, VMClient vmClient) {
        VMwareVmOpRecover vmwareVmOpRecover = new VMwareVmOpRecover();
        vmwareVmOpRecover.setRecoverMode(RecoverMode.Disk);
        buildRestoreOptions(restoreRequest, vmwareVmOpRecover);
        vmwareVmOpRecover.setVmName(restoreRequest.getNewName());
        vmwareVmOpRecover.setvCenterHostname(vcenter);
        String datastoreMoref = getDatastoreMoref(restoreRequest);

        buildVmdkInfo(restoreRequest, datastoreMoref, vmwareVmOpRecover, true);
        vmwareVmOpRecover.setVmMoref(vmClient.getVmMoref());
        return vmwareVmOpRecover;
    }

    /**
     * A null value or any other options type fails instanceof, so the VM stays powered off and its
     * NIC disconnected.
     */
    private void buildRestoreOptions(RestoreRequest restoreRequest, VMwareVmOpRecover vmwareVmOpRecover) {
        if (restoreRequest.getRestoreOptions() instanceof ImageRestoreOptions) {
            ImageRestoreOptions restoreOptions = (ImageRestoreOptions) restoreRequest.getRestoreOptions();

            vmwareVmOpRecover.setPowerOn(restoreOptions.isPowerOnVm());
            vmwareVmOpRecover.setReconnectNic(restoreOptions.isReconnectNic());
        } else {
            vmwareVmOpRecover.setPowerOn(false);
            vmwareVmOpRecover.setReconnectNic(false);
        }
    }

    /**
     * Retrieves several of the moref values for the recover request. All of the values must be retrieved from the
     * selected restore destination because the destination might point to an object in the vCenter tree more than once
     * removed from what we want to set for the recover parameters.
     * 
     * @param restoreRequest - contains a selected restore destination from the vCenter tree.
     * @param vmwareVmOpRecover - the morefs from the tree will be set onto this as we walk the tree up to the Datacenter
     *            level.
     */
    private void buildCommonMorefs(RestoreRequest restoreRequest, VMwareVmOpRecover vmwareVmOpRecover) {
        // This walks from the starting container up through parent keys until a Datacenter is
        // reached. If a key is found in neither cache, it returns early and keeps whatever morefs
        // were already set on the recover object.
        boolean done = false;
        String key = getInitialContainerKey(restoreRequest);

        while (!done && key != null) {
            UuidInfo container = NWUtils.getUuidInfo(key);

            if (container == null) {
                // If container is null, try to get it by its moref value, as it may be a host.
                container = NWUtils.getHostUuidInfo(key);
                if (container == null) {
                    // If you still don't have the UuidInfo, not much we can do so exit.
                    log.error("Unable to get moref values for recover request because container is null. Key = '" + key + "'");
                    return;
                }
            }

            processContainer(key, container, vmwareVmOpRecover);

            // processContainer has already run for the Datacenter at this point, so its moref is
            // set before the walk stops.
            if (container.getType().equals("Datacenter")) {
                done = true; // The recover does not need anything past the Datacenter level. This is our last stop.
            } else {
                key = container.getParentKey(); // Try the containers parent in the next iteration.
            }
        }
    }

    private boolean isRestoreToOriginalLocation(RestoreRequest restoreRequest) {
        // Restoring to original location if
        // 1. the restoreRequest is flagged as restore to original location
        // 2. The destination name is equal to the restoreRequest's newName.
        if (restoreRequest.isRestoreToOriginalLocation()) {
            return true;
        } else if (restoreRequest.getDestination().getName().equalsIgnoreCase(restoreRequest.getNewName())) {
            return true;
        }
        return false;
    }

    private boolean isDiskRecoverToExistingVM(RestoreRequest restoreRequest, VMClient vmClient) {
        // Disk mode needs at least one selected target and an existing VM with a moref. Otherwise
        // a new VM is built.
        if (restoreRequest.getTargets() != null && restoreRequest.getTargets().size() > 0 && vmClient != null &&
            vmClient.getVmMoref() != null) {
            return true;
        }
        return false;
    }

    /**
     * Gets the key/id value for the container the restore is occurring under, so that it may be used as a starting point
     * for retrieving the other required moref values.
     * 
     * @param restoreRequest - contains all the backup and select restore destination information.
     * @return The key for the starting location in the vCenter tree.
     */
    private String getInitialContainerKey(RestoreRequest restoreRequest) {
        String key = null;

        VMBaseObject selectedDest = restoreRequest.getDestination();

        try {
            // A VM is not a container, so for a VM destination the walk starts at its parent. Any
            // other destination starts at itself. Any exception, including a VM missing from the
            // cache, is logged and leaves the key null.
            if (selectedDest instanceof VMClient) {
                String clientUuid = ((VMClient) selectedDest).getInstanceUuid();
                UuidInfo parent = NWUtils.getUuidInfo(clientUuid);
                key = parent.getParentKey();
            } else {
                ManagedObjectReference ref = selectedDest.getProvider_();

                if (ref != null) {
                    key = ref.getValue();
                }
            }
        } catch (Exception e) {
            log.error("Exception trying to get the initial vCenter container for RestoreRequest: ", e);
        }

        return key;
    }

    /**
     * Using the Uuid cache, retrieves the vCenter morefs that are required to do a recover operation within the given
     * key's value.
     * 
     * @param key - vCenter Uuid information for the container from which the other morefs will be retrieved.
     * @param container - the UUID cache information for the given key.
     * @param vmwareVmOpRecover - the recover parameter object where the moref values are being loaded.
     */
    private void processContainer(String key, UuidInfo container, VMwareVmOpRecover vmwareVmOpRecover) {
        if (container == null) {
            log.error("Unable to process the given container because it is null.");
            return;
        }

        log.info("container = [" + container.getName() + ", " + container.getType() + ", " + container.getPath() + "]");

        // The resource pool is taken only while none is set yet. Because the walk goes upward, the
        // innermost pool wins: with pool A nested in pool B, A's key is kept and B is ignored.
        // Pools and clusters use the tree key, while a ComputeResource uses the container's own
        // moref id.
        if (container.getType().equals("ResourcePool")
            && (vmwareVmOpRecover.getResourcePoolMoref() == null || vmwareVmOpRecover.getResourcePoolMoref().length() == 0)) {
            vmwareVmOpRecover.setResourcePoolMoref(key);
        } else if (container.getType().equals("ComputeResource")) {
            vmwareVmOpRecover.setComputeResourceMoref(container.getMorefId());
            vmwareVmOpRecover.setHostMoref(container.getHostMorefId());
        } else if (container.getType().equals("ClusterComputeResource")) {
            vmwareVmOpRecover.setClusterComputeResourceMoref(key);
            vmwareVmOpRecover.setHostMoref(container.getHostMorefId());
        } else if (container.getType().equals("Datacenter")) {
            vmwareVmOpRecover.setDatacenterMoref(key);
        } else if (container.getType().equals("VirtualApp")) {
            // A VirtualApp contributes no morefs, but the walk still continues to its parent.
            log.info("'VirtualApp' is not supported yet.");
        } else {
            log.error("Unhandled vCenter container type = " + container.getType());
        }
    }

    /**
     * The result is null when the request has no datastore or provider, or when reading it throws.
     */
    private String getDatastoreMoref(RestoreRequest restoreRequest) {
        String datastoreMoref = null;

        try {
            VMDatastore datastore = restoreRequest.getDatastore();
            if (datastore != null) {
                ManagedObjectReference ref = datastore.getProvider_();

                if (ref != null) {
                    datastoreMoref = ref.getValue();
                }
            }
        } catch (Exception e) {
            log.error("Exception trying to get the datastore moref value from the RestoreRequest: ", e);
        }

        return datastoreMoref;
    }

    private void buildVmdkInfo(RestoreRequest restoreRequest, String destDatastoreMoref, VMwareVmOpRecover vmwareVmOpRecover,
                               boolean required) {
        List<VMwareVmdkRecoverInfo> vmDiskList = null;

        // Selected targets take precedence over the required flag. When there are no targets and
        // required is false, no disk list is built. An empty list is never set, so the disks stay
        // unset.
        if (restoreRequest.getTargets() != null && restoreRequest.getTargets().size() > 0) {
            vmDiskList = getSelectedDisks(restoreRequest, destDatastoreMoref);
        } else if (required) {
            vmDiskList = getAllDisksForVM(restoreRequest, destDatastoreMoref);
        }

        if (vmDiskList != null && vmDiskList.size() > 0) {
            vmwareVmOpRecover.setDisks(vmDiskList);
        }
    }

    private List<VMwareVmdkRecoverInfo> getAllDisksForVM(RestoreRequest restoreRequest, String destDatastoreMoref) {
        List<VMwareVmdkRecoverInfo> vmDiskList = new ArrayList<VMwareVmdkRecoverInfo>();

        try {
            Backup nwBackup = restoreRequest.getBackup();

            if (nwBackup == null) {
                log.error("RestoreRequest's Backup is null.");
                return vmDiskList;
            }

            // The disks are the cache children of the backed-up VM's client UUID, and children not
            // found in the cache are skipped. Every disk is sent to the same destination
            // datastore, which may be null.
            UuidInfo vm = NWUtils.getUuidInfo(nwBackup.getClientUuid()); // Get the VM from the browse tree.
            if (vm != null) {
                List<String> vmDiskKeys = vm.getChildKeys();
                for (String vmDiskKey : vmDiskKeys) {
                    UuidInfo vmDisk = NWUtils.getUuidInfo(vmDiskKey);

                    if (vmDisk != null) {
                        VMwareVmdkRecoverInfo vmdkInfo = new VMwareVmdkRecoverInfo();
                        vmdkInfo.setKey(vmDisk.getVirtualDiskKey());
                        vmdkInfo.setName(vmDisk.getVirtualDiskName());
                        vmdkInfo.setDatastoreMoref(destDatastoreMoref);

                        vmDiskList.add(vmdkInfo);
                    }
                }
            } else {
                // No VM in UUID cache, fall back to using the current list of BrowseDisk objects.
                int size = nwBackup.getItems().size();
                for (int i = 0; i < size; i++) {
                    if (nwBackup.getItems().get(i) instanceof BrowseDisk) {
                        BrowseDisk disk = (BrowseDisk) nwBackup.getItems().get(i);

                        VMwareVmdkRecoverInfo vmdkInfo = new VMwareVmdkRecoverInfo();
                        vmdkInfo.setKey(disk.getKey());
                        vmdkInfo.setName(disk.getName());
                        vmdkInfo.setDatastoreMoref(destDatastoreMoref);

                        vmDiskList.add(vmdkInfo);
                    }
                }
            }
        } catch (Exception e) {
            log.error("Exception trying to get the VM's disk information from the RestoreRequest's Backup: ", e);
        }
        return vmDiskList;
    }

    private List<VMwareVmdkRecoverInfo> getSelectedDisks(RestoreRequest restoreRequest, String destDatastoreMoref) {
        List<VMwareVmdkRecoverInfo> vmDiskList = new ArrayList<VMwareVmdkRecoverInfo>();

        try {
            if (restoreRequest.getTargets() == null) {
                log.info("The RestoreRequest's 'targets' field is null.");
                return vmDiskList;
            }

            for (int i = 0; i < restoreRequest.getTargets().size(); i++) {
                // Targets that are not BrowseDisk are ignored, so a selection without disks yields
                // an empty list and no disks are set.
                if (restoreRequest.getTargets().get(i) instanceof BrowseDisk) {
                    BrowseDisk selectedDisk = (BrowseDisk) restoreRequest.getTargets().get(i);

                    VMwareVmdkRecoverInfo vmdkInfo = new VMwareVmdkRecoverInfo();
                    vmdkInfo.setKey(selectedDisk.getKey());
                    vmdkInfo.setName(selectedDisk.getName());
                    vmdkInfo.setDatastoreMoref(destDatastoreMoref);

                    vmDiskList.add(vmdkInfo);
                }
            }
        } catch (Exception e) {
            log.error("Exception trying to get the disk information from the RestoreRequest's 'targets' field: ", e);
        }

        return vmDiskList;
    }

    /**
     * Get the moref of the ESXi Host for the restore, from the destination host, the Backup object or the backup detail.
     */
    private String getHostMoref(RestoreRequest restoreRequest, NwRestApiInfo connInfo) {
        // Sources are tried in a fixed order: the destination host, then the host moref stored on
        // the Backup, then a remote backup detail lookup by save set id. The result is null if all
        // of them fail.
        String hostMoref = null;

        // Restore Destination should be reliable if it exists, so use the destination's host moref value.
        if (restoreRequest.getDestinationHost() != null && restoreRequest.getDestinationHost().getProvider_() != null) {
            hostMoref = restoreRequest.getDestinationHost().getProvider_().getValue();
        }

        // Otherwise get the host moref value from the Backup object or from an API call.
        if (hostMoref == null && restoreRequest.getBackup() != null) {
            hostMoref = restoreRequest.getBackup().getHostMoref();

            if (hostMoref == null) {
                try {
                    // This is a remote call. A missing backup or missing VM information ends in
                    // the catch block, and null is returned.
                    com.emc.nw.model.nwrestapi.Backup backup =
                            globalAdapter.getBackupDetailFromId(connInfo, restoreRequest.getBackup().getSaveSetId());

                    // Get the host moref value from the backup detail.
                    hostMoref = backup.getVmInformation().getHostMoref();
                } catch (Exception e) {
                    log.error("Unable to get hostmoref value for Instant Access recover. ", e);
                }
            }
        }

        return hostMoref;
    }

    /**
     * Any exception returns false, so false means either absent or undetermined.
     */
    public boolean savesetExists(final Backup nwBackup) throws VdrException {
        boolean retVal = false;
        String clientId = null;
        String precTime = null;
        String saveSetId = null;

        try {
            clientId = nwBackup.getLocalId();
            precTime = nwBackup.getPrecTime();
            saveSetId = nwBackup.getSaveSetId();

            NsrvmwsPortType nsrave = NWServiceInstance.getNwServiceStub();
            retVal = nsrave.saveSetExists(saveSetId, precTime, clientId);
        } catch (Exception e) {
            log.error("Could not determine save sets existence for save set Id " + saveSetId + " cid: " + clientId + " prec time: " +
                      precTime + "    " + e.getMessage());
        }

        return retVal;
    }

    /**
     * Currently loads nothing into the Backup and always returns true.
     * 
     * @param nwBackup - the Backup of the restore request.
     * @param nwOutput - the restore request's output structure.
     */
    public boolean loadMissingDataIntoNwBackup(final Backup nwBackup, NwOutput<BackupRestoreOutput> nwOutput) {
        return true;
    }

    /**
     * Performs the initial validation on the data received in the request.
     * 
     * @param restoreRequestList - list of restore requests to be processed.
     * @return A list of all RestoreRequests that failed validation.
     */
    public List<RestoreRequest> validateNwRestoreRequests(List<RestoreRequest> restoreRequestList) {
        List<RestoreRequest> failedRequests = new ArrayList<RestoreRequest>();

        // -- validate inputs
        if (restoreRequestList == null || restoreRequestList.size() == 0) {
            log.warn("No requests were received.");
            return failedRequests;
        }

        // -- determine what requests there are
        log.info("Trying to process " + restoreRequestList.size() + " restore requests...");

        // The failed requests are then removed from the caller's list in place, matched by equals.
        // With no rules applied, nothing is removed.
        failedRequests = getNwInvalidRestoreRequests(restoreRequestList);

        log.info("failed Requests:" + failedRequests.size());

        // Remove failed requests from the restoreRequestList - they shouldn't be processed.
        restoreRequestList.removeAll(failedRequests);
        log.info("No of restore request to be proccessed: " + restoreRequestList.size());

        return failedRequests;
    }

    /**
     * Returns the requests that fail the validation rules for a NetWorker restore operation. No rules are applied at
     * present, so the returned list is always empty.
     * 
     * @param reqs
     * @return
     */
    public List<RestoreRequest> getNwInvalidRestoreRequests(List<RestoreRequest> reqs) {
        List<RestoreRequest> failureRequests = new ArrayList<RestoreRequest>();

        return failureRequests;
    }

    /**
     * The id must have the form precTime:clientUuid and contain a colon. Only the part before the
     * first colon is kept, so "1234:abcd" yields "1234". With no colon, indexOf returns -1 and
     * substring throws StringIndexOutOfBoundsException.
     */
    @Override
    protected BigInteger getPrecTimeFromId(final String id) {
        // id is of form: precTime:clientUuid. We have to chop off the portion after the colon
        String precTimeString = id.substring(0, id.indexOf(':'));
        return getPrecTimeFromString(precTimeString);
    }
}

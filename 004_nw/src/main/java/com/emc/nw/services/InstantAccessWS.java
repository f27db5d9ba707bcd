/*
 * Checks whether an instant access restore of a backup can go ahead on a chosen vSphere
 * destination. The single public method completes the backup's data and resolves the destination
 * entity and its datacenter. It rejects a new name already used by a virtual machine, finds a host
 * from the destination or from the separately selected host, and requires that host to be
 * connected. Each rejection returns false, some after raising an event; any exception is logged
 * and also returns false.
 */
package com.emc.nw.services;

import com.emc.nw.business.NwRestoreBusiness;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.ViPropertyCollectorUtil;
import com.emc.nw.model.VMBaseObject;
import com.emc.nw.model.parameters.backup.BackupRestoreOutput;
import com.emc.nw.model.parameters.base.NwOutput;
import com.emc.nw.model.restore.RestoreRequest;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.HostSystemConnectionState;
import com.vmware.vim25.mo.ClusterComputeResource;
import com.vmware.vim25.mo.Datacenter;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.ResourcePool;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Instant Access web service: initiates IA restore.
 */

@Service
public class InstantAccessWS extends CommonBaseWS {
    private static final Log log = LogFactory.getLog(InstantAccessWS.class);

    /**
     * Supplies the names of every virtual machine for the duplicate-name check.
     */
    @Autowired
    private ViPropertyCollectorUtil propertyCollectorUtil;

    /**
     * Initiate IA restore
     * 
     * @param restoreRequest: request information of restore
     * @return true if the restore can proceed, false otherwise
     */
    public boolean initiateInstantAccessRestoreOfBackup(RestoreRequest restoreRequest) {
        try {
            NwRestoreBusiness nwRestoreBusiness =
                    SpringBeanProvider.getBean("NwRestoreBusiness", NwRestoreBusiness.class);

            String vmLastDisplayPath = null;
            NwOutput<BackupRestoreOutput> nwOutput = new NwOutput<BackupRestoreOutput>();

            // Completes the request's backup with data it lacks, reporting into nwOutput.
            nwRestoreBusiness.loadMissingDataIntoNwBackup(restoreRequest.getBackup(), nwOutput);

            VMBaseObject selectedDest = restoreRequest.getDestination();
            VMBaseObject selectedHost = restoreRequest.getDestinationHost();

            ManagedEntity destEntity = null;
            ManagedObjectReference selectedDestMoref = selectedDest.getProvider_();
            // The destination's managed object reference (type and value) is turned into a vSphere
            // entity, which may be a virtual machine, host, resource pool or other container.
            destEntity = viJavaAccess.getEntity(selectedDestMoref.getType(), selectedDestMoref.getValue());

            Datacenter destDC = viJavaAccess.getEntityDatacenter(destEntity);
            // A destination outside any datacenter cannot be restored to.
            if (destDC == null) {
                log.error("InstantAccessBackup failed to find datacenter for " + selectedDest.toString());
                return false;
            }
            // The name check is case-insensitive across every virtual machine in the inventory; on
            // a match the caller finds DUPLICATE_VM_NAME in the request.
            boolean isVmNameInExistence = isVmNameInExistence(restoreRequest.getNewName());
            if (isVmNameInExistence) {
                eventUtils.instantAccessDuplicateNameError(restoreRequest.getBackup().getClientName(),
                        restoreRequest.getBackup().getLocalCreationTime(),
                        restoreRequest.getNewName(),
                        vmLastDisplayPath);

                restoreRequest.setErrorMessage("DUPLICATE_VM_NAME");
                return false;
            }
            viJavaAccess.getDatacenterPath(destDC);

            HostSystem destHost = null;
            destHost = viJavaAccess.getEntityHost(destEntity);

            // A virtual machine destination is replaced by its resource pool and a host by its
            // parent, so the resource pool path below is taken from a container rather than from
            // the selected object.
            if (destEntity instanceof VirtualMachine) {
                destEntity = ((VirtualMachine) destEntity).getResourcePool();
            }

            if (destEntity instanceof HostSystem) {
                destEntity = ((HostSystem) destEntity).getParent();
            }

            // When the destination yields no host, the separately selected host is resolved
            // instead.
            if (destHost == null && selectedHost != null) {
                ManagedObjectReference selectedHosttMoref = selectedHost.getProvider_();
                ManagedEntity host = viJavaAccess.getEntity(selectedHosttMoref.getType(),
                        selectedHosttMoref.getValue());
                destHost = viJavaAccess.getEntityHost(host);
            }
            if (destHost == null) {
                log.error("InstantAccessBackup cannot proceed due to null host");
                return false;
            }

            // Refuse the restore when the destination host is not connected
            if (destHost.getRuntime() != null && !HostSystemConnectionState.connected.equals(destHost.getRuntime().getConnectionState())) {
                // A host without runtime information passes this check; a host in any state other
                // than connected raises a disconnected-host event naming the host.
                eventUtils.instantAccessRequestHostDisconnectedError(restoreRequest.getBackup().getClientName(),
                        restoreRequest.getBackup().getLocalCreationTime(),
                        destHost == null ? "" : destHost.getName(), vmLastDisplayPath);
                return false;
            }

            String destHostName = destHost == null ? "" : destHost.getName();
            viJavaAccess.getHostFolderPath(destHost, true);
            String destResourcesFolder = null;
            String destClusterName = null;
            String destResourcePoolPath = null;

            // A host whose parent is a cluster yields the cluster name; a host with any other
            // parent leaves it null.
            ManagedEntity destHostParent = destHost.getParent();

            if (destHostParent instanceof ClusterComputeResource) {
                destClusterName = destHostParent.getName();
            }

            if (destEntity instanceof ResourcePool) {
                destResourcePoolPath = getResourcePoolPath(destEntity);
            }

            return true;
        } catch (Exception ex) {
            log.error("InstantAccessBackup cannot proceed");
            return false;
        }
    }

    /**
     * Retrieves the name property of every VirtualMachine and compares each with equalsIgnoreCase,
     * so "Vm1" matches "vm1"; a null name matches only a null existing name. If the retrieval
     * fails, the name is treated as free.
     */
    protected boolean isVmNameInExistence(String name) {
        try {
            List<DynamicProperty> vmNameProperties = propertyCollectorUtil.retrieveProperties("VirtualMachine", "name", true);
            final Iterator vmNameIterator = vmNameProperties.iterator();
            while (vmNameIterator.hasNext()) {
                final DynamicProperty property = (DynamicProperty) vmNameIterator.next();
                final String existingVmName = (String) property.getVal();
                if (StringUtils.equalsIgnoreCase(existingVmName, name)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            log.error(getClass().getSimpleName()
                    + ".isVmNameExist is not capable of fetching all virtual machines. Comparing: "
                    + name);
            return false;
        }
    }

    /**
     * Walks up from destEntity through consecutive resource pool parents, skipping any pool named
     * Resources, then reverses the names so the path runs from outermost to innermost. Example:
     * pool B under pool A under Resources gives [B, A], reversed to A/B once the trailing slash is
     * trimmed. Returns null when no name is kept, such as for Resources alone.
     */
    private String getResourcePoolPath(ManagedEntity destEntity) {
        ArrayList<String> pathElmts = new ArrayList<String>();
        StringBuilder pathBuff = new StringBuilder();

        while (destEntity != null && destEntity instanceof ResourcePool) {
            if (!destEntity.getName().equals("Resources")) {
                pathElmts.add(destEntity.getName());
            }
            destEntity = destEntity.getParent();
        }
        Collections.reverse(pathElmts);
        for (String poolName : pathElmts) {
            pathBuff.append(poolName);
            pathBuff.append('/');
        }
        if (pathBuff.length() > 0) {
            pathBuff.setLength(pathBuff.length() - 1);
            return pathBuff.toString();
        } else {
            return null;
        }
    }
}

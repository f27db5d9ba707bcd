package com.emc.nw.common.vi;

import com.emc.nw.common.license.LicenseService;
import com.emc.nw.common.network.NetworkInfoApi;
import com.emc.nw.common.util.IPAddressUtility;
import com.vmware.vim25.CustomFieldDef;
import com.vmware.vim25.CustomFieldStringValue;
import com.vmware.vim25.CustomFieldValue;
import com.vmware.vim25.HostRuntimeInfo;
import com.vmware.vim25.HostSystemConnectionState;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.VirtualMachinePowerState;
import com.vmware.vim25.mo.AlarmManager;
import com.vmware.vim25.mo.AuthorizationManager;
import com.vmware.vim25.mo.ClusterComputeResource;
import com.vmware.vim25.mo.ComputeResource;
import com.vmware.vim25.mo.CustomFieldsManager;
import com.vmware.vim25.mo.Datacenter;
import com.vmware.vim25.mo.Datastore;
import com.vmware.vim25.mo.EventManager;
import com.vmware.vim25.mo.Folder;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.InventoryNavigator;
import com.vmware.vim25.mo.LicenseManager;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.ManagedObject;
import com.vmware.vim25.mo.ResourcePool;
import com.vmware.vim25.mo.ServerConnection;
import com.vmware.vim25.mo.ServiceInstance;
import com.vmware.vim25.mo.TaskManager;
import com.vmware.vim25.mo.VirtualApp;
import com.vmware.vim25.mo.VirtualMachine;
import com.vmware.vim25.mo.util.MorUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The appliance's access to vCenter over vijava: the service instance's managers, inventory
 * look-ups and paths, custom fields, the appliance's own virtual machine and host, and texts
 * describing entities for logs. The connection comes from the ViJavaServiceInstanceProvider.
 */
@Component("viJavaAccess")
public class ViJavaAccess {

    private static final Log log = LogFactory.getLog(ViJavaAccess.class);

    private static final String VIRTUAL_MACHINE = "VirtualMachine";
    private static final String HOST_SYSTEM = "HostSystem";
    private static final String MANAGED_ENTITY = "ManagedEntity";

    @Autowired
    private ViJavaServiceInstanceProvider viJavaServiceInstanceProvider;

    @Autowired(required = false)
    private NetworkInfoApi networkInfoApi;

    @Autowired
    private LicenseService licenseService;

    /** The appliance's own virtual machine, found once and kept until reinitialized. */
    private volatile VirtualMachine aveVirtualMachine;

    /** Moref id of the appliance's virtual machine before the last reinitialization. */
    private volatile String retiredAveVirtualMachineID;

    public ViJavaAccess() {
    }

    public ViJavaAccess(ViJavaServiceInstanceProvider provider, NetworkInfoApi networkInfoApi) {
        this.viJavaServiceInstanceProvider = provider;
        this.networkInfoApi = networkInfoApi;
    }

    private ServiceInstance si() {
        return viJavaServiceInstanceProvider.getViJavaServiceInstance();
    }

    // ---- service instance and its managers

    public ServerConnection getServerConnection() {
        return si().getServerConnection();
    }

    public Folder getRootFolder() {
        return si().getRootFolder();
    }

    public AuthorizationManager getAuthorizationManager() {
        return si().getAuthorizationManager();
    }

    public EventManager getEventManager() {
        return si().getEventManager();
    }

    public TaskManager getTaskManager() {
        return si().getTaskManager();
    }

    public LicenseManager getLicenseManager() {
        return si().getLicenseManager();
    }

    public AlarmManager getAlarmManager() {
        return si().getAlarmManager();
    }

    public CustomFieldsManager getCustomFieldsManager() {
        return si().getCustomFieldsManager();
    }

    /**
     * @return the managed object the reference names, of the vijava class of its type
     */
    public ManagedObject getObject(ManagedObjectReference moref) {
        if (moref == null) {
            return null;
        }
        return MorUtil.createExactManagedObject(getServerConnection(), moref);
    }

    // ---- inventory look-ups

    public ManagedEntity getEntityFromMoref(ManagedObjectReference moref) {
        if (moref == null) {
            return null;
        }
        return MorUtil.createExactManagedEntity(getServerConnection(), moref);
    }

    public ManagedEntity getEntity(String type, String value) {
        ManagedObjectReference moref = new ManagedObjectReference();
        moref.setType(type);
        moref.set_value(value);
        return getEntityFromMoref(moref);
    }

    public List<ManagedEntity> getAllEntities() throws Exception {
        return toList(new InventoryNavigator(getRootFolder()).searchManagedEntities(MANAGED_ENTITY));
    }

    public List<VirtualMachine> getAllVirtualMachines() throws Exception {
        return getDescendantVirtualMachines(getRootFolder());
    }

    public List<VirtualMachine> getDescendantVirtualMachines(ManagedEntity entity) throws Exception {
        List<VirtualMachine> vms = new ArrayList<VirtualMachine>();
        if (entity instanceof VirtualMachine) {
            return vms;
        }
        for (ManagedEntity me : toList(new InventoryNavigator(entity).searchManagedEntities(VIRTUAL_MACHINE))) {
            vms.add((VirtualMachine) me);
        }
        return vms;
    }

    /**
     * @return every entity below the given one (itself excluded)
     */
    public List<ManagedEntity> getDescendantEntities(ManagedEntity entity) throws Exception {
        List<ManagedEntity> all = toList(new InventoryNavigator(entity).searchManagedEntities(MANAGED_ENTITY));
        List<ManagedEntity> descendants = new ArrayList<ManagedEntity>();
        for (ManagedEntity me : all) {
            if (!isEntityEqual(me, entity)) {
                descendants.add(me);
            }
        }
        return descendants;
    }

    /**
     * @return the direct children of a container in the hosts-and-clusters view: a folder's child
     *         entities, a compute resource's hosts and root pool, a pool's pools and VMs
     */
    public List<ManagedEntity> getHostAndClustersChildEntities(ManagedEntity entity) throws Exception {
        List<ManagedEntity> children = new ArrayList<ManagedEntity>();
        if (entity instanceof Folder) {
            children.addAll(toList(((Folder) entity).getChildEntity()));
        } else if (entity instanceof Datacenter) {
            children.add(((Datacenter) entity).getHostFolder());
        } else if (entity instanceof ComputeResource) {
            children.addAll(toList(((ComputeResource) entity).getHosts()));
            ResourcePool root = ((ComputeResource) entity).getResourcePool();
            if (root != null) {
                children.add(root);
            }
        } else if (entity instanceof ResourcePool) {
            children.addAll(toList(((ResourcePool) entity).getResourcePools()));
            children.addAll(toList(((ResourcePool) entity).getVMs()));
        }
        return children;
    }

    public Datastore getDatastoreByName(String name) throws Exception {
        return (Datastore) new InventoryNavigator(getRootFolder()).searchManagedEntity("Datastore", name);
    }

    public VirtualMachine findVMByInstanceUUID(String instanceUuid) {
        return (VirtualMachine) getEntityByInstanceUuid(instanceUuid);
    }

    /**
     * @throws IllegalStateException when the vCenter can't be asked
     */
    public ManagedEntity getEntityByInstanceUuid(String instanceUuid) {
        if (instanceUuid == null) {
            return null;
        }
        try {
            return si().getSearchIndex().findByUuid(null, instanceUuid, true, true);
        } catch (java.rmi.RemoteException e) {
            throw new IllegalStateException("Unable to look up the entity of instance UUID " + instanceUuid, e);
        }
    }

    /**
     * @return every virtual machine whose BIOS UUID is the given one (there may be several)
     */
    public ManagedEntity[] getAllEntitiesByBiosUuid(String biosUuid) throws Exception {
        return si().getSearchIndex().findAllByUuid(null, biosUuid, true, false);
    }

    public VirtualMachine getPoweredOnVmByIpAddr(String ipAddress) throws Exception {
        if (ipAddress == null) {
            return null;
        }
        ManagedEntity[] found = si().getSearchIndex().findAllByIp(null, IPAddressUtility.stripScopeID(ipAddress), true);
        if (found == null) {
            return null;
        }
        for (ManagedEntity me : found) {
            if (me instanceof VirtualMachine && ((VirtualMachine) me).getRuntime() != null
                    && ((VirtualMachine) me).getRuntime().getPowerState() == VirtualMachinePowerState.poweredOn) {
                return (VirtualMachine) me;
            }
        }
        return null;
    }

    public String getVmInstanceUuid(VirtualMachine vm) {
        if (vm == null || vm.getConfig() == null) {
            return null;
        }
        return vm.getConfig().getInstanceUuid();
    }

    /**
     * @throws IllegalStateException when the vCenter can't be asked
     */
    public String getVmInstanceUuidByIpAddress(String ipAddress) {
        try {
            return getVmInstanceUuid(getPoweredOnVmByIpAddr(ipAddress));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to look up the virtual machine of " + ipAddress, e);
        }
    }

    public boolean isVmPoweredOff(VirtualMachine vm) {
        return vm.getRuntime() != null && vm.getRuntime().getPowerState() == VirtualMachinePowerState.poweredOff;
    }

    // ---- the appliance's own virtual machine and host

    public String getLocalAveIpAddress() {
        String ip = networkInfoApi != null ? networkInfoApi.getApplianceIPAddress() : null;
        return IPAddressUtility.stripScopeID(ip);
    }

    /**
     * @return the appliance's virtual machine: the powered-on VM that has the appliance's address
     */
    public synchronized VirtualMachine getAveVirtualMachine() {
        if (aveVirtualMachine == null) {
            try {
                aveVirtualMachine = getPoweredOnVmByIpAddr(getLocalAveIpAddress());
            } catch (Exception e) {
                log.error("Unable to look up the appliance's virtual machine", e);
            }
            if (aveVirtualMachine == null) {
                log.warn("No powered-on virtual machine has the appliance's address " + getLocalAveIpAddress());
            }
        }
        return aveVirtualMachine;
    }

    /**
     * Forgets the appliance's virtual machine (after it moved to another host, for example) and
     * remembers its moref id as the retired one.
     */
    public synchronized void reinitializeAveVirtualMachine() {
        if (aveVirtualMachine != null) {
            retiredAveVirtualMachineID = aveVirtualMachine.getMOR().get_value();
        }
        aveVirtualMachine = null;
        getAveVirtualMachine();
        if (aveVirtualMachine != null && retiredAveVirtualMachineID != null
                && retiredAveVirtualMachineID.equals(aveVirtualMachine.getMOR().get_value())) {
            retiredAveVirtualMachineID = null;
        }
    }

    public String getRetiredAveVirtualMachineID() {
        return retiredAveVirtualMachineID;
    }

    public String getLocalAveInstanceUuid() {
        return getVmInstanceUuid(getAveVirtualMachine());
    }

    public HostSystem getLocalAveHostSystem() {
        return getVirtualMachineHost(getAveVirtualMachine());
    }

    /**
     * @return the host running the powered-on VM with that address
     */
    public HostSystem getAveHostSytem(String ipAddress) {
        try {
            return getVirtualMachineHost(getPoweredOnVmByIpAddr(ipAddress));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to look up the host of " + ipAddress, e);
        }
    }

    /**
     * @return whether the appliance runs as a virtual machine of this vCenter (not on a
     *         physical server)
     */
    public boolean getIsRealAvamarGrid() {
        return getAveVirtualMachine() == null;
    }

    public HostSystem getVirtualMachineHost(VirtualMachine vm) {
        if (vm == null || vm.getRuntime() == null || vm.getRuntime().getHost() == null) {
            return null;
        }
        return (HostSystem) getEntityFromMoref(vm.getRuntime().getHost());
    }

    /**
     * @return whether the host running the VM with that address is connected
     */
    public boolean isHostAvailable(String ipAddress) {
        try {
            HostSystem host = getAveHostSytem(ipAddress);
            if (host == null) {
                return false;
            }
            HostRuntimeInfo runtime = host.getRuntime();
            return runtime != null && runtime.getConnectionState() == HostSystemConnectionState.connected;
        } catch (Exception e) {
            log.error("Unable to find the host of " + ipAddress, e);
            return false;
        }
    }

    /**
     * @return the licence state of the host running the VM with that address, as the licence
     *         service judges it (VALID, INVALID or NOT_AVAILABLE), or null when it can't be judged
     */
    public String isHostLicensed(String ipAddress) {
        try {
            return licenseService.isHostVmwareLicenseValidForVDP(ipAddress).name();
        } catch (Exception e) {
            log.error("Unable to check the licence of the host of " + ipAddress, e);
            return null;
        }
    }

    // ---- containers and paths

    public Datacenter getEntityDatacenter(ManagedEntity entity) {
        for (ManagedEntity me = entity; me != null; me = me.getParent()) {
            if (me instanceof Datacenter) {
                return (Datacenter) me;
            }
        }
        return null;
    }

    public ComputeResource getEntityComputeResource(ManagedEntity entity) {
        for (ManagedEntity me = entity; me != null; me = me.getParent()) {
            if (me instanceof ComputeResource) {
                return (ComputeResource) me;
            }
        }
        if (entity instanceof VirtualMachine) {
            HostSystem host = getVirtualMachineHost((VirtualMachine) entity);
            return host == null ? null : (ComputeResource) host.getParent();
        }
        return null;
    }

    /**
     * @return the host of a host, of a virtual machine, or of a compute resource with one host
     */
    public HostSystem getEntityHost(ManagedEntity entity) throws Exception {
        if (entity instanceof HostSystem) {
            return (HostSystem) entity;
        }
        if (entity instanceof VirtualMachine) {
            return getVirtualMachineHost((VirtualMachine) entity);
        }
        ComputeResource cr = getEntityComputeResource(entity);
        if (cr != null && !(cr instanceof ClusterComputeResource) && cr.getHosts() != null
                && cr.getHosts().length > 0) {
            return cr.getHosts()[0];
        }
        return null;
    }

    /**
     * @return the datacenter's inventory path: its folders and name from the root, "/" separated
     */
    public String getDatacenterPath(Datacenter datacenter) {
        LinkedList<String> names = new LinkedList<String>();
        for (ManagedEntity me = datacenter; me != null && me.getParent() != null; me = me.getParent()) {
            names.addFirst(me.getName());
        }
        return String.join("/", names);
    }

    /**
     * @return the path of the host's folder below the datacenter's host folder; with
     *         includeCompute, its compute resource (a cluster) is part of it
     */
    public String getHostFolderPath(HostSystem host, boolean includeCompute) {
        LinkedList<String> names = new LinkedList<String>();
        for (ManagedEntity me = host.getParent(); me != null && !(me.getParent() instanceof Datacenter); me = me.getParent()) {
            if (me instanceof ComputeResource && !(includeCompute && me instanceof ClusterComputeResource)) {
                continue;
            }
            names.addFirst(me.getName());
        }
        return String.join("/", names);
    }

    /**
     * @return the path of the entity below its datacenter's host folder, "/" separated: folders,
     *         with includePools its resource pools and vApps, with includeEntity the entity itself
     */
    public String getEntityHostAndClustersFolderPath(ManagedEntity entity, boolean includeEntity, boolean includePools) {
        return getEntityHostAndClustersFolderPath(entity, includeEntity, includePools, includePools, false, false);
    }

    /**
     * @return the path of the entity below its datacenter's host folder, "/" separated. Folders are
     *         always part of it; resource pools, vApps, clusters and hosts when asked for; the
     *         entity itself with includeEntity. A compute resource's hidden root pool never is.
     */
    public String getEntityHostAndClustersFolderPath(ManagedEntity entity, boolean includeEntity, boolean includePools,
            boolean includeVApps, boolean includeClusters, boolean includeHosts) {
        LinkedList<String> names = new LinkedList<String>();
        for (ManagedEntity me : getEntityHostAndClustersDisplayPathAncestorEntities(entity)) {
            if (me instanceof Datacenter || (me instanceof Folder && me.getParent() instanceof Datacenter)) {
                continue;
            }
            if (me instanceof VirtualApp ? !includeVApps
                    : me instanceof ResourcePool ? !includePools
                    : me instanceof ClusterComputeResource ? !includeClusters
                    : me instanceof ComputeResource ? true
                    : me instanceof HostSystem ? !includeHosts : false) {
                continue;
            }
            names.add(me.getName());
        }
        if (includeEntity && entity != null) {
            names.add(entity.getName());
        }
        return String.join("/", names);
    }

    /**
     * @return the entity's ancestors from the datacenter down to its parent, as the hosts-and-clusters
     *         view shows them: a virtual machine's parent is its resource pool (or vApp), not its VM
     *         folder; a compute resource's hidden root pool is left out
     */
    public List<ManagedEntity> getEntityHostAndClustersDisplayPathAncestorEntities(ManagedEntity entity) {
        LinkedList<ManagedEntity> ancestors = new LinkedList<ManagedEntity>();
        if (entity == null) {
            return ancestors;
        }
        ManagedEntity parent = entity.getParent();
        if (entity instanceof VirtualMachine) {
            try {
                ResourcePool pool = ((VirtualMachine) entity).getResourcePool();
                if (pool != null) {
                    parent = pool;
                }
            } catch (Exception e) {
                log.warn("Unable to read the resource pool of " + dumpEntity(entity, false), e);
            }
        }
        for (ManagedEntity me = parent; me != null && me.getParent() != null; me = me.getParent()) {
            if (me instanceof ResourcePool && !(me instanceof VirtualApp) && me.getParent() instanceof ComputeResource) {
                continue;
            }
            ancestors.addFirst(me);
            if (me instanceof Datacenter) {
                break;
            }
        }
        return ancestors;
    }

    /**
     * @return "datacenter/folders/cluster/pools/vm name" as the hosts-and-clusters view shows it
     */
    public String getEntityHostAndClustersDisplayPath(VirtualMachine vm) {
        StringBuilder sb = new StringBuilder();
        for (ManagedEntity me : getEntityHostAndClustersDisplayPathAncestorEntities(vm)) {
            if (me instanceof Folder && me.getParent() instanceof Datacenter) {
                continue;
            }
            sb.append(me.getName()).append('/');
        }
        return sb.append(vm.getName()).toString();
    }

    // ---- custom fields

    /**
     * Defines the custom field for that managed object type, or returns the one already there.
     *
     * @throws IllegalStateException when the vCenter can't be asked
     */
    public CustomFieldDef defineCustomField(String name, String moType) {
        CustomFieldsManager cfm = getCustomFieldsManager();
        CustomFieldDef[] defs = cfm.getField();
        if (defs != null) {
            for (CustomFieldDef def : defs) {
                if (name.equals(def.getName()) && (moType == null || moType.equals(def.getManagedObjectType()))) {
                    return def;
                }
            }
        }
        try {
            return cfm.addCustomFieldDef(name, moType, null, null);
        } catch (java.rmi.RemoteException e) {
            throw new IllegalStateException("Unable to define the custom field " + name, e);
        }
    }

    public String getCustomFieldStringValue(ManagedEntity entity, VICustomFieldDef fieldDef) {
        return fieldDef == null ? null : getCustomFieldStringValue(entity, fieldDef.getKey());
    }

    public String getCustomFieldStringValue(ManagedEntity entity, int key) {
        CustomFieldValue[] values = entity.getCustomValue();
        if (values == null) {
            return null;
        }
        for (CustomFieldValue v : values) {
            if (v.getKey() == key && v instanceof CustomFieldStringValue) {
                return ((CustomFieldStringValue) v).getValue();
            }
        }
        return null;
    }

    // ---- comparison and log texts

    public boolean isEntityEqual(ManagedObject a, ManagedObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        return isEntityEqual(a.getMOR(), b.getMOR());
    }

    public boolean isEntityEqual(ManagedObjectReference a, ManagedObjectReference b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.getType().equals(b.getType()) && a.get_value().equals(b.get_value());
    }

    public String dumpMorefTypeAndId(ManagedObjectReference moref, boolean quoted) {
        if (moref == null) {
            return "null";
        }
        String id = quoted ? "\"" + moref.get_value() + "\"" : moref.get_value();
        return moref.getType() + " " + id;
    }

    public String dumpEntityTypeAndName(ManagedEntity entity, boolean quoted) {
        if (entity == null) {
            return "null";
        }
        String name = quoted ? "\"" + entity.getName() + "\"" : entity.getName();
        return entity.getMOR().getType() + " " + name;
    }

    /**
     * @return type, id and name; with withParent, the parent's type and name too
     */
    public String dumpEntity(ManagedEntity entity, boolean withParent) {
        if (entity == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(dumpMorefTypeAndId(entity.getMOR(), false)).append(" name=\"").append(entity.getName()).append('"');
        if (withParent) {
            sb.append(" parent=").append(dumpEntityTypeAndName(entity.getParent(), true));
        }
        return sb.toString();
    }

    public String dumpEntity(VirtualMachine vm) {
        if (vm == null) {
            return "null";
        }
        return dumpEntity(vm, false) + " instanceUuid=" + getVmInstanceUuid(vm);
    }

    public String dumpEntity(List<? extends ManagedEntity> entities, String separator) {
        if (entities == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (ManagedEntity me : entities) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(me instanceof VirtualMachine ? dumpEntity((VirtualMachine) me) : dumpEntity(me, false));
        }
        return sb.toString();
    }

    private static <T> List<T> toList(T[] array) {
        return array == null ? Collections.<T>emptyList() : new ArrayList<T>(Arrays.asList(array));
    }
}

package com.emc.nw.common.util;

import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.vcenter.UuidInfo;
import com.vmware.vim25.VirtualDevice;
import com.vmware.vim25.VirtualDisk;
import com.vmware.vim25.VirtualDeviceFileBackingInfo;
import com.vmware.vim25.mo.ComputeResource;
import com.vmware.vim25.mo.HostSystem;
import com.vmware.vim25.mo.InventoryNavigator;
import com.vmware.vim25.mo.ManagedEntity;
import com.vmware.vim25.mo.ResourcePool;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The vCenter tree as restores and client lists read it: one UuidInfo per inventory object, found
 * by key. Virtual machines are keyed by instance UUID, their disks by "VM instance UUID:device key"
 * (the VM's child keys), containers (datacenters, folders, clusters, compute resources, resource
 * pools, vApps) by moref value; hosts, also keyed by moref value, are kept apart. A parent key
 * follows the hosts-and-clusters view: a VM's parent is its resource pool.
 * <p>
 * The tree is read from the vCenter the appliance is connected to (the viJavaAccess bean).
 */
public final class NWUtils {

    private static final Log log = LogFactory.getLog(NWUtils.class);

    private static Map<String, UuidInfo> uuidInfos = new HashMap<String, UuidInfo>();
    private static Map<String, UuidInfo> hostUuidInfos = new HashMap<String, UuidInfo>();
    private static String loadedVCenter;

    private NWUtils() {
    }

    /**
     * Reads the tree unless it was read for the same vCenter before and force is false. A failed
     * read is logged and leaves the tree as it was.
     */
    public static synchronized void loadVCenterTree(NwRestApiInfo connInfo, String vCenter, boolean force) {
        if (!force && loadedVCenter != null && loadedVCenter.equals(vCenter)) {
            return;
        }
        try {
            ViJavaAccess viJavaAccess = SpringBeanProvider.getBean("viJavaAccess", ViJavaAccess.class);
            Map<String, UuidInfo> entities = new HashMap<String, UuidInfo>();
            Map<String, UuidInfo> hosts = new HashMap<String, UuidInfo>();
            ManagedEntity[] all = new InventoryNavigator(viJavaAccess.getRootFolder()).searchManagedEntities("ManagedEntity");
            for (ManagedEntity entity : all == null ? new ManagedEntity[0] : all) {
                if (entity instanceof VirtualMachine) {
                    addVirtualMachine(viJavaAccess, (VirtualMachine) entity, entities);
                } else if (entity instanceof HostSystem) {
                    hosts.put(entity.getMOR().get_value(), toUuidInfo(entity));
                } else {
                    entities.put(entity.getMOR().get_value(), toUuidInfo(entity));
                }
            }
            uuidInfos = entities;
            hostUuidInfos = hosts;
            loadedVCenter = vCenter;
            log.info("Read the tree of vCenter " + vCenter + ": " + entities.size() + " objects, " + hosts.size() + " hosts");
        } catch (Exception e) {
            log.error("Could not read the tree of vCenter " + vCenter, e);
        }
    }

    /**
     * @return the virtual machine, disk or container of that key, or null
     */
    public static synchronized UuidInfo getUuidInfo(String key) {
        return key == null ? null : uuidInfos.get(key);
    }

    /**
     * @return the host of that moref value, or null
     */
    public static synchronized UuidInfo getHostUuidInfo(String key) {
        return key == null ? null : hostUuidInfos.get(key);
    }

    private static UuidInfo toUuidInfo(ManagedEntity entity) {
        UuidInfo info = new UuidInfo();
        info.setName(entity.getName());
        info.setType(entity.getMOR().getType());
        info.setMorefId(entity.getMOR().get_value());
        ManagedEntity parent = entity.getParent();
        info.setParentKey(parent == null ? null : parent.getMOR().get_value());
        info.setPath(getPath(entity));
        if (entity instanceof ComputeResource) {
            HostSystem[] hosts = ((ComputeResource) entity).getHosts();
            if (hosts != null && hosts.length > 0) {
                info.setHostMorefId(hosts[0].getMOR().get_value());
            }
        }
        return info;
    }

    private static void addVirtualMachine(ViJavaAccess viJavaAccess, VirtualMachine vm, Map<String, UuidInfo> entities)
            throws Exception {
        String uuid = viJavaAccess.getVmInstanceUuid(vm);
        if (uuid == null) {
            return;
        }
        UuidInfo info = toUuidInfo(vm);
        ResourcePool pool = vm.getResourcePool();
        if (pool != null) {
            info.setParentKey(pool.getMOR().get_value());
        }
        HostSystem host = viJavaAccess.getVirtualMachineHost(vm);
        if (host != null) {
            info.setHostMorefId(host.getMOR().get_value());
        }
        List<String> childKeys = new ArrayList<String>();
        VirtualDevice[] devices = vm.getConfig() == null || vm.getConfig().getHardware() == null ? null
                : vm.getConfig().getHardware().getDevice();
        if (devices != null) {
            for (VirtualDevice device : devices) {
                if (device instanceof VirtualDisk) {
                    UuidInfo disk = new UuidInfo();
                    String diskKey = uuid + ":" + device.getKey();
                    disk.setType("VirtualDisk");
                    disk.setParentKey(uuid);
                    disk.setVirtualDiskKey(String.valueOf(device.getKey()));
                    disk.setName(device.getDeviceInfo() == null ? null : device.getDeviceInfo().getLabel());
                    if (device.getBacking() instanceof VirtualDeviceFileBackingInfo) {
                        disk.setVirtualDiskName(((VirtualDeviceFileBackingInfo) device.getBacking()).getFileName());
                        disk.setPath(disk.getVirtualDiskName());
                    }
                    entities.put(diskKey, disk);
                    childKeys.add(diskKey);
                }
            }
        }
        info.setChildKeys(childKeys);
        entities.put(uuid, info);
    }

    /**
     * "name/name/..." from below the root folder down to the entity.
     */
    private static String getPath(ManagedEntity entity) {
        StringBuilder path = new StringBuilder(entity.getName());
        for (ManagedEntity me = entity.getParent(); me != null && me.getParent() != null; me = me.getParent()) {
            path.insert(0, me.getName() + "/");
        }
        return path.toString();
    }
}

/*
 * Holds a map from mount path to DiskInfo, which records a disk's datastore name, device path and
 * mount path. reloadMountPointMap builds a new map after checking that the appliance virtual
 * machine can be fetched through ViJavaAccess. The lookups then read whichever map was built last.
 */
package com.emc.nw.common.benchmark.helper;

import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.model.vmexpansion.DiskConfigSpec;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MountPointInfo {
    private static final Log log = LogFactory.getLog(MountPointInfo.class);

    public static class DiskInfo {
        public String mountpoint;
        public String dataStoreName;
        public String devicePath;
    }

    /**
     * Replaced rather than cleared on reload, so a map returned earlier keeps its old contents.
     */
    private Map<String, DiskInfo> mountPointMap = new HashMap<String, DiskInfo>();

    @Autowired
    private ViJavaAccess viJavaAccess;

    private MountPointInfo() {

    }

    public synchronized Map<String, DiskInfo> reloadMountPointMap() {
        // Reset before the lookup, so any failure leaves an empty map, which is returned.
        // Exceptions are logged, not thrown.
        mountPointMap = new HashMap<String, DiskInfo>();

        try {
            VirtualMachine thisVdp = viJavaAccess.getAveVirtualMachine();

            if (thisVdp == null) {
                throw new RuntimeException("Failed to load VDP virtual machine MOR.");
            }
            List<DiskConfigSpec> diskConfigSpecList = new ArrayList<DiskConfigSpec>();
            for (DiskConfigSpec diskConfigSpec : diskConfigSpecList) {
                String label = diskConfigSpec.getLabel();
                if (label != null && !label.isEmpty()) {
                    // Keys are "/" plus the label; for example, label data01 gives /data01.
                    String mountPoint = "/" + label;
                    DiskInfo diskInfo = new DiskInfo();
                    diskInfo.dataStoreName = diskConfigSpec.getDataStoreName();
                    diskInfo.devicePath = diskConfigSpec.getDevicePath();
                    diskInfo.mountpoint = mountPoint;
                    mountPointMap.put(mountPoint, diskInfo);
                }
            }
        } catch (Exception e) {
            log.error("Unable to load mountPointMap.", e);
        }

        return mountPointMap;
    }

    public String getDataStoreName(String mountPoint) {
        // A mount point missing from the map makes get return null and this line throw
        // NullPointerException. getDevicePath behaves the same way.
        return mountPointMap.get(mountPoint).dataStoreName;
    }

    public String getDevicePath(String mountPoint) {
        return mountPointMap.get(mountPoint).devicePath;
    }

    /**
     * Returns the live map; these getters are not synchronized.
     */
    public Map<String, DiskInfo> getMountPointMap() {
        return mountPointMap;
    }
}

/*
 * Decides whether the appliance's own VM uses thin-provisioned disks by walking that VM's hardware
 * devices as read through ViJavaAccess.
 */
package com.emc.nw.server;

import com.emc.nw.common.vi.ViJavaAccess;
import com.vmware.vim25.VirtualDevice;
import com.vmware.vim25.VirtualDisk;
import com.vmware.vim25.VirtualDiskFlatVer2BackingInfo;
import com.vmware.vim25.mo.VirtualMachine;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class VDPThinProvisionedChecker {

    private final static Log log = LogFactory.getLog(VDPThinProvisionedChecker.class);
    
    @Autowired
    private ViJavaAccess viJavaAccess;
    
    /**
     * Returns true at the first VirtualDisk whose flat ver2 backing is thin. For example, a thick
     * disk followed by a thin one gives true on the second. Disks with other backings are passed
     * over, so if none is thin the result is false.
     */
    public boolean isThinProvisioned() {
        VirtualMachine vm = viJavaAccess.getAveVirtualMachine();
        if (vm == null) {
            // erring on the side of caution (i.e. assume thin provisioning)
            log.error("Failed To Get AVE VM - Assuming Thin Provisioned");
            return true;
        }
        VirtualDevice[] devices = vm.getConfig().getHardware().getDevice();
        for (VirtualDevice dev : devices) {
            if (dev instanceof VirtualDisk && dev.getBacking() instanceof VirtualDiskFlatVer2BackingInfo) {
                VirtualDiskFlatVer2BackingInfo backing = (VirtualDiskFlatVer2BackingInfo)((VirtualDisk)dev).getBacking();
                // Every examined disk is logged with its file name before the check, so the log
                // shows each disk up to the first thin one.
                log.info("VDP VM fileName '" + backing.fileName + "' thin-provisioned? " + backing.thinProvisioned);
                if (backing.thinProvisioned) {
                    log.info("VDP is thin-provisioned");
                    return true;
                }
            }
        }
        log.info("VDP is thick-provisioned");
        return false;
    }
}

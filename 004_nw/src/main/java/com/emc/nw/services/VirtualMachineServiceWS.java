/*
 * Reads the virtual hardware version from a VM's config and finds a VM by a client's instance uuid
 * through the inherited viJavaAccess, logging failures instead of throwing them.
 */
package com.emc.nw.services;

import com.emc.nw.model.VMClient;
import com.vmware.vim25.mo.VirtualMachine;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service("VirtualMachineServiceWS")
public class VirtualMachineServiceWS extends CommonBaseWS {
    private static final Log log = LogFactory.getLog(VirtualMachineServiceWS.class);

    public int getVirtualMachineHardwareVersion(VirtualMachine virtualMachine) {
        Integer hardwareVersion = 0;
        // getConfig() is called outside the try, so the VM's config must be non-null.
        String version = virtualMachine.getConfig().version;
        try {
            if(version != null) {
                // A value like "vmx-13" parses to 13. A null version stays 0, and an unparseable
                // one such as "vmx-abc" logs a warning and returns 0.
                hardwareVersion = Integer.valueOf(version.replace("vmx-", ""));
            }
        } catch(NumberFormatException nfe) {
            log.warn("Could not parse virtual hardware version of vm: [" + virtualMachine.getName() + "]", nfe);
        }

        return hardwareVersion;
    }

    public VirtualMachine getVirtualMachineByClientInstanceUUID(VMClient client) {
        VirtualMachine vm = null;

        try {
            // Any Throwable from the lookup is logged and yields null, so callers must handle a
            // null VM.
            vm = viJavaAccess.findVMByInstanceUUID(client.getInstanceUuid());
        } catch (Throwable ex) {
            log.error("findVMByInstanceUUID error \"" + client.getInstanceUuid() + "\"", ex);
        }

        return vm;
    }
}

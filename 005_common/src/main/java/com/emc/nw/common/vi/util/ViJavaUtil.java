package com.emc.nw.common.vi.util;

import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.ViJavaAccess;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.List;

public class ViJavaUtil {
    
    /**
     * Looked up once at class load.
     */
    private static ViJavaAccess viJavaAccess = SpringBeanProvider.getBean("viJavaAccess", ViJavaAccess.class);
   
    /**
     * Helper function for adding a VirtualMachine to a list if it doesn't already exist in it.
     */
    public static void addVmIfNotDuplicated(VirtualMachine vmToAdd, List<VirtualMachine> vms) {
        // A null VM is ignored. Duplicates are found with isEntityEqual, not equals.
        if (vmToAdd != null) {
            for (VirtualMachine vm : vms) {
                if (viJavaAccess.isEntityEqual(vmToAdd, vm)) {
                    return;
                }
            }
            vms.add(vmToAdd);
        }
    }
}

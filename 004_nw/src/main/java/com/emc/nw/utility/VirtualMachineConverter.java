/*
 * Maps a vim25 VirtualMachine managed object to the VMClient model used here.
 */
package com.emc.nw.utility;

import com.emc.nw.model.VMClient;
import com.vmware.vim25.mo.VirtualMachine;

public interface VirtualMachineConverter {
    VMClient convert(VirtualMachine virtualMachine);
}

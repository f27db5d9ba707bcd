/*
 * Models an LSI Logic SCSI controller that adds no state to VirtualSCSIControllerImpl. Its
 * constructor passes all eleven values up to that class, which keeps hotAddRemove, sharedBus and
 * scsiCtlrUnitNumber and forwards the other eight to VirtualControllerImpl.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.test.vim.vm.device.VirtualLsiLogicController;
import com.vmware.vim.binding.test.vim.vm.device.VirtualSCSIController;

public class VirtualLsiLogicControllerImpl extends VirtualSCSIControllerImpl implements VirtualLsiLogicController {
   private static final long serialVersionUID = 1L;

   public VirtualLsiLogicControllerImpl() {
   }

   public VirtualLsiLogicControllerImpl(final int key,
                   final Description deviceInfo,
                   final VirtualDevice.BackingInfo backing,
                   final VirtualDevice.ConnectInfo connectable,
                   final Integer controllerKey,
                   final Integer unitNumber,
                   final int busNumber,
                   final int[] device,
                   final Boolean hotAddRemove,
                   final VirtualSCSIController.Sharing sharedBus,
                   final Integer scsiCtlrUnitNumber) {
      // The order must match the parent constructor exactly. sharedBus has the nested Sharing type
      // of VirtualSCSIController, and it is stored by the parent.
      super(
               key,
               deviceInfo,
               backing,
               connectable,
               controllerKey,
               unitNumber,
               busNumber,
               device,
               hotAddRemove,
               sharedBus,
               scsiCtlrUnitNumber);
   }

   @Override
public String toString() {
      // The text is this class name followed by the SCSI controller's text, which in turn lists
      // its three fields before its own parent's.
      final StringBuilder objString = new StringBuilder(0);
      objString.append(VirtualLsiLogicControllerImpl.class.getName());
      objString.append(":\n");
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

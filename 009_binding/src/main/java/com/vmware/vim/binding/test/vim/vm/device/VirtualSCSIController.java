/*
 * Declares the SCSI controller data object with three properties in the wire order set by
 * propertyOrder: a Boolean hot add/remove flag, a bus-sharing mode from the nested Sharing enum,
 * and an Integer controller unit number. hotAddRemove has both an is and a get accessor. The two
 * @optional getters return boxed types and may give null, while sharedBus carries no @optional
 * mark.
 */
package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object VirtualSCSIController, the interface its implementation class
 * VirtualSCSIControllerImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("VirtualSCSIController")
@data
@propertyOrder({"hotAddRemove", "sharedBus", "scsiCtlrUnitNumber"})
public interface VirtualSCSIController extends VirtualController {
   @optional
   @versionClass(version1.class)
   Boolean isHotAddRemove();

   @optional
   @versionClass(version1.class)
   Boolean getHotAddRemove();

   @versionClass(version1.class)
   void setHotAddRemove(Boolean hotAddRemove);

   @versionClass(version1.class)
   Sharing getSharedBus();

   @versionClass(version1.class)
   void setSharedBus(Sharing sharedBus);

   // The getter is @optional but its setter below is not, so null here means the unit number was
   // never set.
   @optional
   @versionClass(version1.class)
   Integer getScsiCtlrUnitNumber();

   @versionClass(version1.class)
   void setScsiCtlrUnitNumber(Integer scsiCtlrUnitNumber);

   /**
    * How the virtual SCSI bus is shared between virtual machines.
    */
   @wsdlName("VirtualSCSISharing")
   @versionClass(version1.class)
   enum Sharing {
      noSharing,
      virtualSharing,
      physicalSharing,
   }
}

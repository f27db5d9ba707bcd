/*
 * Models a SCSI controller bean that adds three settings to VirtualControllerImpl: a hot
 * add/remove flag, a bus sharing mode and scsiCtlrUnitNumber. The full constructor passes the
 * eight generic values up first and then stores the three settings. VirtualLsiLogicControllerImpl
 * builds on this class through that constructor.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.test.vim.vm.device.VirtualSCSIController;

public class VirtualSCSIControllerImpl extends VirtualControllerImpl implements VirtualSCSIController {
   private static final long serialVersionUID = 1L;
   /**
    * All three settings are boxed types, so each can be null, and they are stored as given without
    * checks.
    */
   private Boolean hotAddRemove;
   private Sharing sharedBus;
   private Integer scsiCtlrUnitNumber;

   public VirtualSCSIControllerImpl() {
   }

   public VirtualSCSIControllerImpl(final int key,
                   final Description deviceInfo,
                   final VirtualDevice.BackingInfo backing,
                   final VirtualDevice.ConnectInfo connectable,
                   final Integer controllerKey,
                   final Integer unitNumber,
                   final int busNumber,
                   final int[] device,
                   final Boolean hotAddRemove,
                   final Sharing sharedBus,
                   final Integer scsiCtlrUnitNumber) {
      super(
               key,
               deviceInfo,
               backing,
               connectable,
               controllerKey,
               unitNumber,
               busNumber,
               device);
      this.hotAddRemove = hotAddRemove;
      this.sharedBus = sharedBus;
      this.scsiCtlrUnitNumber = scsiCtlrUnitNumber;
   }

   /**
    * isHotAddRemove and getHotAddRemove read the same field, so they always agree and can both
    * return null.
    */
   @Override
	public Boolean isHotAddRemove() {
      return this.hotAddRemove;
   }

   @Override
	public Boolean getHotAddRemove() {
      return this.hotAddRemove;
   }

   @Override
	public void setHotAddRemove(final Boolean hotAddRemove) {
      this.hotAddRemove = hotAddRemove;
   }

   @Override
	public Sharing getSharedBus() {
      return this.sharedBus;
   }

   @Override
	public void setSharedBus(final Sharing sharedBus) {
      this.sharedBus = sharedBus;
   }

   @Override
	public Integer getScsiCtlrUnitNumber() {
      return this.scsiCtlrUnitNumber;
   }

   @Override
	public void setScsiCtlrUnitNumber(final Integer scsiCtlrUnitNumber) {
      this.scsiCtlrUnitNumber = scsiCtlrUnitNumber;
   }

   @Override
public String toString() {
      // For example, hotAddRemove true, sharedBus null and scsiCtlrUnitNumber 7 give the lines
      // "hotAddRemove = true", "sharedBus = null" and "scsiCtlrUnitNumber = 7", joined by ",\n"
      // and placed before the parent text. A non-null sharedBus prints through its own toString.
      final StringBuilder objString = new StringBuilder(120);
      objString.append(VirtualSCSIControllerImpl.class.getName());
      objString.append(":\n");
      objString.append("hotAddRemove = ");
      objString.append(this.hotAddRemove);
      objString.append(",\n");
      objString.append("sharedBus = ");
      objString.append(this.sharedBus);
      objString.append(",\n");
      objString.append("scsiCtlrUnitNumber = ");
      objString.append(this.scsiCtlrUnitNumber);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

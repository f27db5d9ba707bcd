/*
 * Holds one device's passthrough state: an id, a dependent-device string, and three flags for
 * enabled, capable and active. Unlike the boxed fields in the sibling holders, the flags are
 * primitive booleans, so they cannot be null and are false after the no-argument constructor. No
 * method relates the flags to each other, so an instance may report active while not capable.
 * toString lists all five fields and then the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.PciPassthruInfo;

@SuppressWarnings("all")
public class PciPassthruInfoImpl extends DynamicDataImpl
      implements
         PciPassthruInfo
{
   @SuppressWarnings("compatibility:-3499555579566568885")
   private static final long serialVersionUID = 1L;

   private String id;

   private String dependentDevice;

   /**
    * Because these flags are primitive, there is no unknown state: false is both the default and
    * an explicit setting, and a getter cannot tell the two apart.
    */
   private boolean passthruEnabled;

   private boolean passthruCapable;

   private boolean passthruActive;

   public PciPassthruInfoImpl() {
   }

   /**
    * The three boolean arguments share a type, so swapping enabled, capable and active compiles
    * without error; the two strings come first in the order id, then dependent device.
    */
   public PciPassthruInfoImpl(
            final String id,
            final String dependentDevice,
            final boolean passthruEnabled,
            final boolean passthruCapable,
            final boolean passthruActive) {
      this.id = id;
      this.dependentDevice = dependentDevice;
      this.passthruEnabled = passthruEnabled;
      this.passthruCapable = passthruCapable;
      this.passthruActive = passthruActive;
   }

   public String getId() {
      return this.id;
   }

   public void setId(final String id) {
      this.id = id;
   }

   public String getDependentDevice() {
      return this.dependentDevice;
   }

   public void setDependentDevice(final String dependentDevice) {
      this.dependentDevice = dependentDevice;
   }

   public boolean isPassthruEnabled() {
      return this.passthruEnabled;
   }

   public void setPassthruEnabled(final boolean passthruEnabled) {
      this.passthruEnabled = passthruEnabled;
   }

   public boolean isPassthruCapable() {
      return this.passthruCapable;
   }

   public void setPassthruCapable(final boolean passthruCapable) {
      this.passthruCapable = passthruCapable;
   }

   public boolean isPassthruActive() {
      return this.passthruActive;
   }

   public void setPassthruActive(final boolean passthruActive) {
      this.passthruActive = passthruActive;
   }

   /**
    * On a fresh instance the output reads "id = null", "dependentDevice = null" and "false" for
    * all three flags, each on its own line, before the inherited text.
    */
   @Override
   public String toString() {
      final StringBuilder objString = new StringBuilder(200);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.PciPassthruInfoImpl");
      objString.append(":\n");
      objString.append("id = ");
      objString.append(this.id);
      objString.append(",\n");
      objString.append("dependentDevice = ");
      objString.append(this.dependentDevice);
      objString.append(",\n");
      objString.append("passthruEnabled = ");
      objString.append(this.passthruEnabled);
      objString.append(",\n");
      objString.append("passthruCapable = ");
      objString.append(this.passthruCapable);
      objString.append(",\n");
      objString.append("passthruActive = ");
      objString.append(this.passthruActive);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

/*
 * Groups a host's storage description in one mutable data object: adapter and LUN arrays, three
 * topology or path objects, and a boolean flag. The all-arguments constructor fills every field in
 * one step. The no-argument one leaves every reference null and the flag false, and setters can
 * then fill them in any order. Getters return the stored references directly. toString lists each
 * field on its own line, shows nested objects only by class name and hash, and ends with the
 * superclass's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.HostBusAdapter;
import com.vmware.vim.binding.test.vim.host.MultipathInfo;
import com.vmware.vim.binding.test.vim.host.PlugStoreTopology;
import com.vmware.vim.binding.test.vim.host.ScsiLun;
import com.vmware.vim.binding.test.vim.host.ScsiTopology;
import com.vmware.vim.binding.test.vim.host.StorageDeviceInfo;

public
class StorageDeviceInfoImpl extends DynamicDataImpl
                            implements StorageDeviceInfo {

   /**
    * Java serialization uses this fixed value to check that a stream matches the class when the
    * class is serializable; changing it makes instances serialized under the old value fail to
    * read back with InvalidClassException.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Both arrays are held by reference, so a caller that changes the array it passed in also
    * changes what this object reports.
    */
   private HostBusAdapter[] hostBusAdapter;

   private ScsiLun[] scsiLun;

   private ScsiTopology scsiTopology;

   private MultipathInfo multipathInfo;

   private PlugStoreTopology plugStoreTopology;

   /**
    * A primitive, so it cannot be null: the no-argument constructor leaves it false, and toString
    * prints true or false.
    */
   private boolean softwareInternetScsiEnabled;

   /**
    * Generated constructor. Initialize all fields to their default values.
    */
   public StorageDeviceInfoImpl() {}

   /**
    * Generated constructor. Initialize all fields with the given arguments.
    */
   public StorageDeviceInfoImpl(HostBusAdapter[] hostBusAdapter, ScsiLun[] scsiLun, ScsiTopology scsiTopology, MultipathInfo multipathInfo, PlugStoreTopology plugStoreTopology, boolean softwareInternetScsiEnabled) {
      this.hostBusAdapter = hostBusAdapter;
      this.scsiLun = scsiLun;
      this.scsiTopology = scsiTopology;
      this.multipathInfo = multipathInfo;
      this.plugStoreTopology = plugStoreTopology;
      this.softwareInternetScsiEnabled = softwareInternetScsiEnabled;
   }

   public HostBusAdapter[] getHostBusAdapter() {
      return this.hostBusAdapter;
   }

   public void setHostBusAdapter(HostBusAdapter[] hostBusAdapter) {
      this.hostBusAdapter = hostBusAdapter;
   }

   public ScsiLun[] getScsiLun() {
      return this.scsiLun;
   }

   public void setScsiLun(ScsiLun[] scsiLun) {
      this.scsiLun = scsiLun;
   }

   public ScsiTopology getScsiTopology() {
      return this.scsiTopology;
   }

   public void setScsiTopology(ScsiTopology scsiTopology) {
      this.scsiTopology = scsiTopology;
   }

   public MultipathInfo getMultipathInfo() {
      return this.multipathInfo;
   }

   public void setMultipathInfo(MultipathInfo multipathInfo) {
      this.multipathInfo = multipathInfo;
   }

   public PlugStoreTopology getPlugStoreTopology() {
      return this.plugStoreTopology;
   }

   public void setPlugStoreTopology(PlugStoreTopology plugStoreTopology) {
      this.plugStoreTopology = plugStoreTopology;
   }

   public boolean isSoftwareInternetScsiEnabled() {
      return this.softwareInternetScsiEnabled;
   }

   public void setSoftwareInternetScsiEnabled(boolean softwareInternetScsiEnabled) {
      this.softwareInternetScsiEnabled = softwareInternetScsiEnabled;
   }

   public String toString() {
      // 240 is only the builder's starting capacity; the builder grows past it when field values
      // are long.
      final StringBuilder objString = new StringBuilder(240);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.StorageDeviceInfoImpl");
      objString.append(":\n");
      objString.append("hostBusAdapter");
      objString.append(" = ");
      // Arrays go through append(Object), so the output shows an identity string such as a type
      // code and hash rather than the adapters themselves.
      objString.append(this.hostBusAdapter);
      objString.append(",\n");
      objString.append("scsiLun");
      objString.append(" = ");
      objString.append(this.scsiLun);
      objString.append(",\n");
      objString.append("scsiTopology");
      objString.append(" = ");
      // Each object-typed field is rendered as class name, '@' and its hashCode in hex rather than
      // through its own toString, so the output stays one level deep; a hash of 255 shows as
      // ...@ff.
      if (this.scsiTopology == null) {
         objString.append("null");
      } else {
         objString.append(this.scsiTopology.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.scsiTopology.hashCode()));
      }
      objString.append(",\n");
      objString.append("multipathInfo");
      objString.append(" = ");
      if (this.multipathInfo == null) {
         objString.append("null");
      } else {
         objString.append(this.multipathInfo.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.multipathInfo.hashCode()));
      }
      objString.append(",\n");
      objString.append("plugStoreTopology");
      objString.append(" = ");
      if (this.plugStoreTopology == null) {
         objString.append("null");
      } else {
         objString.append(this.plugStoreTopology.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.plugStoreTopology.hashCode()));
      }
      objString.append(",\n");
      objString.append("softwareInternetScsiEnabled");
      objString.append(" = ");
      objString.append(this.softwareInternetScsiEnabled);
      objString.append("\n");
      objString.append("inherited from ");
      // Whatever the superclass's toString returns is appended last, after the "inherited from "
      // label.
      objString.append(super.toString());
      return objString.toString();
   }

}

/*
 * Holds the data of a SCSI disk as a mutable bean. ScsiDiskImpl adds a capacity and a device path
 * to the fields kept by ScsiLunImpl, and the nested PartitionImpl pairs a disk name with a
 * partition number. Fields are only stored and returned, with no checks, so null and any int are
 * accepted. The full constructor hands its first nineteen arguments, in order, to ScsiLunImpl,
 * which passes the first two on to DeviceImpl. Each toString prints its own fields and then the
 * parent's text after "inherited from", so the ScsiLunImpl block follows the disk fields.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.DiskDimensions;
import com.vmware.vim.binding.test.vim.host.ScsiDisk;
import com.vmware.vim.binding.test.vim.host.ScsiLun;

public class ScsiDiskImpl extends ScsiLunImpl
      implements ScsiDisk {

   /**
    * With an explicit id, Java serialization does not compute one from the class shape, so the id
    * stays 1 even after fields are added or removed.
    */
   private static final long serialVersionUID = 1L;

   /**
    * A static nested value type, so it holds no reference to an enclosing ScsiDiskImpl and can be
    * built on its own.
    */
   public static class PartitionImpl extends DynamicDataImpl
         implements ScsiDisk.Partition {

      private static final long serialVersionUID = 1L;
      private String diskName;
      /**
       * A primitive int, so an instance made with the no-arg constructor reads 0 here rather than
       * null.
       */
      private int partition;

      public PartitionImpl() {
      }

      public PartitionImpl(String diskName, int partition) {
         this.diskName = diskName;
         this.partition = partition;
      }

      public String getDiskName() {
         return this.diskName;
      }

      public void setDiskName(String diskName) {
         this.diskName = diskName;
      }

      public int getPartition() {
         return this.partition;
      }

      public void setPartition(int partition) {
         this.partition = partition;
      }

      /**
       * Returns a {@link String} representing this object's value. Field values
       * are separated by comma (',') followed by a new line.
       */
      public String toString() {
         // For example, new PartitionImpl("disk0", 2) gives the header line, then "diskName =
         // disk0,", then "partition = 2", then "inherited from " and the parent's text; a null
         // diskName prints as "null".
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.ScsiDiskImpl.PartitionImpl");
         objString.append(":\n");
         objString.append("diskName");
         objString.append(" = ");
         objString.append(this.diskName);
         objString.append(",\n");
         objString.append("partition");
         objString.append(" = ");
         objString.append(this.partition);
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }

   }

   private DiskDimensions.Lba capacity;
   private String devicePath;

   public ScsiDiskImpl() {
   }

   /**
    * Arguments are positional: the first nineteen must match ScsiLunImpl's constructor in the same
    * order, so adding or reordering a field there means changing this super call as well.
    */
   public ScsiDiskImpl(String deviceName, String deviceType, String key, String uuid, ScsiLun.Descriptor[] descriptor, String canonicalName, String displayName, String lunType, String vendor, String model, String revision, Integer scsiLevel, String serialNumber, ScsiLun.DurableName durableName, ScsiLun.DurableName[] alternateName, byte[] standardInquiry, Integer queueDepth, String[] operationalState, ScsiLun.Capabilities capabilities, DiskDimensions.Lba capacity, String devicePath) {
      super(deviceName, deviceType, key, uuid, descriptor, canonicalName, displayName, lunType, vendor, model, revision, scsiLevel, serialNumber, durableName, alternateName, standardInquiry, queueDepth, operationalState, capabilities);
      this.capacity = capacity;
      this.devicePath = devicePath;
   }

   public DiskDimensions.Lba getCapacity() {
      return this.capacity;
   }

   public void setCapacity(DiskDimensions.Lba capacity) {
      this.capacity = capacity;
   }

   public String getDevicePath() {
      return this.devicePath;
   }

   public void setDevicePath(String devicePath) {
      this.devicePath = devicePath;
   }

   /**
    * Returns a {@link String} representing this object's value. Field values
    * are separated by comma (',') followed by a new line.
    */
   public String toString() {
      StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.ScsiDiskImpl");
      objString.append(":\n");
      objString.append("capacity");
      objString.append(" = ");
      // capacity is shown as its class name, "@" and hex hash code, not through its own toString,
      // so its fields are not expanded; the null check comes first because getClass on null would
      // throw.
      if (this.capacity == null) {
         objString.append("null");
      } else {
         objString.append(this.capacity.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.capacity.hashCode()));
      }
      objString.append(",\n");
      objString.append("devicePath");
      objString.append(" = ");
      objString.append(this.devicePath);
      objString.append("\ninherited from ");
      objString.append(super.toString());

      return objString.toString();
   }

}

package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.test.vim.SharesInfo;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * This data object defines a virtual disk. It lists the disk capacity,
 * resource allocation information, and backing type.
 */
@versionClass(version1.class)
@wsdlName("VirtualDisk")
@data
@propertyOrder({
         "capacityInKB",
         "shares"})
public interface VirtualDisk extends VirtualDevice {
   /**
    * Capacity of the disk in kilobytes.
    */
   @versionClass(version1.class)
   public long getCapacityInKB();

   // A required primitive long, in kilobytes rather than bytes. For example, a 10 GiB disk is 10 *
   // 1024 * 1024 = 10485760.
   @versionClass(version1.class)
   public void setCapacityInKB(long _v);

   /**
    * Resource allocation information for the disk device.
    */
   @optional
   @versionClass(version1.class)
   public SharesInfo getShares();

   // Optional, so null leaves the disk's shares unspecified.
   @optional
   @versionClass(version1.class)
   public void setShares(SharesInfo _v);

   /**
    * Flat version 1 file backing for a virtual disk.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDiskFlatVer1BackingInfo")
   @data
   @propertyOrder({
            "diskMode",
            "split",
            "writeThrough",
            "contentId",
            "parent"})
   public interface FlatVer1BackingInfo extends VirtualDevice.FileBackingInfo {
      /**
       * Virtual disk mode of operation.
       */
      @versionClass(version1.class)
      public String getDiskMode();

      // Required in the flat and sparse backings, but optional in RawDiskMappingVer1BackingInfo.
      @versionClass(version1.class)
      public void setDiskMode(String _v);

      /**
       * This flag specifies whether the storage for this disk is to be split
       * into chunks.
       */
      @Deprecated
      @optional
      @versionClass(version1.class)
      public Boolean isSplit();

      // Use this accessor. The deprecated isSplit reads the same property. Null means unset, not
      // false.
      @optional
      @versionClass(version1.class)
      public Boolean getSplit();

      // Null clears split instead of setting it to false.
      @optional
      @versionClass(version1.class)
      public void setSplit(Boolean _v);

      /**
       * This flag specifies whether writes to this disk are to be written
       * through to storage.
       */
      @Deprecated
      @optional
      @versionClass(version1.class)
      public Boolean isWriteThrough();

      // Use this accessor rather than the deprecated isWriteThrough. Null means unset.
      @optional
      @versionClass(version1.class)
      public Boolean getWriteThrough();

      // Null clears writeThrough.
      @optional
      @versionClass(version1.class)
      public void setWriteThrough(Boolean _v);

      /**
       * Content ID of the disk.
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public String getContentId();

      // Available from version5 only, like every contentId property in these backings.
      @optional
      @versionClass(version5.class)
      public void setContentId(String _v);

      /**
       * Backing info for a parent.
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public VirtualDisk.FlatVer1BackingInfo getParent();

      // The parent has the same backing type as the child, so parents form a chain. A backing
      // without a parent returns null, so code walking the chain must stop on null.
      @optional
      @versionClass(version5.class)
      public void setParent(VirtualDisk.FlatVer1BackingInfo _v);
   }

   /**
    * Sparse version 1 file backing for a virtual disk.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDiskSparseVer1BackingInfo")
   @data
   @propertyOrder({
            "diskMode",
            "split",
            "writeThrough",
            "spaceUsedInKB",
            "contentId",
            "parent"})
   public interface SparseVer1BackingInfo extends VirtualDevice.FileBackingInfo {
      // This type repeats FlatVer1BackingInfo's disk properties. The backings share no interface
      // below FileBackingInfo, so a change to one must be copied to each.
      @versionClass(version1.class)
      public String getDiskMode();

      @versionClass(version1.class)
      public void setDiskMode(String _v);

      // Deprecated form. Prefer getSplit, which reads the same property.
      @Deprecated
      @optional
      @versionClass(version1.class)
      public Boolean isSplit();

      @optional
      @versionClass(version1.class)
      public Boolean getSplit();

      @optional
      @versionClass(version1.class)
      public void setSplit(Boolean _v);

      @Deprecated
      @optional
      @versionClass(version1.class)
      public Boolean isWriteThrough();

      @optional
      @versionClass(version1.class)
      public Boolean getWriteThrough();

      // Null clears writeThrough.
      @optional
      @versionClass(version1.class)
      public void setWriteThrough(Boolean _v);

      /**
       * Represents the amount of space occupied by this disk.
       */
      @optional
      @versionClass(version1.class)
      public Long getSpaceUsedInKB();

      // Boxed Long, so null means usage is not reported. Like capacityInKB, the value is in
      // kilobytes.
      @optional
      @versionClass(version1.class)
      public void setSpaceUsedInKB(Long _v);

      /**
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public String getContentId();

      @optional
      @versionClass(version5.class)
      public void setContentId(String _v);

      /**
       * Backing info for a parent.
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public VirtualDisk.SparseVer1BackingInfo getParent();

      // The parent chain stays within SparseVer1BackingInfo and ends at null.
      @optional
      @versionClass(version5.class)
      public void setParent(VirtualDisk.SparseVer1BackingInfo _v);
   }

   /**
    * Sparse version 2 file backing for a virtual disk.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDiskSparseVer2BackingInfo")
   @data
   @propertyOrder({
            "diskMode",
            "split",
            "writeThrough",
            "spaceUsedInKB",
            "uuid",
            "contentId",
            "changeId",
            "parent"})
   public interface SparseVer2BackingInfo extends VirtualDevice.FileBackingInfo {
      // Required, as in the other flat and sparse backings.
      @versionClass(version1.class)
      public String getDiskMode();

      @versionClass(version1.class)
      public void setDiskMode(String _v);

      @Deprecated
      @optional
      @versionClass(version1.class)
      public Boolean isSplit();

      @optional
      @versionClass(version1.class)
      public Boolean getSplit();

      @optional
      @versionClass(version1.class)
      public void setSplit(Boolean _v);

      @Deprecated
      @optional
      @versionClass(version1.class)
      public Boolean isWriteThrough();

      @optional
      @versionClass(version1.class)
      public Boolean getWriteThrough();

      @optional
      @versionClass(version1.class)
      public void setWriteThrough(Boolean _v);

      /**
       * Represents the amount of space occupied by this disk.
       */
      @optional
      @versionClass(version1.class)
      public Long getSpaceUsedInKB();

      @optional
      @versionClass(version1.class)
      public void setSpaceUsedInKB(Long _v);

      /**
       * This uuid is a text string that is 16 one-byte hex values separated
       * by dashes.
       */
      @optional
      @versionClass(version2.class)
      public String getUuid();

      // Optional and added in version2, later than the rest of this type.
      @optional
      @versionClass(version2.class)
      public void setUuid(String _v);

      /**
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public String getContentId();

      @optional
      @versionClass(version5.class)
      public void setContentId(String _v);

      /**
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public String getChangeId();

      // changeId appears in SparseVer2, FlatVer2 and the raw disk backings, but not in FlatVer1 or
      // SparseVer1.
      @optional
      @versionClass(version5.class)
      public void setChangeId(String _v);

      /**
       * Backing info for the parent file.
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public VirtualDisk.SparseVer2BackingInfo getParent();

      // The parent chain stays within SparseVer2BackingInfo and ends at null.
      @optional
      @versionClass(version5.class)
      public void setParent(VirtualDisk.SparseVer2BackingInfo _v);
   }

   /**
    * Flat version 2 file backing for a virtual disk.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDiskFlatVer2BackingInfo")
   @data
   @propertyOrder({
            "diskMode",
            "split",
            "writeThrough",
            "thinProvisioned",
            "eagerlyScrub",
            "uuid",
            "contentId",
            "changeId",
            "parent"})
   public interface FlatVer2BackingInfo extends VirtualDevice.FileBackingInfo {
      @versionClass(version1.class)
      public String getDiskMode();

      @versionClass(version1.class)
      public void setDiskMode(String _v);

      @Deprecated
      @optional
      @versionClass(version1.class)
      public Boolean isSplit();

      @optional
      @versionClass(version1.class)
      public Boolean getSplit();

      @optional
      @versionClass(version1.class)
      public void setSplit(Boolean _v);

      @Deprecated
      @optional
      @versionClass(version1.class)
      public Boolean isWriteThrough();

      @optional
      @versionClass(version1.class)
      public Boolean getWriteThrough();

      @optional
      @versionClass(version1.class)
      public void setWriteThrough(Boolean _v);

      // thinProvisioned exists only on FlatVer2BackingInfo. Prefer getThinProvisioned, which reads
      // the same property.
      @Deprecated
      @optional
      @versionClass(version1.class)
      public Boolean isThinProvisioned();

      @optional
      @versionClass(version1.class)
      public Boolean getThinProvisioned();

      // Null clears thinProvisioned instead of setting it to false.
      @optional
      @versionClass(version1.class)
      public void setThinProvisioned(Boolean _v);

      /**
       * Flag indicating that the flat virtual disk should be eagerly zeroed out.
       * @since vim.version.version5
       */
      @Deprecated
      @optional
      @versionClass(version5.class)
      public Boolean isEagerlyScrub();

      // Added in version5, later than thinProvisioned in the same type. Null means unset.
      @optional
      @versionClass(version5.class)
      public Boolean getEagerlyScrub();

      // Null clears eagerlyScrub.
      @optional
      @versionClass(version5.class)
      public void setEagerlyScrub(Boolean _v);

      /**
       * This uuid is a text string that is 16 one-byte hex values separated
       * by dashes.
       */
      @optional
      @versionClass(version2.class)
      public String getUuid();

      @optional
      @versionClass(version2.class)
      public void setUuid(String _v);

      /**
       * Content ID of the disk.
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public String getContentId();

      @optional
      @versionClass(version5.class)
      public void setContentId(String _v);

      /**
       * Change ID of the disk's contents.
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public String getChangeId();

      @optional
      @versionClass(version5.class)
      public void setChangeId(String _v);

      /**
       * Backing info for the parent file.
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public VirtualDisk.FlatVer2BackingInfo getParent();

      // The parent chain stays within FlatVer2BackingInfo and ends at null.
      @optional
      @versionClass(version5.class)
      public void setParent(VirtualDisk.FlatVer2BackingInfo _v);
   }

   /**
    * Version 2 raw disk backing, described by a descriptor file.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDiskRawDiskVer2BackingInfo")
   @data
   @propertyOrder({
            "descriptorFileName",
            "uuid",
            "changeId"})
   public interface RawDiskVer2BackingInfo extends VirtualDevice.DeviceBackingInfo {
      // Required. This type extends DeviceBackingInfo, not FileBackingInfo, so it names its file
      // here rather than through fileName.
      @versionClass(version1.class)
      public String getDescriptorFileName();

      @versionClass(version1.class)
      public void setDescriptorFileName(String _v);

      /**
       * This uuid is a text string that is 16 one-byte hex values separated
       * by dashes.
       */
      @optional
      @versionClass(version2.class)
      public String getUuid();

      @optional
      @versionClass(version2.class)
      public void setUuid(String _v);

      /**
       * Change ID of the disk's contents.
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public String getChangeId();

      @optional
      @versionClass(version5.class)
      public void setChangeId(String _v);
   }

   /**
    * A partitioned raw disk mapping file is a special case where only a subset
    * of the disks partitions are mapped into the VM.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDiskPartitionedRawDiskVer2BackingInfo")
   @data
   @propertyOrder({
            "partition"})
   public interface PartitionedRawDiskVer2BackingInfo extends RawDiskVer2BackingInfo {
      // Required, unlike VirtualController.device. It holds the subset of the raw disk's
      // partitions that are mapped.
      @map
      @versionClass(version1.class)
      public int[] getPartition();

      @map
      @versionClass(version1.class)
      public void setPartition(int[] _v);
   }

   /**
    * Raw disk mapping backing for a virtual disk.
    */
   @versionClass(version1.class)
   @wsdlName("VirtualDiskRawDiskMappingVer1BackingInfo")
   @data
   @propertyOrder({
            "lunUuid",
            "deviceName",
            "compatibilityMode",
            "diskMode",
            "uuid",
            "contentId",
            "changeId",
            "parent"})
   public interface RawDiskMappingVer1BackingInfo extends VirtualDevice.FileBackingInfo {
      /**
       * Unique identifier for raw device LUN.
       */
      @optional
      @versionClass(version1.class)
      public String getLunUuid();

      // Every property of this backing is optional, diskMode included, unlike the other file
      // backings.
      @optional
      @versionClass(version1.class)
      public void setLunUuid(String _v);

      /**
       * Canonical name for the raw device.
       */
      @optional
      @versionClass(version1.class)
      public String getDeviceName();

      // Shares its name with DeviceBackingInfo.deviceName but is unrelated, because this type
      // extends FileBackingInfo.
      @optional
      @versionClass(version1.class)
      public void setDeviceName(String _v);

      /**
       * String representation for the compatibility mode of the raw device
       * behind the virtual device.
       */
      @optional
      @versionClass(version1.class)
      public String getCompatibilityMode();

      @optional
      @versionClass(version1.class)
      public void setCompatibilityMode(String _v);

      /**
       * Virtual disk mode of operation.
       */
      @optional
      @versionClass(version1.class)
      public String getDiskMode();

      @optional
      @versionClass(version1.class)
      public void setDiskMode(String _v);

      /**
       * This uuid is a text string that is 16 one-byte hex values separated
       * by dashes.
       */
      @optional
      @versionClass(version2.class)
      public String getUuid();

      @optional
      @versionClass(version2.class)
      public void setUuid(String _v);

      /**
       * Content ID of the disk.
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public String getContentId();

      @optional
      @versionClass(version5.class)
      public void setContentId(String _v);

      /**
       * Change ID of the disk's contents.
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public String getChangeId();

      @optional
      @versionClass(version5.class)
      public void setChangeId(String _v);

      /**
       * Backing info for the parent file.
       * @since vim.version.version5
       */
      @optional
      @versionClass(version5.class)
      public VirtualDisk.RawDiskMappingVer1BackingInfo getParent();

      // The parent chain stays within RawDiskMappingVer1BackingInfo and ends at null.
      @optional
      @versionClass(version5.class)
      public void setParent(VirtualDisk.RawDiskMappingVer1BackingInfo _v);
   }
}

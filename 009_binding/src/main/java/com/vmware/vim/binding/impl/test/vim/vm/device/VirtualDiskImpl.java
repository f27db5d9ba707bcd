/*
 * Plain data holders for a virtual disk device and seven kinds of disk backing, each exposing its
 * fields through getters and setters with no validation or side effects. The outer class adds a
 * capacity and a shares reference to the device fields it passes up to VirtualDeviceImpl; the
 * nested static classes carry backing details and hand file or device identity to
 * FileBackingInfoImpl or DeviceBackingInfoImpl. Objects are built either empty through the
 * no-argument constructors and filled by setters, or in one step through the full constructors.
 * Every toString prints its own fields first and then appends the parent class's toString.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

/**
 * Disk device value object: it adds only capacityInKB and shares, and leaves the key, description,
 * backing, connect info, controller key and unit number to VirtualDeviceImpl. The backing object
 * is stored by the superclass, so any of the nested backing classes below can be attached there.
 */
public class VirtualDiskImpl extends VirtualDeviceImpl implements
      
      com.vmware.vim.binding.test.vim.vm.device.VirtualDisk {

   /**
    * A fixed stream version. Adding, removing or retyping a field changes the serialized form
    * while this number stays the same, so objects written before such a change may no longer read
    * back correctly.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Primitive long, so it can never be unset: the no-argument constructor leaves it at 0, and
    * toString then prints "capacityInKB = 0".
    */
   private long capacityInKB;
   /**
    * Nullable reference. It is stored as given, without a copy, so changes made through the
    * caller's reference show up here as well.
    */
   private com.vmware.vim.binding.test.vim.SharesInfo shares;
                  
   /**
    * Default constructor.
    */
   public VirtualDiskImpl() {}
   
   /**
    * The arguments follow the superclass's field order first, then this class's two fields. A
    * caller that passes them in the wrong order is caught by the compiler only where the types
    * differ: controllerKey and unitNumber are both Integer and can be swapped silently.
    */
   public VirtualDiskImpl(
         int key,
         com.vmware.vim.binding.test.vim.Description deviceInfo,
         com.vmware.vim.binding.test.vim.vm.device.VirtualDevice.BackingInfo backing,
         com.vmware.vim.binding.test.vim.vm.device.VirtualDevice.ConnectInfo connectable,
         java.lang.Integer controllerKey,
         java.lang.Integer unitNumber,
         long capacityInKB,
         com.vmware.vim.binding.test.vim.SharesInfo shares) {
      // Java requires the superclass constructor to run first, so the inherited device fields are
      // set before capacityInKB and shares.
      super(key, deviceInfo, backing, connectable, controllerKey, unitNumber);
      this.capacityInKB = capacityInKB;
      this.shares = shares;
   }

   /**
    * Backing that names a disk file through the inherited fileName and datastore, and adds mode,
    * split, write-through, space-used and content-id fields plus a parent link of the same
    * interface type, so backings can form a chain.
    */
   public static class SparseVer1BackingInfoImpl extends com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.FileBackingInfoImpl implements 
         
         com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.SparseVer1BackingInfo {

      private static final long serialVersionUID = 1L;

      /**
       * Free-form string. Nothing here checks it against a set of allowed modes, so any value,
       * including null, is accepted and printed as given.
       */
      private java.lang.String diskMode;
      /**
       * Boxed Booleans have three states: true, false and null for "not given". The no-argument
       * constructor leaves all of them null.
       */
      private java.lang.Boolean split;
      private java.lang.Boolean writeThrough;
      /**
       * Boxed Long, so null means the value was not given. Unboxing a null into a long, for
       * example "long used = getSpaceUsedInKB();", throws NullPointerException.
       */
      private java.lang.Long spaceUsedInKB;
      private java.lang.String contentId;
      /**
       * Link to the next backing in a chain. The chain ends at null, and nothing stops a setter
       * from building a cycle.
       */
      private com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.SparseVer1BackingInfo parent;
                              
      /**
       * Default constructor.
       */
      public SparseVer1BackingInfoImpl() {}
      
      /**
       * fileName and datastore go to FileBackingInfoImpl. The rest are stored by reference, in
       * argument order.
       */
      public SparseVer1BackingInfoImpl(
            java.lang.String fileName,
            com.vmware.vim.binding.vmodl.ManagedObjectReference datastore,
            java.lang.String diskMode,
            java.lang.Boolean split,
            java.lang.Boolean writeThrough,
            java.lang.Long spaceUsedInKB,
            java.lang.String contentId,
            com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.SparseVer1BackingInfo parent) {
         super(fileName, datastore);
         this.diskMode = diskMode;
         this.split = split;
         this.writeThrough = writeThrough;
         this.spaceUsedInKB = spaceUsedInKB;
         this.contentId = contentId;
         this.parent = parent;
      }

      public java.lang.String getDiskMode() {
         return diskMode;
      }
         
      public void setDiskMode(java.lang.String diskMode) {
         this.diskMode = diskMode;
      }
      
      /**
       * isSplit and getSplit return the same field. Both may return null, so "if (b.isSplit())"
       * throws NullPointerException when split was never set.
       */
      public java.lang.Boolean isSplit() {
         return split;
      }
         
      public java.lang.Boolean getSplit() {
         return split;
      }
               
      public void setSplit(java.lang.Boolean split) {
         this.split = split;
      }
      
      public java.lang.Boolean isWriteThrough() {
         return writeThrough;
      }
         
      public java.lang.Boolean getWriteThrough() {
         return writeThrough;
      }
               
      public void setWriteThrough(java.lang.Boolean writeThrough) {
         this.writeThrough = writeThrough;
      }
      
      public java.lang.Long getSpaceUsedInKB() {
         return spaceUsedInKB;
      }
         
      public void setSpaceUsedInKB(java.lang.Long spaceUsedInKB) {
         this.spaceUsedInKB = spaceUsedInKB;
      }
      
      public java.lang.String getContentId() {
         return contentId;
      }
         
      public void setContentId(java.lang.String contentId) {
         this.contentId = contentId;
      }
      
      public com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.SparseVer1BackingInfo getParent() {
         return parent;
      }
         
      public void setParent(com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.SparseVer1BackingInfo parent) {
         this.parent = parent;
      }
            
      /**
       * Builds one line per field in declaration order, each as "name = value" followed by ",\n",
       * with the last field ending before the inherited block. For split=true and diskMode=null
       * the lines read "diskMode = null," and then "split = true,". Null fields print as the text
       * "null" through StringBuilder.append.
       */
      public String toString() {
         // 240 is only the starting capacity. The builder grows automatically if the text is
         // longer.
         final StringBuilder objString = new StringBuilder(240);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDiskImpl.SparseVer1BackingInfoImpl");
         objString.append(":\n");
         objString.append("diskMode = ");
         objString.append(this.diskMode);
         objString.append(",\n");
         objString.append("split = ");
         objString.append(this.split);
         objString.append(",\n");
         objString.append("writeThrough = ");
         objString.append(this.writeThrough);
         objString.append(",\n");
         objString.append("spaceUsedInKB = ");
         objString.append(this.spaceUsedInKB);
         objString.append(",\n");
         objString.append("contentId = ");
         objString.append(this.contentId);
         objString.append(",\n");
         objString.append("parent = ");
         // The parent is printed as its class name, "@", and the hex hash code instead of its own
         // toString. This keeps output from walking the whole parent chain, and from recursing
         // without end if the chain loops back on itself.
         if (this.parent == null) {
            objString.append("null");
         } else {
            objString.append(this.parent.getClass().getName())
                     .append("@").append(Integer.toHexString(this.parent.hashCode()));
         }
         // The text of FileBackingInfoImpl.toString is appended after the "inherited from" label,
         // so the fields of this class come first and the inherited ones last.
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   /**
    * Like SparseVer1BackingInfoImpl, but it also carries uuid and changeId strings. Its parent
    * link is typed to SparseVer2BackingInfo, so a version 1 sparse backing cannot be set as its
    * parent.
    */
   public static class SparseVer2BackingInfoImpl extends com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.FileBackingInfoImpl implements 
         
         com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.SparseVer2BackingInfo {

      private static final long serialVersionUID = 1L;

      private java.lang.String diskMode;
      private java.lang.Boolean split;
      private java.lang.Boolean writeThrough;
      private java.lang.Long spaceUsedInKB;
      /**
       * Opaque string that is stored and printed as given. No format is checked.
       */
      private java.lang.String uuid;
      private java.lang.String contentId;
      /**
       * Stored as given. Nothing in this class relates it to contentId or updates it when other
       * fields change.
       */
      private java.lang.String changeId;
      private com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.SparseVer2BackingInfo parent;
                                       
      /**
       * Default constructor.
       */
      public SparseVer2BackingInfoImpl() {}
      
      /**
       * Argument order must match the field order below: uuid comes before contentId and changeId,
       * and all three are Strings, so swapped arguments still compile.
       */
      public SparseVer2BackingInfoImpl(
            java.lang.String fileName,
            com.vmware.vim.binding.vmodl.ManagedObjectReference datastore,
            java.lang.String diskMode,
            java.lang.Boolean split,
            java.lang.Boolean writeThrough,
            java.lang.Long spaceUsedInKB,
            java.lang.String uuid,
            java.lang.String contentId,
            java.lang.String changeId,
            com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.SparseVer2BackingInfo parent) {
         super(fileName, datastore);
         this.diskMode = diskMode;
         this.split = split;
         this.writeThrough = writeThrough;
         this.spaceUsedInKB = spaceUsedInKB;
         this.uuid = uuid;
         this.contentId = contentId;
         this.changeId = changeId;
         this.parent = parent;
      }

      public java.lang.String getDiskMode() {
         return diskMode;
      }
         
      public void setDiskMode(java.lang.String diskMode) {
         this.diskMode = diskMode;
      }
      
      public java.lang.Boolean isSplit() {
         return split;
      }
         
      public java.lang.Boolean getSplit() {
         return split;
      }
               
      public void setSplit(java.lang.Boolean split) {
         this.split = split;
      }
      
      public java.lang.Boolean isWriteThrough() {
         return writeThrough;
      }
         
      public java.lang.Boolean getWriteThrough() {
         return writeThrough;
      }
               
      public void setWriteThrough(java.lang.Boolean writeThrough) {
         this.writeThrough = writeThrough;
      }
      
      public java.lang.Long getSpaceUsedInKB() {
         return spaceUsedInKB;
      }
         
      public void setSpaceUsedInKB(java.lang.Long spaceUsedInKB) {
         this.spaceUsedInKB = spaceUsedInKB;
      }
      
      public java.lang.String getUuid() {
         return uuid;
      }
         
      public void setUuid(java.lang.String uuid) {
         this.uuid = uuid;
      }
      
      public java.lang.String getContentId() {
         return contentId;
      }
         
      public void setContentId(java.lang.String contentId) {
         this.contentId = contentId;
      }
      
      public java.lang.String getChangeId() {
         return changeId;
      }
         
      public void setChangeId(java.lang.String changeId) {
         this.changeId = changeId;
      }
      
      public com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.SparseVer2BackingInfo getParent() {
         return parent;
      }
         
      public void setParent(com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.SparseVer2BackingInfo parent) {
         this.parent = parent;
      }
            
      /**
       * Same layout as the version 1 toString, with uuid printed after spaceUsedInKB and changeId
       * after contentId, and a starting capacity of 320.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(320);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDiskImpl.SparseVer2BackingInfoImpl");
         objString.append(":\n");
         objString.append("diskMode = ");
         objString.append(this.diskMode);
         objString.append(",\n");
         objString.append("split = ");
         objString.append(this.split);
         objString.append(",\n");
         objString.append("writeThrough = ");
         objString.append(this.writeThrough);
         objString.append(",\n");
         objString.append("spaceUsedInKB = ");
         objString.append(this.spaceUsedInKB);
         objString.append(",\n");
         objString.append("uuid = ");
         objString.append(this.uuid);
         objString.append(",\n");
         objString.append("contentId = ");
         objString.append(this.contentId);
         objString.append(",\n");
         objString.append("changeId = ");
         objString.append(this.changeId);
         objString.append(",\n");
         objString.append("parent = ");
         // The null check is needed because the else branch calls getClass and hashCode on the
         // parent, which would throw on null.
         if (this.parent == null) {
            objString.append("null");
         } else {
            objString.append(this.parent.getClass().getName())
                     .append("@").append(Integer.toHexString(this.parent.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   /**
    * Flat file backing with mode, split, write-through and content-id fields and a same-typed
    * parent link. Unlike the sparse backings, it has no space-used field.
    */
   public static class FlatVer1BackingInfoImpl extends com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.FileBackingInfoImpl implements 
         
         com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.FlatVer1BackingInfo {

      private static final long serialVersionUID = 1L;

      private java.lang.String diskMode;
      private java.lang.Boolean split;
      private java.lang.Boolean writeThrough;
      private java.lang.String contentId;
      private com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.FlatVer1BackingInfo parent;
                           
      /**
       * Default constructor.
       */
      public FlatVer1BackingInfoImpl() {}
      
      /**
       * Five own fields after the two that go to FileBackingInfoImpl. split and writeThrough are
       * both Boolean and can be swapped without a compile error.
       */
      public FlatVer1BackingInfoImpl(
            java.lang.String fileName,
            com.vmware.vim.binding.vmodl.ManagedObjectReference datastore,
            java.lang.String diskMode,
            java.lang.Boolean split,
            java.lang.Boolean writeThrough,
            java.lang.String contentId,
            com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.FlatVer1BackingInfo parent) {
         super(fileName, datastore);
         this.diskMode = diskMode;
         this.split = split;
         this.writeThrough = writeThrough;
         this.contentId = contentId;
         this.parent = parent;
      }

      public java.lang.String getDiskMode() {
         return diskMode;
      }
         
      public void setDiskMode(java.lang.String diskMode) {
         this.diskMode = diskMode;
      }
      
      public java.lang.Boolean isSplit() {
         return split;
      }
         
      public java.lang.Boolean getSplit() {
         return split;
      }
               
      public void setSplit(java.lang.Boolean split) {
         this.split = split;
      }
      
      public java.lang.Boolean isWriteThrough() {
         return writeThrough;
      }
         
      public java.lang.Boolean getWriteThrough() {
         return writeThrough;
      }
               
      public void setWriteThrough(java.lang.Boolean writeThrough) {
         this.writeThrough = writeThrough;
      }
      
      public java.lang.String getContentId() {
         return contentId;
      }
         
      public void setContentId(java.lang.String contentId) {
         this.contentId = contentId;
      }
      
      public com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.FlatVer1BackingInfo getParent() {
         return parent;
      }
         
      public void setParent(com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.FlatVer1BackingInfo parent) {
         this.parent = parent;
      }
            
      /**
       * The fields print in declaration order, each on its own line, and the FileBackingInfoImpl
       * text follows after "inherited from".
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(200);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDiskImpl.FlatVer1BackingInfoImpl");
         objString.append(":\n");
         objString.append("diskMode = ");
         objString.append(this.diskMode);
         objString.append(",\n");
         objString.append("split = ");
         objString.append(this.split);
         objString.append(",\n");
         objString.append("writeThrough = ");
         objString.append(this.writeThrough);
         objString.append(",\n");
         objString.append("contentId = ");
         objString.append(this.contentId);
         objString.append(",\n");
         objString.append("parent = ");
         if (this.parent == null) {
            objString.append("null");
         } else {
            objString.append(this.parent.getClass().getName())
                     .append("@").append(Integer.toHexString(this.parent.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   /**
    * The widest of the file-based backings. It adds thin-provisioning and eager-scrub flags plus
    * uuid and changeId to the flat version 1 field set, and its parent link is typed to
    * FlatVer2BackingInfo.
    */
   public static class FlatVer2BackingInfoImpl extends com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.FileBackingInfoImpl implements 
         
         com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.FlatVer2BackingInfo {

      private static final long serialVersionUID = 1L;

      private java.lang.String diskMode;
      private java.lang.Boolean split;
      private java.lang.Boolean writeThrough;
      /**
       * Nullable flag. It is stored independently of eagerlyScrub, and nothing here rejects
       * setting both to true.
       */
      private java.lang.Boolean thinProvisioned;
      /**
       * Nullable flag with is/get accessors like the other Booleans. Null means it was not given.
       */
      private java.lang.Boolean eagerlyScrub;
      private java.lang.String uuid;
      private java.lang.String contentId;
      private java.lang.String changeId;
      private com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.FlatVer2BackingInfo parent;
                                             
      /**
       * Default constructor.
       */
      public FlatVer2BackingInfoImpl() {}
      
      /**
       * Takes eleven arguments. There are four Boolean arguments in a row (split, writeThrough,
       * thinProvisioned, eagerlyScrub) and three Strings (uuid, contentId, changeId), so passing
       * them out of order still compiles but sets the wrong fields.
       */
      public FlatVer2BackingInfoImpl(
            java.lang.String fileName,
            com.vmware.vim.binding.vmodl.ManagedObjectReference datastore,
            java.lang.String diskMode,
            java.lang.Boolean split,
            java.lang.Boolean writeThrough,
            java.lang.Boolean thinProvisioned,
            java.lang.Boolean eagerlyScrub,
            java.lang.String uuid,
            java.lang.String contentId,
            java.lang.String changeId,
            com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.FlatVer2BackingInfo parent) {
         super(fileName, datastore);
         this.diskMode = diskMode;
         this.split = split;
         this.writeThrough = writeThrough;
         this.thinProvisioned = thinProvisioned;
         this.eagerlyScrub = eagerlyScrub;
         this.uuid = uuid;
         this.contentId = contentId;
         this.changeId = changeId;
         this.parent = parent;
      }

      public java.lang.String getDiskMode() {
         return diskMode;
      }
         
      public void setDiskMode(java.lang.String diskMode) {
         this.diskMode = diskMode;
      }
      
      public java.lang.Boolean isSplit() {
         return split;
      }
         
      public java.lang.Boolean getSplit() {
         return split;
      }
               
      public void setSplit(java.lang.Boolean split) {
         this.split = split;
      }
      
      public java.lang.Boolean isWriteThrough() {
         return writeThrough;
      }
         
      public java.lang.Boolean getWriteThrough() {
         return writeThrough;
      }
               
      public void setWriteThrough(java.lang.Boolean writeThrough) {
         this.writeThrough = writeThrough;
      }
      
      /**
       * Returns the boxed field. A caller testing it directly in a condition gets
       * NullPointerException when it was never set.
       */
      public java.lang.Boolean isThinProvisioned() {
         return thinProvisioned;
      }
         
      public java.lang.Boolean getThinProvisioned() {
         return thinProvisioned;
      }
               
      public void setThinProvisioned(java.lang.Boolean thinProvisioned) {
         this.thinProvisioned = thinProvisioned;
      }
      
      public java.lang.Boolean isEagerlyScrub() {
         return eagerlyScrub;
      }
         
      public java.lang.Boolean getEagerlyScrub() {
         return eagerlyScrub;
      }
               
      public void setEagerlyScrub(java.lang.Boolean eagerlyScrub) {
         this.eagerlyScrub = eagerlyScrub;
      }
      
      public java.lang.String getUuid() {
         return uuid;
      }
         
      public void setUuid(java.lang.String uuid) {
         this.uuid = uuid;
      }
      
      public java.lang.String getContentId() {
         return contentId;
      }
         
      public void setContentId(java.lang.String contentId) {
         this.contentId = contentId;
      }
      
      public java.lang.String getChangeId() {
         return changeId;
      }
         
      public void setChangeId(java.lang.String changeId) {
         this.changeId = changeId;
      }
      
      public com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.FlatVer2BackingInfo getParent() {
         return parent;
      }
         
      public void setParent(com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.FlatVer2BackingInfo parent) {
         this.parent = parent;
      }
            
      /**
       * The starting capacity of 360 is the largest among the backings because this class prints
       * the most fields. Exceeding it only causes the builder to grow. The parent is printed by
       * class name and hash, as in the other backings.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(360);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDiskImpl.FlatVer2BackingInfoImpl");
         objString.append(":\n");
         objString.append("diskMode = ");
         objString.append(this.diskMode);
         objString.append(",\n");
         objString.append("split = ");
         objString.append(this.split);
         objString.append(",\n");
         objString.append("writeThrough = ");
         objString.append(this.writeThrough);
         objString.append(",\n");
         objString.append("thinProvisioned = ");
         objString.append(this.thinProvisioned);
         objString.append(",\n");
         objString.append("eagerlyScrub = ");
         objString.append(this.eagerlyScrub);
         objString.append(",\n");
         objString.append("uuid = ");
         objString.append(this.uuid);
         objString.append(",\n");
         objString.append("contentId = ");
         objString.append(this.contentId);
         objString.append(",\n");
         objString.append("changeId = ");
         objString.append(this.changeId);
         objString.append(",\n");
         objString.append("parent = ");
         if (this.parent == null) {
            objString.append("null");
         } else {
            objString.append(this.parent.getClass().getName())
                     .append("@").append(Integer.toHexString(this.parent.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   /**
    * Raw disk backing built on DeviceBackingInfoImpl, not on the file backing class, so it has
    * deviceName and useAutoDetect rather than fileName and datastore. It adds a descriptor file
    * name, uuid and changeId, and has no parent link.
    */
   public static class RawDiskVer2BackingInfoImpl extends com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.DeviceBackingInfoImpl implements 
         
         com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.RawDiskVer2BackingInfo {

      private static final long serialVersionUID = 1L;

      private java.lang.String descriptorFileName;
      private java.lang.String uuid;
      private java.lang.String changeId;
                              
      /**
       * Default constructor.
       */
      public RawDiskVer2BackingInfoImpl() {}
      
      /**
       * deviceName and useAutoDetect go to DeviceBackingInfoImpl. The three Strings that follow
       * are stored in order, and swapping them still compiles.
       */
      public RawDiskVer2BackingInfoImpl(
            java.lang.String deviceName,
            java.lang.Boolean useAutoDetect,
            java.lang.String descriptorFileName,
            java.lang.String uuid,
            java.lang.String changeId) {
         // Must come first in the constructor, so the inherited device fields are set before this
         // class's own fields.
         super(deviceName, useAutoDetect);
         this.descriptorFileName = descriptorFileName;
         this.uuid = uuid;
         this.changeId = changeId;
      }

      public java.lang.String getDescriptorFileName() {
         return descriptorFileName;
      }
         
      public void setDescriptorFileName(java.lang.String descriptorFileName) {
         this.descriptorFileName = descriptorFileName;
      }
      
      public java.lang.String getUuid() {
         return uuid;
      }
         
      public void setUuid(java.lang.String uuid) {
         this.uuid = uuid;
      }
      
      public java.lang.String getChangeId() {
         return changeId;
      }
         
      public void setChangeId(java.lang.String changeId) {
         this.changeId = changeId;
      }
      
      /**
       * Only three fields and no parent branch. changeId is followed directly by the "inherited
       * from" block, as the last field is in every toString here.
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDiskImpl.RawDiskVer2BackingInfoImpl");
         objString.append(":\n");
         objString.append("descriptorFileName = ");
         objString.append(this.descriptorFileName);
         objString.append(",\n");
         objString.append("uuid = ");
         objString.append(this.uuid);
         objString.append(",\n");
         objString.append("changeId = ");
         objString.append(this.changeId);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   /**
    * Extends RawDiskVer2BackingInfoImpl, so it inherits the descriptor, uuid and changeId fields
    * and their accessors, and adds only the partition array.
    */
   public static class PartitionedRawDiskVer2BackingInfoImpl extends RawDiskVer2BackingInfoImpl implements 
         
         com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.PartitionedRawDiskVer2BackingInfo {

      private static final long serialVersionUID = 1L;

      /**
       * Array of partition numbers that is shared by reference with whoever passed it in or reads
       * it out. It is null after the no-argument constructor.
       */
      private int[] partition;
                     
      /**
       * Default constructor.
       */
      public PartitionedRawDiskVer2BackingInfoImpl() {}
      
      public PartitionedRawDiskVer2BackingInfoImpl(
            java.lang.String deviceName,
            java.lang.Boolean useAutoDetect,
            java.lang.String descriptorFileName,
            java.lang.String uuid,
            java.lang.String changeId,
            int[] partition) {
         // Passes five arguments up through RawDiskVer2BackingInfoImpl, which in turn passes
         // deviceName and useAutoDetect to DeviceBackingInfoImpl.
         super(deviceName, useAutoDetect, descriptorFileName, uuid, changeId);
         this.partition = partition;
      }

      /**
       * Returns the stored array itself, so writing to an element of the result changes this
       * object's partition data.
       */
      public int[] getPartition() {
         return partition;
      }
         
      /**
       * Keeps the caller's array, not a copy. Later changes the caller makes to that array are
       * seen here.
       */
      public void setPartition(int[] partition) {
         this.partition = partition;
      }
      
      public String toString() {
         final StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDiskImpl.PartitionedRawDiskVer2BackingInfoImpl");
         objString.append(":\n");
         objString.append("partition = ");
         // StringBuilder.append(Object) on an int array prints the array's type tag and hash code,
         // for example "[I@1b6d3586", not its elements. A null array prints "null".
         objString.append(this.partition);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }
   /**
    * Raw device mapping backing, stored as a file through FileBackingInfoImpl. It adds LUN id,
    * device name, compatibility mode, disk mode, uuid, content id and change id strings, and a
    * parent link of its own type.
    */
   public static class RawDiskMappingVer1BackingInfoImpl extends com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDeviceImpl.FileBackingInfoImpl implements 
         
         com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.RawDiskMappingVer1BackingInfo {

      private static final long serialVersionUID = 1L;

      private java.lang.String lunUuid;
      /**
       * This class's own deviceName field. It has no connection to DeviceBackingInfoImpl, which
       * this class does not extend.
       */
      private java.lang.String deviceName;
      private java.lang.String compatibilityMode;
      private java.lang.String diskMode;
      private java.lang.String uuid;
      private java.lang.String contentId;
      private java.lang.String changeId;
      private com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.RawDiskMappingVer1BackingInfo parent;
                                       
      /**
       * Default constructor.
       */
      public RawDiskMappingVer1BackingInfoImpl() {}
      
      /**
       * Takes ten arguments. Seven Strings come in a row after datastore, so only the field order
       * below shows which argument fills which field.
       */
      public RawDiskMappingVer1BackingInfoImpl(
            java.lang.String fileName,
            com.vmware.vim.binding.vmodl.ManagedObjectReference datastore,
            java.lang.String lunUuid,
            java.lang.String deviceName,
            java.lang.String compatibilityMode,
            java.lang.String diskMode,
            java.lang.String uuid,
            java.lang.String contentId,
            java.lang.String changeId,
            com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.RawDiskMappingVer1BackingInfo parent) {
         super(fileName, datastore);
         this.lunUuid = lunUuid;
         this.deviceName = deviceName;
         this.compatibilityMode = compatibilityMode;
         this.diskMode = diskMode;
         this.uuid = uuid;
         this.contentId = contentId;
         this.changeId = changeId;
         this.parent = parent;
      }

      public java.lang.String getLunUuid() {
         return lunUuid;
      }
         
      public void setLunUuid(java.lang.String lunUuid) {
         this.lunUuid = lunUuid;
      }
      
      public java.lang.String getDeviceName() {
         return deviceName;
      }
         
      public void setDeviceName(java.lang.String deviceName) {
         this.deviceName = deviceName;
      }
      
      public java.lang.String getCompatibilityMode() {
         return compatibilityMode;
      }
         
      public void setCompatibilityMode(java.lang.String compatibilityMode) {
         this.compatibilityMode = compatibilityMode;
      }
      
      public java.lang.String getDiskMode() {
         return diskMode;
      }
         
      public void setDiskMode(java.lang.String diskMode) {
         this.diskMode = diskMode;
      }
      
      public java.lang.String getUuid() {
         return uuid;
      }
         
      public void setUuid(java.lang.String uuid) {
         this.uuid = uuid;
      }
      
      public java.lang.String getContentId() {
         return contentId;
      }
         
      public void setContentId(java.lang.String contentId) {
         this.contentId = contentId;
      }
      
      public java.lang.String getChangeId() {
         return changeId;
      }
         
      public void setChangeId(java.lang.String changeId) {
         this.changeId = changeId;
      }
      
      public com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.RawDiskMappingVer1BackingInfo getParent() {
         return parent;
      }
         
      public void setParent(com.vmware.vim.binding.test.vim.vm.device.VirtualDisk.RawDiskMappingVer1BackingInfo parent) {
         this.parent = parent;
      }
            
      /**
       * Prints all seven String fields in declaration order, then the parent's class name and
       * hash, then the FileBackingInfoImpl text after "inherited from".
       */
      public String toString() {
         final StringBuilder objString = new StringBuilder(320);
         objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDiskImpl.RawDiskMappingVer1BackingInfoImpl");
         objString.append(":\n");
         objString.append("lunUuid = ");
         objString.append(this.lunUuid);
         objString.append(",\n");
         objString.append("deviceName = ");
         objString.append(this.deviceName);
         objString.append(",\n");
         objString.append("compatibilityMode = ");
         objString.append(this.compatibilityMode);
         objString.append(",\n");
         objString.append("diskMode = ");
         objString.append(this.diskMode);
         objString.append(",\n");
         objString.append("uuid = ");
         objString.append(this.uuid);
         objString.append(",\n");
         objString.append("contentId = ");
         objString.append(this.contentId);
         objString.append(",\n");
         objString.append("changeId = ");
         objString.append(this.changeId);
         objString.append(",\n");
         objString.append("parent = ");
         if (this.parent == null) {
            objString.append("null");
         } else {
            objString.append(this.parent.getClass().getName())
                     .append("@").append(Integer.toHexString(this.parent.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   /**
    * Returns the primitive value, so it never yields null. It is 0 unless set by the full
    * constructor or by setCapacityInKB.
    */
   public long getCapacityInKB() {
      return capacityInKB;
   }
      
   /**
    * Stores any long, including zero or a negative value. No range check is made.
    */
   public void setCapacityInKB(long capacityInKB) {
      this.capacityInKB = capacityInKB;
   }
   
   /**
    * May return null, which is the state left by the no-argument constructor.
    */
   public com.vmware.vim.binding.test.vim.SharesInfo getShares() {
      return shares;
   }
      
   public void setShares(com.vmware.vim.binding.test.vim.SharesInfo shares) {
      this.shares = shares;
   }
         
   /**
    * Starts with this class's name, then prints capacityInKB as a number and shares as its class
    * name and hash. The VirtualDeviceImpl text follows after "inherited from", so a disk with
    * capacity 1048576 begins "capacityInKB = 1048576,".
    */
   public String toString() {
      final StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.vm.device.VirtualDiskImpl");
      objString.append(":\n");
      objString.append("capacityInKB = ");
      objString.append(this.capacityInKB);
      objString.append(",\n");
      objString.append("shares = ");
      // shares is shown only by type and identity hash, not by its contents, and null is written
      // out as the text "null" to avoid calling methods on a missing object.
      if (this.shares == null) {
         objString.append("null");
      } else {
         objString.append(this.shares.getClass().getName())
                  .append("@").append(Integer.toHexString(this.shares.hashCode()));
      }
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }

}

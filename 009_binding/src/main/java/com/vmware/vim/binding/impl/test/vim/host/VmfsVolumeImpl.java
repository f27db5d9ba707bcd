/*
 * Describes a file system volume. On top of the type, name and capacity held by
 * FileSystemVolumeImpl, it keeps block size, block count, version data, a uuid, an array of
 * partitions, an upgrade flag and force-mount details. The nested SpecificationImpl is a separate,
 * smaller object rather than a subclass of the volume: it names one partition, an optional block
 * size, a major version and a volume name. Both follow the same pattern of plain fields, unchecked
 * setters, and a toString that lists their own fields before the parent's dump.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.ForceMountedInfo;
import com.vmware.vim.binding.test.vim.host.ScsiDisk;
import com.vmware.vim.binding.test.vim.host.VmfsVolume;

public
class VmfsVolumeImpl extends FileSystemVolumeImpl implements VmfsVolume {
   private static final long serialVersionUID = 1L;

   /**
    * Primitive, so an unset value reads 0 rather than null, unlike SpecificationImpl's Integer
    * field of the same name.
    */
   private int blockSizeMb;
   private int maxBlocks;
   private int majorVersion;
   private String version;
   private String uuid;
   /**
    * Stored and returned by reference; the constructor, getter and setter make no copy.
    */
   private ScsiDisk.Partition[] extent;
   private boolean vmfsUpgradable;
   private ForceMountedInfo forceMountedInfo;

   /**
    * Leaves the object fields null, the int fields 0 and vmfsUpgradable false.
    */
   public VmfsVolumeImpl()
   {
   }

   public VmfsVolumeImpl(
        String type,
        String name,
        long capacity,
        int blockSizeMb,
        int maxBlocks,
        int majorVersion,
        String version,
        String uuid,
        ScsiDisk.Partition[] extent,
        boolean vmfsUpgradable,
        ForceMountedInfo forceMountedInfo)
   {
      // The first three arguments go to FileSystemVolumeImpl; the rest are kept here in the order
      // of the parameter list.
      super(
         type,
         name,
         capacity
      );
      this.blockSizeMb = blockSizeMb;
      this.maxBlocks = maxBlocks;
      this.majorVersion = majorVersion;
      this.version = version;
      this.uuid = uuid;
      this.extent = extent;
      this.vmfsUpgradable = vmfsUpgradable;
      this.forceMountedInfo = forceMountedInfo;
   }

   /**
    * Extends DynamicDataImpl directly, so its dump includes none of the volume's fields.
    */
   public static
   class SpecificationImpl extends DynamicDataImpl implements VmfsVolume.Specification {
      private static final long serialVersionUID = 1L;

      /**
       * A single partition, whereas the enclosing volume holds an array of them.
       */
      private ScsiDisk.Partition extent;
      /**
       * Boxed, so unlike majorVersion it can be null; appending it then prints "null".
       */
      private Integer blockSizeMb;
      /**
       * Primitive, so it reads 0 when built with the no-argument constructor.
       */
      private int majorVersion;
      private String volumeName;

      /**
       * Leaves extent, blockSizeMb and volumeName null and majorVersion 0.
       */
      public SpecificationImpl()
      {
      }

      public SpecificationImpl(
           ScsiDisk.Partition extent,
           Integer blockSizeMb,
           int majorVersion,
           String volumeName)
      {
         this.extent = extent;
         this.blockSizeMb = blockSizeMb;
         this.majorVersion = majorVersion;
         this.volumeName = volumeName;
      }

      public
      ScsiDisk.Partition getExtent()
      {
         return this.extent;
      }

      public
      void setExtent(ScsiDisk.Partition extent)
      {
         this.extent = extent;
      }

      public
      Integer getBlockSizeMb()
      {
         return this.blockSizeMb;
      }

      public
      void setBlockSizeMb(Integer blockSizeMb)
      {
         this.blockSizeMb = blockSizeMb;
      }

      public
      int getMajorVersion()
      {
         return this.majorVersion;
      }

      public
      void setMajorVersion(int majorVersion)
      {
         this.majorVersion = majorVersion;
      }

      public
      String getVolumeName()
      {
         return this.volumeName;
      }

      public
      void setVolumeName(String volumeName)
      {
         this.volumeName = volumeName;
      }

      public
      String toString() {
            StringBuilder objString = new StringBuilder(160);
            objString.append("com.vmware.vim.binding.impl.test.vim.host.VmfsVolumeImpl.SpecificationImpl");
            objString.append(":\n");
            objString.append("extent = ");
            if (this.extent == null) {
               objString.append("null");
            } else {
               objString.append(this.extent.getClass().getName());
               objString.append("@");
               objString.append(Integer.toHexString(this.extent.hashCode()));
            }
            objString.append(",\n");
            objString.append("blockSizeMb = ");
            // StringBuilder.append with an Integer goes through String.valueOf, printing the
            // number or "null".
            objString.append(this.blockSizeMb);
            objString.append(",\n");
            objString.append("majorVersion = ");
            objString.append(this.majorVersion);
            objString.append(",\n");
            objString.append("volumeName = ");
            objString.append(this.volumeName);
            objString.append("\n");
            objString.append("inherited from ");
            objString.append(super.toString());
            return objString.toString();
      }
   }

   public
   int getBlockSizeMb()
   {
      return this.blockSizeMb;
   }

   public
   void setBlockSizeMb(int blockSizeMb)
   {
      this.blockSizeMb = blockSizeMb;
   }

   public
   int getMaxBlocks()
   {
      return this.maxBlocks;
   }

   public
   void setMaxBlocks(int maxBlocks)
   {
      this.maxBlocks = maxBlocks;
   }

   public
   int getMajorVersion()
   {
      return this.majorVersion;
   }

   public
   void setMajorVersion(int majorVersion)
   {
      this.majorVersion = majorVersion;
   }

   public
   String getVersion()
   {
      return this.version;
   }

   public
   void setVersion(String version)
   {
      this.version = version;
   }

   public
   String getUuid()
   {
      return this.uuid;
   }

   public
   void setUuid(String uuid)
   {
      this.uuid = uuid;
   }

   public
   ScsiDisk.Partition[] getExtent()
   {
      return this.extent;
   }

   public
   void setExtent(ScsiDisk.Partition[] extent)
   {
      this.extent = extent;
   }

   public
   boolean isVmfsUpgradable()
   {
      return this.vmfsUpgradable;
   }

   public
   void setVmfsUpgradable(boolean vmfsUpgradable)
   {
      this.vmfsUpgradable = vmfsUpgradable;
   }

   public
   ForceMountedInfo getForceMountedInfo()
   {
      return this.forceMountedInfo;
   }

   public
   void setForceMountedInfo(ForceMountedInfo forceMountedInfo)
   {
      this.forceMountedInfo = forceMountedInfo;
   }

   public
   String toString() {
         // Capacity 320 is an initial size for this longer dump; the builder grows if more is
         // needed.
         StringBuilder objString = new StringBuilder(320);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VmfsVolumeImpl");
         objString.append(":\n");
         objString.append("blockSizeMb = ");
         // Primitive ints are printed as decimal numbers, so an unset block size shows as 0.
         objString.append(this.blockSizeMb);
         objString.append(",\n");
         objString.append("maxBlocks = ");
         objString.append(this.maxBlocks);
         objString.append(",\n");
         objString.append("majorVersion = ");
         objString.append(this.majorVersion);
         objString.append(",\n");
         objString.append("version = ");
         objString.append(this.version);
         objString.append(",\n");
         objString.append("uuid = ");
         objString.append(this.uuid);
         objString.append(",\n");
         objString.append("extent = ");
         // Prints "null" or the array's type tag and identity hash, not the partitions.
         objString.append(this.extent);
         objString.append(",\n");
         objString.append("vmfsUpgradable = ");
         // Appends the literal true or false.
         objString.append(this.vmfsUpgradable);
         objString.append(",\n");
         objString.append("forceMountedInfo = ");
         if (this.forceMountedInfo == null) {
            objString.append("null");
         } else {
            // Only the class name and hex hash are shown, so the force-mount details need their
            // own toString call to inspect.
            objString.append(this.forceMountedInfo.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.forceMountedInfo.hashCode()));
         }
         objString.append("\n");
         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
   }
}

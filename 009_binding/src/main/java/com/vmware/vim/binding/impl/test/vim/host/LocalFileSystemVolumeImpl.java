/*
 * Describes a local file system volume by adding a device string to FileSystemVolumeImpl, whose
 * constructor receives the type, name and capacity. A nested SpecificationImpl is a separate
 * DynamicDataImpl rather than a subclass of the volume. It carries a device and a local path, and
 * nothing in it links to an outer volume instance. Both classes store values as given and print
 * their own fields before the superclass text in toString.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.LocalFileSystemVolume;

/**
* The data object type for a local file system, vm file system, or
* non-shareable file system.
*/
public class LocalFileSystemVolumeImpl extends FileSystemVolumeImpl implements LocalFileSystemVolume {

   /**
     * Specification information for a local, vmfs or non-shared volume
     *
     */
   public static class SpecificationImpl extends DynamicDataImpl implements LocalFileSystemVolume.Specification {

      /**
       * Java serialization version
       */
      private static final long serialVersionUID = 1L;

      /**
       * This field is separate from the outer class's device field, so setting one never changes
       * the other.
       */
      private String device;

      private String localPath;

      /**
       * Default constructor
       */
      public SpecificationImpl() {
      }

      /**
       * Convenience constructor
       */
      public SpecificationImpl(
         String device,
         String localPath) {
         // Null arguments are skipped and leave the fields at null, the same state the default
         // constructor gives.
         if (device != null) {
            this.device = device;
         }
         if (localPath != null) {
            this.localPath = localPath;
         }
      }

      public String getDevice() {
         return this.device;
      }

      public void setDevice(String device) {
         this.device = device;
      }

      public String getLocalPath() {
         return this.localPath;
      }

      public void setLocalPath(String localPath) {
         this.localPath = localPath;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.LocalFileSystemVolumeImpl.SpecificationImpl");
         objString.append(":\n");
         objString.append("device = ");
         objString.append(this.device);
         objString.append(",\n");
         objString.append("localPath = ");
         objString.append(this.localPath);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
     * Java serialization version
     */
   private static final long serialVersionUID = 1L;

   /**
     * Device of the volume on the host
     */
   private String device;

   /**
     * Default constructor
     */
   public LocalFileSystemVolumeImpl() {
   }

   /**
     * Convenience constructor
     */
   public LocalFileSystemVolumeImpl(
      String type,
      String name,
      long capacity,
      String device) {
      // type, name and capacity are handed to FileSystemVolumeImpl before device is set, since the
      // superclass constructor must run first.
      super(
         type,
         name,
         capacity
      );
      if (device != null) {
         this.device = device;
      }
   }

   /**
     * Device of the volume on the host
     */
   public String getDevice() {
      return this.device;
   }

   /**
     * Device of the volume on the host
     */
   public void setDevice(String device) {
      this.device = device;
   }

   @Override
   public String toString() {
      // 40 is only the starting capacity. The builder grows for longer device names and for the
      // inherited text.
      StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.LocalFileSystemVolumeImpl");
      objString.append(":\n");
      objString.append("device = ");
      objString.append(this.device);
      objString.append("\ninherited from ");
      // Inherited fields come from the FileSystemVolumeImpl toString, appended after the marker
      // line.
      objString.append(super.toString());
      return objString.toString();
   }
}

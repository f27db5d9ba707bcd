/*
 * Pairs one mount record with one file system volume as a data object. The getters and setters
 * pass the two references through unchanged. toString names each nested object by its type and
 * hash code instead of calling that object's own toString.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.FileSystemMountInfo;
import com.vmware.vim.binding.test.vim.host.FileSystemVolume;
import com.vmware.vim.binding.test.vim.host.MountInfo;

public class FileSystemMountInfoImpl extends DynamicDataImpl
               implements FileSystemMountInfo {
   private static final long serialVersionUID = 1L;
   private MountInfo mountInfo;
   private FileSystemVolume volume;

   /**
    * Both references start null. toString handles that case explicitly.
    */
   public FileSystemMountInfoImpl() {
      super();
   }

   @SuppressWarnings({"unused"})
   public FileSystemMountInfoImpl(MountInfo mountInfo,
         FileSystemVolume volume) {
      super();

      this.mountInfo = mountInfo;
      this.volume = volume;
   }

   public MountInfo getMountInfo() {
      return this.mountInfo;

   }

   @SuppressWarnings({"unused"})
   public void setMountInfo(MountInfo mountInfo) {
      this.mountInfo = mountInfo;

   }

   public FileSystemVolume getVolume() {
      return this.volume;

   }

   @SuppressWarnings({"unused"})
   public void setVolume(FileSystemVolume volume) {
      this.volume = volume;

   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80);

      objString.append("com.vmware.vim.binding.impl.test.vim.host.FileSystemMountInfoImpl");
      objString.append(":\n");

      objString.append("mountInfo");
      objString.append(" = ");
      // For a non-null value, only the runtime class name and the hex hash code are written, in
      // the form ClassName@1f. The nested object's fields are not expanded, which keeps the output
      // to one line per field.
      if (this.mountInfo == null) {
         objString.append("null");
      } else {
         objString.append(this.mountInfo.getClass().getName());
         objString.append("@");
         // Uses the object's hashCode, so if its class overrides hashCode the hex text follows
         // that override. For example, a hash of 31 is written as 1f.
         objString.append(Integer.toHexString(this.mountInfo.hashCode()));
      }
      objString.append(",\n");

      objString.append("volume");
      objString.append(" = ");
      // Same null check as above. Without it, getClass() would throw NullPointerException on an
      // unset volume.
      if (this.volume == null) {
         objString.append("null");
      } else {
         objString.append(this.volume.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.volume.hashCode()));
      }
      objString.append("\ninherited from ");
      objString.append(super.toString());


      return objString.toString();
   }
}

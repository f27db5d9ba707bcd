/*
 * Groups an array of volume type strings with an array of mount records. Both arrays are stored
 * and returned by reference, so the object and its callers share them. toString writes each array
 * through append(Object), which gives the array's type and hash code rather than its entries, and
 * then appends the parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.FileSystemMountInfo;
import com.vmware.vim.binding.test.vim.host.FileSystemVolumeInfo;

public class FileSystemVolumeInfoImpl extends DynamicDataImpl
               implements FileSystemVolumeInfo {
   private static final long serialVersionUID = 1L;
   private String[] volumeTypeList;
   private FileSystemMountInfo[] mountInfo;

   /**
    * Both arrays start null, so readers must handle null as well as an empty array.
    */
   public FileSystemVolumeInfoImpl() {
      super();
   }

   @SuppressWarnings({"unused"})
   public FileSystemVolumeInfoImpl(String[] volumeTypeList,
         FileSystemMountInfo[] mountInfo) {
      super();

      this.volumeTypeList = volumeTypeList;
      // Stored as given. Nothing here checks the elements, so entries of either array may be null.
      this.mountInfo = mountInfo;
   }

   public String[] getVolumeTypeList() {
      return this.volumeTypeList;

   }

   @SuppressWarnings({"unused"})
   public void setVolumeTypeList(String[] volumeTypeList) {
      this.volumeTypeList = volumeTypeList;

   }

   public FileSystemMountInfo[] getMountInfo() {
      return this.mountInfo;

   }

   @SuppressWarnings({"unused"})
   public void setMountInfo(FileSystemMountInfo[] mountInfo) {
      this.mountInfo = mountInfo;

   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80);

      objString.append("com.vmware.vim.binding.impl.test.vim.host.FileSystemVolumeInfoImpl");
      objString.append(":\n");

      objString.append("volumeTypeList");
      objString.append(" = ");
      objString.append(this.volumeTypeList);
      objString.append(",\n");

      objString.append("mountInfo");
      objString.append(" = ");
      // A null array writes null, and a non-null one writes its array type name and hash code.
      objString.append(this.mountInfo);
      objString.append("\ninherited from ");
      objString.append(super.toString());


      return objString.toString();
   }
}

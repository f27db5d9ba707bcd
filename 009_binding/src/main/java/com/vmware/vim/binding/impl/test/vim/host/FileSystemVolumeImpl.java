/*
 * Describes one file system volume by type, name and capacity. The fields are set by the
 * constructor or by setters without checks. toString prints them in that order, before the
 * parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.FileSystemVolume;

public class FileSystemVolumeImpl extends DynamicDataImpl
               implements FileSystemVolume {
   private static final long serialVersionUID = 1L;
   private String type;
   private String name;
   /**
    * A long, so a no-argument instance reports 0. This code fixes no unit, and negative values are
    * accepted as given.
    */
   private long capacity;

   /**
    * Leaves type and name null and capacity 0.
    */
   public FileSystemVolumeImpl() {
      super();
   }

   @SuppressWarnings({"unused"})
   public FileSystemVolumeImpl(String type, String name, long capacity) {
      super();

      this.type = type;
      this.name = name;
      this.capacity = capacity;
   }

   public String getType() {
      return this.type;

   }

   @SuppressWarnings({"unused"})
   public void setType(String type) {
      this.type = type;

   }

   public String getName() {
      return this.name;

   }

   @SuppressWarnings({"unused"})
   public void setName(String name) {
      this.name = name;

   }

   public long getCapacity() {
      return this.capacity;

   }

   @SuppressWarnings({"unused"})
   public void setCapacity(long capacity) {
      this.capacity = capacity;

   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(120);

      objString.append("com.vmware.vim.binding.impl.test.vim.host.FileSystemVolumeImpl");
      objString.append(":\n");

      objString.append("type");
      objString.append(" = ");
      objString.append(this.type);
      objString.append(",\n");

      objString.append("name");
      objString.append(" = ");
      objString.append(this.name);
      objString.append(",\n");

      objString.append("capacity");
      objString.append(" = ");
      // append(long) prints decimal, so a capacity of 2 to the 30th appears as 1073741824.
      objString.append(this.capacity);
      objString.append("\ninherited from ");
      objString.append(super.toString());


      return objString.toString();
   }
}

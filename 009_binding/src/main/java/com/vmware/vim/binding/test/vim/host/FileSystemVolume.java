/*
 * Describes a file system volume by a type string, a name and a capacity, serialized in that
 * order. FileSystemMountInfo refers to it.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object FileSystemVolume, the interface its implementation class
 * FileSystemVolumeImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostFileSystemVolume")
@data
@propertyOrder({"type", "name", "capacity"})
public interface FileSystemVolume extends DynamicData {
   @versionClass(version1.class)
   String getType();

   @versionClass(version1.class)
   void setType(String type);

   @versionClass(version1.class)
   String getName();

   @versionClass(version1.class)
   void setName(String name);

   // capacity is a primitive long, so it is never null and has the full 64-bit range; this
   // interface states no unit for it.
   @versionClass(version1.class)
   long getCapacity();

   @versionClass(version1.class)
   void setCapacity(long capacity);
}

/*
 * Pairs a MountInfo with a FileSystemVolume in one version1 data object; FileSystemVolumeInfo
 * holds an array of these pairs.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object FileSystemMountInfo, the interface its implementation class
 * FileSystemMountInfoImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostFileSystemMountInfo")
@data
@propertyOrder({"mountInfo", "volume"})
public interface FileSystemMountInfo extends DynamicData {
   // Neither property is marked @optional. Both are object references, so the interface itself
   // does not prevent either from being null.
   @versionClass(version1.class)
   MountInfo getMountInfo();

   @versionClass(version1.class)
   void setMountInfo(MountInfo mountInfo);

   @versionClass(version1.class)
   FileSystemVolume getVolume();

   @versionClass(version1.class)
   void setVolume(FileSystemVolume volume);
}

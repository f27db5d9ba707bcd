/*
 * Collects a list of volume type strings and an array of FileSystemMountInfo, each of which pairs
 * a MountInfo with its FileSystemVolume.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object FileSystemVolumeInfo, the interface its implementation class
 * FileSystemVolumeInfoImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostFileSystemVolumeInfo")
@data
@propertyOrder({"volumeTypeList", "mountInfo"})
public interface FileSystemVolumeInfo extends DynamicData {
   // volumeTypeList is a plain String array, and nothing here checks its entries against
   // FileSystemVolume.type.
   @versionClass(version1.class)
   String[] getVolumeTypeList();

   @versionClass(version1.class)
   void setVolumeTypeList(String[] volumeTypeList);

   @versionClass(version1.class)
   FileSystemMountInfo[] getMountInfo();

   @versionClass(version1.class)
   void setMountInfo(FileSystemMountInfo[] mountInfo);
}

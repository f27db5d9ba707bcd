/*
 * Models a file system volume backed by a local device, adding one device string to the properties
 * inherited from FileSystemVolume. The nested Specification pairs a device string with a
 * localPath. It extends DynamicData rather than FileSystemVolume, so it carries none of the
 * inherited volume properties.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object LocalFileSystemVolume, the interface its implementation class
 * LocalFileSystemVolumeImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostLocalFileSystemVolume")
@data
@propertyOrder({"device"})
public interface LocalFileSystemVolume extends FileSystemVolume {
   @versionClass(version1.class)
   String getDevice();

   @versionClass(version1.class)
   void setDevice(String device);

   // A Specification shares no supertype with LocalFileSystemVolume beyond DynamicData, so it
   // cannot be passed where a LocalFileSystemVolume is expected.
   @versionClass(version1.class)
   @wsdlName("HostLocalFileSystemVolumeSpecification")
   @data
   @propertyOrder({"device", "localPath"})
   public interface Specification extends DynamicData {
      @versionClass(version1.class)
      String getDevice();

      @versionClass(version1.class)
      void setDevice(String device);

      @versionClass(version1.class)
      String getLocalPath();

      @versionClass(version1.class)
      void setLocalPath(String localPath);
   }
}

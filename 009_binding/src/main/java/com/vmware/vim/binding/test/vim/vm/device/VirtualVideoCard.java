/*
 * Declares the video card data object with four optional properties in wire order: video memory
 * size as a Long in kilobytes, the display count as an Integer, and two Boolean switches for
 * auto-detection and 3D support. Each Boolean property has both an is and a get accessor. Every
 * getter returns a boxed type, so null means the property is absent rather than zero or false.
 */
package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object VirtualVideoCard, the interface its implementation class
 * VirtualVideoCardImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("VirtualVideoCard")
@data
@propertyOrder({"videoRamSizeInKB", "numDisplays", "useAutoDetect", "enable3DSupport"})
public interface VirtualVideoCard extends VirtualDevice {
   // The unit is kilobytes, so 16 MB of video memory is stored as 16384.
   @optional
   @versionClass(version1.class)
   Long getVideoRamSizeInKB();

   @optional
   @versionClass(version1.class)
   void setVideoRamSizeInKB(Long videoRamSizeInKB);

   @optional
   @versionClass(version1.class)
   Integer getNumDisplays();

   @optional
   @versionClass(version1.class)
   void setNumDisplays(Integer numDisplays);

   @optional
   @versionClass(version1.class)
   Boolean isUseAutoDetect();

   @optional
   @versionClass(version1.class)
   Boolean getUseAutoDetect();

   @optional
   @versionClass(version1.class)
   void setUseAutoDetect(Boolean useAutoDetect);

   @optional
   @versionClass(version1.class)
   Boolean isEnable3DSupport();

   @optional
   @versionClass(version1.class)
   Boolean getEnable3DSupport();

   @optional
   @versionClass(version1.class)
   void setEnable3DSupport(Boolean enable3DSupport);
}

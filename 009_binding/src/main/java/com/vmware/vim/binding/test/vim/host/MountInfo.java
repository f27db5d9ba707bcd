/*
 * Describes how a path is mounted on a host: the path, its access mode as a string, and an
 * optional accessible flag.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object MountInfo, the interface its implementation class
 * MountInfoImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostMountInfo")
@data
@propertyOrder({"path", "accessMode", "accessible"})
public interface MountInfo extends DynamicData {
   @versionClass(version1.class)
   String getPath();

   @versionClass(version1.class)
   void setPath(String path);

   @versionClass(version1.class)
   String getAccessMode();

   @versionClass(version1.class)
   void setAccessMode(String accessMode);

   // Both isAccessible and getAccessible are declared for the optional accessible property and
   // return a boxed Boolean, so either can yield null. Testing the result directly in an if
   // unboxes it and throws NullPointerException when it is null.
   @optional
   @versionClass(version1.class)
   Boolean isAccessible();

   @optional
   @versionClass(version1.class)
   Boolean getAccessible();

   @optional
   @versionClass(version1.class)
   void setAccessible(Boolean accessible);
}

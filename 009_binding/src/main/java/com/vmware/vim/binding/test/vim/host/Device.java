/*
 * Declares a data type with two String properties, a device name and a device type, ordered by
 * @propertyOrder.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("HostDevice")
@versionClass(version1.class)
@data
@propertyOrder({ "deviceName", "deviceType" })
public interface Device extends DynamicData {
   // Neither property is marked @optional, unlike most String properties in the other types here.
   @versionClass(version1.class)
   String getDeviceName();
   @versionClass(version1.class)
   void setDeviceName(String deviceName);

   @versionClass(version1.class)
   String getDeviceType();
   @versionClass(version1.class)
   void setDeviceType(String deviceType);
}

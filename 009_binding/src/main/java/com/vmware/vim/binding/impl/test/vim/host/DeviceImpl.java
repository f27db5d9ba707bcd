/*
 * Holds a simple mutable, serializable device record of two strings, a name and a type, set
 * through the constructor or the setters and printed by toString before the superclass's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.Device;

public class DeviceImpl
      extends DynamicDataImpl
      implements Device {

   private static final long serialVersionUID = 1L;
   private String deviceName;
   private String deviceType;

   /**
    * Both strings start null.
    */
   public DeviceImpl() {
   }

   public DeviceImpl(String deviceName, String deviceType) {
      this.deviceName = deviceName;
      this.deviceType = deviceType;
   }

   @Override
   public String getDeviceName() {
      return this.deviceName;
   }
   @Override
   public void setDeviceName(String val) {
      this.deviceName = val;
   }
   @Override
   public String getDeviceType() {
      return this.deviceType;
   }
   @Override
   public void setDeviceType(String val) {
      this.deviceType = val;
   }

   /**
    * The output is the fully qualified class name, then "deviceName = ..." and "deviceType = ..."
    * separated by ",\n", with null values printed as "null".
    */
   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.DeviceImpl");
      objString.append(":\n");
      objString.append("deviceName = ");
      objString.append(this.deviceName);
      objString.append(",\n");
      objString.append("deviceType = ");
      objString.append(this.deviceType);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

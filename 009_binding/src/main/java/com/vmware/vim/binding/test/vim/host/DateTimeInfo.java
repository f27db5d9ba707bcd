/*
 * Declares a version2 data type pairing a time zone with an optional NTP configuration.
 * ConfigInfo.getDateTimeInfo returns this type.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("HostDateTimeInfo")
@versionClass(version2.class)
@data
@propertyOrder({ "timeZone", "ntpConfig" })
public interface DateTimeInfo extends DynamicData {
   @versionClass(version2.class)
   DateTimeSystem.TimeZone getTimeZone();
   @versionClass(version2.class)
   void setTimeZone(DateTimeSystem.TimeZone timeZone);

   // ntpConfig is @optional and may be null, while timeZone has no @optional.
   @optional
   @versionClass(version2.class)
   NtpConfig getNtpConfig();
   @optional
   @versionClass(version2.class)
   void setNtpConfig(NtpConfig ntpConfig);
}

/*
 * Holds a date-and-time settings record that pairs a time zone object with an NTP configuration
 * object, both kept as references set by the constructor or the setters. toString names each
 * reference by class and hex hashCode rather than printing its contents. This keeps the output
 * short and does not recurse into the nested objects.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.DateTimeInfo;
import com.vmware.vim.binding.test.vim.host.DateTimeSystem;
import com.vmware.vim.binding.test.vim.host.NtpConfig;

public class DateTimeInfoImpl
      extends DynamicDataImpl
      implements DateTimeInfo {

   private static final long serialVersionUID = 1L;
   private DateTimeSystem.TimeZone timeZone;
   private NtpConfig ntpConfig;

   /**
    * Both references start null.
    */
   public DateTimeInfoImpl() {
   }

   public DateTimeInfoImpl(DateTimeSystem.TimeZone timeZone, NtpConfig ntpConfig) {
      this.timeZone = timeZone;
      this.ntpConfig = ntpConfig;
   }

   /**
    * The getters return the stored reference itself, so changes made through it show up in this
    * record.
    */
   @Override
   public DateTimeSystem.TimeZone getTimeZone() {
      return this.timeZone;
   }
   @Override
   public void setTimeZone(DateTimeSystem.TimeZone val) {
      this.timeZone = val;
   }
   @Override
   public NtpConfig getNtpConfig() {
      return this.ntpConfig;
   }
   @Override
   public void setNtpConfig(NtpConfig val) {
      this.ntpConfig = val;
   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.DateTimeInfoImpl");
      objString.append(":\n");
      objString.append("timeZone = ");
      // A null reference prints "null"; otherwise the output is the class name, "@" and the hex
      // hashCode, e.g. a hashCode of 255 gives "@ff" and a negative one gives eight hex digits.
      if(this.timeZone == null) {
         objString.append("null");
      } else {
         objString.append(this.timeZone.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.timeZone.hashCode()));
      }
      objString.append(",\n");
      objString.append("ntpConfig = ");
      if(this.ntpConfig == null) {
         objString.append("null");
      } else {
         objString.append(this.ntpConfig.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.ntpConfig.hashCode()));
      }
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

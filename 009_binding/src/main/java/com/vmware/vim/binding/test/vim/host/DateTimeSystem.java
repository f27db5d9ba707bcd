/*
 * Declares a managed-object interface with no methods of its own. Its nested TimeZone data type
 * has a key, a name, a description and a GMT offset, and DateTimeInfo.getTimeZone returns it.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.localizable;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("HostDateTimeSystem")
@versionClass(version2.class)
@managed
public interface DateTimeSystem extends ManagedObject {
   @wsdlName("HostDateTimeSystemTimeZone")
   @data
   @versionClass(version2.class)
   @propertyOrder({ "key", "name", "description", "gmtOffset" })
   public interface TimeZone extends DynamicData {
      @versionClass(version2.class)
      String getKey();
      @versionClass(version2.class)
      void setKey(String key);

      // name and description are marked @localizable on both the getter and the setter. key and
      // gmtOffset carry no such mark.
      @localizable
      @versionClass(version2.class)
      String getName();
      @localizable
      @versionClass(version2.class)
      void setName(String name);

      @localizable
      @versionClass(version2.class)
      String getDescription();
      @localizable
      @versionClass(version2.class)
      void setDescription(String description);

      // gmtOffset is a primitive int, so it cannot be null and has no absent state.
      @versionClass(version2.class)
      int getGmtOffset();
      @versionClass(version2.class)
      void setGmtOffset(int gmtOffset);
   }
}

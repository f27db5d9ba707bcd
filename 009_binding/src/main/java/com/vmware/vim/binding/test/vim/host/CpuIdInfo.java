/*
 * Declares a data type holding a CPU ID level plus an optional vendor string and four optional
 * register strings: eax, ebx, ecx and edx. Their order is fixed by @propertyOrder.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("HostCpuIdInfo")
@versionClass(version1.class)
@data
@propertyOrder({ "level", "vendor", "eax", "ebx", "ecx", "edx" })
public interface CpuIdInfo extends DynamicData {
   // level is a primitive int without @optional, so every instance has a value for it. That value
   // is 0 unless it is set.
   @versionClass(version1.class)
   int getLevel();
   @versionClass(version1.class)
   void setLevel(int level);

   @optional
   @versionClass(version1.class)
   String getVendor();
   @optional
   @versionClass(version1.class)
   void setVendor(String vendor);

   // eax is one of four register values declared as optional Strings, so each may be null
   // independently of the others.
   @optional
   @versionClass(version1.class)
   String getEax();
   @optional
   @versionClass(version1.class)
   void setEax(String eax);

   @optional
   @versionClass(version1.class)
   String getEbx();
   @optional
   @versionClass(version1.class)
   void setEbx(String ebx);

   @optional
   @versionClass(version1.class)
   String getEcx();
   @optional
   @versionClass(version1.class)
   void setEcx(String ecx);

   @optional
   @versionClass(version1.class)
   String getEdx();
   @optional
   @versionClass(version1.class)
   void setEdx(String edx);
}

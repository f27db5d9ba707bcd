/*
 * Declares a data type describing a machine's hardware: vendor, model and uuid as strings, and six
 * int counts and sizes. The propertyOrder list gives the nine properties fixed positions. None is
 * marked @optional, so each getter and setter pair carries only the version marker.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@data
@wsdlName("SystemHardware")
@propertyOrder({
   "vendor",
   "model",
   "uuid",
   "memorySizeMb",
   "cpuMhz",
   "cpuCount",
   "logicalCpuCount",
   "numNics",
   "numHBAs"
})
@versionClass(version1.class)
public interface SystemHardware extends com.vmware.vim.binding.vmodl.DynamicData {
   @versionClass(version1.class)
   String getVendor();

   @versionClass(version1.class)
   void setVendor(String _arg);

   @versionClass(version1.class)
   String getModel();

   @versionClass(version1.class)
   void setModel(String _arg);

   @versionClass(version1.class)
   String getUuid();

   @versionClass(version1.class)
   void setUuid(String _arg);

   // The six int properties from memorySizeMb onward are primitives, so unlike the strings they
   // cannot be null and are limited to the int range.
   @versionClass(version1.class)
   int getMemorySizeMb();

   @versionClass(version1.class)
   void setMemorySizeMb(int _arg);

   @versionClass(version1.class)
   int getCpuMhz();

   @versionClass(version1.class)
   void setCpuMhz(int _arg);

   @versionClass(version1.class)
   int getCpuCount();

   @versionClass(version1.class)
   void setCpuCount(int _arg);

   @versionClass(version1.class)
   int getLogicalCpuCount();

   @versionClass(version1.class)
   void setLogicalCpuCount(int _arg);

   @versionClass(version1.class)
   int getNumNics();

   @versionClass(version1.class)
   void setNumNics(int _arg);

   @versionClass(version1.class)
   int getNumHBAs();

   @versionClass(version1.class)
   void setNumHBAs(int _arg);


}

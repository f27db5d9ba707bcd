/*
 * Declares a data type with five optional-free String properties (name, fullName, type, version,
 * build), each a getter and setter pair. All of them are tied to version1.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@data
@wsdlName("TestAboutInfo")
@propertyOrder({"name", "fullName", "type", "version", "build"})
@versionClass(version1.class)
public interface AboutInfo extends DynamicData
{
   @versionClass(version1.class)
   String getName();

   @versionClass(version1.class)
   void setName(String name);

   @versionClass(version1.class)
   String getFullName();

   @versionClass(version1.class)
   void setFullName(String fullName);

   @versionClass(version1.class)
   String getType();

   @versionClass(version1.class)
   void setType(String type);

   @versionClass(version1.class)
   String getVersion();

   @versionClass(version1.class)
   void setVersion(String version);

   @versionClass(version1.class)
   String getBuild();

   @versionClass(version1.class)
   void setBuild(String build);
}

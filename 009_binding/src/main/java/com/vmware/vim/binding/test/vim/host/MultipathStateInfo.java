/*
 * Holds a flat list of multipath paths, each reduced to a name and a pathState string, with no
 * grouping by logical unit.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object MultipathStateInfo, the interface its implementation class
 * MultipathStateInfoImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostMultipathStateInfo")
@data
@propertyOrder({"path"})
public interface MultipathStateInfo extends DynamicData {
   @versionClass(version1.class)
   Path[] getPath();

   @versionClass(version1.class)
   void setPath(Path[] path);

   // This nested Path is a different type from MultipathInfo.Path, even though both share the
   // simple name and the HostMultipath prefix in their wire names. Code that uses both must
   // qualify each by its outer type.
   @versionClass(version1.class)
   @wsdlName("HostMultipathStateInfoPath")
   @data
   @propertyOrder({"name", "pathState"})
   public interface Path extends DynamicData {
      @versionClass(version1.class)
      String getName();

      @versionClass(version1.class)
      void setName(String name);

      @versionClass(version1.class)
      String getPathState();

      @versionClass(version1.class)
      void setPathState(String pathState);
   }
}

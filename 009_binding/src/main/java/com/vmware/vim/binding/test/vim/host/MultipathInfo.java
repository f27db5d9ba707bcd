/*
 * Models the multipath storage layout of a host as a tree of data objects. The top object holds an
 * array of LogicalUnit entries. Each logical unit holds an array of Path entries, a
 * LogicalUnitPolicy and a LogicalUnitStorageArrayTypePolicy. FixedLogicalUnitPolicy extends
 * LogicalUnitPolicy with a prefer string, so a unit's policy may be either the base type or the
 * fixed one.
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
 * Data object MultipathInfo, the interface its implementation class
 * MultipathInfoImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostMultipathInfo")
@data
@propertyOrder({"lun"})
public interface MultipathInfo extends DynamicData {
   // Here lun is an array of LogicalUnit objects, while LogicalUnit.getLun and Path.getLun return
   // plain strings. The shared name does not mean a shared type.
   @versionClass(version1.class)
   LogicalUnit[] getLun();

   @versionClass(version1.class)
   void setLun(LogicalUnit[] lun);

   @versionClass(version1.class)
   @wsdlName("HostMultipathInfoLogicalUnitPolicy")
   @data
   @propertyOrder({"policy"})
   public interface LogicalUnitPolicy extends DynamicData {
      @versionClass(version1.class)
      String getPolicy();

      @versionClass(version1.class)
      void setPolicy(String policy);
   }

   // This type has the same single policy string as LogicalUnitPolicy but does not extend it, so
   // neither can be assigned where the other is expected.
   @versionClass(version1.class)
   @wsdlName("HostMultipathInfoLogicalUnitStorageArrayTypePolicy")
   @data
   @propertyOrder({"policy"})
   public interface LogicalUnitStorageArrayTypePolicy extends DynamicData {
      @versionClass(version1.class)
      String getPolicy();

      @versionClass(version1.class)
      void setPolicy(String policy);
   }

   @versionClass(version1.class)
   @wsdlName("HostMultipathInfoFixedLogicalUnitPolicy")
   @data
   @propertyOrder({"prefer"})
   public interface FixedLogicalUnitPolicy extends LogicalUnitPolicy {
      @versionClass(version1.class)
      String getPrefer();

      @versionClass(version1.class)
      void setPrefer(String prefer);
   }

   // The property order lists the three strings key, id and lun before the nested path array and
   // the two policy objects.
   @versionClass(version1.class)
   @wsdlName("HostMultipathInfoLogicalUnit")
   @data
   @propertyOrder({"key", "id", "lun", "path", "policy", "storageArrayTypePolicy"})
   public interface LogicalUnit extends DynamicData {
      @versionClass(version1.class)
      String getKey();

      @versionClass(version1.class)
      void setKey(String key);

      @versionClass(version1.class)
      String getId();

      @versionClass(version1.class)
      void setId(String id);

      @versionClass(version1.class)
      String getLun();

      @versionClass(version1.class)
      void setLun(String lun);

      @versionClass(version1.class)
      Path[] getPath();

      @versionClass(version1.class)
      void setPath(Path[] path);

      // The declared type is the base LogicalUnitPolicy, so the value may be a
      // FixedLogicalUnitPolicy. Reading prefer needs an instanceof check and a cast.
      @versionClass(version1.class)
      LogicalUnitPolicy getPolicy();

      @versionClass(version1.class)
      void setPolicy(LogicalUnitPolicy policy);

      @versionClass(version1.class)
      LogicalUnitStorageArrayTypePolicy getStorageArrayTypePolicy();

      @versionClass(version1.class)
      void setStorageArrayTypePolicy(LogicalUnitStorageArrayTypePolicy storageArrayTypePolicy);
   }

   // Path carries pathState and state as two separate strings. The interface links them in no way,
   // so setting one leaves the other as it was.
   @versionClass(version1.class)
   @wsdlName("HostMultipathInfoPath")
   @data
   @propertyOrder({"key", "name", "pathState", "state", "isWorkingPath", "adapter", "lun", "transport"})
   public interface Path extends DynamicData {
      @versionClass(version1.class)
      String getKey();

      @versionClass(version1.class)
      void setKey(String key);

      @versionClass(version1.class)
      String getName();

      @versionClass(version1.class)
      void setName(String name);

      @versionClass(version1.class)
      String getPathState();

      @versionClass(version1.class)
      void setPathState(String pathState);

      @versionClass(version1.class)
      String getState();

      @versionClass(version1.class)
      void setState(String state);

      // Both isIsWorkingPath and getIsWorkingPath read the optional isWorkingPath property as a
      // boxed Boolean and can return null, so unbox the result only after a null check.
      @optional
      @versionClass(version1.class)
      Boolean isIsWorkingPath();

      @optional
      @versionClass(version1.class)
      Boolean getIsWorkingPath();

      @optional
      @versionClass(version1.class)
      void setIsWorkingPath(Boolean isWorkingPath);

      @versionClass(version1.class)
      String getAdapter();

      @versionClass(version1.class)
      void setAdapter(String adapter);

      @versionClass(version1.class)
      String getLun();

      @versionClass(version1.class)
      void setLun(String lun);

      @versionClass(version1.class)
      TargetTransport getTransport();

      @versionClass(version1.class)
      void setTransport(TargetTransport transport);
   }
}

/*
 * Declares the data-object interface with the WSDL name HostDhcpService, made of a key and a
 * Specification. It nests two more data objects: Specification holds the virtual switch, lease
 * range and durations, the unlimited-lease flag and the subnet, and Config pairs a change
 * operation with a key and a Specification. Every type and accessor is tagged with version1, and
 * each @propertyOrder gives the order of that type's properties.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object DhcpService, the interface its implementation class
 * DhcpServiceImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostDhcpService")
@data
@propertyOrder({"key", "spec"})
public interface DhcpService extends DynamicData {
   @versionClass(version1.class)
   String getKey();

   @versionClass(version1.class)
   void setKey(String key);

   // The spec's type is the nested Specification interface, the same type Config uses for its
   // spec.
   @versionClass(version1.class)
   DhcpService.Specification getSpec();

   @versionClass(version1.class)
   void setSpec(DhcpService.Specification spec);

   // The eight names in @propertyOrder match the eight getter and setter pairs below, in the same
   // order.
   @versionClass(version1.class)
   @wsdlName("HostDhcpServiceSpecification")
   @data
   @propertyOrder({"virtualSwitch", "defaultLeaseDuration", "leaseBeginIp", "leaseEndIp", "maxLeaseDuration", "unlimitedLease", "ipSubnetAddr", "ipSubnetMask"})
   public interface Specification extends DynamicData {
      @versionClass(version1.class)
      String getVirtualSwitch();

      @versionClass(version1.class)
      void setVirtualSwitch(String virtualSwitch);

      // Both lease durations are plain int values; the interface sets no unit or range for them.
      @versionClass(version1.class)
      int getDefaultLeaseDuration();

      @versionClass(version1.class)
      void setDefaultLeaseDuration(int defaultLeaseDuration);

      @versionClass(version1.class)
      String getLeaseBeginIp();

      @versionClass(version1.class)
      void setLeaseBeginIp(String leaseBeginIp);

      @versionClass(version1.class)
      String getLeaseEndIp();

      @versionClass(version1.class)
      void setLeaseEndIp(String leaseEndIp);

      @versionClass(version1.class)
      int getMaxLeaseDuration();

      @versionClass(version1.class)
      void setMaxLeaseDuration(int maxLeaseDuration);

      // This boolean getter uses the is prefix, while its @propertyOrder name is unlimitedLease.
      @versionClass(version1.class)
      boolean isUnlimitedLease();

      @versionClass(version1.class)
      void setUnlimitedLease(boolean unlimitedLease);

      @versionClass(version1.class)
      String getIpSubnetAddr();

      @versionClass(version1.class)
      void setIpSubnetAddr(String ipSubnetAddr);

      @versionClass(version1.class)
      String getIpSubnetMask();

      @versionClass(version1.class)
      void setIpSubnetMask(String ipSubnetMask);
   }

   // Config lists changeOperation first, followed by key and spec in the same order as on
   // DhcpService itself.
   @versionClass(version1.class)
   @wsdlName("HostDhcpServiceConfig")
   @data
   @propertyOrder({"changeOperation", "key", "spec"})
   public interface Config extends DynamicData {
      // changeOperation is a free String; the interface does not limit its values.
      @versionClass(version1.class)
      String getChangeOperation();

      @versionClass(version1.class)
      void setChangeOperation(String changeOperation);

      @versionClass(version1.class)
      String getKey();

      @versionClass(version1.class)
      void setKey(String key);

      @versionClass(version1.class)
      DhcpService.Specification getSpec();

      @versionClass(version1.class)
      void setSpec(DhcpService.Specification spec);
   }
}

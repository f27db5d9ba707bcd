/*
 * Declares the data records for a switch's host membership: HostMember holds config, productInfo,
 * uplinkPortKey and status through getter and setter pairs. Its config is a ConfigInfo whose
 * backing slot accepts any Backing, including a PnicBacking that lists PnicSpec entries, while
 * ConfigSpec carries much the same fields plus an operation string. Wire names in @wsdlName are
 * longer than the Java names; for example, ConfigInfo maps to
 * DistributedVirtualSwitchHostMemberConfigInfo. Each @propertyOrder lists properties in the order
 * their getters appear.
 */
package com.vmware.vim.binding.test.vim.dvs;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * DistributedVirtualSwitchHostMember represents a host in a
 * distributed virtual switch
 */
@versionClass(version5.class)
@wsdlName(value = "DistributedVirtualSwitchHostMember")
@data
@propertyOrder(value = { "config", "productInfo", "uplinkPortKey", "status", })
public interface HostMember extends DynamicData {

   // Required, unlike productInfo and uplinkPortKey, and typed as the nested ConfigInfo.
   @versionClass(version5.class)
   public ConfigInfo getConfig();

   @versionClass(version5.class)
   public void setConfig(ConfigInfo config);

   // Returns the top-level ProductSpec, not HostProductSpec from the same package.
   @optional
   @versionClass(version5.class)
   public ProductSpec getProductInfo();

   @optional
   @versionClass(version5.class)
   public void setProductInfo(ProductSpec productInfo);

   // A String array marked @map; in PnicSpec the same name is a single optional String.
   @map
   @optional
   @versionClass(version5.class)
   public String[] getUplinkPortKey();

   @map
   @optional
   @versionClass(version5.class)
   public void setUplinkPortKey(String[] uplinkPortKey);

   // Typed as a plain String rather than the HostComponentState enum declared at the end of this
   // interface.
   @versionClass(version5.class)
   public String getStatus();

   @versionClass(version5.class)
   public void setStatus(String status);

   // Shares host, backing, maxProxySwitchPorts and vendorSpecificConfig with ConfigSpec but has no
   // operation. Optionality is reversed: here host is optional and backing is required, and in
   // ConfigSpec it is the opposite.
   @versionClass(version5.class)
   @wsdlName(value = "DistributedVirtualSwitchHostMemberConfigInfo")
   @data
   @propertyOrder(value = { "host", "maxProxySwitchPorts",
   "vendorSpecificConfig", "backing", })
   public interface ConfigInfo extends DynamicData {

      // The @managedObjectType value names HostSystem as the kind of object this generic reference
      // points to.
      @managedObjectType(value = "com.vmware.vim.binding.test.vim.HostSystem")
      @optional
      @versionClass(version5.class)
      public ManagedObjectReference getHost();

      @managedObjectType(value = "com.vmware.vim.binding.test.vim.HostSystem")
      @optional
      @versionClass(version5.class)
      public void setHost(ManagedObjectReference host);

      // Primitive int, so it cannot be null; ConfigSpec uses a boxed, optional Integer for the
      // same property.
      @versionClass(version5.class)
      public int getMaxProxySwitchPorts();

      @versionClass(version5.class)
      public void setMaxProxySwitchPorts(int maxProxySwitchPorts);

      // Each element carries a key and an opaqueData string.
      @map
      @optional
      @versionClass(version5.class)
      public KeyedOpaqueBlob[] getVendorSpecificConfig();

      @map
      @optional
      @versionClass(version5.class)
      public void setVendorSpecificConfig(
            KeyedOpaqueBlob[] vendorSpecificConfig);

      // Declared as the base Backing, so reaching pnicSpec needs an instanceof check and a cast to
      // PnicBacking.
      @versionClass(version5.class)
      public Backing getBacking();

      @versionClass(version5.class)
      public void setBacking(Backing backing);

   }

   // Declared before its supertype Backing, which Java allows. It adds only pnicSpec, which is
   // marked @list where the other arrays here are @map.
   @versionClass(version5.class)
   @wsdlName(value = "DistributedVirtualSwitchHostMemberPnicBacking")
   @data
   @propertyOrder(value = { "pnicSpec", })
   public interface PnicBacking extends Backing {

      @list
      @optional
      @versionClass(version5.class)
      public PnicSpec[] getPnicSpec();

      @list
      @optional
      @versionClass(version5.class)
      public void setPnicSpec(PnicSpec[] pnicSpec);

   }

   // Has no members; here it is the declared type of both backing slots and the supertype of
   // PnicBacking.
   @versionClass(version5.class)
   @wsdlName(value = "DistributedVirtualSwitchHostMemberBacking")
   @data
   public interface Backing extends DynamicData {

   }

   // Only pnicDevice is required; the two uplink keys and connectionCookie may be absent.
   @versionClass(version5.class)
   @wsdlName(value = "DistributedVirtualSwitchHostMemberPnicSpec")
   @data
   @propertyOrder(value = { "pnicDevice", "uplinkPortKey",
   "uplinkPortgroupKey", "connectionCookie", })
   public interface PnicSpec extends DynamicData {

      @versionClass(version5.class)
      public String getPnicDevice();

      @versionClass(version5.class)
      public void setPnicDevice(String pnicDevice);

      @optional
      @versionClass(version5.class)
      public String getUplinkPortKey();

      @optional
      @versionClass(version5.class)
      public void setUplinkPortKey(String uplinkPortKey);

      @optional
      @versionClass(version5.class)
      public String getUplinkPortgroupKey();

      @optional
      @versionClass(version5.class)
      public void setUplinkPortgroupKey(String uplinkPortgroupKey);

      @optional
      @versionClass(version5.class)
      public Integer getConnectionCookie();

      @optional
      @versionClass(version5.class)
      public void setConnectionCookie(Integer connectionCookie);

   }

   @versionClass(version5.class)
   @wsdlName(value = "DistributedVirtualSwitchHostMemberConfigSpec")
   @data
   @propertyOrder(value = { "operation", "host", "backing",
   "maxProxySwitchPorts", "vendorSpecificConfig", })
   public interface ConfigSpec extends DynamicData {

      // operation is a plain String with no enum declared for it, so the type accepts any text.
      @versionClass(version5.class)
      public String getOperation();

      @versionClass(version5.class)
      public void setOperation(String operation);

      @managedObjectType(value = "com.vmware.vim.binding.test.vim.HostSystem")
      @versionClass(version5.class)
      public ManagedObjectReference getHost();

      @managedObjectType(value = "com.vmware.vim.binding.test.vim.HostSystem")
      @versionClass(version5.class)
      public void setHost(ManagedObjectReference host);

      @optional
      @versionClass(version5.class)
      public Backing getBacking();

      @optional
      @versionClass(version5.class)
      public void setBacking(Backing backing);

      @optional
      @versionClass(version5.class)
      public Integer getMaxProxySwitchPorts();

      @optional
      @versionClass(version5.class)
      public void setMaxProxySwitchPorts(Integer maxProxySwitchPorts);

      @map
      @optional
      @versionClass(version5.class)
      public KeyedOpaqueBlob[] getVendorSpecificConfig();

      @map
      @optional
      @versionClass(version5.class)
      public void setVendorSpecificConfig(
            KeyedOpaqueBlob[] vendorSpecificConfig);

   }

   // Six constants, with ordinals from 0 for up through 5 for down.
   @versionClass(version5.class)
   @wsdlName(value = "DistributedVirtualSwitchHostMemberHostComponentState")
   public enum HostComponentState {

      up,
      pending,
      outOfSync,
      warning,
      disconnected,
      down;

   }

}

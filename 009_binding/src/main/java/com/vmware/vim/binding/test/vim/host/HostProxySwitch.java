package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.test.vim.KeyValue;
import com.vmware.vim.binding.test.vim.dvs.HostMember;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.link;
import com.vmware.vim.binding.vmodl.linkType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/*
 * Representation of a vNetwork Distributed Switch from the point of view
 * of a single host. Properties of the switch that could be different on
 * different hosts are not reflected here.
 */
@versionClass( version5.class )
@wsdlName( "HostProxySwitch" )
@data
@propertyOrder({ "dvsUuid", "dvsName", "key", "numPorts",
               "numPortsAvailable", "uplinkPort", "mtu", "pnic",
               "spec" })
public interface HostProxySwitch extends DynamicData {
   // Universally unique ID of the dvSwitch
   @versionClass( version5.class )
   String getDvsUuid();

   // The UUID is required and ties this per-host view to one distributed switch.
   @versionClass( version5.class )
   void setDvsUuid(String dvsUuid);

   // Name of the DVS corresponding to this proxy switch.
   @versionClass( version5.class )
   String getDvsName();

   @versionClass( version5.class )
   void setDvsName(String dvsName);

   // Key of the proxy switch.
   @versionClass( version5.class )
   String getKey();

   @versionClass( version5.class )
   void setKey(String key);

   // User-requested number of ports this DVS should serve.
   @versionClass( version5.class )
   int getNumPorts();

   // The requested port count; numPortsAvailable is a separate value and is not derived from it
   // here.
   @versionClass( version5.class )
   void setNumPorts(int numPorts);

   // The number of additional ports that could be instantiated
   // on this proxy switch.
   @versionClass( version5.class )
   int getNumPortsAvailable();

   // Ports that could still be added, kept apart from the user-requested numPorts.
   @versionClass( version5.class )
   void setNumPortsAvailable(int numPortsAvailable);

   // Map from uplink keys to uplink port keys. The uplink keys here are
   // the same as those found in DistributedVirtualSwitch. The values are
   // the actual per-instance port keys required during
   // UpdateNetworkConfig() calls.
   @map
   @optional
   @versionClass( version5.class )
   KeyValue[] getUplinkPort();

   // Entries use map semantics, keyed by uplink key, and the whole array is null when there are no
   // uplinks.
   @map
   @optional
   @versionClass( version5.class )
   void setUplinkPort(KeyValue[] uplinkPort);

   // Maximum transmission unit for ports within this switch.
   @optional
   @versionClass( version5.class )
   Integer getMtu();

   // Integer rather than int, so an unset MTU can be told apart from zero.
   @optional
   @versionClass( version5.class )
   void setMtu(Integer mtu);

   // Links the names of the physical nics used by this proxy switch to
   // their respective opaque keys.
   @link
   @linkType( "com.vmware.vim.binding.test.vim.host.PhysicalNic" )
   @map
   @optional
   @versionClass( version5.class )
   String[] getPnic();

   // Each entry refers to a PhysicalNic through the linkType string; that name is not checked by
   // the compiler, so it must track the class if it moves.
   @link
   @linkType( "com.vmware.vim.binding.test.vim.host.PhysicalNic" )
   @map
   @optional
   @versionClass( version5.class )
   void setPnic(String[] pnic);

   // The spec is required here but optional inside Config.
   @versionClass( version5.class )
   Specification getSpec();

   @versionClass( version5.class )
   void setSpec(Specification spec);

   // Change request for one proxy switch, which is picked out by uuid; the operation and the spec
   // may both be omitted.
   @wsdlName( "HostProxySwitchConfig" )
   @versionClass( version5.class )
   @data
   @propertyOrder({ "changeOperation", "uuid", "spec" })
   public interface Config extends DynamicData {
      @optional
      @versionClass( version5.class )
      String getChangeOperation();

      @optional
      @versionClass( version5.class )
      void setChangeOperation(String changeOperation);

      // The uuid is the only required field of Config.
      @versionClass( version5.class )
      String getUuid();

      @versionClass( version5.class )
      void setUuid(String uuid);

      @optional
      @versionClass( version5.class )
      Specification getSpec();

      @optional
      @versionClass( version5.class )
      void setSpec(Specification spec);
   }

   // Per-host settings of the proxy switch; at present this only holds the backing.
   @wsdlName( "HostProxySwitchSpec" )
   @versionClass( version5.class )
   @data
   @propertyOrder({ "backing" })
   public interface Specification extends DynamicData {
      // The backing type comes from the dvs host member, and it may be null.
      @optional
      @versionClass( version5.class )
      HostMember.Backing getBacking();

      @optional
      @versionClass( version5.class )
      void setBacking(HostMember.Backing backing);
   }
}

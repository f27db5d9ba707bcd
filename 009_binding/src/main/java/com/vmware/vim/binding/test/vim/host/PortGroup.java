package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.link;
import com.vmware.vim.binding.vmodl.linkType;
import com.vmware.vim.binding.vmodl.linkable;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * A <code>PortGroup</code> data object type provides an aggregate
 * representation for ports on a virtual switch that share the same
 * {@link com.vmware.vim.binding.test.vim.host.PortGroup.Specification}.
 */
@versionClass(version1.class)
@wsdlName("HostPortGroup")
@data
@propertyOrder({
                 "key",
                 "port",
                 "vswitch",
                 "computedPolicy",
                 "spec"
})
public interface PortGroup extends DynamicData {
   /**
    * ID of the port group. (optional)
    */
   @optional
   @versionClass(version1.class)
   String getKey();

   /**
    * ID of the port group. (optional)
    */
   @optional
   @versionClass(version1.class)
   void setKey(String key);

   /**
    * The ports in the port group.  (optional)
    */
   @linkable
   @map
   @optional
   @versionClass(version1.class)
   Port[] getPort();

   /**
    * The ports in the port group.  (optional)
    */
   @linkable
   @map
   @optional
   @versionClass(version1.class)
   void setPort(Port[] port);

   /**
    * The virtual switch this port group is associated with.  (optional)
    */
   @link
   @linkType("com.vmware.vim.binding.test.vim.host.VirtualSwitch")
   @optional
   @versionClass(version1.class)
   String getVswitch();

   /**
    * The virtual switch this port group is associated with.  (optional)
    */
   @link
   @linkType("com.vmware.vim.binding.test.vim.host.VirtualSwitch")
   @optional
   @versionClass(version1.class)
   void setVswitch(String vswitch);

   // Unlike key, port and vswitch, computedPolicy is not marked optional, so each PortGroup is
   // expected to carry it. It is held apart from the NetworkPolicy inside spec, so reading
   // spec.getPolicy() does not give this value.
   @versionClass(version1.class)
   NetworkPolicy getComputedPolicy();

   // propertyOrder lists computedPolicy fourth, between vswitch and spec; keep that list in step
   // if this property is renamed or moved.
   @versionClass(version1.class)
   void setComputedPolicy(NetworkPolicy computedPolicy);

   // Required on PortGroup, although Config.getSpec of the same Specification type is optional, so
   // a change request can leave it out.
   @versionClass(version1.class)
   Specification getSpec();

   // The Specification passed here holds vlanId as a primitive int, so it always carries a number.
   // 802.1Q VLAN IDs are 12 bits wide, which bounds them to 0 through 4095.
   @versionClass(version1.class)
   void setSpec(Specification spec);

   /**
    * The Port data object type defines a port into a port group.
    */
   @versionClass(version1.class)
   @wsdlName("HostPortGroupPort")
   @data
   @propertyOrder({
                    "key",
                    "mac",
                    "type"
   })
   public interface Port extends DynamicData {
      /**
       * The identifier of the port on the virtual switch. (optional)
       */
      @optional
      @versionClass(version1.class)
      String getKey();

      /**
       * The identifier of the port on the virtual switch. (optional)
       */
      @optional
      @versionClass(version1.class)
      void setKey(String key);

      /**
       * MAC address(es) in use on the port.
       */
      @map
      @optional
      @versionClass(version1.class)
      String[] getMac();

      /**
       * MAC address(es) in use on the port.
       */
      @map
      @optional
      @versionClass(version1.class)
      void setMac(String[] mac);

      /**
       * Type of entity connected to the port.
       *
       * @see PortConnecteeType
       */
      @versionClass(version1.class)
      String getType();

      /**
       * Type of entity connected to the port.
       *
       * @see PortConnecteeType
       */
      @versionClass(version1.class)
      void setType(String type);

   }

   /**
    * The Config data object type contains the configuration change
    * elements for the port group.
    */
   @versionClass(version1.class)
   @wsdlName("HostPortGroupConfig")
   @data
   @propertyOrder({
                    "changeOperation",
                    "spec"
   })
   public interface Config extends DynamicData {
      /**
       * Names the change operation. (optional)
       */
      @optional
      @versionClass(version1.class)
      String getChangeOperation();

      /**
       * Names the change operation. (optional)
       */
      @optional
      @versionClass(version1.class)
      void setChangeOperation(String changeOperation);

      /**
       * The <code>spec</code> field specifies the port group
       * configuration and policy.
       */
      @optional
      @versionClass(version1.class)
      Specification getSpec();

      /**
       * The <code>spec</code> field specifies the port group
       * configuration and policy.
       */
      @optional
      @versionClass(version1.class)
      void setSpec(Specification spec);

   }

   /**
    * The Specification data object type describes a port group.
    */
   @versionClass(version1.class)
   @wsdlName("HostPortGroupSpec")
   @data
   @propertyOrder({
                    "name",
                    "vlanId",
                    "vswitchName",
                    "policy"
   })
   public interface Specification extends DynamicData {
      /**
       * The network label.
       */
      @versionClass(version1.class)
      String getName();

      /**
       * The network label.
       */
      @versionClass(version1.class)
      void setName(String name);

      /**
       * The 802.1Q VLAN ID.
       */
      @versionClass(version1.class)
      int getVlanId();

      /**
       * The 802.1Q VLAN ID.
       */
      @versionClass(version1.class)
      void setVlanId(int vlanId);

      /**
       * The name of the virtual switch this port group is associated with.
       */
      @versionClass(version1.class)
      String getVswitchName();

      /**
       * The name of the virtual switch this port group is associated with.
       */
      @versionClass(version1.class)
      void setVswitchName(String vswitchName);

      /**
       * The policies used by this port group.
       */
      @versionClass(version1.class)
      NetworkPolicy getPolicy();

      /**
       * The policies used by this port group.
       */
      @versionClass(version1.class)
      void setPolicy(NetworkPolicy policy);

   }

   /**
    * Defined types of entities connected to a port.
    *
    * @see com.vmware.vim.binding.test.vim.host.PortGroup.Port
    */
   @versionClass(version1.class)
   @wsdlName("PortGroupConnecteeType")
   public enum PortConnecteeType {
      /**
       * Port.type is a plain String that refers to this enum. It holds one of these constant names
       * as text, for example "virtualMachine", so matching depends on the exact spelling.
       */
      virtualMachine,
      systemManagement,
      host,
      /**
       * The trailing comma before the semicolon is legal Java, so a new constant can go after this
       * line without editing it.
       */
      unknown,
   };

}

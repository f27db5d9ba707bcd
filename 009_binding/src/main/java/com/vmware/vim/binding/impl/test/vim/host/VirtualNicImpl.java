/*
 * Models a host virtual NIC and two nested companions: SpecificationImpl, which holds the NIC's
 * addressing and link settings, and ConfigImpl, which pairs a change-operation string and a device
 * with a Specification. VirtualNicImpl and ConfigImpl each refer to a Specification through the
 * VirtualNic.Specification interface, so a SpecificationImpl instance can fill either one. All
 * three classes are mutable DynamicDataImpl objects whose fields come from an all-arguments
 * constructor or from setters and leave through getters as stored. Their toString methods print
 * plain fields as text and nested objects as class name plus hex hash, ending with the
 * superclass's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.dvs.PortConnection;
import com.vmware.vim.binding.test.vim.host.IpConfig;
import com.vmware.vim.binding.test.vim.host.VirtualNic;

public
class VirtualNicImpl extends DynamicDataImpl
                     implements VirtualNic {

   /**
    * Each of the three classes declares its own serialVersionUID; when serialization is used, it
    * compares these values class by class, so changing one breaks reading back only instances of
    * that class.
    */
   private static final long serialVersionUID = 1L;

   private String device;

   private String key;

   private String portgroup;

   /**
    * Only the reference is stored, so the same Specification object can also sit in a ConfigImpl,
    * and a change made through either holder shows in both.
    */
   private VirtualNic.Specification spec;

   /**
    * Held as a plain string, unlike the PortConnection that SpecificationImpl uses for its
    * distributed port.
    */
   private String port;

   /**
    * Generated constructor. Initialize all fields to their default values.
    */
   public VirtualNicImpl() {}

   /**
    * Generated constructor. Initialize all fields with the given arguments.
    */
   public VirtualNicImpl(String device, String key, String portgroup, VirtualNic.Specification spec, String port) {
      this.device = device;
      this.key = key;
      this.portgroup = portgroup;
      this.spec = spec;
      this.port = port;
   }

   public String getDevice() {
      return this.device;
   }

   public void setDevice(String device) {
      this.device = device;
   }

   public String getKey() {
      return this.key;
   }

   public void setKey(String key) {
      this.key = key;
   }

   public String getPortgroup() {
      return this.portgroup;
   }

   public void setPortgroup(String portgroup) {
      this.portgroup = portgroup;
   }

   public VirtualNic.Specification getSpec() {
      return this.spec;
   }

   public void setSpec(VirtualNic.Specification spec) {
      this.spec = spec;
   }

   public String getPort() {
      return this.port;
   }

   public void setPort(String port) {
      this.port = port;
   }

   public String toString() {
      final StringBuilder objString = new StringBuilder(200);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualNicImpl");
      objString.append(":\n");
      objString.append("device");
      objString.append(" = ");
      objString.append(this.device);
      objString.append(",\n");
      objString.append("key");
      objString.append(" = ");
      objString.append(this.key);
      objString.append(",\n");
      objString.append("portgroup");
      objString.append(" = ");
      objString.append(this.portgroup);
      objString.append(",\n");
      objString.append("spec");
      objString.append(" = ");
      // spec is rendered by identity, so its ip, mac and other settings are not expanded here;
      // print the spec itself to see them.
      if (this.spec == null) {
         objString.append("null");
      } else {
         objString.append(this.spec.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.spec.hashCode()));
      }
      objString.append(",\n");
      objString.append("port");
      objString.append(" = ");
      if (this.port == null) {
         objString.append("null");
      } else {
         objString.append(this.port.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.port.hashCode()));
      }
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }

   /**
    * Static nested, so it is created as new VirtualNicImpl.SpecificationImpl(...) without an
    * enclosing VirtualNicImpl; it implements VirtualNic.Specification.
    */
   public static
   class SpecificationImpl extends DynamicDataImpl
                           implements VirtualNic.Specification {

      private static final long serialVersionUID = 1L;

      private IpConfig ip;

      private String mac;

      private PortConnection distributedVirtualPort;

      private String portgroup;

      /**
       * Integer rather than int, so the value can stay null; unboxing a null into int throws
       * NullPointerException, as in int m = spec.getMtu() when mtu was never set.
       */
      private Integer mtu;

      /**
       * Boolean rather than boolean, so it has three states (true, false and null); an unboxed
       * null throws the same NullPointerException.
       */
      private Boolean tsoEnabled;

      /**
       * Generated constructor. Initialize all fields to their default values.
       */
      public SpecificationImpl() {}

      /**
       * Generated constructor. Initialize all fields with the given arguments.
       */
      public SpecificationImpl(IpConfig ip, String mac, PortConnection distributedVirtualPort, String portgroup, Integer mtu, Boolean tsoEnabled) {
         // Assigns in parameter order ip, mac, distributedVirtualPort, portgroup, mtu, tsoEnabled;
         // mac and portgroup are both Strings, so passing them in swapped order still compiles and
         // stores them in the wrong fields.
         this.ip = ip;
         this.mac = mac;
         this.distributedVirtualPort = distributedVirtualPort;
         this.portgroup = portgroup;
         this.mtu = mtu;
         this.tsoEnabled = tsoEnabled;
      }

      public IpConfig getIp() {
         return this.ip;
      }

      public void setIp(IpConfig ip) {
         this.ip = ip;
      }

      public String getMac() {
         return this.mac;
      }

      public void setMac(String mac) {
         this.mac = mac;
      }

      public PortConnection getDistributedVirtualPort() {
         return this.distributedVirtualPort;
      }

      public void setDistributedVirtualPort(PortConnection distributedVirtualPort) {
         this.distributedVirtualPort = distributedVirtualPort;
      }

      public String getPortgroup() {
         return this.portgroup;
      }

      public void setPortgroup(String portgroup) {
         this.portgroup = portgroup;
      }

      public Integer getMtu() {
         return this.mtu;
      }

      public void setMtu(Integer mtu) {
         this.mtu = mtu;
      }

      /**
       * isTsoEnabled and getTsoEnabled read the same field and both may return null; if one is
       * changed without the other, the two accessors disagree.
       */
      public Boolean isTsoEnabled() {
         return this.tsoEnabled;
      }

      public Boolean getTsoEnabled() {
         return this.tsoEnabled;
      }

      public void setTsoEnabled(Boolean tsoEnabled) {
         this.tsoEnabled = tsoEnabled;
      }

      public String toString() {
         final StringBuilder objString = new StringBuilder(240);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualNicImpl.SpecificationImpl");
         objString.append(":\n");
         objString.append("ip");
         objString.append(" = ");
         if (this.ip == null) {
            objString.append("null");
         } else {
            objString.append(this.ip.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.ip.hashCode()));
         }
         objString.append(",\n");
         objString.append("mac");
         objString.append(" = ");
         objString.append(this.mac);
         objString.append(",\n");
         objString.append("distributedVirtualPort");
         objString.append(" = ");
         if (this.distributedVirtualPort == null) {
            objString.append("null");
         } else {
            objString.append(this.distributedVirtualPort.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.distributedVirtualPort.hashCode()));
         }
         objString.append(",\n");
         objString.append("portgroup");
         objString.append(" = ");
         objString.append(this.portgroup);
         objString.append(",\n");
         objString.append("mtu");
         objString.append(" = ");
         // mtu and tsoEnabled go through append(Object), so null prints as null and set values
         // print as their number or true/false; an mtu of 1500 prints as 1500.
         objString.append(this.mtu);
         objString.append(",\n");
         objString.append("tsoEnabled");
         objString.append(" = ");
         objString.append(this.tsoEnabled);
         objString.append("\n");
         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   /**
    * Carries a change-operation string alongside device, portgroup and a Specification; the
    * operation is not checked, so any string, including null, is stored as given.
    */
   public static
   class ConfigImpl extends DynamicDataImpl
                    implements VirtualNic.Config {

      private static final long serialVersionUID = 1L;

      private String changeOperation;

      private String device;

      private String portgroup;

      /**
       * Typed as the interface, so any VirtualNic.Specification fits, and a SpecificationImpl
       * shared with a VirtualNicImpl stays one object.
       */
      private VirtualNic.Specification spec;

      /**
       * Generated constructor. Initialize all fields to their default values.
       */
      public ConfigImpl() {}

      /**
       * Generated constructor. Initialize all fields with the given arguments.
       */
      public ConfigImpl(String changeOperation, String device, String portgroup, VirtualNic.Specification spec) {
         this.changeOperation = changeOperation;
         this.device = device;
         this.portgroup = portgroup;
         this.spec = spec;
      }

      public String getChangeOperation() {
         return this.changeOperation;
      }

      public void setChangeOperation(String changeOperation) {
         this.changeOperation = changeOperation;
      }

      public String getDevice() {
         return this.device;
      }

      public void setDevice(String device) {
         this.device = device;
      }

      public String getPortgroup() {
         return this.portgroup;
      }

      public void setPortgroup(String portgroup) {
         this.portgroup = portgroup;
      }

      public VirtualNic.Specification getSpec() {
         return this.spec;
      }

      public void setSpec(VirtualNic.Specification spec) {
         this.spec = spec;
      }

      public String toString() {
         final StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualNicImpl.ConfigImpl");
         objString.append(":\n");
         objString.append("changeOperation");
         objString.append(" = ");
         objString.append(this.changeOperation);
         objString.append(",\n");
         objString.append("device");
         objString.append(" = ");
         objString.append(this.device);
         objString.append(",\n");
         objString.append("portgroup");
         objString.append(" = ");
         objString.append(this.portgroup);
         objString.append(",\n");
         objString.append("spec");
         objString.append(" = ");
         // As in the outer class, the spec shows only as class name and hex hash, or null, and is
         // never expanded.
         if (this.spec == null) {
            objString.append("null");
         } else {
            objString.append(this.spec.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.spec.hashCode()));
         }
         objString.append("\n");
         objString.append("inherited from ");
         // The superclass's text ends the output for this nested class too, after its four fields.
         objString.append(super.toString());
         return objString.toString();
      }

   }
}

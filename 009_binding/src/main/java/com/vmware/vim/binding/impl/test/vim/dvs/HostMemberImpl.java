/*
 * Holds a host member record and its nested configuration, backing and physical-NIC types as plain
 * mutable beans, each extending DynamicDataImpl. HostMemberImpl points to a ConfigInfo, which
 * holds a Backing. PnicBackingImpl, the only subclass of BackingImpl here, carries an array of
 * PnicSpec entries. ConfigSpecImpl carries the same host, backing, port limit and vendor blobs
 * plus an operation string. Accessors only read or replace fields, with no checks or copying, and
 * each toString prints the class name, one "name = value" entry per field, then the text from
 * super.toString().
 */
package com.vmware.vim.binding.impl.test.vim.dvs;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.dvs.HostMember;
import com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob;
import com.vmware.vim.binding.test.vim.dvs.ProductSpec;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

/**
 * Top-level record tying a ConfigInfo, a ProductSpec, a list of uplink port keys and a status
 * string together; none of them are checked or related to each other by this class.
 */
public class HostMemberImpl extends DynamicDataImpl implements HostMember {

   private static final long serialVersionUID = 1L;



   /**
    * Request-side counterpart of ConfigInfoImpl: the same host, backing, port limit and vendor
    * blobs, plus an operation string, with the port limit kept as a nullable Integer so it can be
    * left unset.
    */
   public static class ConfigSpecImpl extends DynamicDataImpl
                                      implements ConfigSpec {

      private static final long serialVersionUID = 1L;



      public ConfigSpecImpl() {
      }

      /**
       * Assigns all five fields as given, accepting nulls; the arrays and references are stored as
       * is, so later changes the caller makes to the vendorSpecificConfig array show through this
       * object.
       */
      public ConfigSpecImpl(String operation,
                        ManagedObjectReference host,
                        Backing backing,
                        Integer maxProxySwitchPorts,
                        KeyedOpaqueBlob[] vendorSpecificConfig) {
         this.operation = operation;
         this.host = host;
         this.backing = backing;
         this.maxProxySwitchPorts = maxProxySwitchPorts;
         this.vendorSpecificConfig = vendorSpecificConfig;
      }


      /**
       * Free-form text with no validation; whatever value the caller stores is kept and printed
       * verbatim by toString.
       */
      private String                     operation;
      private ManagedObjectReference     host;
      private Backing                    backing;
      /**
       * Boxed so that null can mean "not given"; toString prints null as the text "null", whereas
       * ConfigInfoImpl's int field would read 0.
       */
      private Integer                    maxProxySwitchPorts;
      /**
       * Holds the caller's array reference directly; both the getter and the setter hand out or
       * take that same array, so edits through either side are shared.
       */
      private KeyedOpaqueBlob[]          vendorSpecificConfig;


      public String getOperation() {
         return this.operation;
      }

      public void setOperation(String operation) {
         this.operation = operation;
      }

      public ManagedObjectReference getHost() {
         return this.host;
      }

      public void setHost(ManagedObjectReference host) {
         this.host = host;
      }

      public Backing getBacking() {
         return this.backing;
      }

      public void setBacking(Backing backing) {
         this.backing = backing;
      }

      public Integer getMaxProxySwitchPorts() {
         return this.maxProxySwitchPorts;
      }

      public void setMaxProxySwitchPorts(Integer maxProxySwitchPorts) {
         this.maxProxySwitchPorts = maxProxySwitchPorts;
      }

      public KeyedOpaqueBlob[] getVendorSpecificConfig() {
         return this.vendorSpecificConfig;
      }

      public void setVendorSpecificConfig(KeyedOpaqueBlob[] vendorSpecificConfig) {
         this.vendorSpecificConfig = vendorSpecificConfig;
      }


      /**
       * Builds a multi-line description: the class name and a colon, then one "name = value" entry
       * per field separated by ",\n", then "\ninherited from " and the parent's text; the
       * 200-character capacity is only a starting size and the builder grows past it.
       */
      public String toString() {
         final StringBuilder objString =
            new StringBuilder(200);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.HostMemberImpl.ConfigSpecImpl");
         objString.append(":\n");

         objString.append("operation");
         objString.append(" = ");
         objString.append(this.operation);
         objString.append(",\n");

         objString.append("host");
         objString.append(" = ");
         // Host and backing are printed as class name, "@" and hex hash code rather than through
         // their own toString, so nested contents never appear and a null prints as "null" instead
         // of throwing.
         if (this.host == null)
         {
            objString.append("null");
         }
         else
         {
            objString.append(this.host.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.host.hashCode()));
         }
         objString.append(",\n");

         objString.append("backing");
         objString.append(" = ");
         if (this.backing == null)
         {
            objString.append("null");
         }
         else
         {
            objString.append(this.backing.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.backing.hashCode()));
         }
         objString.append(",\n");

         objString.append("maxProxySwitchPorts");
         objString.append(" = ");
         objString.append(this.maxProxySwitchPorts);
         objString.append(",\n");

         objString.append("vendorSpecificConfig");
         objString.append(" = ");
         // StringBuilder.append on an array uses the array's default toString, giving a type name
         // and hash such as "[Lcom...KeyedOpaqueBlob;@1b6d3586", not the elements; null prints
         // "null".
         objString.append(this.vendorSpecificConfig);
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }
   }


   /**
    * One physical NIC's mapping: the device name, the uplink port and portgroup keys it attaches
    * to, and an optional connection cookie.
    */
   public static class PnicSpecImpl extends DynamicDataImpl
                                    implements PnicSpec {

      private static final long serialVersionUID = 1L;



      public PnicSpecImpl() {
      }

      /**
       * Stores all four values without validation; any of them may be null.
       */
      public PnicSpecImpl(String pnicDevice,
                      String uplinkPortKey,
                      String uplinkPortgroupKey,
                      Integer connectionCookie) {
         this.pnicDevice = pnicDevice;
         this.uplinkPortKey = uplinkPortKey;
         this.uplinkPortgroupKey = uplinkPortgroupKey;
         this.connectionCookie = connectionCookie;
      }


      private String                     pnicDevice;
      private String                     uplinkPortKey;
      private String                     uplinkPortgroupKey;
      /**
       * Boxed, so an unset cookie stays null and toString prints "null" rather than 0.
       */
      private Integer                    connectionCookie;


      public String getPnicDevice() {
         return this.pnicDevice;
      }

      public void setPnicDevice(String pnicDevice) {
         this.pnicDevice = pnicDevice;
      }

      public String getUplinkPortKey() {
         return this.uplinkPortKey;
      }

      public void setUplinkPortKey(String uplinkPortKey) {
         this.uplinkPortKey = uplinkPortKey;
      }

      public String getUplinkPortgroupKey() {
         return this.uplinkPortgroupKey;
      }

      public void setUplinkPortgroupKey(String uplinkPortgroupKey) {
         this.uplinkPortgroupKey = uplinkPortgroupKey;
      }

      public Integer getConnectionCookie() {
         return this.connectionCookie;
      }

      public void setConnectionCookie(Integer connectionCookie) {
         this.connectionCookie = connectionCookie;
      }


      /**
       * Same layout as the other toString methods: for pnicDevice "vmnic0" the output starts with
       * the class name, ":\n", then "pnicDevice = vmnic0,\n", and ends with connectionCookie
       * followed by "\ninherited from " and the parent text.
       */
      public String toString() {
         final StringBuilder objString =
            new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.HostMemberImpl.PnicSpecImpl");
         objString.append(":\n");

         objString.append("pnicDevice");
         objString.append(" = ");
         objString.append(this.pnicDevice);
         objString.append(",\n");

         objString.append("uplinkPortKey");
         objString.append(" = ");
         objString.append(this.uplinkPortKey);
         objString.append(",\n");

         objString.append("uplinkPortgroupKey");
         objString.append(" = ");
         objString.append(this.uplinkPortgroupKey);
         objString.append(",\n");

         objString.append("connectionCookie");
         objString.append(" = ");
         objString.append(this.connectionCookie);
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }
   }


   /**
    * Base backing type with no fields of its own; it only gives ConfigSpecImpl and ConfigInfoImpl
    * a common type to hold, and relies on the implicit no-argument constructor.
    */
   public static class BackingImpl extends DynamicDataImpl
                                   implements Backing {

      private static final long serialVersionUID = 1L;



      /**
       * Prints only the class name, ":\n", and then the parent text; the empty line between them
       * comes from the ":\n" followed by "\ninherited from ".
       */
      public String toString() {
         final StringBuilder objString =
            new StringBuilder(0);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.HostMemberImpl.BackingImpl");
         objString.append(":\n");


         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }
   }


   /**
    * Backing made of physical NIC specs; because it extends BackingImpl, a Backing field can hold
    * it.
    */
   public static class PnicBackingImpl extends BackingImpl
                                       implements PnicBacking {

      private static final long serialVersionUID = 1L;



      public PnicBackingImpl() {
      }

      /**
       * Keeps the given array reference, which may be null or empty, without copying.
       */
      public PnicBackingImpl(PnicSpec[] pnicSpec) {
         this.pnicSpec = pnicSpec;
      }


      private PnicSpec[]                 pnicSpec;


      public PnicSpec[] getPnicSpec() {
         return this.pnicSpec;
      }

      public void setPnicSpec(PnicSpec[] pnicSpec) {
         this.pnicSpec = pnicSpec;
      }


      /**
       * The 40-character capacity is only a starting size and the builder grows as needed.
       */
      public String toString() {
         final StringBuilder objString =
            new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.HostMemberImpl.PnicBackingImpl");
         objString.append(":\n");

         objString.append("pnicSpec");
         objString.append(" = ");
         objString.append(this.pnicSpec);
         objString.append("\ninherited from ");
         // super is BackingImpl here, so the text nests: this header and pnicSpec, then "inherited
         // from" followed by BackingImpl's header, and then a second "inherited from" with
         // DynamicDataImpl's text.
         objString.append(super.toString());

         return objString.toString();
      }
   }


   /**
    * Reported configuration of a host member; unlike ConfigSpecImpl it has no operation field and
    * stores the port limit as a primitive int.
    */
   public static class ConfigInfoImpl extends DynamicDataImpl
                                      implements ConfigInfo {

      private static final long serialVersionUID = 1L;



      public ConfigInfoImpl() {
      }

      /**
       * Assigns every field as given; the int parameter means a port limit is always present.
       */
      public ConfigInfoImpl(ManagedObjectReference host,
                        int maxProxySwitchPorts,
                        KeyedOpaqueBlob[] vendorSpecificConfig,
                        Backing backing) {
         this.host = host;
         this.maxProxySwitchPorts = maxProxySwitchPorts;
         this.vendorSpecificConfig = vendorSpecificConfig;
         this.backing = backing;
      }


      private ManagedObjectReference     host;
      /**
       * Primitive, so an object from the no-argument constructor reports 0 rather than null, and
       * the getter can never return null.
       */
      private int                        maxProxySwitchPorts;
      private KeyedOpaqueBlob[]          vendorSpecificConfig;
      private Backing                    backing;


      public ManagedObjectReference getHost() {
         return this.host;
      }

      public void setHost(ManagedObjectReference host) {
         this.host = host;
      }

      public int getMaxProxySwitchPorts() {
         return this.maxProxySwitchPorts;
      }

      public void setMaxProxySwitchPorts(int maxProxySwitchPorts) {
         this.maxProxySwitchPorts = maxProxySwitchPorts;
      }

      public KeyedOpaqueBlob[] getVendorSpecificConfig() {
         return this.vendorSpecificConfig;
      }

      public void setVendorSpecificConfig(KeyedOpaqueBlob[] vendorSpecificConfig) {
         this.vendorSpecificConfig = vendorSpecificConfig;
      }

      public Backing getBacking() {
         return this.backing;
      }

      public void setBacking(Backing backing) {
         this.backing = backing;
      }


      /**
       * Unlike ConfigSpecImpl, backing is the last field here, so its value is followed directly
       * by "\ninherited from " with no ",\n" separator.
       */
      public String toString() {
         final StringBuilder objString =
            new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.dvs.HostMemberImpl.ConfigInfoImpl");
         objString.append(":\n");

         objString.append("host");
         objString.append(" = ");
         if (this.host == null)
         {
            objString.append("null");
         }
         else
         {
            objString.append(this.host.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.host.hashCode()));
         }
         objString.append(",\n");

         objString.append("maxProxySwitchPorts");
         objString.append(" = ");
         objString.append(this.maxProxySwitchPorts);
         objString.append(",\n");

         objString.append("vendorSpecificConfig");
         objString.append(" = ");
         objString.append(this.vendorSpecificConfig);
         objString.append(",\n");

         objString.append("backing");
         objString.append(" = ");
         if (this.backing == null)
         {
            objString.append("null");
         }
         else
         {
            objString.append(this.backing.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.backing.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());

         return objString.toString();
      }
   }

   /**
    * Leaves all four fields null until the setters are called.
    */
   public HostMemberImpl() {
   }

   /**
    * Stores the references directly; uplinkPortKey keeps the caller's array, so later changes to
    * that array are visible here.
    */
   public HostMemberImpl(ConfigInfo config,
                     ProductSpec productInfo,
                     String[] uplinkPortKey,
                     String status) {
      this.config = config;
      this.productInfo = productInfo;
      this.uplinkPortKey = uplinkPortKey;
      this.status = status;
   }


   private ConfigInfo                 config;
   private ProductSpec                productInfo;
   /**
    * Caller-owned array, returned by the getter as the same instance; an empty array and null are
    * both accepted.
    */
   private String[]                   uplinkPortKey;
   private String                     status;


   public ConfigInfo getConfig() {
      return this.config;
   }

   public void setConfig(ConfigInfo config) {
      this.config = config;
   }

   public ProductSpec getProductInfo() {
      return this.productInfo;
   }

   public void setProductInfo(ProductSpec productInfo) {
      this.productInfo = productInfo;
   }

   public String[] getUplinkPortKey() {
      return this.uplinkPortKey;
   }

   public void setUplinkPortKey(String[] uplinkPortKey) {
      this.uplinkPortKey = uplinkPortKey;
   }

   public String getStatus() {
      return this.status;
   }

   public void setStatus(String status) {
      this.status = status;
   }


   /**
    * config and productInfo are shown only as class name plus hex hash code, so the nested
    * ConfigInfo is not expanded; call toString on getConfig() to see its fields.
    */
   public String toString() {
      final StringBuilder objString =
         new StringBuilder(160);
      objString.append("com.vmware.vim.binding.impl.test.vim.dvs.HostMemberImpl");
      objString.append(":\n");

      objString.append("config");
      objString.append(" = ");
      if (this.config == null)
      {
         objString.append("null");
      }
      else
      {
         objString.append(this.config.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.config.hashCode()));
      }
      objString.append(",\n");

      objString.append("productInfo");
      objString.append(" = ");
      if (this.productInfo == null)
      {
         objString.append("null");
      }
      else
      {
         objString.append(this.productInfo.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.productInfo.hashCode()));
      }
      objString.append(",\n");

      objString.append("uplinkPortKey");
      objString.append(" = ");
      // Prints the array's default identity text or "null", not the individual keys.
      objString.append(this.uplinkPortKey);
      objString.append(",\n");

      objString.append("status");
      objString.append(" = ");
      objString.append(this.status);
      objString.append("\ninherited from ");
      objString.append(super.toString());

      return objString.toString();
   }
}

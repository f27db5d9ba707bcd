/*
 * Holds one proxy-switch record as mutable properties behind the HostProxySwitch interface, with
 * two nested value types. SpecificationImpl wraps a HostMember.Backing, and ConfigImpl pairs a
 * changeOperation string and a uuid with a Specification. The outer object and ConfigImpl each
 * reach a Specification through their own spec field, so one SpecificationImpl can be built first
 * and handed to either. Constructors and setters store what they receive without checks or copies.
 * Every toString appends its own fields before the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.KeyValue;
import com.vmware.vim.binding.test.vim.dvs.HostMember;
import com.vmware.vim.binding.test.vim.host.HostProxySwitch;

public class HostProxySwitchImpl
   extends DynamicDataImpl
   implements HostProxySwitch
{
   /**
    * Fixed serial version id that Java serialization compares on read, so changing it makes
    * streams written with the old value fail to deserialize.
    */
   private static final long serialVersionUID = 1L;

   // Instance Fields
   private String dvsUuid;
   private String dvsName;
   private String key;
   /**
    * numPorts and numPortsAvailable are plain ints, 0 after the no-arg constructor, and nothing
    * here checks one against the other.
    */
   private int numPorts;
   private int numPortsAvailable;
   private KeyValue[] uplinkPort;
   /**
    * An Integer rather than an int, so null can stand for a value never set, where an unset
    * numPorts simply reads 0.
    */
   private Integer mtu;
   private String[] pnic;
   private HostProxySwitch.Specification spec;

   // Constructors
   public HostProxySwitchImpl()
   {
   }

   /**
    * Stores every argument in declaration order as given; the arrays stay shared with the caller,
    * so later edits to them show through the getters.
    */
   public HostProxySwitchImpl(
      String dvsUuid,
      String dvsName,
      String key,
      int numPorts,
      int numPortsAvailable,
      KeyValue[] uplinkPort,
      Integer mtu,
      String[] pnic,
      HostProxySwitch.Specification spec)
   {
      this.dvsUuid = dvsUuid;
      this.dvsName = dvsName;
      this.key = key;
      this.numPorts = numPorts;
      this.numPortsAvailable = numPortsAvailable;
      this.uplinkPort = uplinkPort;
      this.mtu = mtu;
      this.pnic = pnic;
      this.spec = spec;
   }

   /**
    * @see HostProxySwitch.Specification
    */
   static public class SpecificationImpl
      extends DynamicDataImpl
      implements HostProxySwitch.Specification
   {
      private static final long serialVersionUID = 1L;

      // Instance Fields
      private HostMember.Backing backing;

      // Constructors
      public SpecificationImpl()
      {
      }

      /**
       * Keeps the backing reference without copying; the no-arg form leaves it null, which
       * toString then prints as the text null.
       */
      public SpecificationImpl(
         HostMember.Backing backing)
      {
         this.backing = backing;
      }

      // Property accessors
      public HostMember.Backing getBacking()
      {
         return this.backing;
      }

      public void setBacking(HostMember.Backing backing)
      {
         this.backing = backing;
      }

      @Override
      public String toString()
      {
         // 40 is only a starting capacity; the builder grows as the class name and the superclass
         // text are appended.
         StringBuilder objString =
            new StringBuilder(
               40);

         objString
            .append("com.vmware.vim.binding.impl.test.vim.host.HostProxySwitchImpl.SpecificationImpl")
            .append(":\n");

         objString.append("backing").append(" = ");
         if (this.backing == null) {
            objString.append("null");
         } else {
            // Prints the backing's class name and hex hash code instead of calling its toString,
            // so nested fields never expand here; a hashCode of 255 shows as @ff.
            objString.append(this.backing.getClass().getName()).append("@")
               .append(Integer.toHexString(this.backing.hashCode()));
         }
         objString.append("\n");

         // The text always ends with this label followed by the superclass's own string, after
         // this class's fields.
         objString.append("inherited from ");

         objString.append(super.toString());

         return objString.toString();
      }
   }

   /**
    * @see Config
    */
   static public class ConfigImpl
      extends DynamicDataImpl
      implements HostProxySwitch.Config
   {
      private static final long serialVersionUID = 1L;

      // Instance Fields
      private String changeOperation;
      private String uuid;
      private HostProxySwitch.Specification spec;

      // Constructors
      public ConfigImpl()
      {
      }

      /**
       * changeOperation and uuid are stored unchecked, and spec is held by reference only, so it
       * may be the same object a HostProxySwitchImpl also points at.
       */
      public ConfigImpl(
         String changeOperation,
         String uuid,
         HostProxySwitch.Specification spec)
      {
         this.changeOperation = changeOperation;
         this.uuid = uuid;
         this.spec = spec;
      }

      // Property accessors
      public String getChangeOperation()
      {
         return this.changeOperation;
      }

      public void setChangeOperation(String changeOperation)
      {
         this.changeOperation = changeOperation;
      }

      public String getUuid()
      {
         return this.uuid;
      }

      public void setUuid(String uuid)
      {
         this.uuid = uuid;
      }

      public HostProxySwitch.Specification getSpec()
      {
         return this.spec;
      }

      public void setSpec(HostProxySwitch.Specification spec)
      {
         this.spec = spec;
      }

      @Override
      public String toString()
      {
         StringBuilder objString =
            new StringBuilder(
               120);

         objString
            .append("com.vmware.vim.binding.impl.test.vim.host.HostProxySwitchImpl.ConfigImpl")
            .append(":\n");

         // Strings go straight into the builder, so a null field prints as null; every field line
         // except the final one ends with a comma.
         objString.append("changeOperation").append(" = ").append(this.changeOperation).append(",\n");
         objString.append("uuid").append(" = ").append(this.uuid).append(",\n");

         objString.append("spec").append(" = ");
         if (this.spec == null) {
            objString.append("null");
         } else {
            // The spec appears only as class@hash, as in SpecificationImpl, so two configs sharing
            // one spec print the same suffix.
            objString.append(this.spec.getClass().getName()).append("@")
               .append(Integer.toHexString(this.spec.hashCode()));
         }
         objString.append("\n");

         objString.append("inherited from ");

         objString.append(super.toString());

         return objString.toString();
      }
   }

   // Property accessors
   public String getDvsUuid()
   {
      return this.dvsUuid;
   }

   public void setDvsUuid(String dvsUuid)
   {
      this.dvsUuid = dvsUuid;
   }

   public String getDvsName()
   {
      return this.dvsName;
   }

   public void setDvsName(String dvsName)
   {
      this.dvsName = dvsName;
   }

   public String getKey()
   {
      return this.key;
   }

   public void setKey(String key)
   {
      this.key = key;
   }

   public int getNumPorts()
   {
      return this.numPorts;
   }

   public void setNumPorts(int numPorts)
   {
      this.numPorts = numPorts;
   }

   public int getNumPortsAvailable()
   {
      return this.numPortsAvailable;
   }

   public void setNumPortsAvailable(int numPortsAvailable)
   {
      this.numPortsAvailable = numPortsAvailable;
   }

   /**
    * Hands out the stored array itself, so a caller writing into it changes this object's state.
    */
   public KeyValue[] getUplinkPort()
   {
      return this.uplinkPort;
   }

   public void setUplinkPort(KeyValue[] uplinkPort)
   {
      this.uplinkPort = uplinkPort;
   }

   public Integer getMtu()
   {
      return this.mtu;
   }

   public void setMtu(Integer mtu)
   {
      this.mtu = mtu;
   }

   public String[] getPnic()
   {
      return this.pnic;
   }

   public void setPnic(String[] pnic)
   {
      this.pnic = pnic;
   }

   public HostProxySwitch.Specification getSpec()
   {
      return this.spec;
   }

   public void setSpec(HostProxySwitch.Specification spec)
   {
      this.spec = spec;
   }

   @Override
   public String toString()
   {
      StringBuilder objString =
         new StringBuilder(
            360);

      // For example, with only key set to k1 and numPorts 8, the lines after the header read
      // dvsUuid = null, dvsName = null, key = k1, numPorts = 8, each ending in a comma.
      objString
         .append("com.vmware.vim.binding.impl.test.vim.host.HostProxySwitchImpl")
         .append(":\n");

      objString.append("dvsUuid").append(" = ").append(this.dvsUuid).append(",\n");
      objString.append("dvsName").append(" = ").append(this.dvsName).append(",\n");
      objString.append("key").append(" = ").append(this.key).append(",\n");
      objString.append("numPorts").append(" = ").append(this.numPorts).append(",\n");
      objString.append("numPortsAvailable").append(" = ").append(this.numPortsAvailable).append(",\n");
      // Arrays are appended through Object.toString, so uplinkPort and pnic show as array type and
      // hash code rather than their elements, and as null when unset.
      objString.append("uplinkPort").append(" = ").append(this.uplinkPort).append(",\n");
      objString.append("mtu").append(" = ").append(this.mtu).append(",\n");
      objString.append("pnic").append(" = ").append(this.pnic).append(",\n");

      objString.append("spec").append(" = ");
      if (this.spec == null) {
         objString.append("null");
      } else {
         objString.append(this.spec.getClass().getName()).append("@")
            .append(Integer.toHexString(this.spec.hashCode()));
      }
      objString.append("\n");

      objString.append("inherited from ");

      objString.append(super.toString());

      return objString.toString();
   }
}

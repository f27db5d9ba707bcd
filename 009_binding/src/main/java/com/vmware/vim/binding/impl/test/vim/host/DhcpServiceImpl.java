/*
 * Models a DHCP service as three mutable, serializable records. The outer DhcpServiceImpl pairs a
 * key with a Specification, SpecificationImpl holds the lease and subnet settings, and ConfigImpl
 * pairs a change-operation string and a key with a Specification. The outer record and ConfigImpl
 * both store the Specification reference they are given, so one SpecificationImpl can be shared
 * and edits to it are seen through every holder. Each toString lists its own fields, prints any
 * nested Specification only as class name and hex hash, and then appends the superclass's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.DhcpService;

/**
 * Values come from the two-argument constructor or from setKey and setSpec; no field is checked or
 * derived.
 */
public class DhcpServiceImpl extends DynamicDataImpl implements DhcpService {
   private static final long serialVersionUID = 1L;
   private String key;
   /**
    * Held by reference: the constructor and setSpec assign the argument directly, without copying
    * it.
    */
   private DhcpService.Specification spec;

   /**
    * Leaves key and spec null.
    */
   public DhcpServiceImpl() {
   }

   public DhcpServiceImpl(String key, DhcpService.Specification spec) {
      this.key = key;
      this.spec = spec;
   }

   /**
    * Each field is set only through the eight-argument constructor or its own setter and is read
    * back unchanged; nothing ties one field to another.
    */
   public static class SpecificationImpl extends DynamicDataImpl implements DhcpService.Specification {
      private static final long serialVersionUID = 1L;
      private String virtualSwitch;
      /**
       * Both durations are plain ints stored as given, with no check that the default falls within
       * the maximum, and this class does not fix their unit.
       */
      private int defaultLeaseDuration;
      /**
       * The addresses and the mask are kept as plain strings and never parsed here, so malformed
       * text is stored unchanged.
       */
      private String leaseBeginIp;
      private String leaseEndIp;
      private int maxLeaseDuration;
      /**
       * Stored independently of maxLeaseDuration; nothing here clears or adjusts one when the
       * other changes.
       */
      private boolean unlimitedLease;
      private String ipSubnetAddr;
      private String ipSubnetMask;

      /**
       * Leaves the strings null, the ints at 0 and unlimitedLease false.
       */
      public SpecificationImpl() {
      }

      public SpecificationImpl(String virtualSwitch, int defaultLeaseDuration, String leaseBeginIp, String leaseEndIp, int maxLeaseDuration, boolean unlimitedLease, String ipSubnetAddr, String ipSubnetMask) {
         this.virtualSwitch = virtualSwitch;
         this.defaultLeaseDuration = defaultLeaseDuration;
         this.leaseBeginIp = leaseBeginIp;
         this.leaseEndIp = leaseEndIp;
         this.maxLeaseDuration = maxLeaseDuration;
         this.unlimitedLease = unlimitedLease;
         this.ipSubnetAddr = ipSubnetAddr;
         this.ipSubnetMask = ipSubnetMask;
      }

      @Override
      public String getVirtualSwitch() {
         return this.virtualSwitch;
      }
      @Override
      public void setVirtualSwitch(String val) {
         this.virtualSwitch = val;
      }
      @Override
      public int getDefaultLeaseDuration() {
         return this.defaultLeaseDuration;
      }
      @Override
      public void setDefaultLeaseDuration(int val) {
         this.defaultLeaseDuration = val;
      }
      @Override
      public String getLeaseBeginIp() {
         return this.leaseBeginIp;
      }
      @Override
      public void setLeaseBeginIp(String val) {
         this.leaseBeginIp = val;
      }
      @Override
      public String getLeaseEndIp() {
         return this.leaseEndIp;
      }
      @Override
      public void setLeaseEndIp(String val) {
         this.leaseEndIp = val;
      }
      @Override
      public int getMaxLeaseDuration() {
         return this.maxLeaseDuration;
      }
      @Override
      public void setMaxLeaseDuration(int val) {
         this.maxLeaseDuration = val;
      }
      @Override
      public boolean isUnlimitedLease() {
         return this.unlimitedLease;
      }
      @Override
      public void setUnlimitedLease(boolean val) {
         this.unlimitedLease = val;
      }
      @Override
      public String getIpSubnetAddr() {
         return this.ipSubnetAddr;
      }
      @Override
      public void setIpSubnetAddr(String val) {
         this.ipSubnetAddr = val;
      }
      @Override
      public String getIpSubnetMask() {
         return this.ipSubnetMask;
      }
      @Override
      public void setIpSubnetMask(String val) {
         this.ipSubnetMask = val;
      }

      /**
       * Prints all eight fields in declaration order, each on its own line; for example
       * defaultLeaseDuration 600 and unlimitedLease false appear as "defaultLeaseDuration = 600,"
       * and "unlimitedLease = false,", and null strings print as "null".
       */
      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(320);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DhcpServiceImpl.SpecificationImpl");
         objString.append(":\n");
         objString.append("virtualSwitch = ");
         objString.append(this.virtualSwitch);
         objString.append(",\n");
         objString.append("defaultLeaseDuration = ");
         objString.append(this.defaultLeaseDuration);
         objString.append(",\n");
         objString.append("leaseBeginIp = ");
         objString.append(this.leaseBeginIp);
         objString.append(",\n");
         objString.append("leaseEndIp = ");
         objString.append(this.leaseEndIp);
         objString.append(",\n");
         objString.append("maxLeaseDuration = ");
         objString.append(this.maxLeaseDuration);
         objString.append(",\n");
         objString.append("unlimitedLease = ");
         objString.append(this.unlimitedLease);
         objString.append(",\n");
         objString.append("ipSubnetAddr = ");
         objString.append(this.ipSubnetAddr);
         objString.append(",\n");
         objString.append("ipSubnetMask = ");
         objString.append(this.ipSubnetMask);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Bundles an operation string, a key and a Specification; the class checks none of them and
    * does not limit the operation to any fixed set of values.
    */
   public static class ConfigImpl extends DynamicDataImpl implements DhcpService.Config {
      private static final long serialVersionUID = 1L;
      private String changeOperation;
      private String key;
      private DhcpService.Specification spec;

      /**
       * All three fields start null.
       */
      public ConfigImpl() {
      }

      public ConfigImpl(String changeOperation, String key, DhcpService.Specification spec) {
         this.changeOperation = changeOperation;
         this.key = key;
         this.spec = spec;
      }

      @Override
      public String getChangeOperation() {
         return this.changeOperation;
      }
      @Override
      public void setChangeOperation(String val) {
         this.changeOperation = val;
      }
      @Override
      public String getKey() {
         return this.key;
      }
      @Override
      public void setKey(String val) {
         this.key = val;
      }
      @Override
      public DhcpService.Specification getSpec() {
         return this.spec;
      }
      @Override
      public void setSpec(DhcpService.Specification val) {
         this.spec = val;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DhcpServiceImpl.ConfigImpl");
         objString.append(":\n");
         objString.append("changeOperation = ");
         objString.append(this.changeOperation);
         objString.append(",\n");
         objString.append("key = ");
         objString.append(this.key);
         objString.append(",\n");
         objString.append("spec = ");
         // Only the nested spec needs a null check, because StringBuilder.append already prints
         // "null" for the string fields. A non-null spec shows as class name, "@" and hex hashCode
         // rather than its full contents, e.g. a hashCode of 4096 gives "@1000".
         if(this.spec == null) {
            objString.append("null");
         } else {
            objString.append(this.spec.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.spec.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   @Override
   public String getKey() {
      return this.key;
   }
   @Override
   public void setKey(String val) {
      this.key = val;
   }
   @Override
   public DhcpService.Specification getSpec() {
      return this.spec;
   }
   @Override
   public void setSpec(DhcpService.Specification val) {
      this.spec = val;
   }

   /**
    * Uses the same layout as ConfigImpl.toString minus the operation line, so a Specification
    * printed from either record shows in the same class@hex form.
    */
   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.DhcpServiceImpl");
      objString.append(":\n");
      objString.append("key = ");
      objString.append(this.key);
      objString.append(",\n");
      objString.append("spec = ");
      if(this.spec == null) {
         objString.append("null");
      } else {
         objString.append(this.spec.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.spec.hashCode()));
      }
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

/*
 * Models multipath storage data as a tree. MultipathInfoImpl holds an array of logical units, and
 * each LogicalUnitImpl holds an array of paths plus one general policy and one storage-array-type
 * policy. All classes are plain carriers built by all-field constructors or by no-arg constructors
 * plus setters. Arrays are stored and returned by reference, so a caller that changes an array
 * after passing it in also changes this object. Every toString prints its own fields, then
 * inherited from and the superclass text, and it shows nested objects and arrays by identity
 * rather than by content.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.MultipathInfo;
import com.vmware.vim.binding.test.vim.host.TargetTransport;

/**
 * LogicalUnit, Path and the policy types are member types of MultipathInfo; they are usable here
 * without qualification because this class implements that interface.
 */
public class MultipathInfoImpl extends DynamicDataImpl implements MultipathInfo {
   private static final long serialVersionUID = 1L;
   /**
    * The constructor and setLun store the caller's array itself, and getLun hands back that same
    * array, so edits made through either side are shared. Null and empty arrays are accepted
    * without checks.
    */
   private LogicalUnit[] lun;

   public MultipathInfoImpl() {
   }

   public MultipathInfoImpl(LogicalUnit[] lun) {
      this.lun = lun;
   }

   /**
    * Holds one policy string, which is null until set; FixedLogicalUnitPolicyImpl extends this
    * class.
    */
   public static class LogicalUnitPolicyImpl extends DynamicDataImpl implements LogicalUnitPolicy {
      private static final long serialVersionUID = 1L;
      private String policy;

      public LogicalUnitPolicyImpl() {
      }

      public LogicalUnitPolicyImpl(String policy) {
         this.policy = policy;
      }

      public String getPolicy() {
         return this.policy;
      }

      public void setPolicy(String policy) {
         this.policy = policy;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.MultipathInfoImpl");
         objString.append(".LogicalUnitPolicyImpl");
         objString.append(":\n");
         objString.append("policy = ");
         objString.append(this.policy);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Same shape as LogicalUnitPolicyImpl but a separate class with its own interface, used for
    * LogicalUnitImpl's storageArrayTypePolicy field.
    */
   public static class LogicalUnitStorageArrayTypePolicyImpl extends DynamicDataImpl implements LogicalUnitStorageArrayTypePolicy {
      private static final long serialVersionUID = 1L;
      private String policy;

      public LogicalUnitStorageArrayTypePolicyImpl() {
      }

      public LogicalUnitStorageArrayTypePolicyImpl(String policy) {
         this.policy = policy;
      }

      public String getPolicy() {
         return this.policy;
      }

      public void setPolicy(String policy) {
         this.policy = policy;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.MultipathInfoImpl");
         objString.append(".LogicalUnitStorageArrayTypePolicyImpl");
         objString.append(":\n");
         objString.append("policy = ");
         objString.append(this.policy);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Inherits the policy field from LogicalUnitPolicyImpl, so an instance is also a
    * LogicalUnitPolicy and can be stored in LogicalUnitImpl's policy field; prefer is its only
    * field of its own.
    */
   public static class FixedLogicalUnitPolicyImpl extends LogicalUnitPolicyImpl implements FixedLogicalUnitPolicy {
      private static final long serialVersionUID = 1L;
      private String prefer;

      /**
       * Implicitly calls the superclass no-arg constructor, so policy and prefer both start null.
       */
      public FixedLogicalUnitPolicyImpl() {
      }

      public FixedLogicalUnitPolicyImpl(String policy,
                                        String prefer) {
         // The policy field is private to LogicalUnitPolicyImpl, so it must go through
         // super(policy) rather than be assigned here.
         super(policy);
         this.prefer = prefer;
      }

      public String getPrefer() {
         return this.prefer;
      }

      public void setPrefer(String prefer) {
         this.prefer = prefer;
      }

      @Override
      public String toString() {
         // The output nests three levels. It shows this class's header and prefer, then inherited
         // from and the LogicalUnitPolicyImpl text with policy, which itself ends with the
         // DynamicDataImpl text. With policy A and prefer B, prefer = B appears first and policy =
         // A appears below it.
         StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.MultipathInfoImpl");
         objString.append(".FixedLogicalUnitPolicyImpl");
         objString.append(":\n");
         objString.append("prefer = ");
         objString.append(this.prefer);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Describes one logical unit: three string identifiers (key, id and lun), the array of paths,
    * and two policy references. All fields are independent, and no value is checked against any
    * other.
    */
   public static class LogicalUnitImpl extends DynamicDataImpl implements LogicalUnit {
      private static final long serialVersionUID = 1L;
      private String key;
      private String id;
      private String lun;
      /**
       * Stored and returned by reference, like the outer lun array.
       */
      private Path[] path;
      private LogicalUnitPolicy policy;
      private LogicalUnitStorageArrayTypePolicy storageArrayTypePolicy;

      public LogicalUnitImpl() {
      }

      public LogicalUnitImpl(String key,
                             String id,
                             String lun,
                             Path[] path,
                             LogicalUnitPolicy policy,
                             LogicalUnitStorageArrayTypePolicy storageArrayTypePolicy) {
         this.key = key;
         this.id = id;
         this.lun = lun;
         this.path = path;
         this.policy = policy;
         this.storageArrayTypePolicy = storageArrayTypePolicy;
      }

      public String getKey() {
         return this.key;
      }

      public void setKey(String key) {
         this.key = key;
      }

      public String getId() {
         return this.id;
      }

      public void setId(String id) {
         this.id = id;
      }

      public String getLun() {
         return this.lun;
      }

      public void setLun(String lun) {
         this.lun = lun;
      }

      public Path[] getPath() {
         return this.path;
      }

      public void setPath(Path[] path) {
         this.path = path;
      }

      public LogicalUnitPolicy getPolicy() {
         return this.policy;
      }

      public void setPolicy(LogicalUnitPolicy policy) {
         this.policy = policy;
      }

      public LogicalUnitStorageArrayTypePolicy getStorageArrayTypePolicy() {
         return this.storageArrayTypePolicy;
      }

      public void setStorageArrayTypePolicy(LogicalUnitStorageArrayTypePolicy storageArrayTypePolicy) {
         this.storageArrayTypePolicy = storageArrayTypePolicy;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(240);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.MultipathInfoImpl");
         objString.append(".LogicalUnitImpl");
         objString.append(":\n");
         objString.append("key = ");
         objString.append(this.key);
         objString.append(",\n");
         objString.append("id = ");
         objString.append(this.id);
         objString.append(",\n");
         objString.append("lun = ");
         // lun is printed as its class name, @ and its hex hash code instead of its text. For lun
         // "abc" this gives java.lang.String@17862, because "abc".hashCode() is 96354. The null
         // branch prints null and avoids calling hashCode on a null reference.
         if (this.lun == null) {
            objString.append("null");
         } else {
            objString.append(this.lun.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.lun.hashCode()));
         }
         objString.append(",\n");
         objString.append("path = ");
         // An array is appended as its default Object text (type descriptor, @, hash), not as its
         // elements, so the individual paths are not listed.
         objString.append(this.path);
         objString.append(",\n");
         objString.append("policy = ");
         // The nested policy objects are shown by identity only, so their own fields and toString
         // output are not included.
         if (this.policy == null) {
            objString.append("null");
         } else {
            objString.append(this.policy.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.policy.hashCode()));
         }
         objString.append(",\n");
         objString.append("storageArrayTypePolicy = ");
         if (this.storageArrayTypePolicy == null) {
            objString.append("null");
         } else {
            objString.append(this.storageArrayTypePolicy.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.storageArrayTypePolicy.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Describes one path with string identifiers and states, a nullable working-path flag, the
    * adapter and lun as strings, and a transport object.
    */
   public static class PathImpl extends DynamicDataImpl implements Path {
      private static final long serialVersionUID = 1L;
      private String key;
      private String name;
      private String pathState;
      private String state;
      /**
       * A boxed Boolean where null means unset; isIsWorkingPath and getIsWorkingPath both return
       * it without unboxing.
       */
      private Boolean isWorkingPath;
      private String adapter;
      private String lun;
      private TargetTransport transport;

      public PathImpl() {
      }

      public PathImpl(String key,
                      String name,
                      String pathState,
                      String state,
                      Boolean isWorkingPath,
                      String adapter,
                      String lun,
                      TargetTransport transport) {
         this.key = key;
         this.name = name;
         this.pathState = pathState;
         this.state = state;
         this.isWorkingPath = isWorkingPath;
         this.adapter = adapter;
         this.lun = lun;
         this.transport = transport;
      }

      public String getKey() {
         return this.key;
      }

      public void setKey(String key) {
         this.key = key;
      }

      public String getName() {
         return this.name;
      }

      public void setName(String name) {
         this.name = name;
      }

      public String getPathState() {
         return this.pathState;
      }

      public void setPathState(String pathState) {
         this.pathState = pathState;
      }

      public String getState() {
         return this.state;
      }

      public void setState(String state) {
         this.state = state;
      }

      public Boolean isIsWorkingPath() {
         return this.isWorkingPath;
      }

      public Boolean getIsWorkingPath() {
         return this.isWorkingPath;
      }

      public void setIsWorkingPath(Boolean isWorkingPath) {
         this.isWorkingPath = isWorkingPath;
      }

      public String getAdapter() {
         return this.adapter;
      }

      public void setAdapter(String adapter) {
         this.adapter = adapter;
      }

      public String getLun() {
         return this.lun;
      }

      public void setLun(String lun) {
         this.lun = lun;
      }

      public TargetTransport getTransport() {
         return this.transport;
      }

      public void setTransport(TargetTransport transport) {
         this.transport = transport;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(320);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.MultipathInfoImpl");
         objString.append(".PathImpl");
         objString.append(":\n");
         objString.append("key = ");
         objString.append(this.key);
         objString.append(",\n");
         objString.append("name = ");
         objString.append(this.name);
         objString.append(",\n");
         objString.append("pathState = ");
         objString.append(this.pathState);
         objString.append(",\n");
         objString.append("state = ");
         objString.append(this.state);
         objString.append(",\n");
         objString.append("isWorkingPath = ");
         objString.append(this.isWorkingPath);
         objString.append(",\n");
         objString.append("adapter = ");
         // adapter, lun and transport print as class name, @ and hex hash code, the same way
         // LogicalUnitImpl prints its references; the fields before them print their value or
         // null.
         if (this.adapter == null) {
            objString.append("null");
         } else {
            objString.append(this.adapter.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.adapter.hashCode()));
         }
         objString.append(",\n");
         objString.append("lun = ");
         if (this.lun == null) {
            objString.append("null");
         } else {
            objString.append(this.lun.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.lun.hashCode()));
         }
         objString.append(",\n");
         objString.append("transport = ");
         if (this.transport == null) {
            objString.append("null");
         } else {
            objString.append(this.transport.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.transport.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Returns the stored array itself, not a copy.
    */
   public LogicalUnit[] getLun() {
      return this.lun;
   }

   public void setLun(LogicalUnit[] lun) {
      this.lun = lun;
   }

   @Override
   public String toString() {
      // lun is an array, so it prints as its default identity text, or as null when unset.
      StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.MultipathInfoImpl");
      objString.append(":\n");
      objString.append("lun = ");
      objString.append(this.lun);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

/*
 * Describes one node of a tree of system resources: a key string, a resource configuration, and an
 * array of child nodes of the same interface type, so the nesting depth depends only on what
 * callers build. Fields are set through the constructor or setters and read back as stored.
 * toString prints the key, the config's class and hash, and the child array's identity string, so
 * it never walks down the tree.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.ResourceConfigSpec;
import com.vmware.vim.binding.test.vim.host.SystemResourceInfo;

public
class SystemResourceInfoImpl extends DynamicDataImpl
                             implements SystemResourceInfo {

   private static final long serialVersionUID = 1L;

   private String key;

   private ResourceConfigSpec config;

   /**
    * Children are typed as the interface, so any implementation can be nested here; the array is
    * kept and returned by reference, and a null array prints as null in toString.
    */
   private SystemResourceInfo[] child;

   /**
    * Generated constructor. Initialize all fields to their default values.
    */
   public SystemResourceInfoImpl() {}

   /**
    * Generated constructor. Initialize all fields with the given arguments.
    */
   public SystemResourceInfoImpl(String key, ResourceConfigSpec config, SystemResourceInfo[] child) {
      this.key = key;
      this.config = config;
      this.child = child;
   }

   public String getKey() {
      return this.key;
   }

   public void setKey(String key) {
      this.key = key;
   }

   public ResourceConfigSpec getConfig() {
      return this.config;
   }

   public void setConfig(ResourceConfigSpec config) {
      this.config = config;
   }

   public SystemResourceInfo[] getChild() {
      return this.child;
   }

   public void setChild(SystemResourceInfo[] child) {
      this.child = child;
   }

   public String toString() {
      final StringBuilder objString = new StringBuilder(120);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.SystemResourceInfoImpl");
      objString.append(":\n");
      objString.append("key");
      objString.append(" = ");
      objString.append(this.key);
      objString.append(",\n");
      objString.append("config");
      objString.append(" = ");
      // The null check keeps hashCode from being called on a missing config, which would throw
      // NullPointerException.
      if (this.config == null) {
         objString.append("null");
      } else {
         objString.append(this.config.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.config.hashCode()));
      }
      objString.append(",\n");
      objString.append("child");
      objString.append(" = ");
      objString.append(this.child);
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }

}

/*
 * Wraps an array of VirtualNicManager.NetConfig entries in one mutable data object. The array is
 * set through the constructor or setter and returned as stored. toString prints the array's
 * identity string rather than its entries, then the superclass's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.VirtualNicManager;
import com.vmware.vim.binding.test.vim.host.VirtualNicManagerInfo;

public
class VirtualNicManagerInfoImpl extends DynamicDataImpl
                                implements VirtualNicManagerInfo {

   private static final long serialVersionUID = 1L;

   /**
    * Kept by reference; both null and an empty array are accepted and stored as given.
    */
   private VirtualNicManager.NetConfig[] netConfig;

   /**
    * Generated constructor. Initialize all fields to their default values.
    */
   public VirtualNicManagerInfoImpl() {}

   /**
    * Generated constructor. Initialize all fields with the given arguments.
    */
   public VirtualNicManagerInfoImpl(VirtualNicManager.NetConfig[] netConfig) {
      this.netConfig = netConfig;
   }

   public VirtualNicManager.NetConfig[] getNetConfig() {
      return this.netConfig;
   }

   public void setNetConfig(VirtualNicManager.NetConfig[] netConfig) {
      this.netConfig = netConfig;
   }

   public String toString() {
      // 40 is only an initial capacity; the class name alone is longer, so the builder grows
      // during its first append.
      final StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualNicManagerInfoImpl");
      objString.append(":\n");
      objString.append("netConfig");
      objString.append(" = ");
      objString.append(this.netConfig);
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }

}

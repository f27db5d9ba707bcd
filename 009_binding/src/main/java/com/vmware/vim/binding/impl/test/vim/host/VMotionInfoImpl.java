/*
 * Pairs a VMotionSystem.NetConfig with an IpConfig in one mutable data object. Both references are
 * set through the constructor or setters and returned as stored, with no checks or copying.
 * toString prints each one as class name and hex hash, or as null, followed by the superclass's
 * text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.IpConfig;
import com.vmware.vim.binding.test.vim.host.VMotionInfo;
import com.vmware.vim.binding.test.vim.host.VMotionSystem;

public
class VMotionInfoImpl extends DynamicDataImpl
                      implements VMotionInfo {

   private static final long serialVersionUID = 1L;

   /**
    * Typed as the nested NetConfig interface of VMotionSystem; VMotionSystem_Impl.NetConfigImpl in
    * this package is one implementation that fits here.
    */
   private VMotionSystem.NetConfig netConfig;

   private IpConfig ipConfig;

   /**
    * Generated constructor. Initialize all fields to their default values.
    */
   public VMotionInfoImpl() {}

   /**
    * Generated constructor. Initialize all fields with the given arguments.
    */
   public VMotionInfoImpl(VMotionSystem.NetConfig netConfig, IpConfig ipConfig) {
      this.netConfig = netConfig;
      this.ipConfig = ipConfig;
   }

   public VMotionSystem.NetConfig getNetConfig() {
      return this.netConfig;
   }

   public void setNetConfig(VMotionSystem.NetConfig netConfig) {
      this.netConfig = netConfig;
   }

   public IpConfig getIpConfig() {
      return this.ipConfig;
   }

   public void setIpConfig(IpConfig ipConfig) {
      this.ipConfig = ipConfig;
   }

   public String toString() {
      final StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.VMotionInfoImpl");
      objString.append(":\n");
      objString.append("netConfig");
      objString.append(" = ");
      // Nested values are shown by identity rather than by their own toString, so the candidate
      // list inside a populated NetConfig is never printed from here.
      if (this.netConfig == null) {
         objString.append("null");
      } else {
         objString.append(this.netConfig.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.netConfig.hashCode()));
      }
      objString.append(",\n");
      objString.append("ipConfig");
      objString.append(" = ");
      if (this.ipConfig == null) {
         objString.append("null");
      } else {
         objString.append(this.ipConfig.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.ipConfig.hashCode()));
      }
      // The last field gets no trailing comma; this newline separates it from the inherited
      // section.
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }

}

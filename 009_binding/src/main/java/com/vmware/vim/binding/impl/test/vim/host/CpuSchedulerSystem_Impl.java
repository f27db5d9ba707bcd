/*
 * Holds a mutable, serializable record of three boolean hyper-thread scheduling flags in the
 * nested HyperThreadScheduleInfoImpl. Values enter through the three-argument constructor or the
 * setters and are read back through the is-getters. toString prints them one per line and then
 * appends the superclass's own text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.CpuSchedulerSystem;

/**
 * Has no members besides the nested class, so it serves only as a namespace for it.
 */
public class CpuSchedulerSystem_Impl {

   public static class HyperThreadScheduleInfoImpl extends DynamicDataImpl implements CpuSchedulerSystem.HyperThreadScheduleInfo {
      private static final long serialVersionUID = 1L;
      private boolean available;
      private boolean active;
      private boolean config;

      /**
       * Leaves every flag at the Java default of false.
       */
      public HyperThreadScheduleInfoImpl() {
      }

      public HyperThreadScheduleInfoImpl(boolean available, boolean active, boolean config) {
         this.available = available;
         this.active = active;
         this.config = config;
      }

      @Override
      public boolean isAvailable() {
         return this.available;
      }
      @Override
      public void setAvailable(boolean val) {
         this.available = val;
      }
      @Override
      public boolean isActive() {
         return this.active;
      }
      @Override
      public void setActive(boolean val) {
         this.active = val;
      }
      @Override
      public boolean isConfig() {
         return this.config;
      }
      @Override
      public void setConfig(boolean val) {
         this.config = val;
      }

      /**
       * Fields appear in declaration order; for example (true, false, true) gives "available =
       * true,\nactive = false,\nconfig = true" after the class-name header.
       */
      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.CpuSchedulerSystem_Impl.HyperThreadScheduleInfoImpl");
         objString.append(":\n");
         objString.append("available = ");
         objString.append(this.available);
         objString.append(",\n");
         objString.append("active = ");
         objString.append(this.active);
         objString.append(",\n");
         objString.append("config = ");
         objString.append(this.config);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }
}

/*
 * Mutable configuration record holding a tools version number, six Boolean flags and two free-form
 * strings, built on DynamicDataImpl and exposed through ToolsConfigInfo. It is filled either by
 * the nine-argument constructor or by setters after the no-argument constructor. Each Boolean flag
 * has both an isX and a getX accessor that return the same field, so either spelling reads an
 * identical value. toString lists the fields in declaration order and ends with the superclass
 * text.
 */
package com.vmware.vim.binding.impl.test.vim.vm;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.vm.ToolsConfigInfo;

@SuppressWarnings("all")
public class ToolsConfigInfoImpl extends DynamicDataImpl
                                 implements ToolsConfigInfo
{
   private static final long serialVersionUID = 1L;
   /**
    * An Integer here, whereas GuestInfoImpl keeps a field of the same name as a String, so moving
    * a value between the two needs an explicit conversion.
    */
   private Integer toolsVersion;
   private Boolean afterPowerOn;
   private Boolean afterResume;
   private Boolean beforeGuestStandby;
   private Boolean beforeGuestShutdown;
   private Boolean beforeGuestReboot;
   /**
    * Plain strings with no check against a set of allowed values, and null is accepted.
    */
   private String toolsUpgradePolicy;
   private String pendingCustomization;
   private Boolean syncTimeWithHost;


   /**
    * Leaves all nine fields null, since each is a boxed or String reference.
    */
   public ToolsConfigInfoImpl() {
   }


   /**
    * Six of the nine parameters are Booleans, five of them consecutive, so swapping two of them
    * compiles silently and flips the wrong switch. Arguments are stored as given, with no null
    * checks.
    */
   public ToolsConfigInfoImpl(Integer toolsVersion,
                            Boolean afterPowerOn,
                            Boolean afterResume,
                            Boolean beforeGuestStandby,
                            Boolean beforeGuestShutdown,
                            Boolean beforeGuestReboot,
                            String toolsUpgradePolicy,
                            String pendingCustomization,
                            Boolean syncTimeWithHost) {
      this.toolsVersion = toolsVersion;
      this.afterPowerOn = afterPowerOn;
      this.afterResume = afterResume;
      this.beforeGuestStandby = beforeGuestStandby;
      this.beforeGuestShutdown = beforeGuestShutdown;
      this.beforeGuestReboot = beforeGuestReboot;
      this.toolsUpgradePolicy = toolsUpgradePolicy;
      this.pendingCustomization = pendingCustomization;
      this.syncTimeWithHost = syncTimeWithHost;
   }


   public Integer getToolsVersion() {
      return toolsVersion;
   }
   public void setToolsVersion(Integer toolsVersion) {
      this.toolsVersion = toolsVersion;
   }
   /**
    * A null flag is returned as null rather than false, so callers testing it in a condition must
    * check for null first or risk a NullPointerException on unboxing.
    */
   public Boolean isAfterPowerOn() {
      return afterPowerOn;
   }

   public Boolean getAfterPowerOn() {
      return afterPowerOn;
   }
   public void setAfterPowerOn(Boolean afterPowerOn) {
      this.afterPowerOn = afterPowerOn;
   }
   public Boolean isAfterResume() {
      return afterResume;
   }

   public Boolean getAfterResume() {
      return afterResume;
   }
   public void setAfterResume(Boolean afterResume) {
      this.afterResume = afterResume;
   }
   public Boolean isBeforeGuestStandby() {
      return beforeGuestStandby;
   }

   public Boolean getBeforeGuestStandby() {
      return beforeGuestStandby;
   }
   public void setBeforeGuestStandby(Boolean beforeGuestStandby) {
      this.beforeGuestStandby = beforeGuestStandby;
   }
   public Boolean isBeforeGuestShutdown() {
      return beforeGuestShutdown;
   }

   public Boolean getBeforeGuestShutdown() {
      return beforeGuestShutdown;
   }
   public void setBeforeGuestShutdown(Boolean beforeGuestShutdown) {
      this.beforeGuestShutdown = beforeGuestShutdown;
   }
   public Boolean isBeforeGuestReboot() {
      return beforeGuestReboot;
   }

   public Boolean getBeforeGuestReboot() {
      return beforeGuestReboot;
   }
   public void setBeforeGuestReboot(Boolean beforeGuestReboot) {
      this.beforeGuestReboot = beforeGuestReboot;
   }
   public String getToolsUpgradePolicy() {
      return toolsUpgradePolicy;
   }
   public void setToolsUpgradePolicy(String toolsUpgradePolicy) {
      this.toolsUpgradePolicy = toolsUpgradePolicy;
   }
   public String getPendingCustomization() {
      return pendingCustomization;
   }
   public void setPendingCustomization(String pendingCustomization) {
      this.pendingCustomization = pendingCustomization;
   }
   /**
    * The time-sync flag follows the same is/get pair and null rules as the other five Booleans.
    */
   public Boolean isSyncTimeWithHost() {
      return syncTimeWithHost;
   }

   public Boolean getSyncTimeWithHost() {
      return syncTimeWithHost;
   }
   public void setSyncTimeWithHost(Boolean syncTimeWithHost) {
      this.syncTimeWithHost = syncTimeWithHost;
   }

   /**
    * A null field prints "null". The 360 passed to the builder is only an initial capacity, and
    * the builder grows when the output is longer.
    */
   public String toString() {
      StringBuilder objString = new StringBuilder(360);
      objString.append("com.vmware.vim.binding.impl.test.vim.vm.ToolsConfigInfoImpl:\n");
      objString.append("toolsVersion = ");
      objString.append(toolsVersion);
      objString.append(",\n");
      objString.append("afterPowerOn = ");
      objString.append(afterPowerOn);
      objString.append(",\n");
      objString.append("afterResume = ");
      objString.append(afterResume);
      objString.append(",\n");
      objString.append("beforeGuestStandby = ");
      objString.append(beforeGuestStandby);
      objString.append(",\n");
      objString.append("beforeGuestShutdown = ");
      objString.append(beforeGuestShutdown);
      objString.append(",\n");
      objString.append("beforeGuestReboot = ");
      objString.append(beforeGuestReboot);
      objString.append(",\n");
      objString.append("toolsUpgradePolicy = ");
      objString.append(toolsUpgradePolicy);
      objString.append(",\n");
      objString.append("pendingCustomization = ");
      objString.append(pendingCustomization);
      objString.append(",\n");
      objString.append("syncTimeWithHost = ");
      objString.append(syncTimeWithHost);
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

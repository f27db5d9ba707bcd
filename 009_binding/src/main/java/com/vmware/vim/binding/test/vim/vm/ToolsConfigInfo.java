package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * The configuration and installed version of the VMware Tools installed in the guest operating system, and the actions to take when the VMware Tools change state.
 */
@data
@wsdlName("ToolsConfigInfo")
@propertyOrder( {
                 "toolsVersion",
                 "afterPowerOn",
                 "afterResume",
                 "beforeGuestStandby",
                 "beforeGuestShutdown",
                 "beforeGuestReboot",
                 "toolsUpgradePolicy",
                 "pendingCustomization",
                 "syncTimeWithHost"
} )
@versionClass( version1.class )
public interface ToolsConfigInfo
   extends  DynamicData
{
   /**
    * The VMware Tools version number installed in the guest operating system.
    */
   @optional
   @versionClass( version1.class )
   Integer getToolsVersion();

   // This is an Integer, not an int, because the property is @optional, so null means no version
   // is given. Code that unboxes the getter's result must check for null first or get a
   // NullPointerException.
   @optional
   @versionClass( version1.class )
   void setToolsVersion(Integer toolsVersion);

   /**
    * A flag to determine if VMware Tools should start automatically when the associated virtual machine is powered on.
    */
   @optional
   @Deprecated
   @versionClass( version1.class )
   Boolean isAfterPowerOn();

   /**
    * A flag to determine if VMware Tools should start automatically when the associated virtual machine is powered on.
    */
   @optional
   @versionClass( version1.class )
   Boolean getAfterPowerOn();

   /**
    * A flag to determine if VMware Tools should start automatically when the associated virtual machine is powered on.
    */
   @optional
   @versionClass( version1.class )
   void setAfterPowerOn(Boolean afterPowerOn);

   /**
    * A flag to determine if VMware Tools should start automatically when a suspended virtual machine returns to the powered on state.
    */
   @optional
   @Deprecated
   @versionClass( version1.class )
   Boolean isAfterResume();

   /**
    * A flag to determine if VMware Tools should start automatically when a suspended virtual machine returns to the powered on state.
    */
   @optional
   @versionClass( version1.class )
   Boolean getAfterResume();

   /**
    * A flag to determine if VMware Tools should start automatically when a suspended virtual machine returns to the powered on state.
    */
   @optional
   @versionClass( version1.class )
   void setAfterResume(Boolean afterResume);

   /**
    * A flag to determine if VMware Tools should shut down when the virtual machine goes into standby mode.
    */
   @optional
   @Deprecated
   @versionClass( version1.class )
   Boolean isBeforeGuestStandby();

   /**
    * A flag to determine if VMware Tools should shut down when the virtual machine goes into standby mode.
    */
   @optional
   @versionClass( version1.class )
   Boolean getBeforeGuestStandby();

   /**
    * A flag to determine if VMware Tools should shut down when the virtual machine goes into standby mode.
    */
   @optional
   @versionClass( version1.class )
   void setBeforeGuestStandby(Boolean beforeGuestStandby);

   /**
    * A flag to determine if VMware Tools should shut down when a request to power off the virtual machine has been issued.
    */
   @optional
   @Deprecated
   @versionClass( version1.class )
   Boolean isBeforeGuestShutdown();

   /**
    * A flag to determine if VMware Tools should shut down when a request to power off the virtual machine has been issued.
    */
   @optional
   @versionClass( version1.class )
   Boolean getBeforeGuestShutdown();
   
   /**
    * A flag to determine if VMware Tools should shut down when a request to power off the virtual machine has been issued.
    */
   @optional
   @versionClass( version1.class )
   void setBeforeGuestShutdown(Boolean beforeGuestShutdown);

   /**
    * A flag to determine if VMware Tools should shut down when a reboot request has been issued.
    */
   @optional
   @Deprecated
   @versionClass( version1.class )
   Boolean isBeforeGuestReboot();

   /**
    * A flag to determine if VMware Tools should shut down when a reboot request has been issued.
    */
   @optional
   @versionClass( version1.class )
   Boolean getBeforeGuestReboot();

   /**
    * A flag to determine if VMware Tools should shut down when a reboot request has been issued.
    */
   @optional
   @versionClass( version1.class )
   void setBeforeGuestReboot(Boolean beforeGuestReboot);

   /**
    * The policy for upgrading VMware Tools.
    */
   @optional
   @versionClass( version2.class )
   String getToolsUpgradePolicy();

   /**
    * The policy for upgrading VMware Tools.
    */
   @optional
   @versionClass( version2.class )
   void setToolsUpgradePolicy(String toolsUpgradePolicy);

   /**
    * The pending guest customization, if any.
    */
   @optional
   @versionClass( version2.class )
   String getPendingCustomization();

   /**
    * The pending guest customization, if any.
    */
   @optional
   @versionClass( version2.class )
   void setPendingCustomization(String pendingCustomization);

   /**
    * A flag to determine if the guest time should be synchronized to the host's time.
    */
   @optional
   @Deprecated
   @versionClass( version2.class )
   Boolean isSyncTimeWithHost();

   /**
    * A flag to determine if the guest time should be synchronized to the host's time.
    */
   @optional
   @versionClass( version2.class )
   Boolean getSyncTimeWithHost();

   /**
    * A flag to determine if the guest time should be synchronized to the host's time.
    */
   @optional
   @versionClass( version2.class )
   void setSyncTimeWithHost(Boolean syncTimeWithHost);

   // toolsUpgradePolicy is a String, not this enum, so nothing in this interface checks that a
   // stored value names one of these constants. Use name() when setting it from the enum.
   // valueOf() when reading throws IllegalArgumentException for any other string and
   // NullPointerException for null. The enum shares version2 with that property. Nested types of
   // an interface are implicitly public and static, so the public modifier changes nothing.
   @wsdlName("UpgradePolicy")
   @versionClass( version2.class )
   public enum UpgradePolicy {
      /**
       * Renaming a constant changes both the string name() returns and the string valueOf()
       * accepts. Values already stored under the old name would then fail to parse.
       */
      manual,
      /**
       * Adding a constant after this one keeps the ordinal() of the existing constants. Inserting
       * one earlier shifts them.
       */
      upgradeAtPowerCycle;
   }
}

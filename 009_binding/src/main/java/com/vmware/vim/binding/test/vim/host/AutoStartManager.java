/*
 * Declares the data shapes for a host's automatic virtual machine start and stop settings. They
 * are nested in a managed-object interface that adds no methods of its own. Config is the
 * top-level bundle: one optional SystemDefaults plus an optional array of AutoPowerInfo entries.
 * Each entry carries a VirtualMachine reference as its key. ConfigInfo.getAutoStart returns this
 * Config. Each type and accessor carries annotations giving its WSDL name, version class and, for
 * data types, the order of its properties.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("HostAutoStartManager")
@versionClass(version1.class)
@managed
public interface AutoStartManager extends ManagedObject {
   /**
    * The constant names are lowercase camel case, and each name() string is exactly the declared
    * name, so renaming a constant changes that string. No accessor in these files takes or returns
    * Action: AutoPowerInfo and SystemDefaults hold their actions as plain String.
    */
   @wsdlName("AutoStartAction")
   @versionClass(version1.class)
   public enum Action {
      none,
      systemDefault,
      powerOn,
      powerOff,
      guestShutdown,
      suspend
   }

   @wsdlName("AutoStartPowerInfo")
   @data
   @versionClass(version1.class)
   @propertyOrder({ "key", "startOrder", "startDelay",
         "waitForHeartbeat", "startAction", "stopDelay", "stopAction" })
   public interface AutoPowerInfo extends DynamicData {
      // The key is a ManagedObjectReference tagged as a VirtualMachine. The setter repeats the
      // same @managedObjectType, so the getter and setter stay in step.
      @managedObjectType("com.vmware.vim.binding.test.vim.VirtualMachine")
      @versionClass(version1.class)
      ManagedObjectReference getKey();
      @managedObjectType("com.vmware.vim.binding.test.vim.VirtualMachine")
      @versionClass(version1.class)
      void setKey(ManagedObjectReference key);

      // startOrder, startDelay and stopDelay are primitive int with no @optional, so they can
      // never be null. This differs from the boxed Integer delays in SystemDefaults.
      @versionClass(version1.class)
      int getStartOrder();
      @versionClass(version1.class)
      void setStartOrder(int startOrder);

      @versionClass(version1.class)
      int getStartDelay();
      @versionClass(version1.class)
      void setStartDelay(int startDelay);

      @versionClass(version1.class)
      WaitHeartbeatSetting getWaitForHeartbeat();
      @versionClass(version1.class)
      void setWaitForHeartbeat(WaitHeartbeatSetting waitForHeartbeat);

      // The action is a String rather than Action, so any text can be set. Nothing in these
      // interfaces checks it against Action's constant names; stopAction is declared the same way.
      @versionClass(version1.class)
      String getStartAction();
      @versionClass(version1.class)
      void setStartAction(String startAction);

      @versionClass(version1.class)
      int getStopDelay();
      @versionClass(version1.class)
      void setStopDelay(int stopDelay);

      @versionClass(version1.class)
      String getStopAction();
      @versionClass(version1.class)
      void setStopAction(String stopAction);

      // Unlike a Boolean, this enum adds systemDefault beside yes and no. SystemDefaults holds its
      // own waitForHeartbeat as a nullable Boolean instead.
      @wsdlName("AutoStartWaitHeartbeatSetting")
      @versionClass(version1.class)
      public enum WaitHeartbeatSetting {
         yes,
         no,
         systemDefault
      }
   }

   @wsdlName("AutoStartDefaults")
   @data
   @versionClass(version1.class)
   @propertyOrder({ "enabled", "startDelay", "stopDelay",
         "waitForHeartbeat", "stopAction" })
   public interface SystemDefaults extends DynamicData {
      // This deprecated is-form sits beside getEnabled. Both return Boolean, so a caller that
      // unboxes to boolean throws NullPointerException when the value is null.
      @Deprecated
      @optional
      @versionClass(version1.class)
      Boolean isEnabled();
      @optional
      @versionClass(version1.class)
      Boolean getEnabled();
      @optional
      @versionClass(version1.class)
      void setEnabled(Boolean enabled);

      @optional
      @versionClass(version1.class)
      Integer getStartDelay();
      @optional
      @versionClass(version1.class)
      void setStartDelay(Integer startDelay);

      @optional
      @versionClass(version1.class)
      Integer getStopDelay();
      @optional
      @versionClass(version1.class)
      void setStopDelay(Integer stopDelay);

      // This deprecated is-form mirrors getWaitForHeartbeat; the same null-unboxing caution
      // applies.
      @Deprecated
      @optional
      @versionClass(version1.class)
      Boolean isWaitForHeartbeat();
      @optional
      @versionClass(version1.class)
      Boolean getWaitForHeartbeat();
      @optional
      @versionClass(version1.class)
      void setWaitForHeartbeat(Boolean waitForHeartbeat);

      @optional
      @versionClass(version1.class)
      String getStopAction();
      @optional
      @versionClass(version1.class)
      void setStopAction(String stopAction);
   }

   @wsdlName("HostAutoStartManagerConfig")
   @data
   @versionClass(version1.class)
   @propertyOrder({ "defaults", "powerInfo" })
   public interface Config extends DynamicData {
      @optional
      @versionClass(version1.class)
      SystemDefaults getDefaults();
      @optional
      @versionClass(version1.class)
      void setDefaults(SystemDefaults defaults);

      // powerInfo is marked @map, whereas ConfigInfo.optionDef is marked @list. Because the
      // property is optional, the array may be null or empty, and callers must check before
      // iterating.
      @map
      @optional
      @versionClass(version1.class)
      AutoPowerInfo[] getPowerInfo();
      @map
      @optional
      @versionClass(version1.class)
      void setPowerInfo(AutoPowerInfo[] powerInfo);
   }
}

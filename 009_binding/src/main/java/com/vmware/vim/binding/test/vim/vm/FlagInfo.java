/*
 * Declares a data object, with wire name VirtualMachineFlagInfo, as an interface over DynamicData
 * in which each of thirteen properties has an annotated getter and setter and no implementation.
 * Boolean flags use the wrapper type so that an unset optional value can be null. Several settings
 * are plain String properties that sit next to nested enums of matching names. Version tags from
 * version1, version2 and version5 mark the level at which each property and enum belongs.
 */
package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * The order list spells each of the thirteen properties exactly as its accessors do after the get
 * or set prefix, so a property added or renamed below has to be changed here too, in its intended
 * position.
 */
@data
@wsdlName("VirtualMachineFlagInfo")
@propertyOrder( {
                 "disableAcceleration",
                 "enableLogging",
                 "useToe",
                 "runWithDebugInfo",
                 "monitorType",
                 "htSharing",
                 "snapshotDisabled",
                 "snapshotLocked",
                 "diskUuidEnabled",
                 "virtualMmuUsage",
                 "virtualExecUsage",
                 "snapshotPowerOffBehavior",
                 "recordReplayEnabled"
} )
@versionClass( version1.class )
public interface FlagInfo
   extends  DynamicData
{
   // Most Boolean flags pair a deprecated is-prefixed reader with a non-deprecated get-prefixed
   // reader of the same Boolean type, so new code reads through the get form.
   @optional
   @Deprecated
   @versionClass( version1.class )
   Boolean isDisableAcceleration();

   @optional
   @versionClass( version1.class )
   Boolean getDisableAcceleration();

   @optional
   @versionClass( version1.class )
   void setDisableAcceleration(Boolean disableAcceleration);

   @optional
   @Deprecated
   @versionClass( version1.class )
   Boolean isEnableLogging();

   @optional
   @versionClass( version1.class )
   Boolean getEnableLogging();

   @optional
   @versionClass( version1.class )
   void setEnableLogging(Boolean enableLogging);

   @optional
   @Deprecated
   @versionClass( version1.class )
   Boolean isUseToe();

   @optional
   @versionClass( version1.class )
   Boolean getUseToe();

   @optional
   @versionClass( version1.class )
   void setUseToe(Boolean useToe);

   @optional
   @Deprecated
   @versionClass( version1.class )
   Boolean isRunWithDebugInfo();

   // For runWithDebugInfo, and likewise snapshotDisabled, the get and set methods are deprecated
   // too, not only the is form.
   @optional
   @Deprecated
   @versionClass( version1.class )
   Boolean getRunWithDebugInfo();

   @optional
   @Deprecated
   @versionClass( version1.class )
   void setRunWithDebugInfo(Boolean runWithDebugInfo);

   // monitorType is a String, so the signature does not restrict it to the MonitorType constants;
   // htSharing, virtualMmuUsage, virtualExecUsage and snapshotPowerOffBehavior are String-typed in
   // the same way.
   @optional
   @versionClass( version2.class )
   String getMonitorType();

   @optional
   @versionClass( version2.class )
   void setMonitorType(String monitorType);

   @optional
   @versionClass( version1.class )
   String getHtSharing();

   @optional
   @versionClass( version1.class )
   void setHtSharing(String htSharing);

   @optional
   @Deprecated
   @versionClass( version2.class )
   Boolean isSnapshotDisabled();

   @optional
   @Deprecated
   @versionClass( version2.class )
   Boolean getSnapshotDisabled();

   @optional
   @Deprecated
   @versionClass( version2.class )
   void setSnapshotDisabled(Boolean snapshotDisabled);

   @optional
   @Deprecated
   @versionClass( version2.class )
   Boolean isSnapshotLocked();

   @optional
   @versionClass( version2.class )
   Boolean getSnapshotLocked();

   @optional
   @versionClass( version2.class )
   void setSnapshotLocked(Boolean snapshotLocked);

   @optional
   @Deprecated
   @versionClass( version2.class )
   Boolean isDiskUuidEnabled();

   @optional
   @versionClass( version2.class )
   Boolean getDiskUuidEnabled();

   @optional
   @versionClass( version2.class )
   void setDiskUuidEnabled(Boolean diskUuidEnabled);

   @optional
   @versionClass( version2.class )
   String getVirtualMmuUsage();

   @optional
   @versionClass( version2.class )
   void setVirtualMmuUsage(String virtualMmuUsage);

   // Only virtualExecUsage and recordReplayEnabled carry the version5 tag, the highest-numbered
   // one in this interface.
   @optional
   @versionClass( version5.class )
   String getVirtualExecUsage();

   @optional
   @versionClass( version5.class )
   void setVirtualExecUsage(String virtualExecUsage);

   @optional
   @versionClass( version2.class )
   String getSnapshotPowerOffBehavior();

   @optional
   @versionClass( version2.class )
   void setSnapshotPowerOffBehavior(String snapshotPowerOffBehavior);

   @optional
   @Deprecated
   @versionClass( version5.class )
   Boolean isRecordReplayEnabled();

   @optional
   @versionClass( version5.class )
   Boolean getRecordReplayEnabled();

   @optional
   @versionClass( version5.class )
   void setRecordReplayEnabled(Boolean recordReplayEnabled);

   // Each enum has its own wsdlName and the same version tag as the String property it matches;
   // for example, VirtualExecUsage and getVirtualExecUsage are both version5.
   @wsdlName("VirtualMachineHtSharing")
   @versionClass( version1.class )
   enum HtSharing {
      any, none, internal
   }

   @wsdlName("VirtualMachinePowerOffBehavior")
   @versionClass( version2.class )
   enum PowerOffBehavior {
      powerOff, revert, prompt
   }

   @wsdlName("VirtualMachineFlagInfoMonitorType")
   @versionClass( version2.class )
   enum MonitorType {
      release, debug, stats
   }

   @wsdlName("VirtualMachineFlagInfoVirtualMmuUsage")
   @versionClass( version2.class )
   enum VirtualMmuUsage {
      automatic, on, off
   }

   @wsdlName("VirtualMachineFlagInfoVirtualExecUsage")
   @versionClass( version5.class )
   enum VirtualExecUsage {
      hvAuto, hvOn, hvOff
   }
}

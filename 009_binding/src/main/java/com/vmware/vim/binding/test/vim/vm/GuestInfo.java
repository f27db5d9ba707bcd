/*
 * Declares the GuestInfo data object as an interface over DynamicData with thirteen top-level
 * properties, each with a getter and setter. Three nested data interfaces describe screen, network
 * adapter and disk entries, which the top level holds as a single ScreenInfo and as arrays of
 * NicInfo and DiskInfo. Every top-level property except guestState is marked optional. Of the four
 * nested enums, only ToolsStatus is used as a property type; the others sit beside String
 * properties of matching names.
 */
package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.localizable;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <p>DynamicData block, which encapsulates the runtime state of specific subsystems of the guest OS in a virtual machine.
 */
@data
@wsdlName("GuestInfo")
@propertyOrder( {
                 "toolsStatus",
                 "toolsVersionStatus",
                 "toolsRunningStatus",
                 "toolsVersion",
                 "guestId",
                 "guestFamily",
                 "guestFullName",
                 "hostName",
                 "ipAddress",
                 "net",
                 "disk",
                 "screen",
                 "guestState"
} )
@versionClass( version1.class )
public interface GuestInfo
   extends  DynamicData
{

   // toolsStatus is the only top-level property typed by a nested enum, ToolsStatus, and both are
   // deprecated, while the toolsVersionStatus and toolsRunningStatus properties below are Strings
   // tagged version5.
   @Deprecated
   @optional
   @versionClass( version1.class )
   ToolsStatus getToolsStatus();

   @Deprecated
   @optional
   @versionClass( version1.class )
   void setToolsStatus(ToolsStatus toolsStatus);

   @optional
   @versionClass( version5.class )
   String getToolsVersionStatus();

   @optional
   @versionClass( version5.class )
   void setToolsVersionStatus(String toolsVersionStatus);

   @optional
   @versionClass( version5.class )
   String getToolsRunningStatus();

   @optional
   @versionClass( version5.class )
   void setToolsRunningStatus(String toolsRunningStatus);

   @optional
   @versionClass( version1.class )
   String getToolsVersion();

   @optional
   @versionClass( version1.class )
   void setToolsVersion(String toolsVersion);

   @optional
   @versionClass( version1.class )
   String getGuestId();

   @optional
   @versionClass( version1.class )
   void setGuestId(String guestId);

   @optional
   @versionClass( version1.class )
   String getGuestFamily();

   @optional
   @versionClass( version1.class )
   void setGuestFamily(String guestFamily);

   // guestFullName alone carries the localizable marker, on both its getter and its setter, which
   // sets it apart from guestId and guestFamily.
   @optional
   @localizable
   @versionClass( version1.class )
   String getGuestFullName();

   @optional
   @localizable
   @versionClass( version1.class )
   void setGuestFullName(String guestFullName);

   @optional
   @versionClass( version1.class )
   String getHostName();

   @optional
   @versionClass( version1.class )
   void setHostName(String hostName);

   @optional
   @versionClass( version1.class )
   String getIpAddress();

   @optional
   @versionClass( version1.class )
   void setIpAddress(String ipAddress);

   // net and disk are arrays marked list and optional, so callers should be ready for a null array
   // as well as an empty one.
   @optional
   @list
   @versionClass( version1.class )
   NicInfo[] getNet();

   @optional
   @list
   @versionClass( version1.class )
   void setNet(NicInfo[] net);

   @optional
   @list
   @versionClass( version1.class )
   DiskInfo[] getDisk();

   @optional
   @list
   @versionClass( version1.class )
   void setDisk(DiskInfo[] disk);

   @optional
   @versionClass( version1.class )
   ScreenInfo getScreen();

   @optional
   @versionClass( version1.class )
   void setScreen(ScreenInfo screen);

   // guestState is the only top-level property without the optional marker, and its getter returns
   // a String rather than the GuestState enum, so this signature does not enforce those constants.
   @versionClass( version1.class )
   String getGuestState();

   @versionClass( version1.class )
   void setGuestState(String guestState);

   @Deprecated
   @versionClass( version1.class )
   @wsdlName("VirtualMachineToolsStatus")
   enum ToolsStatus {
      toolsNotInstalled, toolsNotRunning, toolsOld, toolsOk;
   }

   // ToolsVersionStatus and ToolsRunningStatus carry version5 like the String properties of
   // matching names, while the remaining enums are tagged version1.
   @versionClass( version5.class )
   @wsdlName("VirtualMachineToolsVersionStatus")
   enum ToolsVersionStatus {
      guestToolsNotInstalled,
      guestToolsNeedUpgrade,
      guestToolsCurrent,
      guestToolsUnmanaged;
   }

   @versionClass( version5.class )
   @wsdlName("VirtualMachineToolsRunningStatus")
   enum ToolsRunningStatus {
      guestToolsNotRunning,
      guestToolsRunning,
      guestToolsExecutingScripts;
   }

   @versionClass( version1.class )
   @wsdlName("VirtualMachineGuestState")
   enum GuestState {
      running, shuttingDown, resetting, standby, notRunning, unknown;
   }


   // Width and height use primitive int with no optional marker, so neither can be null.
   @wsdlName("GuestScreenInfo")
   @data
   @propertyOrder( { "width", "height" } )
   @versionClass( version1.class )
   interface ScreenInfo
      extends DynamicData
   {
      @versionClass( version1.class )
      int getWidth();

      @versionClass( version1.class )
      void setWidth(int width);

      @versionClass( version1.class )
      int getHeight();

      @versionClass( version1.class )
      void setHeight(int height);

   }

   @wsdlName("GuestNicInfo")
   @data
   @propertyOrder( {
                    "network", "ipAddress", "macAddress", "connected", "deviceConfigId"
   } )
   @versionClass( version1.class )
   interface NicInfo
      extends DynamicData
   {
      @optional
      @versionClass( version1.class )
      String getNetwork();

      @optional
      @versionClass( version1.class )
      void setNetwork(String network);

      // Unlike the single String ipAddress at the top level, a NicInfo holds a String array of
      // addresses marked map, the same marker VirtualHardware uses for its device array.
      @optional
      @map
      @versionClass( version1.class )
      String[] getIpAddress();

      @optional
      @map
      @versionClass( version1.class )
      void setIpAddress(String[] ipAddress);

      @optional
      @versionClass( version1.class )
      String getMacAddress();

      @optional
      @versionClass( version1.class )
      void setMacAddress(String macAddress);

      // connected is a primitive boolean, so it has no null state and only an is-prefixed reader,
      // unlike the Boolean flags elsewhere that also have a get form.
      @versionClass( version1.class )
      boolean isConnected();

      @versionClass( version1.class )
      void setConnected(boolean connected);

      // deviceConfigId is a required int, so every NicInfo carries one.
      @versionClass( version1.class )
      int getDeviceConfigId();

      @versionClass( version1.class )
      void setDeviceConfigId(int deviceConfigId);

   }

   @wsdlName("GuestDiskInfo")
   @data
   @propertyOrder( { "diskPath", "capacity", "freeSpace" } )
   @versionClass( version1.class )
   interface DiskInfo
      extends DynamicData
   {
      @optional
      @versionClass( version1.class )
      String getDiskPath();

      @optional
      @versionClass( version1.class )
      void setDiskPath(String diskPath);

      // capacity and freeSpace are optional Long values, so either can be null independently of
      // diskPath.
      @optional
      @versionClass( version1.class )
      Long getCapacity();

      @optional
      @versionClass( version1.class )
      void setCapacity(Long capacity);

      @optional
      @versionClass( version1.class )
      Long getFreeSpace();

      @optional
      @versionClass( version1.class )
      void setFreeSpace(Long freeSpace);
   }
}

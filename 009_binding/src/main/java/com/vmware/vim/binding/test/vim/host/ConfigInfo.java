/*
 * Declares the top-level data type that gathers a host's configuration into one object of getter
 * and setter pairs. Most of its properties are objects defined elsewhere in this package. Some are
 * nested types of the managed-object interfaces in this document, such as
 * CpuSchedulerSystem.HyperThreadScheduleInfo, DatastoreSystem.Capabilities and
 * AutoStartManager.Config. Properties carry version1, version2 or version5 tags, so one instance
 * mixes fields from different version classes. Two entries are ManagedObjectReferences tagged with
 * the object type they point to, and three are arrays marked either @map or @list.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.test.vim.AboutInfo;
import com.vmware.vim.binding.test.vim.option.OptionDef;
import com.vmware.vim.binding.test.vim.option.OptionValue;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("HostConfigInfo")
@versionClass(version1.class)
@data
@propertyOrder({ "host", "product", "hyperThread",
        "consoleReservation", "virtualMachineReservation", "storageDevice",
        "multipathState", "fileSystemVolume", "network", "vmotion",
        "virtualNicManagerInfo", "capabilities", "datastoreCapabilities",
        "offloadCapabilities", "service", "firewall", "autoStart",
        "activeDiagnosticPartition", "option", "optionDef",
        "datastorePrincipal", "localSwapDatastore", "systemResources",
        "dateTimeInfo", "flags", "adminDisabled", "ipmi", "sslThumbprintInfo",
        "pciPassthruInfo" })
public interface ConfigInfo extends DynamicData {
   // The host reference is tagged as a HostSystem. The setter repeats the tag, so both accessors
   // must be changed together.
   @managedObjectType("com.vmware.vim.binding.test.vim.HostSystem")
   @versionClass(version1.class)
   ManagedObjectReference getHost();
   @managedObjectType("com.vmware.vim.binding.test.vim.HostSystem")
   @versionClass(version1.class)
   void setHost(ManagedObjectReference host);
   
   // product has no @optional, the same as host, and is typed AboutInfo from the parent vim
   // package.
   @versionClass(version1.class)
   AboutInfo getProduct();
   @versionClass(version1.class)
   void setProduct(AboutInfo product);

   // This property reuses the nested data type from CpuSchedulerSystem, whose three flags are
   // primitive booleans.
   @optional
   @versionClass(version1.class)
   CpuSchedulerSystem.HyperThreadScheduleInfo getHyperThread();
   @optional
   @versionClass(version1.class)
   void setHyperThread(
         CpuSchedulerSystem.HyperThreadScheduleInfo hyperThread);

   @optional
   @versionClass(version1.class)
   MemoryManagerSystem.ServiceConsoleReservationInfo getConsoleReservation();
   @optional
   @versionClass(version1.class)
   void setConsoleReservation(
         MemoryManagerSystem.ServiceConsoleReservationInfo consoleReservation);

   // This is one of the version2-tagged properties placed among version1 ones; its getter and
   // setter carry the same tag.
   @optional
   @versionClass(version2.class)
   MemoryManagerSystem.VirtualMachineReservationInfo getVirtualMachineReservation();
   @optional
   @versionClass(version2.class)
   void setVirtualMachineReservation(
         MemoryManagerSystem.VirtualMachineReservationInfo virtualMachineReservation);

   @optional
   @versionClass(version1.class)
   StorageDeviceInfo getStorageDevice();
   @optional
   @versionClass(version1.class)
   void setStorageDevice(StorageDeviceInfo storageDevice);

   // multipathState is tagged version5, as are virtualNicManagerInfo, ipmi, sslThumbprintInfo and
   // pciPassthruInfo.
   @optional
   @versionClass(version5.class)
   MultipathStateInfo getMultipathState();
   @optional
   @versionClass(version5.class)
   void setMultipathState(MultipathStateInfo multipathState);

   @optional
   @versionClass(version1.class)
   FileSystemVolumeInfo getFileSystemVolume();
   @optional
   @versionClass(version1.class)
   void setFileSystemVolume(FileSystemVolumeInfo fileSystemVolume);

   @optional
   @versionClass(version1.class)
   NetworkInfo getNetwork();
   @optional
   @versionClass(version1.class)
   void setNetwork(NetworkInfo network);

   // Both the getter and the setter for vmotion are @Deprecated; offloadCapabilities is marked the
   // same way further down.
   @optional
   @Deprecated
   @versionClass(version1.class)
   VMotionInfo getVmotion();
   @optional
   @Deprecated
   @versionClass(version1.class)
   void setVmotion(VMotionInfo vmotion);

   @optional
   @versionClass(version5.class)
   VirtualNicManagerInfo getVirtualNicManagerInfo();
   @optional
   @versionClass(version5.class)
   void setVirtualNicManagerInfo(VirtualNicManagerInfo virtualNicManagerInfo);

   @optional
   @versionClass(version1.class)
   NetCapabilities getCapabilities();
   @optional
   @versionClass(version1.class)
   void setCapabilities(NetCapabilities capabilities);

   // The type DatastoreSystem.Capabilities is itself tagged version2, which matches the tag on
   // these accessors.
   @optional
   @versionClass(version2.class)
   DatastoreSystem.Capabilities getDatastoreCapabilities();
   @optional
   @versionClass(version2.class)
   void setDatastoreCapabilities(
         DatastoreSystem.Capabilities datastoreCapabilities);

   @optional
   @Deprecated
   @versionClass(version1.class)
   NetOffloadCapabilities getOffloadCapabilities();
   @optional
   @Deprecated
   @versionClass(version1.class)
   void setOffloadCapabilities(NetOffloadCapabilities offloadCapabilities);

   @optional
   @versionClass(version1.class)
   ServiceInfo getService();
   @optional
   @versionClass(version1.class)
   void setService(ServiceInfo service);

   @optional
   @versionClass(version1.class)
   FirewallInfo getFirewall();
   @optional
   @versionClass(version1.class)
   void setFirewall(FirewallInfo firewall);

   // This property holds the AutoStartManager.Config bundle of default settings and per-machine
   // power entries.
   @optional
   @versionClass(version1.class)
   AutoStartManager.Config getAutoStart();
   @optional
   @versionClass(version1.class)
   void setAutoStart(AutoStartManager.Config autoStart);

   @optional
   @versionClass(version1.class)
   DiagnosticPartition getActiveDiagnosticPartition();
   @optional
   @versionClass(version1.class)
   void setActiveDiagnosticPartition(
         DiagnosticPartition activeDiagnosticPartition);

   // option is marked @map, while optionDef below is marked @list. Both are optional arrays, so
   // they may be null.
   @map
   @optional
   @versionClass(version1.class)
   OptionValue[] getOption();
   @map
   @optional
   @versionClass(version1.class)
   void setOption(OptionValue[] option);

   @list
   @optional
   @versionClass(version1.class)
   OptionDef[] getOptionDef();
   @list
   @optional
   @versionClass(version1.class)
   void setOptionDef(OptionDef[] optionDef);

   @optional
   @versionClass(version1.class)
   String getDatastorePrincipal();
   @optional
   @versionClass(version1.class)
   void setDatastorePrincipal(String datastorePrincipal);

   // The local swap datastore reference is tagged as a Datastore, in contrast to host's HostSystem
   // tag.
   @managedObjectType("com.vmware.vim.binding.test.vim.Datastore")
   @optional
   @versionClass(version2.class)
   ManagedObjectReference getLocalSwapDatastore();
   @managedObjectType("com.vmware.vim.binding.test.vim.Datastore")
   @optional
   @versionClass(version2.class)
   void setLocalSwapDatastore(ManagedObjectReference localSwapDatastore);

   @optional
   @versionClass(version1.class)
   SystemResourceInfo getSystemResources();
   @optional
   @versionClass(version1.class)
   void setSystemResources(SystemResourceInfo systemResources);

   // DateTimeInfo requires a time zone but leaves the NTP configuration optional.
   @optional
   @versionClass(version2.class)
   DateTimeInfo getDateTimeInfo();
   @optional
   @versionClass(version2.class)
   void setDateTimeInfo(DateTimeInfo dateTimeInfo);

   @optional
   @versionClass(version2.class)
   FlagInfo getFlags();
   @optional
   @versionClass(version2.class)
   void setFlags(FlagInfo flags);

   // This deprecated is-form sits beside getAdminDisabled. Both return a nullable Boolean.
   @Deprecated
   @optional
   @versionClass(version2.class)
   Boolean isAdminDisabled();
   @optional
   @versionClass(version2.class)
   Boolean getAdminDisabled();
   @optional
   @versionClass(version2.class)
   void setAdminDisabled(Boolean adminDisabled);

   @optional
   @versionClass(version5.class)
   IpmiInfo getIpmi();
   @optional
   @versionClass(version5.class)
   void setIpmi(IpmiInfo ipmi);

   @optional
   @versionClass(version5.class)
   SslThumbprintInfo getSslThumbprintInfo();
   @optional
   @versionClass(version5.class)
   void setSslThumbprintInfo(SslThumbprintInfo sslThumbprintInfo);

   // This is a version5 array marked @list and optional, so it may be null.
   @list
   @optional
   @versionClass(version5.class)
   PciPassthruInfo[] getPciPassthruInfo();
   @list
   @optional
   @versionClass(version5.class)
   void setPciPassthruInfo(PciPassthruInfo[] pciPassthruInfo);
}

/*
 * Stand-in for the vim25 SOAP SDK server: virtual machine operations (power, reconfigure,
 * rename, remove), the datastore browser and guest operations over an in-memory guest file
 * system. No guest program runs: a started program is recorded as having ended at once.
 */
package stub.vim25;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.vmware.vim25.Description;
import com.vmware.vim25.FileInfo;
import com.vmware.vim25.FileNotFound;
import com.vmware.vim25.FileTransferInformation;
import com.vmware.vim25.FolderFileInfo;
import com.vmware.vim25.GuestFileAttributes;
import com.vmware.vim25.GuestFileInfo;
import com.vmware.vim25.GuestInfo;
import com.vmware.vim25.GuestListFileInfo;
import com.vmware.vim25.GuestOperationsUnavailable;
import com.vmware.vim25.GuestProcessInfo;
import com.vmware.vim25.GuestProgramSpec;
import com.vmware.vim25.HostDatastoreBrowserSearchResults;
import com.vmware.vim25.HostDatastoreBrowserSearchSpec;
import com.vmware.vim25.InvalidGuestLogin;
import com.vmware.vim25.InvalidPowerState;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.MethodFault;
import com.vmware.vim25.NamePasswordAuthentication;
import com.vmware.vim25.OptionValue;
import com.vmware.vim25.ToolsUnavailable;
import com.vmware.vim25.VirtualDevice;
import com.vmware.vim25.VirtualEthernetCard;
import com.vmware.vim25.VirtualDeviceConfigSpec;
import com.vmware.vim25.VirtualDeviceConfigSpecOperation;
import com.vmware.vim25.VirtualDisk;
import com.vmware.vim25.VirtualDiskFlatVer2BackingInfo;
import com.vmware.vim25.VirtualMachineConfigInfo;
import com.vmware.vim25.VirtualMachineConfigSpec;
import com.vmware.vim25.VirtualMachinePowerState;
import com.vmware.vim25.VirtualMachineRuntimeInfo;
import com.vmware.vim25.VmConfigFileInfo;
import com.vmware.vim25.VmDiskFileInfo;
import com.vmware.vim25.VmEvent;
import com.vmware.vim25.VmReconfiguredEvent;
import com.vmware.vim25.VirtualEthernetCardDistributedVirtualPortBackingInfo;
import com.vmware.vim25.VirtualEthernetCardNetworkBackingInfo;
import com.vmware.vim25.ArrayUpdateOperation;
import com.vmware.vim25.VAppProductInfo;
import com.vmware.vim25.VAppProductSpec;
import com.vmware.vim25.VAppPropertyInfo;
import com.vmware.vim25.VAppPropertySpec;
import com.vmware.vim25.VmConfigInfo;
import com.vmware.vim25.VmConfigSpec;

/**
 * Operations on the inventory's virtual machines, their datastores and their guests.
 */
public class VmOps
{
   private final Methods m;

   private final Inventory inv;

   final Mo guestOperationsManager;

   final Mo processManager;

   final Mo fileManager;

   /** Pending guest file transfers: token to VM and guest path; an upload has no content yet. */
   private final Map<String, Object[]> transfers = new LinkedHashMap<String, Object[]>();

   private long nextPid = 1000;

   VmOps(Methods m)
   {
      this.m = m;
      this.inv = m.inv;
      guestOperationsManager = inv.add(new Mo("GuestOperationsManager", "guestOperationsManager"));
      processManager = inv.add(new Mo("GuestProcessManager", "processManager"));
      fileManager = inv.add(new Mo("GuestFileManager", "guestFileManager"));
      guestOperationsManager.set("processManager", processManager.mor());
      guestOperationsManager.set("fileManager", fileManager.mor());
      m.content.guestOperationsManager = guestOperationsManager.mor();
      register();
   }

   private void register()
   {
      Map<String, Methods.Handler> h = m.handlers;
      h.put("PowerOnVM_Task", c -> power(c.self, VirtualMachinePowerState.poweredOn, "VirtualMachine.powerOn",
            "VmPoweredOnEvent"));
      h.put("PowerOffVM_Task", c -> power(c.self, VirtualMachinePowerState.poweredOff, "VirtualMachine.powerOff",
            "VmPoweredOffEvent"));
      h.put("ResetVM_Task", c -> {
         MethodFault f = requirePower(c.self, VirtualMachinePowerState.poweredOn);
         if (f == null)
         {
            runtime(c.self).bootTime = Calendar.getInstance();
            event(c.self, "VmResettingEvent", c.self.name() + " is reset");
         }
         return m.managers.done(c.self, "VirtualMachine.reset", null, f);
      });
      // The VM is marked powered off before the reply is sent, whereas vSphere's ShutdownGuest
      // only asks the guest OS to shut down and returns without waiting, so the power state there
      // changes later.
      h.put("ShutdownGuest", c -> {
         requireTools(c.self);
         setPower(c.self, VirtualMachinePowerState.poweredOff);
         event(c.self, "VmGuestShutdownEvent", "Guest OS shut down for " + c.self.name());
         return null;
      });
      h.put("RebootGuest", c -> {
         requireTools(c.self);
         synchronized (inv)
         {
            runtime(c.self).bootTime = Calendar.getInstance();
            inv.changed();
         }
         event(c.self, "VmGuestRebootEvent", "Guest OS reboot for " + c.self.name());
         return null;
      });
      h.put("ReconfigVM_Task", c -> {
         VirtualMachineConfigSpec spec = c.arg("spec", "VirtualMachineConfigSpec");
         reconfigure(c.self, spec);
         return m.managers.done(c.self, "VirtualMachine.reconfigure", null, null);
      });
      h.put("Rename_Task", c -> {
         String old = c.self.name();
         synchronized (inv)
         {
            String name = c.string("newName");
            c.self.set("name", name);
            if ("VirtualMachine".equals(c.self.type))
            {
               config(c.self).name = name;
            }
            inv.changed();
         }
         if ("VirtualMachine".equals(c.self.type))
         {
            com.vmware.vim25.VmRenamedEvent e = new com.vmware.vim25.VmRenamedEvent();
            e.oldName = old;
            e.newName = c.self.name();
            e.fullFormattedMessage = "Renamed " + old + " to " + e.newName;
            m.managers.post(e, c.self);
         }
         return m.managers.done(c.self, c.self.type + ".rename", null, null);
      });
      // Only the inventory entry is removed and no files are deleted from the datastore, whereas
      // Destroy_Task in vSphere also deletes the VM's files.
      h.put("Destroy_Task", c -> {
         removeVm(c.self, "VmRemovedEvent");
         return m.managers.done(c.self, c.self.type + ".destroy", null, null);
      });
      h.put("UnregisterVM", c -> {
         removeVm(c.self, "VmRemovedEvent");
         return null;
      });
      // Nothing is reloaded and the call returns at once with no change, whereas vSphere reloads
      // the entity's state.
      h.put("Reload", c -> null);
      h.put("SearchDatastore_Task", c -> {
         String path = c.string("datastorePath");
         HostDatastoreBrowserSearchSpec spec = c.arg("searchSpec", "HostDatastoreBrowserSearchSpec");
         HostDatastoreBrowserSearchResults r = search(c.self, path, spec);
         MethodFault f = r == null ? fileNotFound(path) : null;
         return m.managers.done(c.self, "HostDatastoreBrowser.search", r, f);
      });
      h.put("SearchDatastoreSubFolders_Task", c -> {
         String path = c.string("datastorePath");
         HostDatastoreBrowserSearchSpec spec = c.arg("searchSpec", "HostDatastoreBrowserSearchSpec");
         List<HostDatastoreBrowserSearchResults> list = new ArrayList<HostDatastoreBrowserSearchResults>();
         HostDatastoreBrowserSearchResults top = search(c.self, path, spec);
         if (top == null)
         {
            return m.managers.done(c.self, "HostDatastoreBrowser.searchSubFolders", null, fileNotFound(path));
         }
         list.add(top);
         String base = path.endsWith("]") ? path + " " : path.endsWith("/") || path.endsWith(" ") ? path : path + "/";
         for (String folder : folders(c.self, path))
         {
            list.add(search(c.self, base + folder, spec));
         }
         return m.managers.done(c.self, "HostDatastoreBrowser.searchSubFolders",
               list.toArray(new HostDatastoreBrowserSearchResults[0]), null);
      });
      // The process is recorded as already ended, with exit code 0 and an end time equal to its
      // start time; vSphere runs the program in the guest and leaves endTime and exitCode unset
      // until the program exits.
      h.put("StartProgramInGuest", c -> {
         Mo vm = guest(c);
         GuestProgramSpec spec = c.arg("spec", "GuestProgramSpec");
         GuestProcessInfo p = new GuestProcessInfo();
         synchronized (inv)
         {
            p.pid = nextPid++;
            p.name = spec.programPath;
            p.cmdLine = spec.programPath + (spec.arguments == null ? "" : " " + spec.arguments);
            p.owner = ((NamePasswordAuthentication) c.arg("auth", "GuestAuthentication")).username;
            p.startTime = Calendar.getInstance();
            p.endTime = p.startTime;
            p.exitCode = 0;
            processes(vm).put(p.pid, p);
         }
         return p.pid;
      });
      h.put("ListProcessesInGuest", c -> {
         Mo vm = guest(c);
         long[] pids = c.arg("pids", "long[]");
         List<GuestProcessInfo> out = new ArrayList<GuestProcessInfo>();
         synchronized (inv)
         {
            for (GuestProcessInfo p : processes(vm).values())
            {
               if (pids == null || pids.length == 0 || contains(pids, p.pid))
               {
                  out.add(p);
               }
            }
         }
         return out.toArray(new GuestProcessInfo[0]);
      });
      // Only checks that the pid is known and leaves the process record as it was, whereas vSphere
      // ends the running process.
      h.put("TerminateProcessInGuest", c -> {
         Mo vm = guest(c);
         long pid = Long.parseLong(c.string("pid"));
         synchronized (inv)
         {
            GuestProcessInfo p = processes(vm).get(pid);
            if (p == null)
            {
               throw Methods.fault(new com.vmware.vim25.GuestProcessNotFound(), "The guest process " + pid + " was not found.");
            }
         }
         return null;
      });
      // Answers from a fixed set of three variables, picked by whether guestId starts with "win",
      // instead of reading the guest's environment as vSphere does; asked-for names outside that
      // set are left out of the reply.
      h.put("ReadEnvironmentVariableInGuest", c -> {
         Mo vm = guest(c);
         String[] names = c.arg("names", "String[]");
         GuestInfo g = (GuestInfo) vm.get("guest");
         Map<String, String> env = new LinkedHashMap<String, String>();
         boolean windows = g.guestId != null && g.guestId.startsWith("win");
         env.put("PATH", windows ? "C:\\Windows\\system32;C:\\Windows" : "/usr/local/bin:/usr/bin:/bin");
         env.put(windows ? "COMPUTERNAME" : "HOSTNAME", g.hostName);
         env.put(windows ? "TEMP" : "TMPDIR", windows ? "C:\\Windows\\Temp" : "/tmp");
         List<String> out = new ArrayList<String>();
         for (Map.Entry<String, String> e : env.entrySet())
         {
            if (names == null || names.length == 0 || Arrays.asList(names).contains(e.getKey()))
            {
               out.add(e.getKey() + "=" + e.getValue());
            }
         }
         return out.toArray(new String[0]);
      });
      // Without createParentDirectories, a missing parent directory is not checked for here and
      // the path is added anyway, whereas vSphere faults when the parent does not exist.
      h.put("MakeDirectoryInGuest", c -> {
         Mo vm = guest(c);
         String path = c.string("directoryPath");
         synchronized (inv)
         {
            Map<String, byte[]> fs = files(vm);
            if (fs.containsKey(path))
            {
               throw Methods.fault(new com.vmware.vim25.FileAlreadyExists(), "The file or folder " + path + " already exists");
            }
            if (c.bool("createParentDirectories"))
            {
               for (int i = path.indexOf('/', 1); i > 0; i = path.indexOf('/', i + 1))
               {
                  fs.putIfAbsent(path.substring(0, i), null);
               }
            }
            fs.put(path, null);
         }
         return null;
      });
      h.put("DeleteFileInGuest", c -> {
         Mo vm = guest(c);
         String path = c.string("filePath");
         synchronized (inv)
         {
            Map<String, byte[]> fs = files(vm);
            if (fs.get(path) == null)
            {
               throw Methods.fault(fileNotFound(path), "File " + path + " was not found");
            }
            fs.remove(path);
         }
         return null;
      });
      h.put("DeleteDirectoryInGuest", c -> {
         Mo vm = guest(c);
         String path = c.string("directoryPath");
         synchronized (inv)
         {
            Map<String, byte[]> fs = files(vm);
            if (!fs.containsKey(path) || fs.get(path) != null)
            {
               throw Methods.fault(fileNotFound(path), "File " + path + " was not found");
            }
            fs.keySet().removeIf(k -> k.equals(path) || (c.bool("recursive") && k.startsWith(path + "/")));
         }
         return null;
      });
      h.put("MoveFileInGuest", c -> move(c, "srcFilePath", "dstFilePath"));
      h.put("MoveDirectoryInGuest", c -> move(c, "srcDirectoryPath", "dstDirectoryPath"));
      // The attributes argument is not applied and only the path's existence is checked, whereas
      // vSphere changes the file's attributes.
      h.put("ChangeFileAttributesInGuest", c -> {
         Mo vm = guest(c);
         String path = c.string("guestFilePath");
         synchronized (inv)
         {
            if (!files(vm).containsKey(path))
            {
               throw Methods.fault(fileNotFound(path), "File " + path + " was not found");
            }
         }
         return null;
      });
      h.put("CreateTemporaryFileInGuest", c -> temporary(c, false));
      h.put("CreateTemporaryDirectoryInGuest", c -> temporary(c, true));
      // index and maxResults are not read, so every match comes back in one reply with remaining
      // left unset, whereas vSphere can return the list in pages. matchPattern is applied as a
      // Java regex to the whole entry name, and each modificationTime is the time of the call, not
      // a stored time.
      h.put("ListFilesInGuest", c -> {
         Mo vm = guest(c);
         String path = c.string("filePath");
         String pattern = c.string("matchPattern");
         List<GuestFileInfo> out = new ArrayList<GuestFileInfo>();
         synchronized (inv)
         {
            Map<String, byte[]> fs = files(vm);
            if (!fs.containsKey(path))
            {
               throw Methods.fault(fileNotFound(path), "File " + path + " was not found");
            }
            String prefix = path.endsWith("/") ? path : path + "/";
            for (Map.Entry<String, byte[]> e : fs.entrySet())
            {
               String k = e.getKey();
               if (k.startsWith(prefix) && k.indexOf('/', prefix.length()) < 0
                     && (pattern == null || Pattern.matches(pattern, k.substring(prefix.length()))))
               {
                  GuestFileInfo fi = new GuestFileInfo();
                  fi.path = k.substring(prefix.length());
                  fi.type = e.getValue() == null ? "directory" : "file";
                  fi.size = e.getValue() == null ? 0 : e.getValue().length;
                  GuestFileAttributes a = new GuestFileAttributes();
                  a.modificationTime = Calendar.getInstance();
                  fi.attributes = a;
                  out.add(fi);
               }
            }
         }
         GuestListFileInfo r = new GuestListFileInfo();
         r.files = out.toArray(new GuestFileInfo[0]);
         return r;
      });
      h.put("InitiateFileTransferToGuest", c -> {
         Mo vm = guest(c);
         String path = c.string("guestFilePath");
         synchronized (inv)
         {
            if (files(vm).containsKey(path) && !c.bool("overwrite"))
            {
               throw Methods.fault(new com.vmware.vim25.FileAlreadyExists(), "The file " + path + " already exists");
            }
            String token = UUID.randomUUID().toString();
            transfers.put(token, new Object[] {vm, path});
            return url(token);
         }
      });
      h.put("InitiateFileTransferFromGuest", c -> {
         Mo vm = guest(c);
         String path = c.string("guestFilePath");
         synchronized (inv)
         {
            byte[] data = files(vm).get(path);
            if (data == null)
            {
               throw Methods.fault(fileNotFound(path), "File " + path + " was not found");
            }
            String token = UUID.randomUUID().toString();
            transfers.put(token, new Object[] {vm, path});
            FileTransferInformation fti = new FileTransferInformation();
            fti.size = data.length;
            fti.url = url(token);
            GuestFileAttributes a = new GuestFileAttributes();
            a.modificationTime = Calendar.getInstance();
            fti.attributes = a;
            return fti;
         }
      });
   }

   // ------------------------------------------------------------------ power and configuration

   private Object power(Mo vm, VirtualMachinePowerState to, String typeId, String eventType)
   {
      MethodFault f = requirePower(vm, to == VirtualMachinePowerState.poweredOn ? VirtualMachinePowerState.poweredOff
            : VirtualMachinePowerState.poweredOn);
      if (f == null)
      {
         setPower(vm, to);
         event(vm, eventType, vm.name() + (to == VirtualMachinePowerState.poweredOn ? " is powered on" : " is powered off"));
      }
      return m.managers.done(vm, typeId, null, f);
   }

   /** An InvalidPowerState fault where the VM is not in the needed state, else null. */
   private MethodFault requirePower(Mo vm, VirtualMachinePowerState needed)
   {
      VirtualMachinePowerState now = runtime(vm).powerState;
      if (now == needed || (needed == VirtualMachinePowerState.poweredOff && now == VirtualMachinePowerState.suspended))
      {
         return null;
      }
      InvalidPowerState f = new InvalidPowerState();
      f.existingState = now;
      f.requestedState = needed == VirtualMachinePowerState.poweredOn ? VirtualMachinePowerState.poweredOff
            : VirtualMachinePowerState.poweredOn;
      return f;
   }

   private void requireTools(Mo vm)
   {
      if (runtime(vm).powerState != VirtualMachinePowerState.poweredOn)
      {
         throw Methods.fault(requirePower(vm, VirtualMachinePowerState.poweredOn),
               "The attempted operation cannot be performed in the current state (Powered off).");
      }
      if (!"guestToolsRunning".equals(((GuestInfo) vm.get("guest")).toolsRunningStatus))
      {
         throw Methods.fault(new ToolsUnavailable(), "Cannot complete operation because the guest tools are not running in this virtual machine.");
      }
   }

   private void setPower(Mo vm, VirtualMachinePowerState to)
   {
      synchronized (inv)
      {
         VirtualMachineRuntimeInfo rt = runtime(vm);
         rt.powerState = to;
         rt.bootTime = to == VirtualMachinePowerState.poweredOn ? Calendar.getInstance() : null;
         Inventory.guestPower((GuestInfo) vm.get("guest"), to, (String) vm.get("#ip"));
         inv.changed();
      }
   }

   private void event(Mo vm, String type, String message)
   {
      try
      {
         VmEvent e = (VmEvent) Class.forName("com.vmware.vim25." + type).getDeclaredConstructor().newInstance();
         e.fullFormattedMessage = message;
         m.managers.post(e, vm);
      }
      catch (ReflectiveOperationException ex)
      {
         throw new IllegalStateException(ex);
      }
   }

   private void reconfigure(Mo vm, VirtualMachineConfigSpec spec)
   {
      synchronized (inv)
      {
         VirtualMachineConfigInfo c = config(vm);
         if (spec.name != null)
         {
            c.name = spec.name;
            vm.set("name", spec.name);
         }
         if (spec.annotation != null)
         {
            c.annotation = spec.annotation;
         }
         if (spec.guestId != null)
         {
            c.guestId = spec.guestId;
         }
         if (spec.numCPUs != null)
         {
            c.hardware.numCPU = spec.numCPUs;
         }
         if (spec.memoryMB != null)
         {
            c.hardware.memoryMB = spec.memoryMB.intValue();
         }
         if (spec.deviceChange != null)
         {
            List<VirtualDevice> devices = new ArrayList<VirtualDevice>(Arrays.asList(c.hardware.device));
            for (VirtualDeviceConfigSpec d : spec.deviceChange)
            {
               applyDevice(vm, devices, d);
            }
            c.hardware.device = devices.toArray(new VirtualDevice[0]);
            networks(vm);
         }
         if (spec.vAppConfig != null)
         {
            vApp(c, spec.vAppConfig);
         }
         if (spec.extraConfig != null)
         {
            Map<String, OptionValue> extra = new LinkedHashMap<String, OptionValue>();
            for (int i = 0; c.extraConfig != null && i < c.extraConfig.length; i++)
            {
               extra.put(c.extraConfig[i].key, c.extraConfig[i]);
            }
            for (OptionValue o : spec.extraConfig)
            {
               if (o.value == null || "".equals(o.value))
               {
                  extra.remove(o.key);
               }
               else
               {
                  extra.put(o.key, o);
               }
            }
            c.extraConfig = extra.values().toArray(new OptionValue[0]);
         }
         // changeVersion is kept as a counter, so the seeded value must parse as an int (for
         // example "1" becomes "2"), and spec.changeVersion is never compared with it; vSphere
         // keeps a timestamp there and rejects a spec whose changeVersion does not match the
         // current one.
         c.changeVersion = String.valueOf(Integer.parseInt(c.changeVersion) + 1);
         c.modified = Calendar.getInstance();
         inv.changed();
      }
      VmReconfiguredEvent e = new VmReconfiguredEvent();
      e.configSpec = spec;
      e.fullFormattedMessage = "Reconfigured " + vm.name();
      m.managers.post(e, vm);
   }

   /** Applies an import spec's devices and vApp settings to a newly imported VM. */
   void importConfig(Mo vm, VirtualMachineConfigSpec spec)
   {
      VirtualMachineConfigInfo c = config(vm);
      List<VirtualDevice> devices = new ArrayList<VirtualDevice>(Arrays.asList(c.hardware.device));
      for (int i = 0; spec.deviceChange != null && i < spec.deviceChange.length; i++)
      {
         applyDevice(vm, devices, spec.deviceChange[i]);
      }
      c.hardware.device = devices.toArray(new VirtualDevice[0]);
      if (spec.vAppConfig != null)
      {
         vApp(c, spec.vAppConfig);
      }
   }

   /** Sets the VM's networks (and the networks' VMs) from its NICs' backings. */
   private void networks(Mo vm)
   {
      for (ManagedObjectReference n : Inventory.refs(vm.get("network")))
      {
         Mo net = inv.find(n);
         if (net != null)
         {
            inv.removeRef(net, "vm", vm.mor());
         }
      }
      List<ManagedObjectReference> list = new ArrayList<ManagedObjectReference>();
      for (VirtualDevice d : config(vm).hardware.device)
      {
         Mo net = null;
         if (d.backing instanceof VirtualEthernetCardNetworkBackingInfo)
         {
            net = inv.find(((VirtualEthernetCardNetworkBackingInfo) d.backing).network);
            if (net == null)
            {
               net = inv.findByName("Network", ((VirtualEthernetCardNetworkBackingInfo) d.backing).deviceName);
            }
         }
         else if (d.backing instanceof VirtualEthernetCardDistributedVirtualPortBackingInfo)
         {
            String key = ((VirtualEthernetCardDistributedVirtualPortBackingInfo) d.backing).port.portgroupKey;
            net = key == null ? null : inv.byId(key);
         }
         if (net != null)
         {
            list.add(net.mor());
            inv.addRef(net, "vm", vm.mor());
         }
      }
      vm.set("network", list.toArray(new ManagedObjectReference[0]));
   }

   /** Applies the products and properties of a vApp spec (add, edit or remove by key). */
   private static void vApp(VirtualMachineConfigInfo c, VmConfigSpec spec)
   {
      if (c.vAppConfig == null)
      {
         c.vAppConfig = new VmConfigInfo();
      }
      List<VAppProductInfo> products = new ArrayList<VAppProductInfo>(
            c.vAppConfig.product == null ? new ArrayList<VAppProductInfo>() : Arrays.asList(c.vAppConfig.product));
      for (int i = 0; spec.product != null && i < spec.product.length; i++)
      {
         VAppProductSpec p = spec.product[i];
         int key = p.operation == ArrayUpdateOperation.remove ? Integer.parseInt(String.valueOf(p.removeKey)) : p.info.key;
         int at = -1;
         for (int j = 0; j < products.size(); j++)
         {
            at = products.get(j).key == key ? j : at;
         }
         if (p.operation == ArrayUpdateOperation.add)
         {
            products.add(p.info);
         }
         else if (at < 0)
         {
            throw Methods.invalidArgument("vAppConfig.product");
         }
         else if (p.operation == ArrayUpdateOperation.remove)
         {
            products.remove(at);
         }
         else
         {
            VAppProductInfo old = products.get(at);
            for (java.lang.reflect.Field f : VimXml.fields(VAppProductInfo.class))
            {
               try
               {
                  if (f.get(p.info) != null && !f.getType().isPrimitive())
                  {
                     f.set(old, f.get(p.info));
                  }
               }
               catch (IllegalAccessException e)
               {
                  throw new IllegalStateException(e);
               }
            }
         }
      }
      c.vAppConfig.product = products.toArray(new VAppProductInfo[0]);
      List<VAppPropertyInfo> props = new ArrayList<VAppPropertyInfo>(
            c.vAppConfig.property == null ? new ArrayList<VAppPropertyInfo>() : Arrays.asList(c.vAppConfig.property));
      for (int i = 0; spec.property != null && i < spec.property.length; i++)
      {
         VAppPropertySpec p = spec.property[i];
         int key = p.operation == ArrayUpdateOperation.remove ? Integer.parseInt(String.valueOf(p.removeKey)) : p.info.key;
         int at = -1;
         for (int j = 0; j < props.size(); j++)
         {
            at = props.get(j).key == key ? j : at;
         }
         if (p.operation == ArrayUpdateOperation.add)
         {
            props.add(p.info);
         }
         else if (at < 0)
         {
            throw Methods.invalidArgument("vAppConfig.property");
         }
         else if (p.operation == ArrayUpdateOperation.remove)
         {
            props.remove(at);
         }
         else
         {
            VAppPropertyInfo old = props.get(at);
            for (java.lang.reflect.Field f : VimXml.fields(VAppPropertyInfo.class))
            {
               try
               {
                  if (f.get(p.info) != null && !f.getType().isPrimitive())
                  {
                     f.set(old, f.get(p.info));
                  }
               }
               catch (IllegalAccessException e)
               {
                  throw new IllegalStateException(e);
               }
            }
         }
      }
      c.vAppConfig.property = props.toArray(new VAppPropertyInfo[0]);
   }

   private void applyDevice(Mo vm, List<VirtualDevice> devices, VirtualDeviceConfigSpec d)
   {
      VirtualDevice dev = d.device;
      // fileOperation is never read: an added disk only gets a file name and no disk file is made,
      // and a removed disk leaves no file to delete, whereas vSphere creates or destroys the disk
      // file when fileOperation asks for it.
      if (d.operation == VirtualDeviceConfigSpecOperation.add)
      {
         if (dev.key < 0)
         {
            int key = 0;
            for (VirtualDevice x : devices)
            {
               key = Math.max(key, x.key);
            }
            dev.key = key + 1;
         }
         if (dev.deviceInfo == null)
         {
            // the server labels a new device as it does the seeded ones
            int n = 1;
            for (VirtualDevice x : devices)
            {
               n += x.getClass() == dev.getClass() || (dev instanceof VirtualDisk && x instanceof VirtualDisk) ? 1 : 0;
            }
            Description di = new Description();
            di.label = (dev instanceof VirtualDisk ? "Hard disk " : dev instanceof VirtualEthernetCard ? "Network adapter "
                  : dev.getClass().getSimpleName() + " ") + n;
            di.summary = di.label;
            dev.deviceInfo = di;
         }
         if (dev instanceof VirtualDisk && dev.backing instanceof VirtualDiskFlatVer2BackingInfo)
         {
            VirtualDiskFlatVer2BackingInfo b = (VirtualDiskFlatVer2BackingInfo) dev.backing;
            if (b.fileName == null || b.fileName.isEmpty() || b.fileName.endsWith("]"))
            {
               String dir = config(vm).files.logDirectory;
               b.fileName = dir + "/" + vm.name() + "_" + dev.key + ".vmdk";
            }
         }
         devices.add(dev);
         return;
      }
      for (int i = 0; i < devices.size(); i++)
      {
         if (devices.get(i).key == dev.key)
         {
            if (d.operation == VirtualDeviceConfigSpecOperation.remove)
            {
               devices.remove(i);
            }
            else
            {
               devices.set(i, dev);
            }
            return;
         }
      }
      throw Methods.invalidArgument("deviceChange.device");
   }

   void removeVm(Mo vm, String eventType)
   {
      event(vm, eventType, "Removed " + vm.name());
      synchronized (inv)
      {
         ManagedObjectReference ref = vm.mor();
         for (Mo mo : inv.all())
         {
            for (String p : new String[] {"childEntity", "vm"})
            {
               if (Arrays.asList(Inventory.refs(mo.get(p))).stream().anyMatch(r -> r.get_value().equals(vm.id)))
               {
                  inv.removeRef(mo, p, ref);
               }
            }
         }
         inv.remove(vm);
      }
   }

   // ------------------------------------------------------------------ datastore browser

   /** The files of a datastore path ("[ds]" or "[ds] folder"), or null where there is no such folder. */
   private HostDatastoreBrowserSearchResults search(Mo browser, String path, HostDatastoreBrowserSearchSpec spec)
   {
      Mo ds = browsed(browser, path);
      if (ds == null)
      {
         return null;
      }
      String prefix = "[" + ds.name() + "]";
      String folder = path.substring(prefix.length()).trim();
      while (folder.endsWith("/"))
      {
         folder = folder.substring(0, folder.length() - 1);
      }
      Map<String, FileInfo> files = new TreeMap<String, FileInfo>();
      synchronized (inv)
      {
         if (folder.isEmpty())
         {
            for (String f : folders(browser, path))
            {
               FolderFileInfo fi = new FolderFileInfo();
               fi.path = f;
               files.put(f, fi);
            }
         }
         else
         {
            Mo vm = vmInFolder(ds, folder);
            if (vm == null)
            {
               return null;
            }
            vmFiles(vm, files);
         }
      }
      List<FileInfo> out = new ArrayList<FileInfo>();
      for (FileInfo fi : files.values())
      {
         if (queried(spec, fi) && matches(spec, fi.path))
         {
            out.add(fi);
         }
      }
      HostDatastoreBrowserSearchResults r = new HostDatastoreBrowserSearchResults();
      r.datastore = ds.mor();
      r.folderPath = folder.isEmpty() ? prefix : prefix + " " + folder;
      r.file = out.toArray(new FileInfo[0]);
      return r;
   }

   /** The VM folders on a browser's datastore. */
   private List<String> folders(Mo browser, String path)
   {
      Mo ds = browsed(browser, path);
      List<String> out = new ArrayList<String>();
      if (ds == null)
      {
         return out;
      }
      String prefix = "[" + ds.name() + "]";
      if (!path.substring(Math.min(prefix.length(), path.length())).trim().isEmpty())
      {
         return out;
      }
      for (ManagedObjectReference r : Inventory.refs(ds.get("vm")))
      {
         String dir = config(inv.find(r)).files.logDirectory;
         if (dir.startsWith(prefix))
         {
            out.add(dir.substring(prefix.length()).trim());
         }
      }
      return out;
   }

   /** The datastore of the browser that a datastore path ("[name] ...") names, or null. */
   private Mo browsed(Mo browser, String path)
   {
      for (ManagedObjectReference r : Inventory.refs(browser.get("datastore")))
      {
         Mo ds = inv.find(r);
         if (ds != null && path.startsWith("[" + ds.name() + "]"))
         {
            return ds;
         }
      }
      return null;
   }

   private Mo vmInFolder(Mo ds, String folder)
   {
      for (ManagedObjectReference r : Inventory.refs(ds.get("vm")))
      {
         Mo vm = inv.find(r);
         if (config(vm).files.logDirectory.equals("[" + ds.name() + "] " + folder))
         {
            return vm;
         }
      }
      return null;
   }

   /**
    * The listing is built from the configuration rather than from files on a datastore: the .vmx,
    * each flat disk, the .nvram and vm.log, with fixed sizes (3000, 8684 and 100000 bytes) and a
    * disk's size set to its full capacity even when it is thin, whereas vSphere reports the sizes
    * of the actual files.
    */
   private void vmFiles(Mo vm, Map<String, FileInfo> files)
   {
      VirtualMachineConfigInfo c = config(vm);
      VmConfigFileInfo vmx = new VmConfigFileInfo();
      vmx.path = c.files.vmPathName.substring(c.files.vmPathName.lastIndexOf('/') + 1);
      vmx.fileSize = 3000L;
      vmx.modification = c.modified;
      vmx.configVersion = 8;
      files.put(vmx.path, vmx);
      for (VirtualDevice d : c.hardware.device)
      {
         if (d instanceof VirtualDisk && d.backing instanceof VirtualDiskFlatVer2BackingInfo)
         {
            VirtualDiskFlatVer2BackingInfo b = (VirtualDiskFlatVer2BackingInfo) d.backing;
            VmDiskFileInfo fi = new VmDiskFileInfo();
            fi.path = b.fileName.substring(b.fileName.lastIndexOf('/') + 1);
            fi.capacityKb = ((VirtualDisk) d).capacityInKB;
            fi.fileSize = fi.capacityKb * 1024;
            fi.thin = b.thinProvisioned;
            fi.diskType = "VirtualDiskFlatVer2BackingInfo";
            fi.hardwareVersion = 8;
            fi.modification = c.modified;
            files.put(fi.path, fi);
         }
      }
      FileInfo nvram = new com.vmware.vim25.VmNvramFileInfo();
      nvram.path = vm.name() + ".nvram";
      nvram.fileSize = 8684L;
      files.put(nvram.path, nvram);
      FileInfo log = new com.vmware.vim25.VmLogFileInfo();
      log.path = "vm.log";
      log.fileSize = 100000L;
      files.put(log.path, log);
   }

   /** Whether a file is of one of the spec's query types (a plain FileQuery takes all). */
   private static boolean queried(HostDatastoreBrowserSearchSpec spec, FileInfo fi)
   {
      if (spec == null || spec.query == null || spec.query.length == 0)
      {
         return true;
      }
      for (com.vmware.vim25.FileQuery q : spec.query)
      {
         String info = q.getClass().getSimpleName().replace("Query", "Info");
         if (q.getClass() == com.vmware.vim25.FileQuery.class || info.equals(fi.getClass().getSimpleName()))
         {
            return true;
         }
      }
      return false;
   }

   private static boolean matches(HostDatastoreBrowserSearchSpec spec, String name)
   {
      if (spec == null || spec.matchPattern == null || spec.matchPattern.length == 0)
      {
         return true;
      }
      for (String p : spec.matchPattern)
      {
         String regex = p.replace(".", "\\.").replace("*", ".*").replace("?", ".");
         boolean ci = Boolean.TRUE.equals(spec.searchCaseInsensitive);
         if (Pattern.compile(regex, ci ? Pattern.CASE_INSENSITIVE : 0).matcher(name).matches())
         {
            return true;
         }
      }
      return false;
   }

   private static FileNotFound fileNotFound(String path)
   {
      FileNotFound f = new FileNotFound();
      f.setFile(path);
      return f;
   }

   // ------------------------------------------------------------------ guest operations

   /** The VM of a guest operation, checked for running tools and for the guest login. */
   private Mo guest(Call c)
   {
      // Where the VM has no #guestUser, any credentials pass, whereas vSphere always checks them
      // against the guest OS.
      Mo vm = m.target(c, "vm");
      if (!"guestToolsRunning".equals(((GuestInfo) vm.get("guest")).toolsRunningStatus))
      {
         throw Methods.fault(new GuestOperationsUnavailable(), "The guest operations agent could not be contacted.");
      }
      Object auth = c.arg("auth", "GuestAuthentication");
      String user = (String) vm.get("#guestUser");
      if (user != null)
      {
         if (!(auth instanceof NamePasswordAuthentication) || !user.equals(((NamePasswordAuthentication) auth).username)
               || !String.valueOf(vm.get("#guestPassword")).equals(((NamePasswordAuthentication) auth).password))
         {
            throw Methods.fault(new InvalidGuestLogin(), "Failed to authenticate with the guest operating system using the supplied credentials.");
         }
      }
      return vm;
   }

   @SuppressWarnings("unchecked")
   private Map<Long, GuestProcessInfo> processes(Mo vm)
   {
      Map<Long, GuestProcessInfo> p = (Map<Long, GuestProcessInfo>) vm.get("#processes");
      if (p == null)
      {
         p = new LinkedHashMap<Long, GuestProcessInfo>();
         vm.set("#processes", p);
      }
      return p;
   }

   /** The guest's files, path to content; a directory has null content. */
   @SuppressWarnings("unchecked")
   private Map<String, byte[]> files(Mo vm)
   {
      // The guest file system lives in memory on the VM object and starts with only /tmp and
      // /root, both directories.
      Map<String, byte[]> fs = (Map<String, byte[]>) vm.get("#files");
      if (fs == null)
      {
         fs = new TreeMap<String, byte[]>();
         fs.put("/tmp", null);
         fs.put("/root", null);
         vm.set("#files", fs);
      }
      return fs;
   }

   private Object move(Call c, String src, String dst)
   {
      Mo vm = guest(c);
      String from = c.string(src);
      String to = c.string(dst);
      synchronized (inv)
      {
         Map<String, byte[]> fs = files(vm);
         if (!fs.containsKey(from))
         {
            throw Methods.fault(fileNotFound(from), "File " + from + " was not found");
         }
         Map<String, byte[]> moved = new TreeMap<String, byte[]>();
         for (Map.Entry<String, byte[]> e : fs.entrySet())
         {
            if (e.getKey().equals(from) || e.getKey().startsWith(from + "/"))
            {
               moved.put(to + e.getKey().substring(from.length()), e.getValue());
            }
         }
         fs.keySet().removeIf(k -> k.equals(from) || k.startsWith(from + "/"));
         fs.putAll(moved);
      }
      return null;
   }

   private Object temporary(Call c, boolean directory)
   {
      Mo vm = guest(c);
      String dir = c.string("directoryPath");
      String path = (dir == null || dir.isEmpty() ? "/tmp" : dir) + "/" + c.string("prefix") + nextPid++
            + c.string("suffix");
      synchronized (inv)
      {
         files(vm).put(path, directory ? null : new byte[0]);
      }
      return path;
   }

   private String url(String token)
   {
      return "https://127.0.0.1:" + m.port() + "/guestFile?id=" + token;
   }

   /** Serves a guest file transfer: PUT stores the upload, GET returns the file. */
   void transfer(HttpExchange ex) throws IOException
   {
      String query = ex.getRequestURI().getQuery();
      String token = query == null ? "" : query.replaceFirst("^id=", "");
      Object[] t;
      synchronized (inv)
      {
         t = transfers.remove(token);
      }
      if (t == null)
      {
         ex.sendResponseHeaders(404, -1);
         return;
      }
      Mo vm = (Mo) t[0];
      String path = (String) t[1];
      if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod()))
      {
         ByteArrayOutputStream buf = new ByteArrayOutputStream();
         ex.getRequestBody().transferTo(buf);
         synchronized (inv)
         {
            files(vm).put(path, buf.toByteArray());
         }
         ex.sendResponseHeaders(200, -1);
         return;
      }
      byte[] data;
      synchronized (inv)
      {
         data = files(vm).get(path);
      }
      ex.sendResponseHeaders(200, data.length);
      try (OutputStream os = ex.getResponseBody())
      {
         os.write(data);
      }
   }

   private static boolean contains(long[] list, long v)
   {
      for (long x : list)
      {
         if (x == v)
         {
            return true;
         }
      }
      return false;
   }

   private static VirtualMachineRuntimeInfo runtime(Mo vm)
   {
      return (VirtualMachineRuntimeInfo) vm.get("runtime");
   }

   private static VirtualMachineConfigInfo config(Mo vm)
   {
      return (VirtualMachineConfigInfo) vm.get("config");
   }
}

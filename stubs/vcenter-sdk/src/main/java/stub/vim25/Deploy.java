/*
 * Stand-in for the vim25 SOAP SDK server: the OVF manager (parse descriptor, create import spec),
 * vApp import with its HTTP NFC lease and disk uploads, and the customization spec manager with
 * guest customization of a VM.
 */
package stub.vim25;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import com.sun.net.httpserver.HttpExchange;
import com.vmware.vim25.CustomizationAdapterMapping;
import com.vmware.vim25.CustomizationFixedIp;
import com.vmware.vim25.CustomizationFixedName;
import com.vmware.vim25.CustomizationLinuxPrep;
import com.vmware.vim25.CustomizationSpec;
import com.vmware.vim25.CustomizationSpecInfo;
import com.vmware.vim25.CustomizationSpecItem;
import com.vmware.vim25.GuestInfo;
import com.vmware.vim25.HttpNfcLeaseDeviceUrl;
import com.vmware.vim25.HttpNfcLeaseInfo;
import com.vmware.vim25.HttpNfcLeaseState;
import com.vmware.vim25.InvalidPowerState;
import com.vmware.vim25.KeyValue;
import com.vmware.vim25.LocalizedMethodFault;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.MethodFault;
import com.vmware.vim25.NotFound;
import com.vmware.vim25.OvfCreateImportSpecParams;
import com.vmware.vim25.OvfCreateImportSpecResult;
import com.vmware.vim25.OvfFileItem;
import com.vmware.vim25.OvfParseDescriptorResult;
import com.vmware.vim25.VAppProductInfo;
import com.vmware.vim25.VAppPropertyInfo;
import com.vmware.vim25.VirtualDevice;
import com.vmware.vim25.VirtualDeviceConfigSpec;
import com.vmware.vim25.VirtualDeviceConfigSpecFileOperation;
import com.vmware.vim25.VirtualDeviceConfigSpecOperation;
import com.vmware.vim25.VirtualDisk;
import com.vmware.vim25.VirtualDiskFlatVer2BackingInfo;
import com.vmware.vim25.VirtualMachineConfigSpec;
import com.vmware.vim25.VirtualMachineFileInfo;
import com.vmware.vim25.VirtualMachineImportSpec;
import com.vmware.vim25.VirtualMachinePowerState;
import com.vmware.vim25.VmConfigSpec;
import com.vmware.vim25.VAppPropertySpec;
import com.vmware.vim25.VAppProductSpec;
import com.vmware.vim25.ArrayUpdateOperation;

/**
 * OVF import creates the VM from the descriptor's hardware at once; the lease takes the disk
 * uploads (their bytes are counted, not kept) until it is completed or aborted.
 */
public class Deploy
{
   private final Methods m;

   private final Inventory inv;

   final Mo ovfManager;

   final Mo customizationSpecManager;

   private final Map<String, CustomizationSpecItem> specs = new LinkedHashMap<String, CustomizationSpecItem>();

   Deploy(Methods m)
   {
      this.m = m;
      this.inv = m.inv;
      ovfManager = inv.add(new Mo("OvfManager", "OvfManager"));
      customizationSpecManager = inv.add(new Mo("CustomizationSpecManager", "CustomizationSpecManager"));
      customizationSpecManager.set("info", new CustomizationSpecInfo[0]);
      for (Map.Entry<String, Map<String, String>> e : inv.customizationSeeds.entrySet())
      {
         seedSpec(e.getKey(), e.getValue());
      }
      m.content.ovfManager = ovfManager.mor();
      m.content.customizationSpecManager = customizationSpecManager.mor();
      register();
   }

   private void register()
   {
      Map<String, Methods.Handler> h = m.handlers;
      h.put("ParseDescriptor", c -> parse(descriptor(c.string("ovfDescriptor"))));
      h.put("CreateImportSpec", c -> importSpec(descriptor(c.string("ovfDescriptor")), m.target(c, "resourcePool"),
            m.target(c, "datastore"), (OvfCreateImportSpecParams) c.arg("cisp", "OvfCreateImportSpecParams")));
      h.put("ImportVApp", c -> importVApp(c.self, (VirtualMachineImportSpec) c.arg("spec", "ImportSpec"),
            inv.find(c.ref("folder")), inv.find(c.ref("host"))));
      h.put("HttpNfcLeaseProgress", c -> {
         synchronized (inv)
         {
            c.self.set("initializeProgress", Integer.valueOf(c.string("percent")));
            inv.changed();
         }
         return null;
      });
      h.put("HttpNfcLeaseComplete", c -> {
         leaseState(c.self, HttpNfcLeaseState.done, null);
         Mo vm = inv.find(((HttpNfcLeaseInfo) c.self.get("info")).entity);
         Mo task = inv.find((ManagedObjectReference) c.self.get("#task"));
         com.vmware.vim25.VmCreatedEvent e = new com.vmware.vim25.VmCreatedEvent();
         e.chainId = ((com.vmware.vim25.TaskInfo) task.get("info")).eventChainId;
         e.fullFormattedMessage = "Created virtual machine " + vm.name();
         m.managers.post(e, vm);
         m.managers.setState(task, com.vmware.vim25.TaskInfoState.success, vm.mor(), null);
         return null;
      });
      h.put("HttpNfcLeaseAbort", c -> {
         LocalizedMethodFault f = c.arg("fault", "LocalizedMethodFault");
         leaseState(c.self, HttpNfcLeaseState.error, f);
         m.managers.setState(inv.find((ManagedObjectReference) c.self.get("#task")), com.vmware.vim25.TaskInfoState.error,
               null, f == null ? new com.vmware.vim25.RequestCanceled() : f.fault);
         Mo vm = inv.find(((HttpNfcLeaseInfo) c.self.get("info")).entity);
         if (vm != null)
         {
            m.vmOps.removeVm(vm, "VmRemovedEvent");
         }
         return null;
      });
      h.put("GetCustomizationSpec", c -> {
         synchronized (inv)
         {
            CustomizationSpecItem item = specs.get(c.string("name"));
            if (item == null)
            {
               throw Methods.fault(new NotFound(), "The specification " + c.string("name") + " was not found.");
            }
            return item;
         }
      });
      h.put("DoesCustomizationSpecExist", c -> {
         synchronized (inv)
         {
            return specs.containsKey(c.string("name"));
         }
      });
      h.put("CreateCustomizationSpec", c -> {
         CustomizationSpecItem item = c.arg("item", "CustomizationSpecItem");
         synchronized (inv)
         {
            if (specs.containsKey(item.info.name))
            {
               com.vmware.vim25.AlreadyExists f = new com.vmware.vim25.AlreadyExists();
               f.setName(item.info.name);
               throw Methods.fault(f, "The specified key, name, or identifier '" + item.info.name + "' already exists.");
            }
            putSpec(item);
         }
         return null;
      });
      h.put("OverwriteCustomizationSpec", c -> {
         CustomizationSpecItem item = c.arg("item", "CustomizationSpecItem");
         synchronized (inv)
         {
            // The item's changeVersion is not compared with the stored spec's, so any overwrite of
            // an existing name succeeds. vCenter rejects an overwrite carrying a stale
            // changeVersion with ConcurrentAccess; putSpec here stamps a fresh changeVersion and
            // lastUpdateTime on whatever item was sent.
            if (!specs.containsKey(item.info.name))
            {
               throw Methods.fault(new NotFound(), "The specification " + item.info.name + " was not found.");
            }
            putSpec(item);
         }
         return null;
      });
      h.put("DeleteCustomizationSpec", c -> {
         synchronized (inv)
         {
            if (specs.remove(c.string("name")) == null)
            {
               throw Methods.fault(new NotFound(), "The specification " + c.string("name") + " was not found.");
            }
            customizationSpecManager.set("info", infos());
            inv.changed();
         }
         return null;
      });
      h.put("CustomizeVM_Task", c -> customize(c.self, (CustomizationSpec) c.arg("spec", "CustomizationSpec")));
   }

   // ------------------------------------------------------------------ OVF

   private static Element descriptor(String text)
   {
      try
      {
         Document d = DocumentHelper.parseText(text);
         return d.getRootElement();
      }
      catch (Exception e)
      {
         throw Methods.invalidArgument("ovfDescriptor");
      }
   }

   /** The first descendant element of that local name. */
   private static Element find(Element e, String name)
   {
      for (Object o : e.elements())
      {
         Element c = (Element) o;
         if (c.getName().equals(name))
         {
            return c;
         }
         Element d = find(c, name);
         if (d != null)
         {
            return d;
         }
      }
      return null;
   }

   private static List<Element> all(Element e, String name, List<Element> out)
   {
      for (Object o : e.elements())
      {
         Element c = (Element) o;
         if (c.getName().equals(name))
         {
            out.add(c);
         }
         all(c, name, out);
      }
      return out;
   }

   /** An attribute by local name, whatever its prefix. */
   private static String attr(Element e, String name)
   {
      for (Object o : e.attributes())
      {
         org.dom4j.Attribute a = (org.dom4j.Attribute) o;
         if (a.getName().equals(name))
         {
            return a.getValue();
         }
      }
      return null;
   }

   private static String text(Element e, String name)
   {
      Element c = e == null ? null : find(e, name);
      return c == null ? null : c.getTextTrim();
   }

   private OvfParseDescriptorResult parse(Element ovf)
   {
      OvfParseDescriptorResult r = new OvfParseDescriptorResult();
      Element vs = find(ovf, "VirtualSystem");
      r.defaultEntityName = vs == null ? null : text(vs, "Name") != null ? text(vs, "Name") : attr(vs, "id");
      r.annotation = text(find(ovf, "AnnotationSection"), "Annotation");
      Element product = find(ovf, "ProductSection");
      if (product != null)
      {
         VAppProductInfo p = new VAppProductInfo();
         p.name = text(product, "Product");
         p.vendor = text(product, "Vendor");
         p.version = text(product, "Version");
         p.fullVersion = text(product, "FullVersion");
         p.classId = attr(product, "class");
         p.instanceId = attr(product, "instance");
         r.productInfo = p;
         r.property = properties(product, null);
      }
      long size = 0;
      for (Element f : all(ovf, "File", new ArrayList<Element>()))
      {
         size += attr(f, "size") == null ? 0 : Long.parseLong(attr(f, "size"));
      }
      r.approximateDownloadSize = size;
      r.approximateFlatDeploymentSize = diskBytes(ovf);
      r.approximateSparseDeploymentSize = size;
      // The descriptor's IP settings are not read: the allocation schemes are always empty and the
      // protocols always IPv4. vCenter fills these from the IP assignment section of the
      // descriptor.
      r.ipAllocationScheme = new String[0];
      r.ipProtocols = new String[] {"IPv4"};
      return r;
   }

   private static VAppPropertyInfo[] properties(Element product, KeyValue[] mapping)
   {
      List<VAppPropertyInfo> list = new ArrayList<VAppPropertyInfo>();
      String category = null;
      for (Object o : product.elements())
      {
         Element e = (Element) o;
         if ("Category".equals(e.getName()))
         {
            category = e.getTextTrim();
         }
         if (!"Property".equals(e.getName()))
         {
            continue;
         }
         VAppPropertyInfo p = new VAppPropertyInfo();
         p.key = list.size();
         p.classId = attr(product, "class");
         p.instanceId = attr(product, "instance");
         p.id = attr(e, "key");
         p.type = attr(e, "type");
         p.defaultValue = attr(e, "value");
         p.userConfigurable = Boolean.valueOf("true".equals(attr(e, "userConfigurable")));
         p.label = text(e, "Label");
         p.description = text(e, "Description");
         p.category = category;
         String full = (p.classId == null ? "" : p.classId + ".") + p.id + (p.instanceId == null ? "" : "." + p.instanceId);
         for (int i = 0; mapping != null && i < mapping.length; i++)
         {
            if (mapping[i].key.equals(full) || mapping[i].key.equals(p.id))
            {
               p.value = mapping[i].value;
            }
         }
         list.add(p);
      }
      return list.toArray(new VAppPropertyInfo[0]);
   }

   /** The disks' capacities in bytes, by disk id. */
   private static Map<String, Long> disks(Element ovf)
   {
      Map<String, Long> out = new LinkedHashMap<String, Long>();
      for (Element d : all(ovf, "Disk", new ArrayList<Element>()))
      {
         long cap = Long.parseLong(attr(d, "capacity"));
         String unit = attr(d, "capacityAllocationUnits");
         if (unit != null && unit.contains("2^30"))
         {
            cap <<= 30;
         }
         else if (unit != null && unit.contains("2^20"))
         {
            cap <<= 20;
         }
         else if (unit != null && unit.contains("2^10"))
         {
            cap <<= 10;
         }
         out.put(attr(d, "diskId"), cap);
      }
      return out;
   }

   private static long diskBytes(Element ovf)
   {
      long sum = 0;
      for (long v : disks(ovf).values())
      {
         sum += v;
      }
      return sum;
   }

   private OvfCreateImportSpecResult importSpec(Element ovf, Mo pool, Mo ds, OvfCreateImportSpecParams p)
   {
      VirtualMachineConfigSpec cs = new VirtualMachineConfigSpec();
      OvfParseDescriptorResult parsed = parse(ovf);
      cs.name = p.entityName != null ? p.entityName : parsed.defaultEntityName;
      cs.annotation = parsed.annotation;
      VirtualMachineFileInfo files = new VirtualMachineFileInfo();
      files.vmPathName = "[" + ds.name() + "]";
      cs.files = files;
      cs.numCPUs = 1;
      cs.memoryMB = 1024L;
      // Only processor (ResourceType 3) and memory (ResourceType 4) Items are read, and
      // VirtualQuantity is used as it stands. The Item's AllocationUnits is ignored, so a memory
      // quantity is always taken as megabytes, where vCenter converts by the stated unit; other
      // hardware Items, such as network adapters, add no devices here.
      for (Element item : all(ovf, "Item", new ArrayList<Element>()))
      {
         String type = text(item, "ResourceType");
         String qty = text(item, "VirtualQuantity");
         if ("3".equals(type) && qty != null)
         {
            cs.numCPUs = Integer.valueOf(qty);
         }
         else if ("4".equals(type) && qty != null)
         {
            cs.memoryMB = Long.valueOf(qty);
         }
      }
      Map<String, String> fileOfDisk = new LinkedHashMap<String, String>();
      for (Element d : all(ovf, "Disk", new ArrayList<Element>()))
      {
         fileOfDisk.put(attr(d, "diskId"), attr(d, "fileRef"));
      }
      Map<String, Element> refs = new LinkedHashMap<String, Element>();
      for (Element f : all(ovf, "File", new ArrayList<Element>()))
      {
         refs.put(attr(f, "id"), f);
      }
      List<VirtualDeviceConfigSpec> devices = new ArrayList<VirtualDeviceConfigSpec>();
      List<OvfFileItem> items = new ArrayList<OvfFileItem>();
      int unit = 0;
      for (Map.Entry<String, Long> d : disks(ovf).entrySet())
      {
         VirtualDisk disk = new VirtualDisk();
         disk.key = -(100 + unit);
         disk.controllerKey = 1000;
         disk.unitNumber = unit;
         disk.capacityInKB = d.getValue() / 1024;
         VirtualDiskFlatVer2BackingInfo b = new VirtualDiskFlatVer2BackingInfo();
         b.fileName = "";
         b.diskMode = "persistent";
         // Only "thin" gives a thin disk. Every other diskProvisioning value vCenter accepts, such
         // as thick or eagerZeroedThick, gives the same flat backing with only thinProvisioned
         // false.
         b.thinProvisioned = Boolean.valueOf("thin".equals(p.diskProvisioning));
         b.datastore = ds.mor();
         disk.backing = b;
         VirtualDeviceConfigSpec dcs = new VirtualDeviceConfigSpec();
         dcs.operation = VirtualDeviceConfigSpecOperation.add;
         dcs.fileOperation = VirtualDeviceConfigSpecFileOperation.create;
         dcs.device = disk;
         devices.add(dcs);
         Element file = refs.get(fileOfDisk.get(d.getKey()));
         if (file != null)
         {
            OvfFileItem fi = new OvfFileItem();
            fi.deviceId = "/" + cs.name + "/VirtualLsiLogicController0:" + unit;
            fi.path = attr(file, "href");
            fi.size = attr(file, "size") == null ? null : Long.valueOf(attr(file, "size"));
            fi.cimType = 17;
            fi.create = false;
            items.add(fi);
         }
         unit++;
      }
      cs.deviceChange = devices.toArray(new VirtualDeviceConfigSpec[0]);
      Element product = find(ovf, "ProductSection");
      if (product != null)
      {
         VmConfigSpec vapp = new VmConfigSpec();
         VAppProductSpec ps = new VAppProductSpec();
         ps.operation = ArrayUpdateOperation.add;
         ps.info = parsed.productInfo;
         vapp.product = new VAppProductSpec[] {ps};
         List<VAppPropertySpec> props = new ArrayList<VAppPropertySpec>();
         for (VAppPropertyInfo pi : properties(product, p.propertyMapping))
         {
            VAppPropertySpec s = new VAppPropertySpec();
            s.operation = ArrayUpdateOperation.add;
            s.info = pi;
            props.add(s);
         }
         vapp.property = props.toArray(new VAppPropertySpec[0]);
         cs.vAppConfig = vapp;
      }
      // Only the first network mapping is used, and only to pick the one network given to the new
      // VM, carried in locationId. vCenter instead maps each OVF network by name to the backing of
      // the matching network adapter.
      if (p.networkMapping != null && p.networkMapping.length > 0)
      {
         cs.locationId = p.networkMapping[0].network.get_value();
      }
      VirtualMachineImportSpec spec = new VirtualMachineImportSpec();
      spec.configSpec = cs;
      spec.resPoolEntity = pool.mor();
      OvfCreateImportSpecResult r = new OvfCreateImportSpecResult();
      r.importSpec = spec;
      r.fileItem = items.toArray(new OvfFileItem[0]);
      return r;
   }

   /** Creates the VM of the import spec (powered off) and a ready lease for its disk uploads. */
   private ManagedObjectReference importVApp(Mo pool, VirtualMachineImportSpec spec, Mo folder, Mo host)
   {
      VirtualMachineConfigSpec cs = spec.configSpec;
      String dsName = cs.files.vmPathName.substring(1, cs.files.vmPathName.indexOf(']'));
      Mo ds = inv.findByName("Datastore", dsName);
      if (host == null)
      {
         Mo cluster = inv.find((ManagedObjectReference) pool.get("owner"));
         host = inv.find(Inventory.refs(cluster.get("host"))[0]);
      }
      if (folder == null)
      {
         folder = inv.find((ManagedObjectReference) inv.datacenter.get("vmFolder"));
      }
      Mo net = cs.locationId != null ? inv.byId(cs.locationId) : inv.find(Inventory.refs(host.get("network"))[0]);
      Map<String, String> a = new LinkedHashMap<String, String>();
      a.put("host", host.name());
      a.put("datastore", ds.name());
      a.put("network", net.name());
      a.put("power", "poweredOff");
      a.put("cpus", String.valueOf(cs.numCPUs == null ? 1 : cs.numCPUs));
      a.put("memoryMB", String.valueOf(cs.memoryMB == null ? 1024 : cs.memoryMB));
      a.put("disksGB", "0");
      a.put("bios", java.util.UUID.randomUUID().toString());
      a.put("instance", java.util.UUID.randomUUID().toString());
      a.put("mac", String.format("00:50:56:%02x:%02x:%02x", (int) (Math.random() * 64), (int) (Math.random() * 256),
            (int) (Math.random() * 256)));
      a.put("annotation", cs.annotation);
      Mo vm;
      synchronized (inv)
      {
         vm = inv.seedVmIn(cs.name, a, folder, pool);
         m.vmOps.importConfig(vm, cs);
         inv.changed();
      }
      Mo lease = inv.create("HttpNfcLease", "lease");
      HttpNfcLeaseInfo info = new HttpNfcLeaseInfo();
      info.lease = lease.mor();
      info.entity = vm.mor();
      info.leaseTimeout = 300;
      List<HttpNfcLeaseDeviceUrl> urls = new ArrayList<HttpNfcLeaseDeviceUrl>();
      int unit = 0;
      for (VirtualDevice d : ((com.vmware.vim25.VirtualMachineConfigInfo) vm.get("config")).hardware.device)
      {
         if (d instanceof VirtualDisk)
         {
            info.totalDiskCapacityInKB += ((VirtualDisk) d).capacityInKB;
            HttpNfcLeaseDeviceUrl u = new HttpNfcLeaseDeviceUrl();
            u.key = "/" + vm.id + "/VirtualLsiLogicController0:" + unit + "/" + d.key;
            u.importKey = "/" + cs.name + "/VirtualLsiLogicController0:" + unit;
            u.url = "https://*:" + m.port() + "/nfc/" + lease.id + "/disk-" + unit + ".vmdk";
            u.disk = Boolean.TRUE;
            u.targetId = ((VirtualDiskFlatVer2BackingInfo) d.backing).fileName;
            urls.add(u);
            unit++;
         }
      }
      info.deviceUrl = urls.toArray(new HttpNfcLeaseDeviceUrl[0]);
      lease.set("info", info);
      // The lease is ready, with initializeProgress at 100, as soon as it is returned. In vCenter
      // a new lease starts in the initializing state, and the client waits for ready before it
      // uploads.
      lease.set("state", HttpNfcLeaseState.ready);
      lease.set("initializeProgress", 100);
      lease.set("#uploaded", 0L);
      com.vmware.vim25.TaskInfo task = m.managers.newTask(pool, "ResourcePool.ImportVAppLRO", true);
      lease.set("#task", task.task);
      com.vmware.vim25.VmBeingCreatedEvent e = new com.vmware.vim25.VmBeingCreatedEvent();
      e.chainId = task.eventChainId;
      e.fullFormattedMessage = "Creating " + vm.name() + " on " + host.name();
      m.managers.post(e, vm);
      return lease.mor();
   }

   private void leaseState(Mo lease, HttpNfcLeaseState state, LocalizedMethodFault error)
   {
      synchronized (inv)
      {
         if (lease.get("state") != HttpNfcLeaseState.ready)
         {
            throw Methods.fault(new com.vmware.vim25.InvalidState(), "The lease is not ready.");
         }
         lease.set("state", state);
         lease.set("error", error);
         inv.changed();
      }
   }

   /** Takes a disk upload of a ready lease: its bytes are counted. */
   void upload(HttpExchange ex) throws IOException
   {
      String[] parts = ex.getRequestURI().getPath().split("/");
      Mo lease = parts.length > 2 ? inv.byId(parts[2]) : null;
      if (lease == null || lease.get("state") != HttpNfcLeaseState.ready)
      {
         ex.sendResponseHeaders(404, -1);
         return;
      }
      long n = 0;
      byte[] buf = new byte[65536];
      try (InputStream in = ex.getRequestBody())
      {
         for (int r = in.read(buf); r > 0; r = in.read(buf))
         {
            n += r;
         }
      }
      synchronized (inv)
      {
         lease.set("#uploaded", (Long) lease.get("#uploaded") + n);
      }
      ex.sendResponseHeaders(200, -1);
   }

   // ------------------------------------------------------------------ customization

   private void putSpec(CustomizationSpecItem item)
   {
      item.info.lastUpdateTime = Calendar.getInstance();
      item.info.changeVersion = String.valueOf(System.currentTimeMillis() / 1000);
      specs.put(item.info.name, item);
      customizationSpecManager.set("info", infos());
      inv.changed();
   }

   private CustomizationSpecInfo[] infos()
   {
      List<CustomizationSpecInfo> list = new ArrayList<CustomizationSpecInfo>();
      for (CustomizationSpecItem i : specs.values())
      {
         list.add(i.info);
      }
      return list.toArray(new CustomizationSpecInfo[0]);
   }

   /** Seeds a Linux customization spec. */
   void seedSpec(String name, Map<String, String> a)
   {
      CustomizationSpecItem item = new CustomizationSpecItem();
      CustomizationSpecInfo info = new CustomizationSpecInfo();
      info.name = name;
      info.type = "Linux";
      info.description = a.get("description");
      item.info = info;
      CustomizationSpec spec = new CustomizationSpec();
      com.vmware.vim25.CustomizationGlobalIPSettings g = new com.vmware.vim25.CustomizationGlobalIPSettings();
      g.dnsServerList = a.get("dns").split(",");
      g.dnsSuffixList = a.get("domain").split(",");
      spec.globalIPSettings = g;
      CustomizationLinuxPrep prep = new CustomizationLinuxPrep();
      CustomizationFixedName fn = new CustomizationFixedName();
      fn.name = a.get("hostName");
      prep.hostName = fn;
      prep.domain = g.dnsSuffixList[0];
      spec.identity = prep;
      CustomizationAdapterMapping map = new CustomizationAdapterMapping();
      com.vmware.vim25.CustomizationIPSettings ip = new com.vmware.vim25.CustomizationIPSettings();
      CustomizationFixedIp fixed = new CustomizationFixedIp();
      fixed.ipAddress = a.get("ip");
      ip.ip = fixed;
      ip.subnetMask = a.get("netmask");
      ip.gateway = a.get("gateway").split(",");
      ip.dnsDomain = prep.domain;
      map.adapter = ip;
      spec.nicSettingMap = new CustomizationAdapterMapping[] {map};
      item.spec = spec;
      putSpec(item);
   }

   /** Applies a spec's host name and first fixed address to a powered-off VM's guest. */
   private ManagedObjectReference customize(Mo vm, CustomizationSpec spec)
   {
      com.vmware.vim25.VirtualMachineRuntimeInfo rt = (com.vmware.vim25.VirtualMachineRuntimeInfo) vm.get("runtime");
      MethodFault fault = null;
      if (rt.powerState != VirtualMachinePowerState.poweredOff)
      {
         InvalidPowerState f = new InvalidPowerState();
         f.existingState = rt.powerState;
         f.requestedState = VirtualMachinePowerState.poweredOff;
         fault = f;
      }
      else
      {
         synchronized (inv)
         {
            GuestInfo g = (GuestInfo) vm.get("guest");
            // Only a LinuxPrep identity with a fixed name and the first adapter's fixed address
            // take effect. Other identities, such as Sysprep, generated names, DHCP and further
            // adapters, are accepted and ignored, while vCenter applies them all in the guest.
            if (spec.identity instanceof CustomizationLinuxPrep
                  && ((CustomizationLinuxPrep) spec.identity).hostName instanceof CustomizationFixedName)
            {
               CustomizationLinuxPrep prep = (CustomizationLinuxPrep) spec.identity;
               String name = ((CustomizationFixedName) prep.hostName).name;
               g.hostName = prep.domain == null || prep.domain.isEmpty() ? name : name + "." + prep.domain;
            }
            if (spec.nicSettingMap != null && spec.nicSettingMap.length > 0
                  && spec.nicSettingMap[0].adapter.ip instanceof CustomizationFixedIp)
            {
               String ip = ((CustomizationFixedIp) spec.nicSettingMap[0].adapter.ip).ipAddress;
               vm.set("#ip", ip);
               if (g.net != null && g.net.length > 0)
               {
                  g.net[0].ipAddress = new String[] {ip};
               }
            }
            inv.changed();
         }
         // The new host name and address are in the guest info at once, and success is posted at
         // once, with no power-on. In vCenter the task only stages the spec: the guest applies it
         // at its next boot, and the customization events follow from there.
         com.vmware.vim25.CustomizationSucceeded e = new com.vmware.vim25.CustomizationSucceeded();
         e.fullFormattedMessage = "Customization of VM " + vm.name() + " succeeded.";
         m.managers.post(e, vm);
      }
      return m.managers.done(vm, "VirtualMachine.customize", null, fault);
   }
}

/*
 * Stand-in for the vim25 SOAP SDK server: the in-memory inventory (datacenter, folders, cluster,
 * hosts, datastores, networks, resource pools, virtual machines and the service's managers),
 * seeded from a text file.
 */
package stub.vim25;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.vmware.vim25.AboutInfo;
import com.vmware.vim25.AlarmState;
import com.vmware.vim25.CustomFieldDef;
import com.vmware.vim25.CustomFieldStringValue;
import com.vmware.vim25.CustomFieldValue;
import com.vmware.vim25.DatastoreHostMount;
import com.vmware.vim25.DatastoreInfo;
import com.vmware.vim25.DatastoreSummary;
import com.vmware.vim25.Description;
import com.vmware.vim25.GuestInfo;
import com.vmware.vim25.GuestNicInfo;
import com.vmware.vim25.DVPortgroupConfigInfo;
import com.vmware.vim25.HostConfigInfo;
import com.vmware.vim25.HostIpConfig;
import com.vmware.vim25.HostNetworkInfo;
import com.vmware.vim25.HostVirtualNic;
import com.vmware.vim25.HostVirtualNicSpec;
import com.vmware.vim25.HostConfigSummary;
import com.vmware.vim25.HostHardwareInfo;
import com.vmware.vim25.HostSystemInfo;
import com.vmware.vim25.HostHardwareSummary;
import com.vmware.vim25.HostListSummary;
import com.vmware.vim25.HostMountInfo;
import com.vmware.vim25.HostRuntimeInfo;
import com.vmware.vim25.HostSystemConnectionState;
import com.vmware.vim25.HostSystemPowerState;
import com.vmware.vim25.ManagedEntityStatus;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.NetworkSummary;
import com.vmware.vim25.ResourcePoolSummary;
import com.vmware.vim25.ComputeResourceSummary;
import com.vmware.vim25.VirtualDevice;
import com.vmware.vim25.VirtualDisk;
import com.vmware.vim25.VirtualDiskFlatVer2BackingInfo;
import com.vmware.vim25.VirtualEthernetCard;
import com.vmware.vim25.VirtualEthernetCardNetworkBackingInfo;
import com.vmware.vim25.VirtualHardware;
import com.vmware.vim25.VirtualMachineConfigInfo;
import com.vmware.vim25.VirtualMachineConfigSummary;
import com.vmware.vim25.VirtualMachineConnectionState;
import com.vmware.vim25.VirtualMachineFileInfo;
import com.vmware.vim25.VirtualMachineGuestSummary;
import com.vmware.vim25.VirtualMachinePowerState;
import com.vmware.vim25.VirtualMachineRuntimeInfo;
import com.vmware.vim25.VirtualMachineStorageSummary;
import com.vmware.vim25.VirtualMachineSummary;
import com.vmware.vim25.VirtualMachineToolsStatus;
import com.vmware.vim25.VirtualPCNet32;
import com.vmware.vim25.VAppProductInfo;
import com.vmware.vim25.VAppPropertyInfo;
import com.vmware.vim25.VirtualDeviceFileBackingInfo;
import com.vmware.vim25.VirtualMachineFileLayout;
import com.vmware.vim25.VirtualMachineFileLayoutDiskLayout;
import com.vmware.vim25.VirtualMachineStorageInfo;
import com.vmware.vim25.VirtualMachineUsageOnDatastore;
import com.vmware.vim25.VmConfigInfo;

/**
 * The managed objects, by id, with the reading of properties along a path and the change counter
 * that property filters wait on.
 */
public class Inventory
{
   private static final Log log = LogFactory.getLog(Inventory.class);

   private final Map<String, Mo> objects = new LinkedHashMap<String, Mo>();

   private final Map<String, Integer> counters = new HashMap<String, Integer>();

   /** Users that may log in, name to password. */
   final Map<String, String> users = new LinkedHashMap<String, String>();

   /** The privileges the server defines (the Admin role holds them all), in seed order. */
   final List<String> privileges = new ArrayList<String>();

   /** Users' roles (Admin or ReadOnly), by name. */
   final Map<String, String> userRoles = new HashMap<String, String>();

   final AboutInfo about = new AboutInfo();

   final List<CustomFieldDef> fieldDefs = new ArrayList<CustomFieldDef>();

   int nextFieldKey = 100;

   /** Customization specs of the seed, by name, made by the customization spec manager. */
   final Map<String, Map<String, String>> customizationSeeds = new LinkedHashMap<String, Map<String, String>>();

   private long version;

   Mo rootFolder;

   Mo datacenter;

   static ManagedObjectReference mor(String type, String id)
   {
      ManagedObjectReference m = new ManagedObjectReference();
      m.setType(type);
      m.set_value(id);
      return m;
   }

   /** A new managed object with an id of the given prefix. */
   synchronized Mo create(String type, String prefix)
   {
      Integer n = counters.get(prefix);
      n = n == null ? 1 : n + 1;
      counters.put(prefix, n);
      return add(new Mo(type, prefix + "-" + n));
   }

   synchronized Mo add(Mo mo)
   {
      objects.put(mo.id, mo);
      return mo;
   }

   synchronized void remove(Mo mo)
   {
      objects.remove(mo.id);
      changed();
   }

   synchronized Mo find(ManagedObjectReference ref)
   {
      return ref == null ? null : objects.get(ref.get_value());
   }

   synchronized Mo byId(String id)
   {
      return objects.get(id);
   }

   synchronized List<Mo> all()
   {
      return new ArrayList<Mo>(objects.values());
   }

   synchronized List<Mo> ofType(String type)
   {
      List<Mo> list = new ArrayList<Mo>();
      for (Mo mo : objects.values())
      {
         if (isA(mo.type, type))
         {
            list.add(mo);
         }
      }
      return list;
   }

   private static final Map<String, Boolean> IS_A = new java.util.concurrent.ConcurrentHashMap<String, Boolean>();

   /** Whether a managed object type is the given type or one derived from it (by vijava's classes). */
   static boolean isA(String type, String base)
   {
      if (type.equals(base))
      {
         return true;
      }
      String key = type + "<" + base;
      Boolean known = IS_A.get(key);
      if (known == null)
      {
         try
         {
            Class<?> b = Class.forName("com.vmware.vim25.mo." + base);
            Class<?> t = Class.forName("com.vmware.vim25.mo." + type);
            known = b.isAssignableFrom(t);
         }
         catch (ClassNotFoundException e)
         {
            known = Boolean.FALSE;
         }
         IS_A.put(key, known);
      }
      return known;
   }

   /** Marks a change: property filters waiting for updates wake up. */
   synchronized void changed()
   {
      version++;
      notifyAll();
   }

   synchronized long version()
   {
      return version;
   }

   /** Waits for a change after the given version, at most the given time. */
   synchronized void await(long seen, long millis) throws InterruptedException
   {
      long end = System.currentTimeMillis() + millis;
      while (version == seen)
      {
         long left = end - System.currentTimeMillis();
         if (left <= 0)
         {
            return;
         }
         wait(left);
      }
   }

   // ------------------------------------------------------------------ properties

   /** Names of the properties of an object that "all" returns. */
   synchronized List<String> propertyNames(Mo mo)
   {
      List<String> names = new ArrayList<String>(mo.props.keySet());
      for (String c : computed(mo))
      {
         if (!names.contains(c))
         {
            names.add(c);
         }
      }
      return names;
   }

   private static List<String> computed(Mo mo)
   {
      List<String> list = new ArrayList<String>();
      if (isA(mo.type, "ManagedEntity"))
      {
         list.add("availableField");
         list.add("value");
         list.add("customValue");
         list.add("overallStatus");
      }
      if ("VirtualMachine".equals(mo.type) || "HostSystem".equals(mo.type) || "Datastore".equals(mo.type)
            || isA(mo.type, "Network") || isA(mo.type, "ComputeResource") || "ResourcePool".equals(mo.type))
      {
         list.add("summary");
      }
      if ("VirtualMachine".equals(mo.type))
      {
         list.add("layout");
         list.add("storage");
         list.add("guestHeartbeatStatus");
      }
      return list;
   }

   /** The value at a property path ("summary.config.name"), or null. */
   synchronized Object get(Mo mo, String path)
   {
      if (mo.props.containsKey(path))
      {
         return mo.props.get(path);
      }
      int dot = path.indexOf('.');
      String head = dot < 0 ? path : path.substring(0, dot);
      if ("Datastore".equals(mo.type) && "info".equals(head))
      {
         summary(mo);
      }
      Object value = mo.props.containsKey(head) ? mo.props.get(head) : compute(mo, head);
      if (dot < 0 || value == null)
      {
         return value;
      }
      for (String part : path.substring(dot + 1).split("\\."))
      {
         value = field(value, part);
         if (value == null)
         {
            return null;
         }
      }
      return value;
   }

   private static Object field(Object value, String name)
   {
      try
      {
         Field f = value.getClass().getField(name);
         return f.get(value);
      }
      catch (NoSuchFieldException e)
      {
         return null;
      }
      catch (IllegalAccessException e)
      {
         return null;
      }
   }

   private Object compute(Mo mo, String name)
   {
      if ("availableField".equals(name))
      {
         List<CustomFieldDef> list = new ArrayList<CustomFieldDef>();
         for (CustomFieldDef d : fieldDefs)
         {
            if (d.managedObjectType == null || isA(mo.type, d.managedObjectType))
            {
               list.add(d);
            }
         }
         return list.toArray(new CustomFieldDef[0]);
      }
      if ("value".equals(name) || "customValue".equals(name))
      {
         return customValues(mo);
      }
      if ("overallStatus".equals(name))
      {
         ManagedEntityStatus worst = ManagedEntityStatus.green;
         AlarmState[] states = (AlarmState[]) mo.get("triggeredAlarmState");
         for (int i = 0; states != null && i < states.length; i++)
         {
            if (states[i].overallStatus == ManagedEntityStatus.red
                  || (states[i].overallStatus == ManagedEntityStatus.yellow && worst == ManagedEntityStatus.green))
            {
               worst = states[i].overallStatus;
            }
         }
         return worst;
      }
      if ("summary".equals(name))
      {
         return summary(mo);
      }
      if ("VirtualMachine".equals(mo.type) && "layout".equals(name))
      {
         return layout(mo);
      }
      if ("VirtualMachine".equals(mo.type) && "storage".equals(name))
      {
         return storage(mo);
      }
      // Only the tools running state counts here, so the status is either green or gray. It is
      // never the yellow or red that vSphere gives for intermittent or missing guest heartbeats.
      if ("VirtualMachine".equals(mo.type) && "guestHeartbeatStatus".equals(name))
      {
         // tools running in a powered-on guest beat: green; otherwise there is no heartbeat: gray
         return "guestToolsRunning".equals(((GuestInfo) mo.get("guest")).toolsRunningStatus) ? ManagedEntityStatus.green
               : ManagedEntityStatus.gray;
      }
      return null;
   }

   @SuppressWarnings("unchecked")
   CustomFieldValue[] customValues(Mo mo)
   {
      Map<Integer, String> values = (Map<Integer, String>) mo.props.get("#values");
      if (values == null)
      {
         return new CustomFieldValue[0];
      }
      List<CustomFieldValue> list = new ArrayList<CustomFieldValue>();
      for (Map.Entry<Integer, String> e : values.entrySet())
      {
         CustomFieldStringValue v = new CustomFieldStringValue();
         v.key = e.getKey();
         v.value = e.getValue();
         list.add(v);
      }
      return list.toArray(new CustomFieldValue[0]);
   }

   private Object summary(Mo mo)
   {
      if ("VirtualMachine".equals(mo.type))
      {
         return vmSummary(mo);
      }
      if ("HostSystem".equals(mo.type))
      {
         HostListSummary s = (HostListSummary) mo.get("#summary");
         s.host = mo.mor();
         s.runtime = (HostRuntimeInfo) mo.get("runtime");
         s.customValue = customValues(mo);
         return s;
      }
      if ("Datastore".equals(mo.type))
      {
         DatastoreSummary s = (DatastoreSummary) mo.get("#summary");
         s.datastore = mo.mor();
         s.name = mo.name();
         long committed = 0;
         for (ManagedObjectReference vm : refs(mo.get("vm")))
         {
            committed += vmCommitted(find(vm));
         }
         // Free space here is not read from any volume: it is capacity minus the full provisioned
         // size of every disk of each VM in the datastore's vm list, whether thin or not, unlike
         // vSphere, which reports the bytes actually free. For example, 100 GB capacity with one
         // VM holding 20 GB and 10 GB disks gives 70 GB free. The same value is copied into info,
         // which is why get computes the summary before it reads info.
         s.freeSpace = s.capacity - committed;
         ((DatastoreInfo) mo.get("info")).freeSpace = s.freeSpace;
         // Uncommitted is fixed at zero and accessible is fixed at true. vSphere reports the extra
         // space that thin disks could still grow into, and it reports whether the datastore can
         // currently be reached.
         s.uncommitted = Long.valueOf(0);
         s.accessible = true;
         return s;
      }
      if (isA(mo.type, "Network"))
      {
         NetworkSummary s = new NetworkSummary();
         s.network = mo.mor();
         s.name = mo.name();
         s.accessible = true;
         return s;
      }
      if (isA(mo.type, "ComputeResource"))
      {
         ComputeResourceSummary s = new ComputeResourceSummary();
         ManagedObjectReference[] hosts = refs(mo.get("host"));
         s.numHosts = hosts.length;
         s.numEffectiveHosts = hosts.length;
         for (ManagedObjectReference h : hosts)
         {
            HostHardwareSummary hw = ((HostListSummary) find(h).get("#summary")).hardware;
            s.totalCpu += hw.cpuMhz * hw.numCpuCores;
            s.totalMemory += hw.memorySize;
            s.numCpuCores += hw.numCpuCores;
            s.numCpuThreads += hw.numCpuThreads;
         }
         // Effective CPU is simply the total, unlike vSphere, which counts only what the usable
         // hosts have left after overhead. Effective memory is the total converted from bytes to
         // MB. For example, two hosts each with 8 cores at 2400 MHz and 65536 MB give 38400 MHz of
         // effective CPU and 131072 MB of effective memory. The status is always green.
         s.effectiveCpu = s.totalCpu;
         s.effectiveMemory = s.totalMemory / (1024 * 1024);
         s.overallStatus = ManagedEntityStatus.green;
         return s;
      }
      if ("ResourcePool".equals(mo.type))
      {
         // Only the name is filled. The config, runtime and quick-stats parts that vSphere returns
         // in a resource pool summary stay null here.
         ResourcePoolSummary s = new ResourcePoolSummary();
         s.name = mo.name();
         return s;
      }
      return null;
   }

   private VirtualMachineSummary vmSummary(Mo mo)
   {
      VirtualMachineConfigInfo config = (VirtualMachineConfigInfo) mo.get("config");
      GuestInfo guest = (GuestInfo) mo.get("guest");
      VirtualMachineSummary s = new VirtualMachineSummary();
      s.vm = mo.mor();
      s.runtime = (VirtualMachineRuntimeInfo) mo.get("runtime");
      VirtualMachineConfigSummary c = new VirtualMachineConfigSummary();
      c.name = config.name;
      c.template = config.template;
      c.vmPathName = config.files.vmPathName;
      c.memorySizeMB = config.hardware.memoryMB;
      c.numCpu = config.hardware.numCPU;
      int disks = 0;
      int nics = 0;
      for (VirtualDevice d : config.hardware.device)
      {
         disks += d instanceof VirtualDisk ? 1 : 0;
         nics += d instanceof VirtualEthernetCard ? 1 : 0;
      }
      c.numVirtualDisks = disks;
      c.numEthernetCards = nics;
      c.uuid = config.uuid;
      c.instanceUuid = config.instanceUuid;
      c.guestId = config.guestId;
      c.guestFullName = config.guestFullName;
      c.annotation = config.annotation;
      s.config = c;
      VirtualMachineGuestSummary g = new VirtualMachineGuestSummary();
      g.guestId = guest.guestId;
      g.guestFullName = guest.guestFullName;
      g.toolsStatus = guest.toolsStatus;
      g.toolsRunningStatus = guest.toolsRunningStatus;
      g.toolsVersionStatus = guest.toolsVersionStatus;
      g.hostName = guest.hostName;
      g.ipAddress = guest.ipAddress;
      s.guest = g;
      VirtualMachineStorageSummary st = new VirtualMachineStorageSummary();
      st.committed = vmCommitted(mo);
      st.timestamp = Calendar.getInstance();
      s.storage = st;
      s.customValue = customValues(mo);
      return s;
   }

   /** The VM's files: configuration, log, and the disks' files by device key. */
   private static VirtualMachineFileLayout layout(Mo vm)
   {
      VirtualMachineConfigInfo c = (VirtualMachineConfigInfo) vm.get("config");
      VirtualMachineFileLayout l = new VirtualMachineFileLayout();
      l.configFile = new String[] {c.files.logDirectory + "/" + c.name + ".nvram"};
      // The log path ends in vm.log, whereas an ESXi virtual machine writes vmware.log. The config
      // file listed is just an .nvram name in that same directory, built from the VM's name.
      l.logFile = new String[] {c.files.logDirectory + "/vm.log"};
      List<VirtualMachineFileLayoutDiskLayout> disks = new ArrayList<VirtualMachineFileLayoutDiskLayout>();
      for (VirtualDevice d : c.hardware.device)
      {
         if (d instanceof VirtualDisk && d.backing instanceof VirtualDeviceFileBackingInfo)
         {
            VirtualMachineFileLayoutDiskLayout dl = new VirtualMachineFileLayoutDiskLayout();
            dl.key = d.key;
            dl.diskFile = new String[] {((VirtualDeviceFileBackingInfo) d.backing).fileName};
            disks.add(dl);
         }
      }
      l.disk = disks.toArray(new VirtualMachineFileLayoutDiskLayout[0]);
      return l;
   }

   /** The VM's space used on each of its datastores, from its disks. */
   private VirtualMachineStorageInfo storage(Mo vm)
   {
      VirtualMachineConfigInfo c = (VirtualMachineConfigInfo) vm.get("config");
      Map<String, Long> used = new LinkedHashMap<String, Long>();
      for (ManagedObjectReference ds : refs(vm.get("datastore")))
      {
         used.put(ds.get_value(), 0L);
      }
      for (VirtualDevice d : c.hardware.device)
      {
         if (d instanceof VirtualDisk && d.backing instanceof VirtualDeviceFileBackingInfo)
         {
            ManagedObjectReference ds = ((VirtualDeviceFileBackingInfo) d.backing).datastore;
            if (ds != null)
            {
               Long n = used.get(ds.get_value());
               used.put(ds.get_value(), (n == null ? 0 : n) + ((VirtualDisk) d).capacityInKB * 1024L);
            }
         }
      }
      List<VirtualMachineUsageOnDatastore> list = new ArrayList<VirtualMachineUsageOnDatastore>();
      for (Map.Entry<String, Long> e : used.entrySet())
      {
         VirtualMachineUsageOnDatastore u = new VirtualMachineUsageOnDatastore();
         u.datastore = mor("Datastore", e.getKey());
         u.committed = e.getValue();
         // Committed and unshared both equal the sum of the full capacities of the VM's disks on
         // that datastore. Configuration, log and swap files are not counted, and neither is thin
         // provisioning, whereas vSphere counts the bytes actually stored.
         u.unshared = e.getValue();
         list.add(u);
      }
      VirtualMachineStorageInfo s = new VirtualMachineStorageInfo();
      s.perDatastoreUsage = list.toArray(new VirtualMachineUsageOnDatastore[0]);
      s.timestamp = Calendar.getInstance();
      return s;
   }

   private static long vmCommitted(Mo vm)
   {
      long sum = 0;
      if (vm != null)
      {
         for (VirtualDevice d : ((VirtualMachineConfigInfo) vm.get("config")).hardware.device)
         {
            if (d instanceof VirtualDisk)
            {
               // Each disk adds its whole provisioned size, capacityInKB times 1024, even when the
               // disk is thin-provisioned. For example, a 20 GB disk seeded as 20971520 KB adds
               // 21474836480 bytes. A VM reference that does not resolve adds nothing.
               sum += ((VirtualDisk) d).capacityInKB * 1024L;
            }
         }
      }
      return sum;
   }

   // ------------------------------------------------------------------ reference lists

   static ManagedObjectReference[] refs(Object value)
   {
      if (value instanceof ManagedObjectReference[])
      {
         return (ManagedObjectReference[]) value;
      }
      if (value instanceof ManagedObjectReference)
      {
         return new ManagedObjectReference[] {(ManagedObjectReference) value};
      }
      return new ManagedObjectReference[0];
   }

   /** Adds a reference to a reference-array property. */
   synchronized void addRef(Mo mo, String prop, ManagedObjectReference ref)
   {
      List<ManagedObjectReference> list = new ArrayList<ManagedObjectReference>(Arrays.asList(refs(mo.get(prop))));
      for (ManagedObjectReference r : list)
      {
         if (r.get_value().equals(ref.get_value()))
         {
            return;
         }
      }
      list.add(ref);
      mo.set(prop, list.toArray(new ManagedObjectReference[0]));
   }

   /** Removes a reference from a reference-array property. */
   synchronized void removeRef(Mo mo, String prop, ManagedObjectReference ref)
   {
      List<ManagedObjectReference> list = new ArrayList<ManagedObjectReference>();
      for (ManagedObjectReference r : refs(mo.get(prop)))
      {
         if (!r.get_value().equals(ref.get_value()))
         {
            list.add(r);
         }
      }
      mo.set(prop, list.toArray(new ManagedObjectReference[0]));
   }

   synchronized Mo findByName(String type, String name)
   {
      for (Mo mo : objects.values())
      {
         if (isA(mo.type, type) && name.equals(mo.name()))
         {
            return mo;
         }
      }
      return null;
   }

   // ------------------------------------------------------------------ seeding

   private Mo entity(String type, String prefix, String name, Mo parent, String childProp)
   {
      Mo mo = create(type, prefix);
      mo.set("name", name);
      if (parent != null)
      {
         mo.set("parent", parent.mor());
         addRef(parent, childProp, mo.mor());
      }
      return mo;
   }

   private Mo folder(String name, Mo parent, String... childTypes)
   {
      Mo f = entity("Folder", "group-" + Character.toLowerCase(childTypes[childTypes.length - 1].charAt(0)), name,
            parent, "childEntity");
      f.set("childType", childTypes);
      return f;
   }

   /**
    * Reads the seed file: one object a line, "kind name key=value ...", values in double quotes
    * where they hold blanks; "#" starts a comment.
    */
   void seed(Reader in) throws IOException
   {
      rootFolder = add(new Mo("Folder", "group-d1"));
      rootFolder.set("name", "Datacenters");
      rootFolder.set("childType", new String[] {"Folder", "Datacenter"});
      BufferedReader r = new BufferedReader(in);
      String line;
      while ((line = r.readLine()) != null)
      {
         line = line.trim();
         if (line.isEmpty() || line.startsWith("#"))
         {
            continue;
         }
         List<String> words = split(line);
         String kind = words.get(0);
         String name = words.size() > 1 ? words.get(1) : "";
         Map<String, String> a = new HashMap<String, String>();
         for (String w : words.subList(Math.min(2, words.size()), words.size()))
         {
            int eq = w.indexOf('=');
            a.put(w.substring(0, eq), w.substring(eq + 1));
         }
         seedLine(kind, name, a);
      }
      log.info("Seeded " + objects.size() + " managed objects");
   }

   private void seedLine(String kind, String name, Map<String, String> a)
   {
      if ("about".equals(kind))
      {
         about.name = name;
         about.fullName = a.get("fullName");
         about.vendor = a.get("vendor");
         about.version = a.get("version");
         about.build = a.get("build");
         about.osType = a.get("osType");
         about.productLineId = a.get("productLineId");
         about.apiType = a.get("apiType");
         about.apiVersion = a.get("apiVersion");
         about.instanceUuid = a.get("instanceUuid");
         about.localeVersion = "INTL";
         about.localeBuild = "000";
      }
      else if ("user".equals(kind))
      {
         users.put(name, a.get("password"));
         userRoles.put(name, a.containsKey("role") ? a.get("role") : "Admin");
      }
      else if ("privileges".equals(kind))
      {
         for (String p : name.split(","))
         {
            if (!p.trim().isEmpty() && !privileges.contains(p.trim()))
            {
               privileges.add(p.trim());
            }
         }
      }
      else if ("field".equals(kind))
      {
         CustomFieldDef d = new CustomFieldDef();
         d.key = nextFieldKey++;
         d.name = name;
         d.type = "string";
         d.managedObjectType = a.get("type");
         fieldDefs.add(d);
      }
      else if ("datacenter".equals(kind))
      {
         datacenter = entity("Datacenter", "datacenter", name, rootFolder, "childEntity");
         datacenter.set("vmFolder", folder("vm", datacenter, "Folder", "VirtualMachine", "VirtualApp").mor());
         datacenter.set("hostFolder", folder("host", datacenter, "Folder", "ComputeResource").mor());
         datacenter.set("datastoreFolder", folder("datastore", datacenter, "Folder", "Datastore").mor());
         datacenter.set("networkFolder", folder("network", datacenter, "Folder", "Network").mor());
      }
      else if ("folder".equals(kind))
      {
         folder(name, find((ManagedObjectReference) datacenter.get("vmFolder")), "Folder", "VirtualMachine");
      }
      else if ("cluster".equals(kind))
      {
         Mo c = entity("ClusterComputeResource", "domain-c", name, find((ManagedObjectReference) datacenter.get("hostFolder")),
               "childEntity");
         Mo rp = entity("ResourcePool", "resgroup", "Resources", null, null);
         rp.set("parent", c.mor());
         rp.set("owner", c.mor());
         c.set("resourcePool", rp.mor());
      }
      else if ("host".equals(kind))
      {
         seedHost(name, a);
      }
      else if ("datastore".equals(kind))
      {
         seedDatastore(name, a);
      }
      else if ("network".equals(kind))
      {
         Mo n = entity("Network", "network", name, find((ManagedObjectReference) datacenter.get("networkFolder")),
               "childEntity");
         addRef(datacenter, "network", n.mor());
         for (String h : a.get("hosts").split(","))
         {
            Mo host = findByName("HostSystem", h);
            addRef(n, "host", host.mor());
            addRef(host, "network", n.mor());
            addRef(find((ManagedObjectReference) host.get("parent")), "network", n.mor());
         }
      }
      else if ("resourcepool".equals(kind))
      {
         Mo cluster = findByName("ComputeResource", a.get("cluster"));
         Mo parent = find((ManagedObjectReference) cluster.get("resourcePool"));
         Mo rp = entity("ResourcePool", "resgroup", name, parent, "resourcePool");
         rp.set("owner", cluster.mor());
      }
      else if ("vm".equals(kind))
      {
         seedVm(name, a);
      }
      else if ("customization".equals(kind))
      {
         customizationSeeds.put(name, a);
      }
      else if ("dvswitch".equals(kind))
      {
         Mo s = entity("DistributedVirtualSwitch", "dvs", name, find((ManagedObjectReference) datacenter.get("networkFolder")),
               "childEntity");
         s.set("uuid", UUID.nameUUIDFromBytes(name.getBytes()).toString().replace("-", " "));
         for (String hn : a.get("hosts").split(","))
         {
            addRef(s, "#hosts", findByName("HostSystem", hn).mor());
         }
      }
      else if ("dvportgroup".equals(kind))
      {
         Mo s = findByName("DistributedVirtualSwitch", a.get("switch"));
         Mo pg = entity("DistributedVirtualPortgroup", "dvportgroup", name, find((ManagedObjectReference) datacenter.get("networkFolder")),
               "childEntity");
         DVPortgroupConfigInfo ci = new DVPortgroupConfigInfo();
         ci.key = pg.id;
         ci.name = name;
         ci.numPorts = 128;
         ci.distributedVirtualSwitch = s.mor();
         ci.type = "earlyBinding";
         pg.set("config", ci);
         pg.set("key", pg.id);
         addRef(s, "portgroup", pg.mor());
         addRef(datacenter, "network", pg.mor());
         for (ManagedObjectReference h : refs(s.get("#hosts")))
         {
            Mo host = find(h);
            addRef(pg, "host", h);
            addRef(host, "network", pg.mor());
            addRef(find((ManagedObjectReference) host.get("parent")), "network", pg.mor());
         }
      }
      else if ("vappproduct".equals(kind))
      {
         VmConfigInfo v = vApp(findByName("VirtualMachine", name));
         VAppProductInfo p = new VAppProductInfo();
         p.key = v.product == null ? 0 : v.product.length;
         p.name = a.get("name");
         p.vendor = a.get("vendor");
         p.version = a.get("version");
         p.fullVersion = a.get("fullVersion");
         List<VAppProductInfo> list = new ArrayList<VAppProductInfo>(v.product == null ? new ArrayList<VAppProductInfo>()
               : Arrays.asList(v.product));
         list.add(p);
         v.product = list.toArray(new VAppProductInfo[0]);
      }
      else if ("vappproperty".equals(kind))
      {
         VmConfigInfo v = vApp(findByName("VirtualMachine", name));
         VAppPropertyInfo p = new VAppPropertyInfo();
         p.key = v.property == null ? 0 : v.property.length;
         p.classId = a.get("classId");
         p.id = a.get("id");
         p.instanceId = a.get("instanceId");
         p.category = a.get("category");
         p.label = a.get("label");
         p.type = a.containsKey("type") ? a.get("type") : "string";
         p.userConfigurable = Boolean.TRUE;
         p.value = a.get("value");
         p.defaultValue = a.get("defaultValue");
         List<VAppPropertyInfo> list = new ArrayList<VAppPropertyInfo>(v.property == null
               ? new ArrayList<VAppPropertyInfo>() : Arrays.asList(v.property));
         list.add(p);
         v.property = list.toArray(new VAppPropertyInfo[0]);
      }
      else
      {
         throw new IllegalArgumentException("Unknown seed kind: " + kind);
      }
   }

   private void seedHost(String name, Map<String, String> a)
   {
      Mo cluster = findByName("ComputeResource", a.get("cluster"));
      Mo h = entity("HostSystem", "host", name, cluster, "host");
      HostRuntimeInfo rt = new HostRuntimeInfo();
      rt.connectionState = HostSystemConnectionState.connected;
      rt.powerState = HostSystemPowerState.poweredOn;
      rt.bootTime = Calendar.getInstance();
      h.set("runtime", rt);
      HostListSummary s = new HostListSummary();
      HostHardwareSummary hw = new HostHardwareSummary();
      hw.vendor = a.get("vendor");
      hw.model = a.get("model");
      hw.uuid = a.get("uuid");
      hw.cpuModel = a.get("cpuModel");
      hw.cpuMhz = Integer.parseInt(a.get("cpuMhz"));
      hw.numCpuPkgs = Short.parseShort(a.get("cpuPkgs"));
      hw.numCpuCores = Short.parseShort(a.get("cores"));
      // The thread count is always twice the core count. Real hosts report their actual thread
      // count, which equals the core count when hyperthreading is off.
      hw.numCpuThreads = (short) (hw.numCpuCores * 2);
      hw.memorySize = Long.parseLong(a.get("memoryMB")) * 1024 * 1024;
      // The NIC and HBA counts are fixed values rather than read from any hardware.
      hw.numNics = 2;
      hw.numHBAs = 1;
      s.hardware = hw;
      HostConfigSummary cs = new HostConfigSummary();
      cs.name = name;
      cs.port = 443;
      AboutInfo product = new AboutInfo();
      product.name = a.get("product");
      product.fullName = a.get("product") + " " + a.get("version") + " build-" + a.get("build");
      product.version = a.get("version");
      product.build = a.get("build");
      product.apiType = "HostAgent";
      product.apiVersion = about.apiVersion;
      product.productLineId = "hypervisor";
      cs.product = product;
      s.config = cs;
      s.managementServerIp = a.get("managementIp");
      h.set("#summary", s);
      HostHardwareInfo hi = new HostHardwareInfo();
      HostSystemInfo si = new HostSystemInfo();
      si.vendor = hw.vendor;
      si.model = hw.model;
      si.uuid = hw.uuid;
      hi.systemInfo = si;
      hi.memorySize = hw.memorySize;
      h.set("hardware", hi);
      HostConfigInfo ci = new HostConfigInfo();
      ci.host = h.mor();
      ci.product = product;
      // the hosts are served by this stand-in: their management NIC is the loopback address
      HostNetworkInfo ni = new HostNetworkInfo();
      HostVirtualNic vnic = new HostVirtualNic();
      vnic.device = "vmk0";
      vnic.key = "key-vim.host.VirtualNic-vmk0";
      vnic.portgroup = "Management Network";
      HostVirtualNicSpec vs = new HostVirtualNicSpec();
      HostIpConfig ip = new HostIpConfig();
      ip.ipAddress = "127.0.0.1";
      ip.subnetMask = "255.0.0.0";
      vs.ip = ip;
      vs.portgroup = vnic.portgroup;
      vnic.spec = vs;
      ni.vnic = new HostVirtualNic[] {vnic};
      ci.network = ni;
      h.set("config", ci);
   }

   private void seedDatastore(String name, Map<String, String> a)
   {
      Mo ds = entity("Datastore", "datastore", name, find((ManagedObjectReference) datacenter.get("datastoreFolder")),
            "childEntity");
      addRef(datacenter, "datastore", ds.mor());
      String url = "ds:///vmfs/volumes/" + UUID.nameUUIDFromBytes(name.getBytes()) + "/";
      DatastoreInfo info = new DatastoreInfo();
      info.name = name;
      info.url = url;
      info.maxFileSize = 2L * 1024 * 1024 * 1024 * 1024;
      ds.set("info", info);
      DatastoreSummary s = new DatastoreSummary();
      s.url = url;
      s.capacity = Long.parseLong(a.get("capacityGB")) * 1024L * 1024 * 1024;
      s.type = a.get("type");
      s.multipleHostAccess = Boolean.valueOf(a.get("hosts").contains(","));
      s.maintenanceMode = "normal";
      ds.set("#summary", s);
      List<DatastoreHostMount> mounts = new ArrayList<DatastoreHostMount>();
      for (String hn : a.get("hosts").split(","))
      {
         Mo host = findByName("HostSystem", hn);
         addRef(host, "datastore", ds.mor());
         addRef(find((ManagedObjectReference) host.get("parent")), "datastore", ds.mor());
         Mo hostBrowser = find((ManagedObjectReference) host.get("datastoreBrowser"));
         if (hostBrowser == null)
         {
            hostBrowser = create("HostDatastoreBrowser", "hostDatastoreBrowser");
            host.set("datastoreBrowser", hostBrowser.mor());
         }
         addRef(hostBrowser, "datastore", ds.mor());
         DatastoreHostMount m = new DatastoreHostMount();
         m.key = host.mor();
         HostMountInfo mi = new HostMountInfo();
         mi.path = "/vmfs/volumes/" + name;
         mi.accessMode = "readWrite";
         mi.mounted = Boolean.TRUE;
         mi.accessible = Boolean.TRUE;
         m.mountInfo = mi;
         mounts.add(m);
      }
      ds.set("host", mounts.toArray(new DatastoreHostMount[0]));
      Mo browser = create("HostDatastoreBrowser", "datastoreBrowser");
      browser.set("datastore", new ManagedObjectReference[] {ds.mor()});
      ds.set("browser", browser.mor());
   }

   private void seedVm(String name, Map<String, String> a)
   {
      Mo folder = a.containsKey("folder") ? findByName("Folder", a.get("folder"))
            : find((ManagedObjectReference) datacenter.get("vmFolder"));
      Mo host = findByName("HostSystem", a.get("host"));
      Mo cluster = find((ManagedObjectReference) host.get("parent"));
      Mo pool = a.containsKey("pool") ? findByName("ResourcePool", a.get("pool"))
            : find((ManagedObjectReference) cluster.get("resourcePool"));
      seedVmIn(name, a, folder, pool);
   }

   /** A VM of the given settings (as on a seed line) in that folder and pool. */
   synchronized Mo seedVmIn(String name, Map<String, String> a, Mo folder, Mo pool)
   {
      Mo vm = entity("VirtualMachine", "vm", name, folder, "childEntity");
      Mo host = findByName("HostSystem", a.get("host"));
      Mo ds = findByName("Datastore", a.get("datastore"));
      Mo net = findByName("Network", a.get("network"));
      addRef(host, "vm", vm.mor());
      addRef(pool, "vm", vm.mor());
      addRef(ds, "vm", vm.mor());
      addRef(net, "vm", vm.mor());
      vm.set("resourcePool", pool.mor());
      vm.set("datastore", new ManagedObjectReference[] {ds.mor()});
      vm.set("network", new ManagedObjectReference[] {net.mor()});

      VirtualMachineConfigInfo c = new VirtualMachineConfigInfo();
      c.name = name;
      c.uuid = a.get("bios");
      c.instanceUuid = a.get("instance");
      c.guestId = a.get("guestId");
      c.guestFullName = a.get("guestFullName");
      // Every VM gets the same hardware version, whatever its seed line says.
      c.version = "vmx-08";
      c.annotation = a.get("annotation");
      c.template = Boolean.parseBoolean(a.get("template"));
      c.changeVersion = "1";
      c.modified = Calendar.getInstance();
      VirtualMachineFileInfo files = new VirtualMachineFileInfo();
      files.vmPathName = "[" + ds.name() + "] " + name + "/" + name + ".vmx";
      files.logDirectory = "[" + ds.name() + "] " + name;
      files.snapshotDirectory = files.logDirectory;
      files.suspendDirectory = files.logDirectory;
      c.files = files;
      VirtualHardware hw = new VirtualHardware();
      hw.numCPU = Integer.parseInt(a.get("cpus"));
      hw.memoryMB = Integer.parseInt(a.get("memoryMB"));
      List<VirtualDevice> devices = new ArrayList<VirtualDevice>();
      int unit = 0;
      for (String gb : a.get("disksGB").split(","))
      {
         if ("0".equals(gb))
         {
            continue;
         }
         VirtualDisk d = new VirtualDisk();
         d.key = 2000 + unit;
         d.controllerKey = 1000;
         d.unitNumber = unit;
         d.capacityInKB = Long.parseLong(gb) * 1024 * 1024;
         Description di = new Description();
         di.label = "Hard disk " + (unit + 1);
         di.summary = d.capacityInKB + " KB";
         d.deviceInfo = di;
         VirtualDiskFlatVer2BackingInfo b = new VirtualDiskFlatVer2BackingInfo();
         b.fileName = "[" + ds.name() + "] " + name + "/" + name + (unit == 0 ? "" : "_" + unit) + ".vmdk";
         b.datastore = ds.mor();
         b.diskMode = "persistent";
         b.thinProvisioned = Boolean.valueOf(a.get("thin"));
         b.uuid = UUID.nameUUIDFromBytes(b.fileName.getBytes()).toString();
         d.backing = b;
         devices.add(d);
         unit++;
      }
      VirtualPCNet32 nic = new VirtualPCNet32();
      nic.key = 4000;
      Description ni = new Description();
      ni.label = "Network adapter 1";
      ni.summary = net.name();
      nic.deviceInfo = ni;
      VirtualEthernetCardNetworkBackingInfo nb = new VirtualEthernetCardNetworkBackingInfo();
      nb.deviceName = net.name();
      nb.network = net.mor();
      nic.backing = nb;
      nic.macAddress = a.get("mac");
      nic.addressType = "assigned";
      devices.add(nic);
      hw.device = devices.toArray(new VirtualDevice[0]);
      c.hardware = hw;
      vm.set("config", c);

      VirtualMachinePowerState ps = VirtualMachinePowerState.valueOf(a.get("power"));
      VirtualMachineRuntimeInfo rt = new VirtualMachineRuntimeInfo();
      rt.host = host.mor();
      rt.connectionState = VirtualMachineConnectionState.connected;
      rt.powerState = ps;
      rt.bootTime = ps == VirtualMachinePowerState.poweredOn ? Calendar.getInstance() : null;
      vm.set("runtime", rt);

      GuestInfo g = new GuestInfo();
      g.guestId = c.guestId;
      g.guestFullName = c.guestFullName;
      g.guestFamily = a.get("guestFamily");
      g.hostName = a.get("hostName");
      g.toolsVersion = "9344";
      g.toolsVersionStatus = "guestToolsCurrent";
      g.toolsVersionStatus2 = "guestToolsCurrent";
      guestPower(g, ps, a.get("ip"));
      GuestNicInfo gn = new GuestNicInfo();
      gn.network = net.name();
      gn.macAddress = nic.macAddress;
      gn.connected = true;
      gn.deviceConfigId = nic.key;
      gn.ipAddress = new String[] {a.get("ip")};
      g.net = new GuestNicInfo[] {gn};
      vm.set("guest", g);
      vm.set("#ip", a.get("ip"));
      vm.set("#guestUser", a.get("guestUser"));
      vm.set("#guestPassword", a.get("guestPassword"));
      return vm;
   }

   private static VmConfigInfo vApp(Mo vm)
   {
      VirtualMachineConfigInfo c = (VirtualMachineConfigInfo) vm.get("config");
      if (c.vAppConfig == null)
      {
         c.vAppConfig = new VmConfigInfo();
      }
      return c.vAppConfig;
   }

   /** Sets the guest's tools and address state for a power state. */
   static void guestPower(GuestInfo g, VirtualMachinePowerState ps, String ip)
   {
      boolean on = ps == VirtualMachinePowerState.poweredOn;
      g.toolsStatus = on ? VirtualMachineToolsStatus.toolsOk : VirtualMachineToolsStatus.toolsNotRunning;
      g.toolsRunningStatus = on ? "guestToolsRunning" : "guestToolsNotRunning";
      g.guestState = on ? "running" : "notRunning";
      g.ipAddress = on ? ip : null;
   }

   /** Splits a seed line into words; double quotes hold blanks. */
   private static List<String> split(String line)
   {
      List<String> words = new ArrayList<String>();
      StringBuilder w = new StringBuilder();
      boolean quoted = false;
      boolean any = false;
      for (char ch : line.toCharArray())
      {
         if (ch == '"')
         {
            quoted = !quoted;
            any = true;
         }
         else if (Character.isWhitespace(ch) && !quoted)
         {
            if (any)
            {
               words.add(w.toString());
               w.setLength(0);
               any = false;
            }
         }
         else
         {
            w.append(ch);
            any = true;
         }
      }
      if (any)
      {
         words.add(w.toString());
      }
      return words;
   }
}

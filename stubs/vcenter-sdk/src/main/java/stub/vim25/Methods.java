/*
 * Stand-in for the vim25 SOAP SDK server: the service instance, session manager, property
 * collector, search index, view manager and custom fields manager methods, and the dispatch of
 * every served method.
 */
package stub.vim25;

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

import com.vmware.vim25.CustomFieldDef;
import com.vmware.vim25.DuplicateName;
import com.vmware.vim25.GuestInfo;
import com.vmware.vim25.GuestNicInfo;
import com.vmware.vim25.HostHardwareInfo;
import com.vmware.vim25.HostListSummary;
import com.vmware.vim25.InvalidArgument;
import com.vmware.vim25.InvalidLogin;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.MethodNotFound;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.RetrieveOptions;
import com.vmware.vim25.RetrieveResult;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.UpdateSet;
import com.vmware.vim25.UserSession;
import com.vmware.vim25.VirtualMachineConfigInfo;
import com.vmware.vim25.WaitOptions;

/**
 * The served vim25 methods by name. Each reads and changes the inventory; replies are computed
 * from its state.
 */
public class Methods
{
   private static final Log log = LogFactory.getLog(Methods.class);

   /** One vim25 method. */
   interface Handler
   {
      Object handle(Call c) throws Exception;
   }

   /** Longest wait of WaitForUpdates(Ex) without a maxWaitSeconds, in milliseconds. */
   private static final long LONGEST_WAIT = 10 * 60 * 1000L;

   final Inventory inv;

   private final VimSdkServer server;

   final Map<String, Handler> handlers = new HashMap<String, Handler>();

   final ServiceContent content = new ServiceContent();

   final Collector collector;

   private final ThreadLocal<Session> current = new ThreadLocal<Session>();

   private final ThreadLocal<String> currentMethod = new ThreadLocal<String>();

   private final Map<String, List<ObjectContent>> pending = new LinkedHashMap<String, List<ObjectContent>>();

   final Mo serviceInstance;

   final Mo sessionManager;

   final Mo propertyCollector;

   final Mo searchIndex;

   final Mo viewManager;

   final Mo customFieldsManager;

   final Managers managers;

   final VmOps vmOps;

   final Deploy deploy;

   public Methods(Inventory inv, VimSdkServer server)
   {
      this.inv = inv;
      this.server = server;
      serviceInstance = inv.add(new Mo("ServiceInstance", "ServiceInstance"));
      sessionManager = inv.add(new Mo("SessionManager", "SessionManager"));
      sessionManager.set("defaultLocale", "en");
      sessionManager.set("supportedLocaleList", new String[] {"en", "de", "fr", "ja", "zh_CN"});
      propertyCollector = inv.add(new Mo("PropertyCollector", "propertyCollector"));
      searchIndex = inv.add(new Mo("SearchIndex", "SearchIndex"));
      viewManager = inv.add(new Mo("ViewManager", "ViewManager"));
      customFieldsManager = inv.add(new Mo("CustomFieldsManager", "CustomFieldsManager"));
      content.rootFolder = inv.rootFolder.mor();
      content.propertyCollector = propertyCollector.mor();
      content.viewManager = viewManager.mor();
      content.about = inv.about;
      content.sessionManager = sessionManager.mor();
      content.searchIndex = searchIndex.mor();
      content.customFieldsManager = customFieldsManager.mor();
      collector = new Collector(inv, new Collector.Reader()
      {
         @Override
         public Object read(Mo mo, String path)
         {
            return Methods.this.read(mo, path);
         }

         @Override
         public List<String> names(Mo mo)
         {
            return inv.propertyNames(mo);
         }
      });
      managers = new Managers(this);
      vmOps = new VmOps(this);
      deploy = new Deploy(this);
      registerCore();
   }

   Object invoke(String method, Call c) throws Exception
   {
      // A method with no registered handler fails here with MethodNotFound naming the receiver,
      // where vCenter would carry the method out.
      Handler h = handlers.get(method);
      if (h == null)
      {
         MethodNotFound f = new MethodNotFound();
         f.setMethod(method);
         f.setReceiver(c.self.mor());
         throw new VimFault(f, "Method " + method + " is not served by this stand-in");
      }
      current.set(c.session);
      currentMethod.set(method);
      managers.defer();
      try
      {
         return h.handle(c);
      }
      finally
      {
         managers.flush();
         current.remove();
         currentMethod.remove();
      }
   }

   /** Reads a property in the calling session (the session manager's currentSession is the caller's). */
   Object read(Mo mo, String path)
   {
      if (mo == sessionManager && path.startsWith("currentSession"))
      {
         Session s = current.get();
         return s == null ? null : s.user;
      }
      if (mo == customFieldsManager && "field".equals(path))
      {
         synchronized (inv)
         {
            return inv.fieldDefs.toArray(new CustomFieldDef[0]);
         }
      }
      if (mo == sessionManager && "sessionList".equals(path))
      {
         return server.userSessions();
      }
      if (("TaskHistoryCollector".equals(mo.type) || "EventHistoryCollector".equals(mo.type))
            && "latestPage".equals(path))
      {
         return managers.latestPage(mo);
      }
      return inv.get(mo, path);
   }

   static VimFault fault(com.vmware.vim25.MethodFault f, String message)
   {
      return new VimFault(f, message);
   }

   static VimFault invalidArgument(String property)
   {
      InvalidArgument f = new InvalidArgument();
      f.setInvalidProperty(property);
      return new VimFault(f, "A specified parameter was not correct: " + property);
   }

   /** The managed object an argument names; InvalidArgument where it names none. */
   Mo target(Call c, String arg)
   {
      Mo mo = inv.find(c.ref(arg));
      if (mo == null)
      {
         throw invalidArgument(arg);
      }
      return mo;
   }

   /** The vim25 method the calling thread runs. */
   String method()
   {
      return currentMethod.get();
   }

   /** The user logged in under a session id, or null. */
   String sessionUser(String sessionId)
   {
      return server.sessionUser(sessionId);
   }

   Session session()
   {
      return current.get();
   }

   String userName()
   {
      Session s = current.get();
      return s == null || s.user == null ? null : s.user.userName;
   }

   private void registerCore()
   {
      handlers.put("RetrieveServiceContent", c -> content);
      handlers.put("CurrentTime", c -> Calendar.getInstance());
      handlers.put("Login", this::login);
      handlers.put("Logout", c -> {
         managers.userEvent("UserLogoutSessionEvent", c.session.user.userName);
         List<Mo> gone = new ArrayList<Mo>();
         synchronized (collector.filters)
         {
            for (java.util.Iterator<Collector.Filter> i = collector.filters.values().iterator(); i.hasNext();)
            {
               Collector.Filter f = i.next();
               if (f.session == c.session)
               {
                  gone.add(f.mo);
                  i.remove();
               }
            }
         }
         for (Mo f : gone)
         {
            inv.remove(f);
         }
         c.session.user = null;
         server.endSession(c.session);
         return null;
      });
      handlers.put("SessionIsActive", c -> server.isActive(c.string("sessionID"), c.string("userName")));
      handlers.put("SetLocale", c -> {
         c.session.user.locale = c.string("locale");
         return null;
      });
      handlers.put("RetrieveProperties", c -> collector.retrieve(c.<PropertyFilterSpec[]>arg("specSet",
            "PropertyFilterSpec[]")).toArray(new ObjectContent[0]));
      handlers.put("RetrievePropertiesEx", c -> page(collector.retrieve(c.<PropertyFilterSpec[]>arg("specSet",
            "PropertyFilterSpec[]")), c.<RetrieveOptions>arg("options", "RetrieveOptions")));
      handlers.put("ContinueRetrievePropertiesEx", c -> {
         List<ObjectContent> rest;
         synchronized (pending)
         {
            rest = pending.remove(c.string("token"));
         }
         if (rest == null)
         {
            throw invalidArgument("token");
         }
         return page(rest, null);
      });
      handlers.put("CancelRetrievePropertiesEx", c -> {
         synchronized (pending)
         {
            pending.remove(c.string("token"));
         }
         return null;
      });
      handlers.put("CreateFilter", this::createFilter);
      handlers.put("DestroyPropertyFilter", c -> {
         synchronized (collector.filters)
         {
            collector.filters.remove(c.self.id);
         }
         inv.remove(c.self);
         return null;
      });
      handlers.put("WaitForUpdatesEx", c -> {
         WaitOptions o = c.arg("options", "WaitOptions");
         Integer max = o == null ? null : o.maxWaitSeconds;
         return waitForUpdates(c, max == null ? LONGEST_WAIT : max * 1000L);
      });
      handlers.put("WaitForUpdates", c -> waitForUpdates(c, LONGEST_WAIT));
      handlers.put("CheckForUpdates", c -> waitForUpdates(c, 0));
      handlers.put("CancelWaitForUpdates", c -> {
         c.session.cancelled = true;
         inv.changed();
         return null;
      });
      handlers.put("FindByUuid", c -> first(findByUuid(c)));
      handlers.put("FindAllByUuid", c -> findByUuid(c).toArray(new ManagedObjectReference[0]));
      handlers.put("FindByIp", c -> first(findByIp(c)));
      handlers.put("FindAllByIp", c -> findByIp(c).toArray(new ManagedObjectReference[0]));
      handlers.put("FindByDnsName", c -> first(findByDnsName(c)));
      handlers.put("FindAllByDnsName", c -> findByDnsName(c).toArray(new ManagedObjectReference[0]));
      handlers.put("FindByInventoryPath", c -> findByInventoryPath(c.string("inventoryPath")));
      handlers.put("FindChild", c -> {
         Mo child = child(target(c, "entity"), c.string("name"));
         return child == null ? null : child.mor();
      });
      // The datacenter argument is never read: every virtual machine in the inventory is searched,
      // while vCenter looks only inside the given datacenter.
      handlers.put("FindByDatastorePath", c -> {
         String path = c.string("path");
         for (Mo vm : inv.ofType("VirtualMachine"))
         {
            if (path.equals(((VirtualMachineConfigInfo) vm.get("config")).files.vmPathName))
            {
               return vm.mor();
            }
         }
         return null;
      });
      handlers.put("CreateContainerView", this::createContainerView);
      handlers.put("DestroyView", c -> {
         inv.remove(c.self);
         return null;
      });
      handlers.put("AddCustomFieldDef", this::addCustomFieldDef);
      handlers.put("RemoveCustomFieldDef", c -> {
         CustomFieldDef d = fieldDef(Integer.parseInt(c.string("key")));
         synchronized (inv)
         {
            inv.fieldDefs.remove(d);
            for (Mo mo : inv.all())
            {
               values(mo).remove(d.key);
            }
            inv.changed();
         }
         return null;
      });
      handlers.put("RenameCustomFieldDef", c -> {
         CustomFieldDef d = fieldDef(Integer.parseInt(c.string("key")));
         synchronized (inv)
         {
            d.name = c.string("name");
            inv.changed();
         }
         return null;
      });
      handlers.put("SetField", c -> {
         setField(target(c, "entity"), fieldDef(Integer.parseInt(c.string("key"))), c.string("value"));
         return null;
      });
      // the vim25 operation is spelt with a lower-case initial
      handlers.put("setCustomValue", c -> {
         String key = c.string("key");
         CustomFieldDef def = null;
         synchronized (inv)
         {
            for (CustomFieldDef d : inv.fieldDefs)
            {
               if (d.name.equals(key) && (d.managedObjectType == null || Inventory.isA(c.self.type, d.managedObjectType)))
               {
                  def = d;
               }
            }
         }
         if (def == null)
         {
            throw invalidArgument("key");
         }
         setField(c.self, def, c.string("value"));
         return null;
      });
   }

   private Object login(Call c)
   {
      String user = c.string("userName");
      String password = c.string("password");
      String known = inv.users.get(user);
      if (known == null || !known.equals(password))
      {
         managers.userEvent("BadUsernameSessionEvent", user);
         throw fault(new InvalidLogin(), "Cannot complete login due to an incorrect user name or password.");
      }
      UserSession us = open(c, user, false);
      managers.userEvent("UserLoginSessionEvent", user);
      log.info("Login of " + user);
      return us;
   }

   /** Logs the call's session in as that user (or extension). */
   UserSession open(Call c, String user, boolean extension)
   {
      UserSession us = new UserSession();
      us.key = c.session.id;
      us.userName = user;
      us.fullName = user;
      us.loginTime = Calendar.getInstance();
      us.lastActiveTime = us.loginTime;
      us.locale = c.string("locale") == null ? "en" : c.string("locale");
      us.messageLocale = us.locale;
      us.extensionSession = Boolean.valueOf(extension);
      us.ipAddress = "127.0.0.1";
      us.callCount = 0L;
      c.session.user = us;
      return us;
   }

   private RetrieveResult page(List<ObjectContent> all, RetrieveOptions options)
   {
      RetrieveResult r = new RetrieveResult();
      int max = options == null || options.maxObjects == null ? 100 : Math.max(1, options.maxObjects);
      if (all.isEmpty())
      {
         return null;
      }
      if (all.size() > max)
      {
         String token = UUID.randomUUID().toString();
         synchronized (pending)
         {
            pending.put(token, new ArrayList<ObjectContent>(all.subList(max, all.size())));
         }
         r.token = token;
         all = all.subList(0, max);
      }
      r.objects = all.toArray(new ObjectContent[0]);
      return r;
   }

   private Object createFilter(Call c)
   {
      Collector.Filter f = new Collector.Filter();
      f.mo = inv.create("PropertyFilter", "session[" + c.session.id.substring(0, 8) + "]filter");
      f.spec = c.arg("spec", "PropertyFilterSpec");
      f.session = c.session;
      f.mo.set("spec", f.spec);
      f.mo.set("partialUpdates", Boolean.valueOf(c.bool("partialUpdates")));
      synchronized (collector.filters)
      {
         collector.filters.put(f.mo.id, f);
      }
      return f.mo.mor();
   }

   private UpdateSet waitForUpdates(Call c, long millis) throws InterruptedException
   {
      String version = c.string("version");
      Session s = c.session;
      s.cancelled = false;
      if (version == null || version.isEmpty())
      {
         synchronized (collector.filters)
         {
            for (Collector.Filter f : collector.filters.values())
            {
               if (f.session == s)
               {
                  f.seen = null;
               }
            }
         }
      }
      long end = System.currentTimeMillis() + millis;
      while (true)
      {
         long seen = inv.version();
         UpdateSet u = collector.updates(s, seen);
         if (u != null || s.cancelled || s.user == null)
         {
            if (u == null && s.cancelled)
            {
               throw fault(new com.vmware.vim25.RequestCanceled(), "The task was canceled by a user.");
            }
            return u;
         }
         long left = end - System.currentTimeMillis();
         if (left <= 0)
         {
            return null;
         }
         inv.await(seen, left);
      }
   }

   private static ManagedObjectReference first(List<ManagedObjectReference> list)
   {
      return list.isEmpty() ? null : list.get(0);
   }

   /** Whether an entity lies under the given one (or is it); a null ancestor holds all. */
   boolean under(Mo mo, Mo ancestor)
   {
      if (ancestor == null)
      {
         return true;
      }
      for (Mo m = mo; m != null; m = inv.find((ManagedObjectReference) m.get("parent")))
      {
         if (m == ancestor)
         {
            return true;
         }
      }
      return false;
   }

   private List<ManagedObjectReference> findByUuid(Call c)
   {
      Mo dc = inv.find(c.ref("datacenter"));
      String uuid = c.string("uuid");
      boolean instance = c.bool("instanceUuid");
      List<ManagedObjectReference> out = new ArrayList<ManagedObjectReference>();
      if (c.bool("vmSearch"))
      {
         for (Mo vm : inv.ofType("VirtualMachine"))
         {
            VirtualMachineConfigInfo config = (VirtualMachineConfigInfo) vm.get("config");
            if (uuid.equalsIgnoreCase(instance ? config.instanceUuid : config.uuid) && under(vm, dc))
            {
               out.add(vm.mor());
            }
         }
      }
      else
      {
         for (Mo h : inv.ofType("HostSystem"))
         {
            if (uuid.equalsIgnoreCase(((HostHardwareInfo) h.get("hardware")).systemInfo.uuid) && under(h, dc))
            {
               out.add(h.mor());
            }
         }
      }
      return out;
   }

   private List<ManagedObjectReference> findByIp(Call c)
   {
      Mo dc = inv.find(c.ref("datacenter"));
      String ip = c.string("ip");
      List<ManagedObjectReference> out = new ArrayList<ManagedObjectReference>();
      if (c.bool("vmSearch"))
      {
         for (Mo vm : inv.ofType("VirtualMachine"))
         {
            GuestInfo g = (GuestInfo) vm.get("guest");
            boolean match = ip.equals(g.ipAddress);
            if (g.ipAddress != null && g.net != null)
            {
               for (GuestNicInfo n : g.net)
               {
                  match |= n.ipAddress != null && Arrays.asList(n.ipAddress).contains(ip);
               }
            }
            if (match && under(vm, dc))
            {
               out.add(vm.mor());
            }
         }
      }
      else
      {
         for (Mo h : inv.ofType("HostSystem"))
         {
            // Hosts are matched against the managementServerIp of a summary kept under "#summary",
            // not against the host's own network addresses, which is what vCenter compares for a
            // host search.
            if (ip.equals(((HostListSummary) h.get("#summary")).managementServerIp) && under(h, dc))
            {
               out.add(h.mor());
            }
         }
      }
      return out;
   }

   private List<ManagedObjectReference> findByDnsName(Call c)
   {
      Mo dc = inv.find(c.ref("datacenter"));
      String dns = c.string("dnsName");
      List<ManagedObjectReference> out = new ArrayList<ManagedObjectReference>();
      if (c.bool("vmSearch"))
      {
         for (Mo vm : inv.ofType("VirtualMachine"))
         {
            String hostName = ((GuestInfo) vm.get("guest")).hostName;
            if (dns.equalsIgnoreCase(hostName) && under(vm, dc))
            {
               out.add(vm.mor());
            }
         }
      }
      else
      {
         for (Mo h : inv.ofType("HostSystem"))
         {
            if (dns.equalsIgnoreCase(h.name()) && under(h, dc))
            {
               out.add(h.mor());
            }
         }
      }
      return out;
   }

   /** The children of an entity by name, as the inventory path and FindChild see them. */
   private Mo child(Mo parent, String name)
   {
      List<ManagedObjectReference> kids = new ArrayList<ManagedObjectReference>();
      if ("Datacenter".equals(parent.type))
      {
         for (String f : new String[] {"vmFolder", "hostFolder", "datastoreFolder", "networkFolder"})
         {
            kids.add((ManagedObjectReference) parent.get(f));
         }
      }
      kids.addAll(Arrays.asList(Inventory.refs(parent.get("childEntity"))));
      kids.addAll(Arrays.asList(Inventory.refs(parent.get("host"))));
      kids.addAll(Arrays.asList(Inventory.refs(parent.get("resourcePool"))));
      for (ManagedObjectReference r : kids)
      {
         Mo m = inv.find(r);
         if (m != null && name.equals(m.name()))
         {
            return m;
         }
      }
      return null;
   }

   private ManagedObjectReference findByInventoryPath(String path)
   {
      Mo mo = inv.rootFolder;
      for (String part : path.split("/"))
      {
         if (part.isEmpty())
         {
            continue;
         }
         mo = child(mo, part);
         if (mo == null)
         {
            return null;
         }
      }
      return mo.mor();
   }

   private Object createContainerView(Call c)
   {
      Mo container = target(c, "container");
      String[] types = c.arg("type", "String[]");
      boolean recursive = c.bool("recursive");
      List<ManagedObjectReference> view = new ArrayList<ManagedObjectReference>();
      // The view is computed once, when it is created, and stored as a fixed list; a vCenter
      // ContainerView keeps its view property up to date as entities are added, moved or removed.
      for (Mo mo : inv.all())
      {
         if (mo == container || !Inventory.isA(mo.type, "ManagedEntity"))
         {
            continue;
         }
         Mo parent = inv.find((ManagedObjectReference) mo.get("parent"));
         if (recursive ? under(mo, container) : parent == container)
         {
            boolean typed = types == null || types.length == 0;
            for (int i = 0; types != null && i < types.length; i++)
            {
               typed |= Inventory.isA(mo.type, types[i]);
            }
            if (typed)
            {
               view.add(mo.mor());
            }
         }
      }
      Mo v = inv.create("ContainerView", "session[" + c.session.id.substring(0, 8) + "]view");
      v.set("container", container.mor());
      v.set("type", types);
      v.set("recursive", Boolean.valueOf(recursive));
      v.set("view", view.toArray(new ManagedObjectReference[0]));
      return v.mor();
   }

   private Object addCustomFieldDef(Call c)
   {
      String name = c.string("name");
      String moType = c.string("moType");
      synchronized (inv)
      {
         for (CustomFieldDef d : inv.fieldDefs)
         {
            if (d.name.equals(name) && (d.managedObjectType == null ? moType == null
                  : d.managedObjectType.equals(moType)))
            {
               DuplicateName f = new DuplicateName();
               f.setName(name);
               f.setObject(customFieldsManager.mor());
               throw fault(f, "The name '" + name + "' already exists.");
            }
         }
         CustomFieldDef d = new CustomFieldDef();
         d.key = inv.nextFieldKey++;
         d.name = name;
         d.type = "string";
         d.managedObjectType = moType;
         inv.fieldDefs.add(d);
         inv.changed();
         return d;
      }
   }

   CustomFieldDef fieldDef(int key)
   {
      synchronized (inv)
      {
         for (CustomFieldDef d : inv.fieldDefs)
         {
            if (d.key == key)
            {
               return d;
            }
         }
      }
      throw invalidArgument("key");
   }

   @SuppressWarnings("unchecked")
   private Map<Integer, String> values(Mo mo)
   {
      Map<Integer, String> values = (Map<Integer, String>) mo.get("#values");
      if (values == null)
      {
         values = new LinkedHashMap<Integer, String>();
         mo.set("#values", values);
      }
      return values;
   }

   private void setField(Mo entity, CustomFieldDef def, String value)
   {
      if (def.managedObjectType != null && !Inventory.isA(entity.type, def.managedObjectType))
      {
         throw invalidArgument("entity");
      }
      synchronized (inv)
      {
         if (value == null || value.isEmpty())
         {
            values(entity).remove(def.key);
         }
         else
         {
            values(entity).put(def.key, value);
         }
         inv.changed();
      }
      managers.customFieldEvent(entity, def, value);
   }

   int port()
   {
      return server.getPort();
   }
}

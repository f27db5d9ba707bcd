/*
 * Stand-in for the vim25 SOAP SDK server: the task, event, alarm, extension, licence and
 * authorization managers, and the task and event history collectors.
 */
package stub.vim25;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.vmware.vim25.AlarmEventArgument;
import com.vmware.vim25.AlarmExpression;
import com.vmware.vim25.AlarmInfo;
import com.vmware.vim25.AlarmSpec;
import com.vmware.vim25.AlarmState;
import com.vmware.vim25.AlarmStatusChangedEvent;
import com.vmware.vim25.AndAlarmExpression;
import com.vmware.vim25.AuthorizationRole;
import com.vmware.vim25.ComputeResourceEventArgument;
import com.vmware.vim25.CustomFieldDef;
import com.vmware.vim25.CustomFieldValueChangedEvent;
import com.vmware.vim25.DatacenterEventArgument;
import com.vmware.vim25.DatastoreEventArgument;
import com.vmware.vim25.Description;
import com.vmware.vim25.DuplicateName;
import com.vmware.vim25.Event;
import com.vmware.vim25.EventAlarmExpression;
import com.vmware.vim25.EventEx;
import com.vmware.vim25.EventFilterSpec;
import com.vmware.vim25.Extension;
import com.vmware.vim25.ExtendedEvent;
import com.vmware.vim25.HostEventArgument;
import com.vmware.vim25.KeyAnyValue;
import com.vmware.vim25.LicenseAssignmentManagerLicenseAssignment;
import com.vmware.vim25.LicenseManagerLicenseInfo;
import com.vmware.vim25.LocalizableMessage;
import com.vmware.vim25.LocalizedMethodFault;
import com.vmware.vim25.ManagedEntityEventArgument;
import com.vmware.vim25.ManagedEntityStatus;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.MethodFault;
import com.vmware.vim25.NetworkEventArgument;
import com.vmware.vim25.NotFound;
import com.vmware.vim25.OrAlarmExpression;
import com.vmware.vim25.Permission;
import com.vmware.vim25.SessionEvent;
import com.vmware.vim25.TaskEvent;
import com.vmware.vim25.TaskFilterSpec;
import com.vmware.vim25.TaskFilterSpecRecursionOption;
import com.vmware.vim25.TaskInfo;
import com.vmware.vim25.TaskInfoState;
import com.vmware.vim25.TaskReasonUser;
import com.vmware.vim25.VmEventArgument;

/**
 * Tasks and events are kept in order of creation; history collectors page over those that match
 * their filter. Alarms with event expressions are triggered by the events they name.
 */
public class Managers
{
   private static final String[] READ_ONLY_PRIVILEGES = {"System.Anonymous", "System.View", "System.Read"};

   private final Methods m;

   private final Inventory inv;

   final Mo taskManager;

   final Mo eventManager;

   final Mo alarmManager;

   final Mo extensionManager;

   final Mo licenseManager;

   final Mo licenseAssignmentManager;

   final Mo authorizationManager;

   private final List<Mo> tasks = new ArrayList<Mo>();

   private final List<Event> events = new ArrayList<Event>();

   private final Map<String, Extension> extensions = new LinkedHashMap<String, Extension>();

   private final Map<String, java.security.cert.X509Certificate> certificates = new LinkedHashMap<String, java.security.cert.X509Certificate>();

   /**
    * Events of the running call, held back so that a task the call starts is posted first and
    * the call's events join that task's chain.
    */
   private final ThreadLocal<List<Object[]>> deferred = new ThreadLocal<List<Object[]>>();

   private int nextEventKey = 1;

   private int nextTaskKey = 1;

   Managers(Methods m)
   {
      this.m = m;
      this.inv = m.inv;
      taskManager = inv.add(new Mo("TaskManager", "TaskManager"));
      taskManager.set("maxCollector", 32);
      eventManager = inv.add(new Mo("EventManager", "EventManager"));
      eventManager.set("maxCollector", 32);
      alarmManager = inv.add(new Mo("AlarmManager", "AlarmManager"));
      extensionManager = inv.add(new Mo("ExtensionManager", "ExtensionManager"));
      licenseManager = inv.add(new Mo("LicenseManager", "LicenseManager"));
      licenseAssignmentManager = inv.add(new Mo("LicenseAssignmentManager", "LicenseAssignmentManager"));
      licenseManager.set("licenseAssignmentManager", licenseAssignmentManager.mor());
      licenseManager.set("licenses", new LicenseManagerLicenseInfo[] {evaluation()});
      authorizationManager = inv.add(new Mo("AuthorizationManager", "AuthorizationManager"));
      authorizationManager.set("roleList", roles());
      List<com.vmware.vim25.AuthorizationPrivilege> privs = new ArrayList<com.vmware.vim25.AuthorizationPrivilege>();
      for (String id : inv.privileges)
      {
         com.vmware.vim25.AuthorizationPrivilege p = new com.vmware.vim25.AuthorizationPrivilege();
         p.privId = id;
         p.name = id.substring(id.lastIndexOf('.') + 1);
         p.privGroupName = id.substring(0, Math.max(0, id.lastIndexOf('.')));
         privs.add(p);
      }
      authorizationManager.set("privilegeList", privs.toArray(new com.vmware.vim25.AuthorizationPrivilege[0]));
      m.content.taskManager = taskManager.mor();
      m.content.eventManager = eventManager.mor();
      m.content.alarmManager = alarmManager.mor();
      m.content.extensionManager = extensionManager.mor();
      m.content.licenseManager = licenseManager.mor();
      m.content.authorizationManager = authorizationManager.mor();
      register();
   }

   private void register()
   {
      Map<String, Methods.Handler> h = m.handlers;
      h.put("CreateTask", c -> {
         TaskInfo info = newTask(m.target(c, "obj"), c.string("taskTypeId"), c.bool("cancelable"));
         info.parentTaskKey = c.string("parentTaskKey");
         return info;
      });
      h.put("SetTaskState", c -> {
         TaskInfoState state = TaskInfoState.valueOf(c.string("state"));
         MethodFault fault = c.has("fault") ? ((LocalizedMethodFault) c.arg("fault", "LocalizedMethodFault")).fault : null;
         Object result = c.has("result") ? c.arg("result", "Object") : null;
         setState(c.self, state, result, fault);
         return null;
      });
      h.put("UpdateProgress", c -> {
         synchronized (inv)
         {
            TaskInfo info = (TaskInfo) c.self.get("info");
            // Unlike vCenter, this stub answers a task that is not running with OutOfBounds,
            // whereas vCenter uses InvalidState for that case and keeps OutOfBounds for a
            // percentage outside 0 to 100; the next line stores any number it is given, with no
            // range check.
            if (info.state != TaskInfoState.running)
            {
               throw Methods.fault(new com.vmware.vim25.OutOfBounds(), "The task is not running.");
            }
            info.progress = Integer.valueOf(c.string("percentDone"));
            inv.changed();
         }
         return null;
      });
      h.put("SetTaskDescription", c -> {
         synchronized (inv)
         {
            ((TaskInfo) c.self.get("info")).description = c.arg("description", "LocalizableMessage");
            inv.changed();
         }
         return null;
      });
      h.put("CancelTask", c -> {
         TaskInfo info = (TaskInfo) c.self.get("info");
         if (!info.cancelable)
         {
            throw Methods.fault(new com.vmware.vim25.NotSupported(), "The operation is not supported on the object.");
         }
         synchronized (inv)
         {
            info.cancelled = true;
         }
         setState(c.self, TaskInfoState.error, null, new com.vmware.vim25.RequestCanceled());
         return null;
      });
      h.put("CreateCollectorForTasks", c -> collector("TaskHistoryCollector", c.arg("filter", "TaskFilterSpec"), c));
      h.put("CreateCollectorForEvents", c -> collector("EventHistoryCollector", c.arg("filter", "EventFilterSpec"), c));
      h.put("ReadNextTasks", c -> read(c, true, TaskInfo.class));
      h.put("ReadPreviousTasks", c -> read(c, false, TaskInfo.class));
      h.put("ReadNextEvents", c -> read(c, true, Event.class));
      h.put("ReadPreviousEvents", c -> read(c, false, Event.class));
      h.put("SetCollectorPageSize", c -> {
         synchronized (inv)
         {
            c.self.set("#pageSize", Integer.valueOf(c.string("maxCount")));
            inv.changed();
         }
         return null;
      });
      h.put("ResetCollector", c -> {
         synchronized (inv)
         {
            c.self.set("#pos", Math.max(0, matching(c.self).size() - (Integer) c.self.get("#pageSize")));
         }
         return null;
      });
      h.put("RewindCollector", c -> {
         synchronized (inv)
         {
            c.self.set("#pos", 0);
         }
         return null;
      });
      h.put("DestroyCollector", c -> {
         inv.remove(c.self);
         return null;
      });
      h.put("PostEvent", c -> {
         Event e = c.arg("eventToPost", "Event");
         TaskInfo ti = c.arg("taskInfo", "TaskInfo");
         Mo about = ti != null ? inv.find(ti.entity) : null;
         if (about == null && e.vm != null)
         {
            about = inv.find(e.vm.vm);
         }
         post(e, about);
         return null;
      });
      h.put("LogUserEvent", c -> {
         com.vmware.vim25.GeneralUserEvent e = new com.vmware.vim25.GeneralUserEvent();
         e.message = c.string("msg");
         e.fullFormattedMessage = "User logged event: " + e.message;
         post(e, m.target(c, "entity"));
         return null;
      });
      h.put("QueryEvents", c -> {
         EventFilterSpec f = c.arg("filter", "EventFilterSpec");
         List<Event> list = new ArrayList<Event>();
         synchronized (inv)
         {
            for (Event e : events)
            {
               if (matches(f, e))
               {
                  list.add(e);
               }
            }
         }
         return list.toArray(new Event[0]);
      });
      h.put("CreateAlarm", c -> createAlarm(m.target(c, "entity"), (AlarmSpec) c.arg("spec", "AlarmSpec")));
      h.put("ReconfigureAlarm", c -> {
         AlarmSpec spec = c.arg("spec", "AlarmSpec");
         synchronized (inv)
         {
            AlarmInfo info = (AlarmInfo) c.self.get("info");
            copySpec(spec, info);
            info.lastModifiedTime = Calendar.getInstance();
            info.lastModifiedUser = m.userName();
            inv.changed();
         }
         return null;
      });
      h.put("RemoveAlarm", c -> {
         synchronized (inv)
         {
            for (Mo e : inv.ofType("ManagedEntity"))
            {
               setAlarmState(e, c.self, null);
            }
            inv.remove(c.self);
         }
         return null;
      });
      h.put("GetAlarm", c -> {
         Mo entity = c.has("entity") ? m.target(c, "entity") : null;
         List<ManagedObjectReference> list = new ArrayList<ManagedObjectReference>();
         for (Mo a : inv.ofType("Alarm"))
         {
            AlarmInfo info = (AlarmInfo) a.get("info");
            if (entity == null || info.entity.get_value().equals(entity.id))
            {
               list.add(a.mor());
            }
         }
         return list.toArray(new ManagedObjectReference[0]);
      });
      h.put("GetAlarmState", c -> {
         Mo entity = m.target(c, "entity");
         AlarmState[] states = (AlarmState[]) entity.get("triggeredAlarmState");
         return states == null ? new AlarmState[0] : states;
      });
      h.put("AcknowledgeAlarm", c -> {
         Mo alarm = m.target(c, "alarm");
         Mo entity = m.target(c, "entity");
         synchronized (inv)
         {
            AlarmState[] states = (AlarmState[]) entity.get("triggeredAlarmState");
            for (int i = 0; states != null && i < states.length; i++)
            {
               if (states[i].alarm.get_value().equals(alarm.id))
               {
                  states[i].acknowledged = Boolean.TRUE;
                  states[i].acknowledgedByUser = m.userName();
                  states[i].acknowledgedTime = Calendar.getInstance();
               }
            }
            inv.changed();
         }
         return null;
      });
      h.put("RegisterExtension", c -> {
         Extension e = c.arg("extension", "Extension");
         synchronized (inv)
         {
            e.lastHeartbeatTime = Calendar.getInstance();
            extensions.put(e.key, e);
            extensionManager.set("extensionList", extensions.values().toArray(new Extension[0]));
            inv.changed();
         }
         return null;
      });
      h.put("UpdateExtension", c -> {
         Extension e = c.arg("extension", "Extension");
         synchronized (inv)
         {
            if (!extensions.containsKey(e.key))
            {
               throw Methods.fault(new NotFound(), "The object or item referred to could not be found.");
            }
            e.lastHeartbeatTime = Calendar.getInstance();
            extensions.put(e.key, e);
            extensionManager.set("extensionList", extensions.values().toArray(new Extension[0]));
            inv.changed();
         }
         return null;
      });
      h.put("UnregisterExtension", c -> {
         synchronized (inv)
         {
            if (extensions.remove(c.string("extensionKey")) == null)
            {
               throw Methods.fault(new NotFound(), "The object or item referred to could not be found.");
            }
            extensionManager.set("extensionList", extensions.values().toArray(new Extension[0]));
            inv.changed();
         }
         return null;
      });
      h.put("FindExtension", c -> {
         synchronized (inv)
         {
            return extensions.get(c.string("extensionKey"));
         }
      });
      h.put("SetExtensionCertificate", c -> {
         synchronized (inv)
         {
            Extension e = extensions.get(c.string("extensionKey"));
            if (e == null)
            {
               throw Methods.fault(new NotFound(), "The object or item referred to could not be found.");
            }
            String pem = c.string("certificatePem");
            java.security.cert.X509Certificate cert = c.peer;
            if (pem != null)
            {
               try
               {
                  cert = (java.security.cert.X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509")
                        .generateCertificate(new java.io.ByteArrayInputStream(pem.getBytes(java.nio.charset.StandardCharsets.US_ASCII)));
               }
               catch (java.security.cert.CertificateException ex)
               {
                  throw Methods.invalidArgument("certificatePem");
               }
            }
            if (cert == null)
            {
               throw Methods.fault(new com.vmware.vim25.NoClientCertificate(), "No client certificate was given.");
            }
            certificates.put(e.key, cert);
            inv.changed();
         }
         return null;
      });
      h.put("LoginExtensionByCertificate", c -> {
         String key = c.string("extensionKey");
         if (c.peer == null)
         {
            throw Methods.fault(new com.vmware.vim25.NoClientCertificate(), "No client certificate was given.");
         }
         synchronized (inv)
         {
            if (!extensions.containsKey(key) || !c.peer.equals(certificates.get(key)))
            {
               throw Methods.fault(new com.vmware.vim25.InvalidLogin(), "Cannot complete login due to an incorrect user name or password.");
            }
         }
         return extensionLogin(c, key);
      });
      h.put("LoginExtensionBySubjectName", c -> {
         String key = c.string("extensionKey");
         Extension e;
         synchronized (inv)
         {
            e = extensions.get(key);
         }
         if (e == null)
         {
            throw Methods.fault(new NotFound(), "The object or item referred to could not be found.");
         }
         if (e.subjectName == null)
         {
            throw Methods.fault(new com.vmware.vim25.NoSubjectName(), "The extension has no subject name.");
         }
         if (c.peer == null)
         {
            throw Methods.fault(new com.vmware.vim25.NoClientCertificate(), "No client certificate was given.");
         }
         if (!c.peer.getSubjectX500Principal().equals(new javax.security.auth.x500.X500Principal(e.subjectName)))
         {
            throw Methods.fault(new com.vmware.vim25.InvalidLogin(), "Cannot complete login due to an incorrect user name or password.");
         }
         return extensionLogin(c, key);
      });
      h.put("QueryAssignedLicenses", c -> assignedLicenses(c.string("entityId")));
      h.put("HasPrivilegeOnEntity", c -> {
         String[] privs = c.arg("privId", "String[]");
         // The entity is looked up only so that a bad reference faults. The answer comes from the
         // user's single role over the whole inventory, whereas vCenter checks the permissions
         // that apply on that entity.
         m.target(c, "entity");
         String user = m.sessionUser(c.string("sessionId"));
         String[] held = privileges(role(user == null ? m.userName() : user));
         boolean[] out = new boolean[privs == null ? 0 : privs.length];
         for (int i = 0; i < out.length; i++)
         {
            out[i] = Arrays.asList(held).contains(privs[i]);
         }
         return out;
      });
      h.put("RetrieveEntityPermissions", c -> {
         Mo entity = m.target(c, "entity");
         boolean inherited = c.bool("inherited");
         List<Permission> list = new ArrayList<Permission>();
         if (inherited || entity == inv.rootFolder)
         {
            for (String user : inv.users.keySet())
            {
               Permission p = new Permission();
               p.entity = inv.rootFolder.mor();
               p.principal = user;
               // Only the Admin (-1) and ReadOnly (-2) role ids are ever given here, and any user
               // whose role is not Admin is reported as ReadOnly; vCenter reports the permissions
               // actually set on the entity and its parents.
               p.roleId = "Admin".equals(role(user)) ? -1 : -2;
               p.propagate = true;
               list.add(p);
            }
         }
         return list.toArray(new Permission[0]);
      });
   }

   private Object extensionLogin(Call c, String key)
   {
      com.vmware.vim25.UserSession us = m.open(c, key, true);
      userEvent("UserLoginSessionEvent", key);
      return us;
   }

   // ------------------------------------------------------------------ tasks

   /** A new running task on an entity, with its TaskEvent posted. */
   TaskInfo newTask(Mo entity, String typeId, boolean cancelable)
   {
      synchronized (inv)
      {
         Mo task = inv.create("Task", "task");
         TaskInfo info = new TaskInfo();
         info.key = task.id;
         info.task = task.mor();
         String method = m.method();
         info.name = method == null || "CreateTask".equals(method) ? typeId : method;
         info.descriptionId = typeId;
         info.entity = entity.mor();
         info.entityName = entity.name();
         info.state = TaskInfoState.running;
         info.cancelable = cancelable;
         info.queueTime = Calendar.getInstance();
         info.startTime = info.queueTime;
         info.progress = 0;
         TaskReasonUser reason = new TaskReasonUser();
         reason.userName = m.userName();
         info.reason = reason;
         LocalizableMessage d = new LocalizableMessage();
         d.key = typeId;
         d.message = typeId;
         info.description = d;
         task.set("info", info);
         tasks.add(task);
         recent(entity, task);
         TaskEvent e = new TaskEvent();
         e.info = info;
         e.fullFormattedMessage = "Task: " + typeId;
         postNow(e, entity);
         info.eventChainId = e.chainId;
         inv.changed();
         return info;
      }
   }

   private void recent(Mo entity, Mo task)
   {
      List<ManagedObjectReference> list = new ArrayList<ManagedObjectReference>();
      for (ManagedObjectReference r : Inventory.refs(taskManager.get("recentTask")))
      {
         list.add(r);
      }
      list.add(task.mor());
      while (list.size() > 200)
      {
         list.remove(0);
      }
      taskManager.set("recentTask", list.toArray(new ManagedObjectReference[0]));
      inv.addRef(entity, "recentTask", task.mor());
   }

   /** Ends or moves a task; a finished task leaves its entity's recent tasks. */
   void setState(Mo task, TaskInfoState state, Object result, MethodFault fault)
   {
      synchronized (inv)
      {
         TaskInfo info = (TaskInfo) task.get("info");
         info.state = state;
         info.result = result;
         if (fault != null)
         {
            LocalizedMethodFault lf = new LocalizedMethodFault();
            lf.fault = fault;
            lf.localizedMessage = fault.getClass().getSimpleName();
            info.error = lf;
         }
         if (state == TaskInfoState.success || state == TaskInfoState.error)
         {
            info.completeTime = Calendar.getInstance();
            info.progress = state == TaskInfoState.success ? 100 : info.progress;
            Mo entity = inv.find(info.entity);
            if (entity != null)
            {
               inv.removeRef(entity, "recentTask", task.mor());
            }
         }
         inv.changed();
      }
   }

   /** A task that ran at once on the entity, ended with the result or the fault. */
   ManagedObjectReference done(Mo entity, String typeId, Object result, MethodFault fault)
   {
      List<Object[]> held = deferred.get();
      deferred.set(null);
      TaskInfo info = newTask(entity, typeId, false);
      Mo task = inv.find(info.task);
      for (int i = 0; held != null && i < held.size(); i++)
      {
         Event e = (Event) held.get(i)[0];
         e.chainId = info.eventChainId;
         postNow(e, (Mo) held.get(i)[1]);
      }
      deferred.set(held == null ? null : new ArrayList<Object[]>());
      setState(task, fault == null ? TaskInfoState.success : TaskInfoState.error, result, fault);
      return info.task;
   }

   // ------------------------------------------------------------------ events

   /** Holds back the events of the call now starting. */
   void defer()
   {
      deferred.set(new ArrayList<Object[]>());
   }

   /** Posts the events held back by the call now ending. */
   void flush()
   {
      List<Object[]> held = deferred.get();
      deferred.remove();
      for (int i = 0; held != null && i < held.size(); i++)
      {
         postNow((Event) held.get(i)[0], (Mo) held.get(i)[1]);
      }
   }

   /** Posts an event about an entity, after the call's task where it starts one. */
   void post(Event e, Mo entity)
   {
      List<Object[]> held = deferred.get();
      if (held != null)
      {
         held.add(new Object[] {e, entity});
         return;
      }
      postNow(e, entity);
   }

   /** Posts an event about an entity: key, chain, time, user and entity arguments are filled in. */
   private void postNow(Event e, Mo entity)
   {
      synchronized (inv)
      {
         e.key = nextEventKey++;
         if (e.chainId == 0)
         {
            e.chainId = e.key;
         }
         if (e.createdTime == null)
         {
            e.createdTime = Calendar.getInstance();
         }
         if (e.userName == null)
         {
            e.userName = m.userName() == null ? "" : m.userName();
         }
         if (entity != null)
         {
            arguments(e, entity);
         }
         if (e.fullFormattedMessage == null)
         {
            e.fullFormattedMessage = !(e instanceof EventEx) ? e.getClass().getSimpleName()
                  : ((EventEx) e).message != null ? ((EventEx) e).message : ((EventEx) e).eventTypeId;
         }
         events.add(e);
         eventManager.set("latestEvent", e);
         inv.changed();
         trigger(e);
      }
   }

   void userEvent(String type, String user)
   {
      try
      {
         SessionEvent e = (SessionEvent) Class.forName("com.vmware.vim25." + type).getDeclaredConstructor().newInstance();
         e.userName = user;
         e.fullFormattedMessage = type.startsWith("Bad") ? "Cannot login " + user
               : "User " + user + (type.contains("Logout") ? " logged out" : " logged in");
         post(e, null);
      }
      catch (ReflectiveOperationException ex)
      {
         throw new IllegalStateException(ex);
      }
   }

   void customFieldEvent(Mo entity, CustomFieldDef def, String value)
   {
      CustomFieldValueChangedEvent e = new CustomFieldValueChangedEvent();
      ManagedEntityEventArgument a = new ManagedEntityEventArgument();
      a.entity = entity.mor();
      a.name = entity.name();
      e.entity = a;
      e.fieldKey = def.key;
      e.name = def.name;
      e.value = value;
      e.fullFormattedMessage = "Changed custom field " + def.name + " on " + entity.name() + " to " + value;
      post(e, entity);
   }

   /** Fills the datacenter, compute resource, host, VM, datastore or network arguments of an event. */
   private void arguments(Event e, Mo entity)
   {
      if (inv.datacenter != null && m.under(entity, inv.datacenter))
      {
         DatacenterEventArgument d = new DatacenterEventArgument();
         d.datacenter = inv.datacenter.mor();
         d.name = inv.datacenter.name();
         e.datacenter = d;
      }
      Mo host = null;
      if ("VirtualMachine".equals(entity.type))
      {
         VmEventArgument v = new VmEventArgument();
         v.vm = entity.mor();
         v.name = entity.name();
         e.vm = v;
         host = inv.find((ManagedObjectReference) inv.get(entity, "runtime.host"));
      }
      else if ("HostSystem".equals(entity.type))
      {
         host = entity;
      }
      else if ("Datastore".equals(entity.type))
      {
         DatastoreEventArgument d = new DatastoreEventArgument();
         d.datastore = entity.mor();
         d.name = entity.name();
         e.ds = d;
      }
      else if (Inventory.isA(entity.type, "Network"))
      {
         NetworkEventArgument n = new NetworkEventArgument();
         n.network = entity.mor();
         n.name = entity.name();
         e.net = n;
      }
      else if (Inventory.isA(entity.type, "ComputeResource"))
      {
         ComputeResourceEventArgument cr = new ComputeResourceEventArgument();
         cr.computeResource = entity.mor();
         cr.name = entity.name();
         e.computeResource = cr;
      }
      if (e instanceof ExtendedEvent && ((ExtendedEvent) e).managedObject == null)
      {
         ((ExtendedEvent) e).managedObject = entity.mor();
      }
      if (e instanceof EventEx && ((EventEx) e).objectId == null)
      {
         ((EventEx) e).objectId = entity.id;
         ((EventEx) e).objectType = entity.type;
         ((EventEx) e).objectName = entity.name();
      }
      if (host != null)
      {
         HostEventArgument ha = new HostEventArgument();
         ha.host = host.mor();
         ha.name = host.name();
         e.host = ha;
         Mo cr = inv.find((ManagedObjectReference) host.get("parent"));
         if (cr != null && e.computeResource == null)
         {
            ComputeResourceEventArgument ca = new ComputeResourceEventArgument();
            ca.computeResource = cr.mor();
            ca.name = cr.name();
            e.computeResource = ca;
         }
      }
   }

   /** The entities an event is about. */
   private List<Mo> entities(Event e)
   {
      List<ManagedObjectReference> refs = new ArrayList<ManagedObjectReference>();
      if (e.vm != null)
      {
         refs.add(e.vm.vm);
      }
      if (e.host != null)
      {
         refs.add(e.host.host);
      }
      if (e.computeResource != null)
      {
         refs.add(e.computeResource.computeResource);
      }
      if (e.ds != null)
      {
         refs.add(e.ds.datastore);
      }
      if (e.net != null)
      {
         refs.add(e.net.network);
      }
      if (e.datacenter != null)
      {
         refs.add(e.datacenter.datacenter);
      }
      if (e instanceof ExtendedEvent)
      {
         refs.add(((ExtendedEvent) e).managedObject);
      }
      if (e instanceof EventEx && ((EventEx) e).objectId != null)
      {
         refs.add(Inventory.mor(((EventEx) e).objectType, ((EventEx) e).objectId));
      }
      List<Mo> out = new ArrayList<Mo>();
      for (ManagedObjectReference r : refs)
      {
         Mo mo = inv.find(r);
         if (mo != null && !out.contains(mo))
         {
            out.add(mo);
         }
      }
      return out;
   }

   private boolean matches(EventFilterSpec f, Event e)
   {
      if (f == null)
      {
         return true;
      }
      if (f.entity != null && !about(entities(e), inv.find(f.entity.entity), f.entity.recursion == null ? null
            : f.entity.recursion.toString()))
      {
         return false;
      }
      if (f.time != null && ((f.time.beginTime != null && e.createdTime.before(f.time.beginTime))
            || (f.time.endTime != null && e.createdTime.after(f.time.endTime))))
      {
         return false;
      }
      if (f.userName != null && f.userName.userList != null && !Arrays.asList(f.userName.userList).contains(e.userName))
      {
         return false;
      }
      if (f.eventChainId != null && f.eventChainId != e.chainId)
      {
         return false;
      }
      if (f.type != null && f.type.length > 0 && !typeMatches(f.type, e.getClass()))
      {
         return false;
      }
      if (f.eventTypeId != null && f.eventTypeId.length > 0)
      {
         String id = e instanceof EventEx ? ((EventEx) e).eventTypeId
               : e instanceof ExtendedEvent ? ((ExtendedEvent) e).eventTypeId : e.getClass().getSimpleName();
         if (!Arrays.asList(f.eventTypeId).contains(id))
         {
            return false;
         }
      }
      if (f.category != null && f.category.length > 0)
      {
         String severity = e instanceof EventEx && ((EventEx) e).severity != null ? ((EventEx) e).severity : "info";
         if (!Arrays.asList(f.category).contains(severity))
         {
            return false;
         }
      }
      return true;
   }

   private static boolean typeMatches(String[] types, Class<?> cls)
   {
      for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass())
      {
         if (Arrays.asList(types).contains(c.getSimpleName()))
         {
            return true;
         }
      }
      return false;
   }

   /** Whether any of the entities is the given one or, by the recursion, under it. */
   private boolean about(List<Mo> entities, Mo entity, String recursion)
   {
      for (Mo e : entities)
      {
         if (e == entity)
         {
            // "children" takes the entity itself and its direct children
            if (recursion == null || "self".equals(recursion) || "all".equals(recursion) || "children".equals(recursion))
            {
               return true;
            }
         }
         else if ("all".equals(recursion) && m.under(e, entity))
         {
            return true;
         }
         else if ("children".equals(recursion) && entity.mor().get_value()
               .equals(((ManagedObjectReference) e.get("parent") == null ? "" : ((ManagedObjectReference) e.get("parent")).get_value())))
         {
            return true;
         }
      }
      return false;
   }

   private boolean matches(TaskFilterSpec f, Mo task)
   {
      TaskInfo info = (TaskInfo) task.get("info");
      if (f == null)
      {
         return true;
      }
      if (f.entity != null)
      {
         Mo target = inv.find(info.entity);
         Mo entity = inv.find(f.entity.entity);
         TaskFilterSpecRecursionOption r = f.entity.recursion;
         List<Mo> one = new ArrayList<Mo>();
         if (target != null)
         {
            one.add(target);
         }
         if (!about(one, entity, r == null ? null : r.toString()))
         {
            return false;
         }
      }
      if (f.state != null && f.state.length > 0 && !Arrays.asList(f.state).contains(info.state))
      {
         return false;
      }
      if (f.time != null && ((f.time.beginTime != null && info.queueTime.before(f.time.beginTime))
            || (f.time.endTime != null && info.queueTime.after(f.time.endTime))))
      {
         return false;
      }
      if (f.userName != null && f.userName.userList != null && info.reason instanceof TaskReasonUser
            && !Arrays.asList(f.userName.userList).contains(((TaskReasonUser) info.reason).userName))
      {
         return false;
      }
      if (f.parentTaskKey != null && f.parentTaskKey.length > 0 && !Arrays.asList(f.parentTaskKey).contains(info.parentTaskKey))
      {
         return false;
      }
      if (f.eventChainId != null && f.eventChainId.length > 0)
      {
         boolean found = false;
         for (int id : f.eventChainId)
         {
            found |= id == info.eventChainId;
         }
         return found;
      }
      return true;
   }

   // ------------------------------------------------------------------ history collectors

   private Object collector(String type, Object filter, Call c)
   {
      synchronized (inv)
      {
         Mo col = inv.create(type, "session[" + c.session.id.substring(0, 8) + "]" + type.substring(0, 1).toLowerCase()
               + type.substring(1));
         col.set("filter", filter);
         col.set("#pageSize", 10);
         // a new collector's scrollable view starts at its oldest item: ReadNext pages through all
         col.set("#pos", 0);
         return col.mor();
      }
   }

   /** The tasks (as TaskInfo) or events a collector's filter selects, oldest first. */
   List<Object> matching(Mo col)
   {
      List<Object> out = new ArrayList<Object>();
      synchronized (inv)
      {
         if ("TaskHistoryCollector".equals(col.type))
         {
            for (Mo t : tasks)
            {
               if (matches((TaskFilterSpec) col.get("filter"), t))
               {
                  out.add(t.get("info"));
               }
            }
         }
         else
         {
            for (Event e : events)
            {
               if (matches((EventFilterSpec) col.get("filter"), e))
               {
                  out.add(e);
               }
            }
         }
      }
      return out;
   }

   /** The latest page of a collector: its last page-size items, oldest first. */
   Object latestPage(Mo col)
   {
      List<Object> all = matching(col);
      int size = (Integer) col.get("#pageSize");
      List<Object> page = all.subList(Math.max(0, all.size() - size), all.size());
      return "TaskHistoryCollector".equals(col.type) ? page.toArray(new TaskInfo[0]) : page.toArray(new Event[0]);
   }

   private Object read(Call c, boolean next, Class<?> type)
   {
      synchronized (inv)
      {
         List<Object> all = matching(c.self);
         int max = Integer.parseInt(c.string("maxCount"));
         int pos = Math.min((Integer) c.self.get("#pos"), all.size());
         List<Object> page;
         if (next)
         {
            page = all.subList(pos, Math.min(all.size(), pos + max));
            c.self.set("#pos", pos + page.size());
         }
         else
         {
            page = all.subList(Math.max(0, pos - max), pos);
            c.self.set("#pos", pos - page.size());
         }
         if (page.isEmpty())
         {
            return null;
         }
         return type == TaskInfo.class ? page.toArray(new TaskInfo[0]) : page.toArray(new Event[0]);
      }
   }

   // ------------------------------------------------------------------ alarms

   private ManagedObjectReference createAlarm(Mo entity, AlarmSpec spec)
   {
      synchronized (inv)
      {
         for (Mo a : inv.ofType("Alarm"))
         {
            AlarmInfo ai = (AlarmInfo) a.get("info");
            if (ai.name.equals(spec.name) && ai.entity.get_value().equals(entity.id))
            {
               DuplicateName f = new DuplicateName();
               f.setName(spec.name);
               f.setObject(a.mor());
               throw Methods.fault(f, "The name '" + spec.name + "' already exists.");
            }
         }
         Mo alarm = inv.create("Alarm", "alarm");
         AlarmInfo info = new AlarmInfo();
         copySpec(spec, info);
         info.key = alarm.id;
         info.alarm = alarm.mor();
         info.entity = entity.mor();
         info.lastModifiedTime = Calendar.getInstance();
         info.lastModifiedUser = m.userName();
         alarm.set("info", info);
         com.vmware.vim25.AlarmCreatedEvent e = new com.vmware.vim25.AlarmCreatedEvent();
         AlarmEventArgument aa = new AlarmEventArgument();
         aa.alarm = alarm.mor();
         aa.name = spec.name;
         e.alarm = aa;
         ManagedEntityEventArgument ea = new ManagedEntityEventArgument();
         ea.entity = entity.mor();
         ea.name = entity.name();
         e.entity = ea;
         e.fullFormattedMessage = "Created alarm '" + spec.name + "' on " + entity.name();
         post(e, entity);
         info.creationEventId = e.key;
         inv.changed();
         return alarm.mor();
      }
   }

   private static void copySpec(AlarmSpec spec, AlarmInfo info)
   {
      info.name = spec.name;
      info.systemName = spec.systemName;
      info.description = spec.description;
      info.enabled = spec.enabled;
      info.expression = spec.expression;
      info.action = spec.action;
      info.actionFrequency = spec.actionFrequency;
      info.setting = spec.setting;
   }

   /** Triggers the enabled alarms whose event expressions name the event, on the event's entities. */
   private void trigger(Event e)
   {
      if (e instanceof AlarmStatusChangedEvent)
      {
         return;
      }
      for (Mo alarm : inv.ofType("Alarm"))
      {
         AlarmInfo info = (AlarmInfo) alarm.get("info");
         if (!info.enabled)
         {
            continue;
         }
         // Only event expressions are matched here. State and metric expressions never trigger in
         // this stub, while vCenter evaluates those as well.
         EventAlarmExpression x = matchingExpression(info.expression, e);
         if (x == null)
         {
            continue;
         }
         Mo owner = inv.find(info.entity);
         for (Mo target : entities(e))
         {
            if (m.under(target, owner) && (x.objectType == null || Inventory.isA(target.type, x.objectType)))
            {
               setAlarmState(target, alarm, x.status == null ? ManagedEntityStatus.red : x.status);
            }
         }
      }
   }

   private static EventAlarmExpression matchingExpression(AlarmExpression x, Event e)
   {
      if (x instanceof EventAlarmExpression)
      {
         EventAlarmExpression ex = (EventAlarmExpression) x;
         String id = e instanceof EventEx ? ((EventEx) e).eventTypeId
               : e instanceof ExtendedEvent ? ((ExtendedEvent) e).eventTypeId : null;
         boolean typeOk = ex.eventType == null || ex.eventType.equals(e.getClass().getSimpleName());
         boolean idOk = ex.eventTypeId == null || ex.eventTypeId.equals(id)
               || ex.eventTypeId.equals(e.getClass().getSimpleName());
         return typeOk && idOk ? ex : null;
      }
      // An And expression is handled like an Or here: the first event subexpression that names the
      // event triggers the alarm. In vCenter, an And expression needs all of its subexpressions to
      // hold.
      AlarmExpression[] list = x instanceof OrAlarmExpression ? ((OrAlarmExpression) x).expression
            : x instanceof AndAlarmExpression ? ((AndAlarmExpression) x).expression : null;
      for (int i = 0; list != null && i < list.length; i++)
      {
         EventAlarmExpression found = matchingExpression(list[i], e);
         if (found != null)
         {
            return found;
         }
      }
      return null;
   }

   /** Sets (or, with a null or green status, clears) an alarm's triggered state on an entity. */
   private void setAlarmState(Mo entity, Mo alarm, ManagedEntityStatus status)
   {
      List<AlarmState> states = new ArrayList<AlarmState>();
      AlarmState old = null;
      AlarmState[] current = (AlarmState[]) entity.get("triggeredAlarmState");
      for (int i = 0; current != null && i < current.length; i++)
      {
         if (current[i].alarm.get_value().equals(alarm.id))
         {
            old = current[i];
         }
         else
         {
            states.add(current[i]);
         }
      }
      if (status != null && status != ManagedEntityStatus.green)
      {
         AlarmState s = new AlarmState();
         s.key = alarm.id + "." + entity.id;
         s.entity = entity.mor();
         s.alarm = alarm.mor();
         s.overallStatus = status;
         s.time = Calendar.getInstance();
         s.acknowledged = Boolean.FALSE;
         states.add(s);
      }
      if (old == null && (status == null || status == ManagedEntityStatus.green))
      {
         return;
      }
      entity.set("triggeredAlarmState", states.toArray(new AlarmState[0]));
      inv.changed();
      if (status != null)
      {
         AlarmStatusChangedEvent ev = new AlarmStatusChangedEvent();
         AlarmEventArgument aa = new AlarmEventArgument();
         aa.alarm = alarm.mor();
         aa.name = ((AlarmInfo) alarm.get("info")).name;
         ev.alarm = aa;
         ManagedEntityEventArgument ea = new ManagedEntityEventArgument();
         ea.entity = entity.mor();
         ea.name = entity.name();
         ev.entity = ea;
         ev.source = ea;
         ev.from = old == null ? "green" : old.overallStatus.toString();
         ev.to = status.toString();
         ev.fullFormattedMessage = "Alarm '" + aa.name + "' on " + entity.name() + " changed from " + ev.from + " to " + ev.to;
         post(ev, entity);
      }
   }

   // ------------------------------------------------------------------ licences and roles

   /** The evaluation edition the hosts and the server run in: no purchased key is held. */
   private LicenseManagerLicenseInfo evaluation()
   {
      LicenseManagerLicenseInfo li = new LicenseManagerLicenseInfo();
      li.licenseKey = "00000-00000-00000-00000-00000";
      li.editionKey = "eval";
      li.name = "Evaluation Mode";
      li.total = 0;
      li.costUnit = "";
      KeyAnyValue exp = new KeyAnyValue();
      exp.key = "expirationDate";
      Calendar end = Calendar.getInstance();
      end.add(Calendar.DAY_OF_YEAR, 60);
      exp.value = end;
      KeyAnyValue hours = new KeyAnyValue();
      hours.key = "expirationHours";
      hours.value = 60 * 24;
      li.properties = new KeyAnyValue[] {exp, hours};
      return li;
   }

   private Object assignedLicenses(String entityId)
   {
      List<LicenseAssignmentManagerLicenseAssignment> out = new ArrayList<LicenseAssignmentManagerLicenseAssignment>();
      List<Mo> hosts = inv.ofType("HostSystem");
      if (entityId == null || entityId.equals(inv.about.instanceUuid))
      {
         LicenseAssignmentManagerLicenseAssignment a = new LicenseAssignmentManagerLicenseAssignment();
         a.entityId = inv.about.instanceUuid;
         a.entityDisplayName = inv.about.name;
         a.assignedLicense = evaluation();
         out.add(a);
      }
      for (Mo h : hosts)
      {
         if (entityId == null || entityId.equals(h.id))
         {
            LicenseAssignmentManagerLicenseAssignment a = new LicenseAssignmentManagerLicenseAssignment();
            a.entityId = h.id;
            a.scope = inv.about.instanceUuid;
            a.entityDisplayName = h.name();
            a.assignedLicense = evaluation();
            out.add(a);
         }
      }
      return out.toArray(new LicenseAssignmentManagerLicenseAssignment[0]);
   }

   private String role(String user)
   {
      return user == null ? null : inv.userRoles.get(user);
   }

   /** The privileges of a system role by name. */
   private String[] privileges(String role)
   {
      if ("Admin".equals(role))
      {
         List<String> all = new ArrayList<String>(Arrays.asList(READ_ONLY_PRIVILEGES));
         for (String p : inv.privileges)
         {
            if (!all.contains(p))
            {
               all.add(p);
            }
         }
         return all.toArray(new String[0]);
      }
      // View gets the same three privileges as ReadOnly here, including System.Read, and Anonymous
      // gets none. vCenter's View role holds only System.Anonymous and System.View, and its
      // Anonymous role holds System.Anonymous.
      return "ReadOnly".equals(role) || "View".equals(role) ? READ_ONLY_PRIVILEGES : new String[0];
   }

   private AuthorizationRole[] roles()
   {
      String[][] r = {{"-5", "NoAccess"}, {"-4", "Anonymous"}, {"-3", "View"}, {"-2", "ReadOnly"}, {"-1", "Admin"}};
      AuthorizationRole[] out = new AuthorizationRole[r.length];
      for (int i = 0; i < r.length; i++)
      {
         AuthorizationRole a = new AuthorizationRole();
         a.roleId = Integer.parseInt(r[i][0]);
         a.system = true;
         a.name = r[i][1];
         Description d = new Description();
         d.label = r[i][1];
         d.summary = r[i][1];
         a.info = d;
         a.privilege = privileges(r[i][1]);
         out[i] = a;
      }
      return out;
   }
}

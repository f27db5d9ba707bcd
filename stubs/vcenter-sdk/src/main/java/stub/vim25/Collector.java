/*
 * Stand-in for the vim25 SOAP SDK server: the property collector (object traversal, property
 * paths, paged results, property filters and their updates).
 */
package stub.vim25;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.vmware.vim25.DynamicProperty;
import com.vmware.vim25.ManagedObjectNotFound;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ObjectContent;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.ObjectUpdate;
import com.vmware.vim25.ObjectUpdateKind;
import com.vmware.vim25.PropertyChange;
import com.vmware.vim25.PropertyChangeOp;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertyFilterUpdate;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.SelectionSpec;
import com.vmware.vim25.TraversalSpec;
import com.vmware.vim25.UpdateSet;

/**
 * Collects objects and properties for the filter specs of RetrieveProperties(Ex) and of filters.
 */
public class Collector
{
   /** Reads a property of an object in the caller's session. */
   interface Reader
   {
      Object read(Mo mo, String path);

      List<String> names(Mo mo);
   }

   private final Inventory inventory;

   private final Reader reader;

   /** A property filter with the values last reported, by object id and path (as XML text). */
   static class Filter
   {
      Mo mo;

      PropertyFilterSpec spec;

      Session session;

      Map<String, Map<String, String>> seen;
   }

   final Map<String, Filter> filters = new LinkedHashMap<String, Filter>();

   Collector(Inventory inventory, Reader reader)
   {
      this.inventory = inventory;
      this.reader = reader;
   }

   /** The object contents for the given specs, computed now. */
   List<ObjectContent> retrieve(PropertyFilterSpec[] specs)
   {
      List<ObjectContent> result = new ArrayList<ObjectContent>();
      for (PropertyFilterSpec spec : specs)
      {
         for (Map.Entry<Mo, Map<String, Object>> e : values(spec, true).entrySet())
         {
            ObjectContent oc = new ObjectContent();
            oc.obj = e.getKey().mor();
            List<DynamicProperty> props = new ArrayList<DynamicProperty>();
            for (Map.Entry<String, Object> p : e.getValue().entrySet())
            {
               if (p.getValue() != null)
               {
                  DynamicProperty dp = new DynamicProperty();
                  dp.name = p.getKey();
                  dp.val = p.getValue();
                  props.add(dp);
               }
            }
            oc.propSet = props.isEmpty() ? null : props.toArray(new DynamicProperty[0]);
            result.add(oc);
         }
      }
      return result;
   }

   /**
    * The values of the spec's paths for each object it selects; strict, a missing start object is
    * a fault (a filter instead sees it leave).
    */
   private Map<Mo, Map<String, Object>> values(PropertyFilterSpec spec, boolean strict)
   {
      Map<Mo, Map<String, Object>> out = new LinkedHashMap<Mo, Map<String, Object>>();
      for (Mo mo : select(spec.objectSet, strict))
      {
         Set<String> paths = new LinkedHashSet<String>();
         boolean matched = false;
         for (PropertySpec ps : spec.propSet)
         {
            if (!Inventory.isA(mo.type, ps.type))
            {
               continue;
            }
            matched = true;
            if (Boolean.TRUE.equals(ps.all))
            {
               for (String n : reader.names(mo))
               {
                  if (!n.startsWith("#"))
                  {
                     paths.add(n);
                  }
               }
            }
            if (ps.pathSet != null)
            {
               for (String p : ps.pathSet)
               {
                  paths.add(p);
               }
            }
         }
         if (!matched)
         {
            continue;
         }
         Map<String, Object> vals = new LinkedHashMap<String, Object>();
         for (String p : paths)
         {
            vals.put(p, reader.read(mo, p));
         }
         out.put(mo, vals);
      }
      return out;
   }

   /** The objects the object specs select, by their traversal specs. */
   private List<Mo> select(ObjectSpec[] specs, boolean strict)
   {
      Set<Mo> out = new LinkedHashSet<Mo>();
      for (ObjectSpec os : specs)
      {
         Mo start = inventory.find(os.obj);
         if (start == null && !strict)
         {
            continue;
         }
         if (start == null)
         {
            ManagedObjectNotFound f = new ManagedObjectNotFound();
            f.setObj(os.obj);
            throw new VimFault(f, "The object has already been deleted or has not been completely created");
         }
         if (!Boolean.TRUE.equals(os.skip))
         {
            out.add(start);
         }
         Map<String, TraversalSpec> named = new HashMap<String, TraversalSpec>();
         collectNames(os.selectSet, named);
         traverse(start, os.selectSet, named, out, new HashSet<String>());
      }
      return new ArrayList<Mo>(out);
   }

   private static void collectNames(SelectionSpec[] set, Map<String, TraversalSpec> named)
   {
      if (set == null)
      {
         return;
      }
      for (SelectionSpec s : set)
      {
         if (s instanceof TraversalSpec && s.name != null && !named.containsKey(s.name))
         {
            named.put(s.name, (TraversalSpec) s);
            collectNames(((TraversalSpec) s).selectSet, named);
         }
         else if (s instanceof TraversalSpec)
         {
            collectNames(((TraversalSpec) s).selectSet, named);
         }
      }
   }

   private void traverse(Mo mo, SelectionSpec[] set, Map<String, TraversalSpec> named, Set<Mo> out, Set<String> done)
   {
      if (set == null)
      {
         return;
      }
      for (SelectionSpec s : set)
      {
         TraversalSpec ts = s instanceof TraversalSpec ? (TraversalSpec) s : named.get(s.name);
         if (ts == null || !Inventory.isA(mo.type, ts.type))
         {
            continue;
         }
         if (!done.add(mo.id + "/" + ts.path + "/" + ts.name))
         {
            continue;
         }
         for (ManagedObjectReference r : Inventory.refs(reader.read(mo, ts.path)))
         {
            Mo child = inventory.find(r);
            if (child == null)
            {
               continue;
            }
            if (!Boolean.TRUE.equals(ts.skip))
            {
               out.add(child);
            }
            traverse(child, ts.selectSet, named, out, done);
         }
      }
   }

   // ------------------------------------------------------------------ filters

   /**
    * The changes of a filter since it last reported, or null where there are none; the first
    * report gives every object as entering.
    */
   PropertyFilterUpdate update(Filter f)
   {
      Map<String, Map<String, String>> now = new LinkedHashMap<String, Map<String, String>>();
      Map<String, Mo> objs = new HashMap<String, Mo>();
      Map<String, Map<String, Object>> raw = new HashMap<String, Map<String, Object>>();
      for (Map.Entry<Mo, Map<String, Object>> e : values(f.spec, false).entrySet())
      {
         Map<String, String> texts = new LinkedHashMap<String, String>();
         for (Map.Entry<String, Object> p : e.getValue().entrySet())
         {
            StringBuilder sb = new StringBuilder();
            VimXml.write(sb, "v", Object.class, p.getValue());
            texts.put(p.getKey(), sb.toString());
         }
         now.put(e.getKey().id, texts);
         objs.put(e.getKey().id, e.getKey());
         raw.put(e.getKey().id, e.getValue());
      }
      List<ObjectUpdate> updates = new ArrayList<ObjectUpdate>();
      for (Map.Entry<String, Map<String, String>> e : now.entrySet())
      {
         Map<String, String> before = f.seen == null ? null : f.seen.get(e.getKey());
         List<PropertyChange> changes = new ArrayList<PropertyChange>();
         for (Map.Entry<String, String> p : e.getValue().entrySet())
         {
            if (before == null || !p.getValue().equals(before.get(p.getKey())))
            {
               Object val = raw.get(e.getKey()).get(p.getKey());
               if (before == null && val == null)
               {
                  continue;
               }
               PropertyChange pc = new PropertyChange();
               pc.name = p.getKey();
               pc.op = PropertyChangeOp.assign;
               pc.val = val;
               changes.add(pc);
            }
         }
         if (before == null || !changes.isEmpty())
         {
            ObjectUpdate ou = new ObjectUpdate();
            ou.kind = before == null ? ObjectUpdateKind.enter : ObjectUpdateKind.modify;
            ou.obj = objs.get(e.getKey()).mor();
            ou.changeSet = changes.toArray(new PropertyChange[0]);
            updates.add(ou);
         }
      }
      if (f.seen != null)
      {
         for (String id : f.seen.keySet())
         {
            if (!now.containsKey(id))
            {
               ObjectUpdate ou = new ObjectUpdate();
               ou.kind = ObjectUpdateKind.leave;
               Mo gone = inventory.byId(id);
               ou.obj = gone != null ? gone.mor() : Inventory.mor("ManagedEntity", id);
               updates.add(ou);
            }
         }
      }
      f.seen = now;
      if (updates.isEmpty())
      {
         return null;
      }
      PropertyFilterUpdate pfu = new PropertyFilterUpdate();
      pfu.filter = f.mo.mor();
      pfu.objectSet = updates.toArray(new ObjectUpdate[0]);
      return pfu;
   }

   /** The updates of a session's filters, or null where none changed. */
   UpdateSet updates(Session session, long version)
   {
      List<PropertyFilterUpdate> list = new ArrayList<PropertyFilterUpdate>();
      List<Filter> mine = new ArrayList<Filter>();
      synchronized (filters)
      {
         for (Filter f : filters.values())
         {
            if (f.session == session)
            {
               mine.add(f);
            }
         }
      }
      for (Filter f : mine)
      {
         PropertyFilterUpdate u = update(f);
         if (u != null)
         {
            list.add(u);
         }
      }
      if (list.isEmpty())
      {
         return null;
      }
      UpdateSet us = new UpdateSet();
      // The version argument is only echoed back here. Changes are measured from what each filter
      // last reported, whatever version the caller passes. vCenter's WaitForUpdates(Ex) instead
      // uses the given version as the baseline and answers an empty one with the full state.
      us.version = String.valueOf(version);
      us.filterSet = list.toArray(new PropertyFilterUpdate[0]);
      return us;
   }
}

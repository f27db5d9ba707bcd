/*
 * Stand-in for the vim25 SOAP SDK server: one managed object of the in-memory inventory.
 */
package stub.vim25;

import java.util.LinkedHashMap;
import java.util.Map;

import com.vmware.vim25.ManagedObjectReference;

/**
 * A managed object: its vim25 type, its id and its stored properties (vijava-typed values).
 */
public class Mo
{
   final String type;

   final String id;

   final Map<String, Object> props = new LinkedHashMap<String, Object>();

   Mo(String type, String id)
   {
      this.type = type;
      this.id = id;
   }

   ManagedObjectReference mor()
   {
      return Inventory.mor(type, id);
   }

   Object get(String name)
   {
      return props.get(name);
   }

   void set(String name, Object value)
   {
      if (value == null)
      {
         props.remove(name);
      }
      else
      {
         props.put(name, value);
      }
   }

   String name()
   {
      return (String) props.get("name");
   }

   @Override
   public String toString()
   {
      return type + ":" + id;
   }
}

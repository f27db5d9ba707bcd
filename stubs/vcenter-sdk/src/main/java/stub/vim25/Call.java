/*
 * Stand-in for the vim25 SOAP SDK server: one SOAP call, its target object and its arguments.
 */
package stub.vim25;

import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ws.XmlGen;

/**
 * The method's request element, read with vijava's own XmlGen by argument name and type.
 */
public class Call
{
   final String method;

   final Element request;

   final Mo self;

   final Session session;

   Call(String method, Element request, Mo self, Session session)
   {
      this.method = method;
      this.request = request;
      this.self = self;
      this.session = session;
   }

   boolean has(String name)
   {
      return request.element(name) != null;
   }

   /** The argument of that name read as the given vim25 type ("String", "PropertyFilterSpec[]"), or null. */
   @SuppressWarnings("unchecked")
   <T> T arg(String name, String type)
   {
      List<Element> list = request.elements(name);
      if (list.isEmpty())
      {
         return null;
      }
      Element wrap = DocumentHelper.createElement("wrap");
      for (Element e : list)
      {
         wrap.add(e.createCopy());
      }
      try
      {
         return (T) XmlGen.fromXML(type, wrap);
      }
      catch (Exception e)
      {
         throw new IllegalArgumentException("Cannot read argument " + name + " of " + method, e);
      }
   }

   String string(String name)
   {
      Element e = request.element(name);
      return e == null ? null : e.getTextTrim();
   }

   boolean bool(String name)
   {
      return Boolean.parseBoolean(string(name));
   }

   ManagedObjectReference ref(String name)
   {
      return arg(name, "ManagedObjectReference");
   }

   ManagedObjectReference[] refs(String name)
   {
      ManagedObjectReference[] r = arg(name, "ManagedObjectReference[]");
      return r == null ? new ManagedObjectReference[0] : r;
   }
}

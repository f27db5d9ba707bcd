/*
 * Stand-in for the vim25 SOAP SDK server: one SOAP call, its target object and its arguments.
 */
package stub.vim25;

import java.lang.reflect.Array;
import java.security.cert.X509Certificate;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ws.XmlGen;

/**
 * The method's request element, read with vijava's own XmlGen by argument name and type.
 */
public class Call
{
   private static final QName XSI_TYPE = QName.get("type", "xsi", "http://www.w3.org/2001/XMLSchema-instance");

   final String method;

   final Element request;

   final Mo self;

   final Session session;

   /** The client's TLS certificate, where it showed one. */
   final X509Certificate peer;

   Call(String method, Element request, Mo self, Session session, X509Certificate peer)
   {
      this.method = method;
      this.request = request;
      this.self = self;
      this.session = session;
      this.peer = peer;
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
      try
      {
         boolean array = type.endsWith("[]");
         String base = array ? type.substring(0, type.length() - 2) : type;
         if (!hasXsiType(list))
         {
            return (T) XmlGen.fromXML(type, wrap(list));
         }
         // XmlGen takes the type it is given for the top element: a derived type named by
         // xsi:type (an EventEx posted as Event) is read element by element under its own name
         Object out = array ? Array.newInstance(Class.forName("com.vmware.vim25." + base), list.size()) : null;
         for (int i = 0; i < list.size(); i++)
         {
            String t = list.get(i).attributeValue(XSI_TYPE);
            t = t == null ? base : t.substring(t.indexOf(':') + 1);
            Object value = XmlGen.fromXML(t, wrap(list.subList(i, i + 1)));
            if (!array)
            {
               return (T) value;
            }
            Array.set(out, i, value);
         }
         return (T) out;
      }
      catch (Exception e)
      {
         throw new IllegalArgumentException("Cannot read argument " + name + " of " + method, e);
      }
   }

   private static boolean hasXsiType(List<Element> list)
   {
      for (Element e : list)
      {
         if (e.attributeValue(XSI_TYPE) != null)
         {
            return true;
         }
      }
      return false;
   }

   private static Element wrap(List<Element> list)
   {
      Element wrap = DocumentHelper.createElement("wrap");
      for (Element e : list)
      {
         wrap.add(e.createCopy());
      }
      return wrap;
   }

   String string(String name)
   {
      Element e = request.element(name);
      return e == null ? null : e.getText().trim();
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

/*
 * Stand-in for the vim25 SOAP SDK server: writes reply values in the vim25 XML form that the
 * vijava client reads (vijava's own XmlGen writes requests only, so replies are written here).
 */
package stub.vim25;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import com.vmware.vim25.ManagedObjectReference;

/**
 * Writes vijava data objects, enums, references and simple values as vim25 XML.
 */
public final class VimXml
{
   private static final String VIM_PACKAGE = "com.vmware.vim25.";

   private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<Class<?>, List<Field>>();

   private VimXml()
   {
   }

   /**
    * Writes one value under the given tag; the declared class decides whether an xsi:type is
    * needed. Arrays become repeated tags, or one ArrayOfX element where the declared class is Object.
    */
   public static void write(StringBuilder sb, String tag, Class<?> declared, Object value)
   {
      if (value == null)
      {
         return;
      }
      Class<?> cls = value.getClass();
      if (cls.isArray())
      {
         int n = Array.getLength(value);
         if (declared == Object.class)
         {
            Class<?> comp = cls.getComponentType();
            String item = xsdName(comp);
            sb.append('<').append(tag).append(" xsi:type=\"ArrayOf").append(Character.toUpperCase(item.charAt(0)))
                  .append(item.substring(1)).append("\">");
            for (int i = 0; i < n; i++)
            {
               write(sb, item, comp, Array.get(value, i));
            }
            sb.append("</").append(tag).append('>');
         }
         else
         {
            Class<?> comp = declared.isArray() ? declared.getComponentType() : cls.getComponentType();
            for (int i = 0; i < n; i++)
            {
               write(sb, tag, comp, Array.get(value, i));
            }
         }
         return;
      }
      boolean typed = declared == Object.class;
      if (value instanceof ManagedObjectReference)
      {
         ManagedObjectReference mor = (ManagedObjectReference) value;
         // the plain type attribute goes first: vijava's reader looks attributes up by local name
         sb.append('<').append(tag).append(" type=\"").append(escape(mor.getType())).append('"');
         if (typed)
         {
            sb.append(" xsi:type=\"ManagedObjectReference\"");
         }
         sb.append('>').append(escape(mor.get_value())).append("</").append(tag).append('>');
         return;
      }
      String simple = simpleText(value);
      if (simple != null)
      {
         sb.append('<').append(tag);
         if (typed)
         {
            sb.append(" xsi:type=\"").append(value instanceof Enum ? cls.getSimpleName() : "xsd:" + xsdName(cls))
                  .append('"');
         }
         sb.append('>').append(escape(simple)).append("</").append(tag).append('>');
         return;
      }
      sb.append('<').append(tag);
      if (cls != declared)
      {
         sb.append(" xsi:type=\"").append(cls.getSimpleName()).append('"');
      }
      sb.append('>');
      for (Field f : fields(cls))
      {
         try
         {
            write(sb, f.getName(), f.getType(), f.get(value));
         }
         catch (IllegalAccessException e)
         {
            throw new IllegalStateException(e);
         }
      }
      sb.append("</").append(tag).append('>');
   }

   /** The text of a simple value, or null where the value is a data object. */
   private static String simpleText(Object value)
   {
      if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Enum)
      {
         return value.toString();
      }
      if (value instanceof Calendar)
      {
         return dateTime((Calendar) value);
      }
      return null;
   }

   /** The XML Schema or vim25 name of a class, as used in ArrayOfX and xsi:type. */
   static String xsdName(Class<?> c)
   {
      if (c == String.class)
      {
         return "string";
      }
      if (c == Integer.class || c == int.class)
      {
         return "int";
      }
      if (c == Long.class || c == long.class)
      {
         return "long";
      }
      if (c == Short.class || c == short.class)
      {
         return "short";
      }
      if (c == Byte.class || c == byte.class)
      {
         return "byte";
      }
      if (c == Boolean.class || c == boolean.class)
      {
         return "boolean";
      }
      if (c == Float.class || c == float.class)
      {
         return "float";
      }
      if (c == Double.class || c == double.class)
      {
         return "double";
      }
      if (Calendar.class.isAssignableFrom(c))
      {
         return "dateTime";
      }
      return c.getSimpleName();
   }

   /** The instance fields of a vim25 data class, those of its super classes first. */
   static List<Field> fields(Class<?> cls)
   {
      List<Field> list = FIELDS.get(cls);
      if (list == null)
      {
         list = new ArrayList<Field>();
         List<Class<?>> chain = new ArrayList<Class<?>>();
         for (Class<?> c = cls; c != null && c.getName().startsWith(VIM_PACKAGE); c = c.getSuperclass())
         {
            chain.add(0, c);
         }
         for (Class<?> c : chain)
         {
            for (Field f : c.getDeclaredFields())
            {
               int m = f.getModifiers();
               if (!Modifier.isStatic(m) && Modifier.isPublic(m))
               {
                  list.add(f);
               }
            }
         }
         FIELDS.put(cls, list);
      }
      return list;
   }

   /** xsd:dateTime text of a time, in UTC. */
   static String dateTime(Calendar c)
   {
      SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
      f.setTimeZone(TimeZone.getTimeZone("UTC"));
      return f.format(c.getTime());
   }

   static String escape(String s)
   {
      if (s == null)
      {
         return "";
      }
      StringBuilder sb = new StringBuilder(s.length());
      for (int i = 0; i < s.length(); i++)
      {
         char ch = s.charAt(i);
         switch (ch)
         {
            case '<':
               sb.append("&lt;");
               break;
            case '>':
               sb.append("&gt;");
               break;
            case '&':
               sb.append("&amp;");
               break;
            case '"':
               sb.append("&quot;");
               break;
            default:
               sb.append(ch);
         }
      }
      return sb.toString();
   }
}

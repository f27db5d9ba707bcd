/*
 * Stand-in for vmomi.client.Client of the VMware vmomi client library (not served by any
 * registry): makes stubs of binding interfaces whose calls go as SOAP 1.1 requests to the
 * client's URI. A call "foo(args)" on a stub of object moref sends
 * <Foo xmlns="urn:NS"><_this type="T">V</_this><argType>..</argType></Foo> where NS is the
 * version class's namespace and each argument element is named after its type (first letter
 * lower case); data objects go as one element per public field or getter, references as
 * type attribute + value. The answer's <returnval> elements are read back the same way.
 */
package com.vmware.vim.vmomi.client;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.vmomi.client.http.HttpClientConfiguration;

/**
 * Turns each interface call on a proxy from createStub into one SOAP POST to the client's URI,
 * opening a new connection for each call; calls to Object's own methods run on the handler
 * instead. call builds the body with write and decodes each returnval element with read. The
 * namespace comes from the version class's static NAMESPACE field, or "urn:" plus its package name
 * when that field is missing, and is also sent as the SOAPAction. Only the configuration's trust
 * store is applied to HTTPS connections. A SOAP Fault anywhere in the answer becomes an
 * IllegalStateException. An array return type collects every returnval, a void type gives null,
 * and any other type takes the first returnval, or null when there is none.
 */
public class Client {

   private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

   private final URI uri;
   private final String namespace;
   private final HttpClientConfiguration config;

   public static class Factory {
      public static Client createClient(URI uri, Class<?> version, HttpClientConfiguration config) {
         String ns;
         try {
            ns = (String) version.getField("NAMESPACE").get(null);
         } catch (ReflectiveOperationException e) {
            ns = "urn:" + version.getPackage().getName();
         }
         return new Client(uri, ns, config);
      }
   }

   private Client(URI uri, String namespace, HttpClientConfiguration config) {
      this.uri = uri;
      this.namespace = namespace;
      this.config = config;
   }

   public Object createStub(Class<?> type, final ManagedObjectReference moref) {
      return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
         public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
               return method.invoke(this, args);
            }
            return call(moref, method, args);
         }
      });
   }

   /**
    * Each call opens and closes its own connection, so there is nothing left to release.
    */
   public void shutdown() {
   }

   private Object call(ManagedObjectReference moref, Method method, Object[] args) throws Exception {
      String op = Character.toUpperCase(method.getName().charAt(0)) + method.getName().substring(1);
      StringBuilder body = new StringBuilder();
      body.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"").append(SOAP_NS)
            .append("\"><soapenv:Body><").append(op).append(" xmlns=\"").append(namespace).append("\">");
      write(body, "_this", moref);
      if (args != null) {
         Class<?>[] types = method.getParameterTypes();
         for (int i = 0; i < args.length; i++) {
            String n = types[i].getSimpleName().replace("[]", "");
            write(body, Character.toLowerCase(n.charAt(0)) + n.substring(1), args[i]);
         }
      }
      body.append("</").append(op).append("></soapenv:Body></soapenv:Envelope>");

      HttpURLConnection con = (HttpURLConnection) uri.toURL().openConnection();
      if (con instanceof HttpsURLConnection && config != null && config.getHttpConfiguration() != null
            && config.getHttpConfiguration().getTrustStore() != null) {
         KeyStore ks = config.getHttpConfiguration().getTrustStore();
         TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         tmf.init(ks);
         SSLContext ctx = SSLContext.getInstance("TLS");
         ctx.init(null, tmf.getTrustManagers(), null);
         ((HttpsURLConnection) con).setSSLSocketFactory(ctx.getSocketFactory());
         ((HttpsURLConnection) con).setHostnameVerifier((h, s) -> true);
      }
      con.setDoOutput(true);
      con.setRequestMethod("POST");
      con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
      con.setRequestProperty("SOAPAction", "\"" + namespace + "\"");
      try (OutputStream out = con.getOutputStream()) {
         out.write(body.toString().getBytes(StandardCharsets.UTF_8));
      }
      int status = con.getResponseCode();
      InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      if (in != null) {
         in.transferTo(buf);
         in.close();
      }
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      Document doc = dbf.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(buf.toByteArray()));
      if (doc.getElementsByTagNameNS(SOAP_NS, "Fault").getLength() > 0) {
         throw new IllegalStateException("SOAP fault from " + uri + ": "
               + doc.getElementsByTagNameNS(SOAP_NS, "Fault").item(0).getTextContent().trim());
      }
      List<Element> returns = new ArrayList<Element>();
      for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
         if (n instanceof Element) { // Body
            for (Node r = n.getFirstChild(); r != null; r = r.getNextSibling()) {
               if (r instanceof Element) { // <OpResponse>
                  returns.addAll(children((Element) r, "returnval"));
               }
            }
         }
      }
      Class<?> rt = method.getReturnType();
      if (rt == void.class) {
         return null;
      }
      if (rt.isArray()) {
         Object arr = Array.newInstance(rt.getComponentType(), returns.size());
         for (int i = 0; i < returns.size(); i++) {
            Array.set(arr, i, read(returns.get(i), rt.getComponentType()));
         }
         return arr;
      }
      return returns.isEmpty() ? null : read(returns.get(0), rt);
   }

   private static List<Element> children(Element e, String name) {
      List<Element> list = new ArrayList<Element>();
      for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
         if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) {
            list.add((Element) n);
         }
      }
      return list;
   }

   private static boolean simple(Class<?> c) {
      return c.isPrimitive() || c == String.class || c == URI.class || Number.class.isAssignableFrom(c)
            || c == Boolean.class || c.isEnum();
   }

   private static String esc(String s) {
      return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
   }

   private static void write(StringBuilder sb, String name, Object value) throws Exception {
      if (value == null) {
         return;
      }
      if (value.getClass().isArray()) {
         for (int i = 0; i < Array.getLength(value); i++) {
            write(sb, name, Array.get(value, i));
         }
         return;
      }
      if (value instanceof ManagedObjectReference) {
         ManagedObjectReference m = (ManagedObjectReference) value;
         sb.append('<').append(name).append(" type=\"").append(esc(m.getType())).append("\">")
               .append(esc(m.getValue())).append("</").append(name).append('>');
         return;
      }
      sb.append('<').append(name).append('>');
      if (simple(value.getClass())) {
         sb.append(esc(value.toString()));
      } else {
         for (Field f : value.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
               write(sb, f.getName(), f.get(value));
            }
         }
         for (Method g : value.getClass().getMethods()) {
            if (g.getParameterCount() == 0 && g.getName().startsWith("get") && g.getDeclaringClass() != Object.class) {
               String p = g.getName().substring(3);
               write(sb, Character.toLowerCase(p.charAt(0)) + p.substring(1), g.invoke(value));
            }
         }
      }
      sb.append("</").append(name).append('>');
   }

   private static Object read(Element e, Class<?> type) throws Exception {
      String text = e.getTextContent().trim();
      if (type == ManagedObjectReference.class) {
         return new ManagedObjectReference(e.getAttribute("type"), text);
      }
      if (type == String.class) {
         return text;
      }
      if (type == URI.class) {
         return new URI(text);
      }
      if (type == int.class || type == Integer.class) {
         return Integer.valueOf(text);
      }
      if (type == long.class || type == Long.class) {
         return Long.valueOf(text);
      }
      if (type == boolean.class || type == Boolean.class) {
         return Boolean.valueOf(text);
      }
      if (type.isEnum()) {
         for (Object c : type.getEnumConstants()) {
            if (c.toString().equals(text)) {
               return c;
            }
         }
         return null;
      }
      Object obj = type.getDeclaredConstructor().newInstance();
      for (Field f : type.getFields()) {
         if (Modifier.isStatic(f.getModifiers())) {
            continue;
         }
         List<Element> els = children(e, f.getName());
         if (f.getType().isArray()) {
            Object arr = Array.newInstance(f.getType().getComponentType(), els.size());
            for (int i = 0; i < els.size(); i++) {
               Array.set(arr, i, read(els.get(i), f.getType().getComponentType()));
            }
            f.set(obj, arr);
         } else if (!els.isEmpty()) {
            f.set(obj, read(els.get(0), f.getType()));
         }
      }
      for (Method s : type.getMethods()) {
         if (s.getParameterCount() == 1 && s.getName().startsWith("set")) {
            String p = s.getName().substring(3);
            List<Element> els = children(e, Character.toLowerCase(p.charAt(0)) + p.substring(1));
            if (!els.isEmpty()) {
               s.invoke(obj, read(els.get(0), s.getParameterTypes()[0]));
            }
         }
      }
      return obj;
   }
}

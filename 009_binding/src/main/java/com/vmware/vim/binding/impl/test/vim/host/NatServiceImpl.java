/*
 * Holds a NAT service's data as plain mutable beans. The outer type pairs a key string with a
 * Specification. The nested classes carry the specification itself, its port-forward entries, its
 * name-service settings, and a change record that repeats key and spec alongside a changeOperation
 * string. Each class extends DynamicDataImpl and implements the matching NatService interface, and
 * every setter stores the reference or value exactly as given. Objects nest by reference:
 * SpecificationImpl points at a PortForwardSpecification array and one NameServiceSpec, while
 * NatServiceImpl and ConfigImpl each point at a Specification. No call order is required, and
 * toString reports whatever is set, ending with super.toString().
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.NatService;

public class NatServiceImpl extends DynamicDataImpl
                         implements NatService
{

   /**
    * Fixed at 1 so Java serialization uses this value instead of deriving one from the class's
    * members; changing it makes streams written with the old value fail to deserialize.
    */
   private static final long  serialVersionUID = 1L;

   /**
    * Stored as given with no check, so null, empty or repeated values are all accepted.
    */
   private String  key;

   /**
    * Held by reference, so mutating the Specification passed in is visible through getSpec, and
    * the reverse.
    */
   private NatService.Specification  spec;

   /**
    * Leaves key and spec null until the setters fill them.
    */
   public   NatServiceImpl()
   {
   }

   /**
    * Assigns both arguments directly with no null or format checks.
    */
   public   NatServiceImpl(java.lang.String  key,
                                 NatService.Specification  spec)
   {

      this.key = key;
      this.spec = spec;
   }

   /**
    * One port-forward entry; SpecificationImpl keeps an array of these.
    */
   public static class PortForwardSpecificationImpl extends DynamicDataImpl
                            implements NatService.PortForwardSpecification
   {

      private static final long  serialVersionUID = 1L;

      private String  type;

      private String  name;

      /**
       * Ports are plain ints with no range check, so zero, negative or very large values are
       * stored as given.
       */
      private int  hostPort;

      private int  guestPort;

      private String  guestIpAddress;

      /**
       * Strings start null and both ports start at 0 until set.
       */
      public   PortForwardSpecificationImpl()
      {
      }

      public   PortForwardSpecificationImpl(java.lang.String  type,
                                                  java.lang.String  name,
                                                  int  hostPort,
                                                  int  guestPort,
                                                  java.lang.String  guestIpAddress)
      {

         this.type = type;
         this.name = name;
         this.hostPort = hostPort;
         this.guestPort = guestPort;
         this.guestIpAddress = guestIpAddress;
      }

      public java.lang.String getType()
      {
         return type;
      }

      public void setType(java.lang.String  type)
      {
         this.type = type;
      }

      public java.lang.String getName()
      {
         return name;
      }

      public void setName(java.lang.String  name)
      {
         this.name = name;
      }

      public int getHostPort()
      {
         return hostPort;
      }

      public void setHostPort(int  hostPort)
      {
         this.hostPort = hostPort;
      }

      public int getGuestPort()
      {
         return guestPort;
      }

      public void setGuestPort(int  guestPort)
      {
         this.guestPort = guestPort;
      }

      public java.lang.String getGuestIpAddress()
      {
         return guestIpAddress;
      }

      public void setGuestIpAddress(java.lang.String  guestIpAddress)
      {
         this.guestIpAddress = guestIpAddress;
      }

      /**
       * Produces a multi-line dump: the fully qualified class name and a colon, then one "field =
       * value" line per field joined by ",\n", then "inherited from" and the parent's text. Null
       * strings print as "null", so a type of null and a hostPort of 8080 give the lines "type =
       * null," and "hostPort = 8080,".
       */
      @Override
      public String toString()
      {
         // 200 is only a starting capacity; StringBuilder grows when the text is longer, so long
         // values are never cut off.
         final StringBuilder  objString = new StringBuilder(200);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.NatServiceImpl.PortForwardSpecificationImpl");
         objString.append(":\n");
         objString.append("type = ");
         objString.append(this.type);
         objString.append(",\n");
         objString.append("name = ");
         objString.append(this.name);
         objString.append(",\n");
         objString.append("hostPort = ");
         objString.append(this.hostPort);
         objString.append(",\n");
         objString.append("guestPort = ");
         objString.append(this.guestPort);
         objString.append(",\n");
         objString.append("guestIpAddress = ");
         objString.append(this.guestIpAddress);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Name-service settings referenced by one SpecificationImpl; every count and timeout is a plain
    * int with no range check, so zero or negative values are stored unchanged.
    */
   public static class NameServiceSpecImpl extends DynamicDataImpl
                            implements NatService.NameServiceSpec
   {

      private static final long  serialVersionUID = 1L;

      private boolean  dnsAutoDetect;

      private String  dnsPolicy;

      private int  dnsRetries;

      private int  dnsTimeout;

      /**
       * Kept by reference: the constructor, setter and getter all pass the same array object, so
       * edits to that array after setting show through getDnsNameServer.
       */
      private java.lang.String[]  dnsNameServer;

      private int  nbdsTimeout;

      private int  nbnsRetries;

      private int  nbnsTimeout;

      /**
       * dnsAutoDetect starts false, dnsPolicy and dnsNameServer start null, and every int starts
       * at 0.
       */
      public   NameServiceSpecImpl()
      {
      }

      public   NameServiceSpecImpl(boolean  dnsAutoDetect,
                                         java.lang.String  dnsPolicy,
                                         int  dnsRetries,
                                         int  dnsTimeout,
                                         java.lang.String[]  dnsNameServer,
                                         int  nbdsTimeout,
                                         int  nbnsRetries,
                                         int  nbnsTimeout)
      {

         this.dnsAutoDetect = dnsAutoDetect;
         this.dnsPolicy = dnsPolicy;
         this.dnsRetries = dnsRetries;
         this.dnsTimeout = dnsTimeout;
         this.dnsNameServer = dnsNameServer;
         this.nbdsTimeout = nbdsTimeout;
         this.nbnsRetries = nbnsRetries;
         this.nbnsTimeout = nbnsTimeout;
      }

      public boolean isDnsAutoDetect()
      {
         return dnsAutoDetect;
      }

      public void setDnsAutoDetect(boolean  dnsAutoDetect)
      {
         this.dnsAutoDetect = dnsAutoDetect;
      }

      public java.lang.String getDnsPolicy()
      {
         return dnsPolicy;
      }

      public void setDnsPolicy(java.lang.String  dnsPolicy)
      {
         this.dnsPolicy = dnsPolicy;
      }

      public int getDnsRetries()
      {
         return dnsRetries;
      }

      public void setDnsRetries(int  dnsRetries)
      {
         this.dnsRetries = dnsRetries;
      }

      public int getDnsTimeout()
      {
         return dnsTimeout;
      }

      public void setDnsTimeout(int  dnsTimeout)
      {
         this.dnsTimeout = dnsTimeout;
      }

      public java.lang.String[] getDnsNameServer()
      {
         return dnsNameServer;
      }

      public void setDnsNameServer(java.lang.String[]  dnsNameServer)
      {
         this.dnsNameServer = dnsNameServer;
      }

      public int getNbdsTimeout()
      {
         return nbdsTimeout;
      }

      public void setNbdsTimeout(int  nbdsTimeout)
      {
         this.nbdsTimeout = nbdsTimeout;
      }

      public int getNbnsRetries()
      {
         return nbnsRetries;
      }

      public void setNbnsRetries(int  nbnsRetries)
      {
         this.nbnsRetries = nbnsRetries;
      }

      public int getNbnsTimeout()
      {
         return nbnsTimeout;
      }

      public void setNbnsTimeout(int  nbnsTimeout)
      {
         this.nbnsTimeout = nbnsTimeout;
      }

      @Override
      public String toString()
      {
         final StringBuilder  objString = new StringBuilder(320);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.NatServiceImpl.NameServiceSpecImpl");
         objString.append(":\n");
         objString.append("dnsAutoDetect = ");
         objString.append(this.dnsAutoDetect);
         objString.append(",\n");
         objString.append("dnsPolicy = ");
         objString.append(this.dnsPolicy);
         objString.append(",\n");
         objString.append("dnsRetries = ");
         objString.append(this.dnsRetries);
         objString.append(",\n");
         objString.append("dnsTimeout = ");
         objString.append(this.dnsTimeout);
         objString.append(",\n");
         objString.append("dnsNameServer = ");
         // The array goes through StringBuilder.append(Object), so this line holds String.valueOf
         // of the array reference, not its elements; a null array prints "null".
         objString.append(this.dnsNameServer);
         objString.append(",\n");
         objString.append("nbdsTimeout = ");
         objString.append(this.nbdsTimeout);
         objString.append(",\n");
         objString.append("nbnsRetries = ");
         objString.append(this.nbnsRetries);
         objString.append(",\n");
         objString.append("nbnsTimeout = ");
         objString.append(this.nbnsTimeout);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Top-level NAT settings, the object that NatServiceImpl and ConfigImpl point at; it in turn
    * points at the port-forward array and the name-service spec.
    */
   public static class SpecificationImpl extends DynamicDataImpl
                            implements NatService.Specification
   {

      private static final long  serialVersionUID = 1L;

      private String  virtualSwitch;

      private boolean  activeFtp;

      private boolean  allowAnyOui;

      private boolean  configPort;

      private String  ipGatewayAddress;

      private int  udpTimeout;

      /**
       * Stored as given, so null and an empty array are both accepted and kept distinct.
       */
      private NatService.PortForwardSpecification[]  portForward;

      /**
       * Single nested spec, shared by reference with whoever passed it in.
       */
      private NatService.NameServiceSpec  nameService;

      /**
       * Booleans start false, udpTimeout at 0, and every reference field null.
       */
      public   SpecificationImpl()
      {
      }

      public   SpecificationImpl(java.lang.String  virtualSwitch,
                                       boolean  activeFtp,
                                       boolean  allowAnyOui,
                                       boolean  configPort,
                                       java.lang.String  ipGatewayAddress,
                                       int  udpTimeout,
                                       NatService.PortForwardSpecification[]  portForward,
                                       NatService.NameServiceSpec  nameService)
      {

         this.virtualSwitch = virtualSwitch;
         this.activeFtp = activeFtp;
         this.allowAnyOui = allowAnyOui;
         this.configPort = configPort;
         this.ipGatewayAddress = ipGatewayAddress;
         this.udpTimeout = udpTimeout;
         this.portForward = portForward;
         this.nameService = nameService;
      }

      public java.lang.String getVirtualSwitch()
      {
         return virtualSwitch;
      }

      public void setVirtualSwitch(java.lang.String  virtualSwitch)
      {
         this.virtualSwitch = virtualSwitch;
      }

      public boolean isActiveFtp()
      {
         return activeFtp;
      }

      public void setActiveFtp(boolean  activeFtp)
      {
         this.activeFtp = activeFtp;
      }

      public boolean isAllowAnyOui()
      {
         return allowAnyOui;
      }

      public void setAllowAnyOui(boolean  allowAnyOui)
      {
         this.allowAnyOui = allowAnyOui;
      }

      public boolean isConfigPort()
      {
         return configPort;
      }

      public void setConfigPort(boolean  configPort)
      {
         this.configPort = configPort;
      }

      public java.lang.String getIpGatewayAddress()
      {
         return ipGatewayAddress;
      }

      public void setIpGatewayAddress(java.lang.String  ipGatewayAddress)
      {
         this.ipGatewayAddress = ipGatewayAddress;
      }

      public int getUdpTimeout()
      {
         return udpTimeout;
      }

      public void setUdpTimeout(int  udpTimeout)
      {
         this.udpTimeout = udpTimeout;
      }

      public NatService.PortForwardSpecification[] getPortForward()
      {
         return portForward;
      }

      public void setPortForward(NatService.PortForwardSpecification[]  portForward)
      {
         this.portForward = portForward;
      }

      public NatService.NameServiceSpec getNameService()
      {
         return nameService;
      }

      public void setNameService(NatService.NameServiceSpec  nameService)
      {
         this.nameService = nameService;
      }

      @Override
      public String toString()
      {
         // Scalar fields are written by value, but nameService is not expanded: only its class
         // name and hash code appear, so its own toString is never called from here.
         final StringBuilder  objString = new StringBuilder(320);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.NatServiceImpl.SpecificationImpl");
         objString.append(":\n");
         objString.append("virtualSwitch = ");
         objString.append(this.virtualSwitch);
         objString.append(",\n");
         objString.append("activeFtp = ");
         objString.append(this.activeFtp);
         objString.append(",\n");
         objString.append("allowAnyOui = ");
         objString.append(this.allowAnyOui);
         objString.append(",\n");
         objString.append("configPort = ");
         objString.append(this.configPort);
         objString.append(",\n");
         objString.append("ipGatewayAddress = ");
         objString.append(this.ipGatewayAddress);
         objString.append(",\n");
         objString.append("udpTimeout = ");
         objString.append(this.udpTimeout);
         objString.append(",\n");
         objString.append("portForward = ");
         objString.append(this.portForward);
         objString.append(",\n");
         objString.append("nameService = ");
         // The null branch is needed because calling getClass() on a null reference would throw
         // NullPointerException.
         if (nameService == null) {
            objString.append("null");
         } else {
            objString.append(nameService.getClass().getName());
            objString.append("@");
            // Integer.toHexString gives lowercase hex; for a hashCode of 255 the line reads
            // "nameService = <class name>@ff".
            objString.append(Integer.toHexString(nameService.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Change record holding the same key and spec pair as NatServiceImpl, plus a changeOperation
    * string that is stored unchecked, so any value, including null, is accepted.
    */
   public static class ConfigImpl extends DynamicDataImpl
                            implements NatService.Config
   {

      private static final long  serialVersionUID = 1L;

      private String  changeOperation;

      private String  key;

      private NatService.Specification  spec;

      /**
       * All three fields start null until set.
       */
      public   ConfigImpl()
      {
      }

      public   ConfigImpl(java.lang.String  changeOperation,
                                java.lang.String  key,
                                NatService.Specification  spec)
      {

         this.changeOperation = changeOperation;
         this.key = key;
         this.spec = spec;
      }

      public java.lang.String getChangeOperation()
      {
         return changeOperation;
      }

      public void setChangeOperation(java.lang.String  changeOperation)
      {
         this.changeOperation = changeOperation;
      }

      public java.lang.String getKey()
      {
         return key;
      }

      public void setKey(java.lang.String  key)
      {
         this.key = key;
      }

      public NatService.Specification getSpec()
      {
         return spec;
      }

      public void setSpec(NatService.Specification  spec)
      {
         this.spec = spec;
      }

      @Override
      public String toString()
      {
         final StringBuilder  objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.NatServiceImpl.ConfigImpl");
         objString.append(":\n");
         objString.append("changeOperation = ");
         objString.append(this.changeOperation);
         objString.append(",\n");
         objString.append("key = ");
         objString.append(this.key);
         objString.append(",\n");
         objString.append("spec = ");
         // spec gets the same null-guarded class@hex treatment as nameService in
         // SpecificationImpl, so a Specification's fields never appear in this output.
         if (spec == null) {
            objString.append("null");
         } else {
            objString.append(spec.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(spec.hashCode()));
         }
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   public java.lang.String getKey()
   {
      return key;
   }

   public void setKey(java.lang.String  key)
   {
      this.key = key;
   }

   public NatService.Specification getSpec()
   {
      return spec;
   }

   /**
    * Replaces only this object's reference; the previous Specification object is left unchanged
    * for any other holder.
    */
   public void setSpec(NatService.Specification  spec)
   {
      this.spec = spec;
   }

   /**
    * Writes key, then spec as its class name and lowercase hex hash (or "null"), then "inherited
    * from" with the parent's text; a key of "abc" and a null spec yield "key = abc,\nspec =
    * null\ninherited from ...".
    */
   @Override
   public String toString()
   {
      final StringBuilder  objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.NatServiceImpl");
      objString.append(":\n");
      objString.append("key = ");
      objString.append(this.key);
      objString.append(",\n");
      objString.append("spec = ");
      if (spec == null) {
         objString.append("null");
      } else {
         objString.append(spec.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(spec.hashCode()));
      }
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

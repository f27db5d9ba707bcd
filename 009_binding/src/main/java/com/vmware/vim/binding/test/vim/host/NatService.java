/*
 * Models a NAT service on a host as a key plus a Specification. The Specification gathers the
 * virtual switch, gateway address, three flags, a UDP timeout, an array of port forwarding rules
 * and a nested name service block. Config carries the same key and Specification plus a
 * changeOperation string. String types are written as java.lang.String in full, which keeps them
 * the JDK type even if a type named String were visible from this package.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object NatService, the interface its implementation class
 * NatServiceImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostNatService")
@data
@propertyOrder({"key", "spec"})
public interface NatService extends DynamicData {
   @versionClass(version1.class)
   java.lang.String getKey();

   @versionClass(version1.class)
   void setKey(java.lang.String key);

   @versionClass(version1.class)
   NatService.Specification getSpec();

   @versionClass(version1.class)
   void setSpec(NatService.Specification spec);

   @versionClass(version1.class)
   @wsdlName("HostNatServicePortForwardSpecification")
   @data
   @propertyOrder({"type", "name", "hostPort", "guestPort", "guestIpAddress"})
   public interface PortForwardSpecification extends DynamicData {
      @versionClass(version1.class)
      java.lang.String getType();

      @versionClass(version1.class)
      void setType(java.lang.String type);

      @versionClass(version1.class)
      java.lang.String getName();

      @versionClass(version1.class)
      void setName(java.lang.String name);

      // Host and guest ports are primitive int, so they always hold a value and cannot be left
      // unset with null.
      @versionClass(version1.class)
      int getHostPort();

      @versionClass(version1.class)
      void setHostPort(int hostPort);

      @versionClass(version1.class)
      int getGuestPort();

      @versionClass(version1.class)
      void setGuestPort(int guestPort);

      @versionClass(version1.class)
      java.lang.String getGuestIpAddress();

      @versionClass(version1.class)
      void setGuestIpAddress(java.lang.String guestIpAddress);
   }

   // Two groups of settings share this object. First come the dns properties, with an auto-detect
   // flag, a policy, retries, a timeout and an array of name server strings. Then come
   // nbdsTimeout, nbnsRetries and nbnsTimeout. Every count and timeout is a primitive int.
   @versionClass(version1.class)
   @wsdlName("HostNatServiceNameServiceSpec")
   @data
   @propertyOrder({"dnsAutoDetect", "dnsPolicy", "dnsRetries", "dnsTimeout", "dnsNameServer", "nbdsTimeout", "nbnsRetries", "nbnsTimeout"})
   public interface NameServiceSpec extends DynamicData {
      // dnsAutoDetect is a primitive boolean read through an is method, so it can't be null,
      // unlike the boxed Boolean properties in MountInfo and MultipathInfo.Path.
      @versionClass(version1.class)
      boolean isDnsAutoDetect();

      @versionClass(version1.class)
      void setDnsAutoDetect(boolean dnsAutoDetect);

      @versionClass(version1.class)
      java.lang.String getDnsPolicy();

      @versionClass(version1.class)
      void setDnsPolicy(java.lang.String dnsPolicy);

      @versionClass(version1.class)
      int getDnsRetries();

      @versionClass(version1.class)
      void setDnsRetries(int dnsRetries);

      @versionClass(version1.class)
      int getDnsTimeout();

      @versionClass(version1.class)
      void setDnsTimeout(int dnsTimeout);

      // The name server list is a plain array of strings; as far as this type goes, an empty array
      // and null are both possible values.
      @versionClass(version1.class)
      java.lang.String[] getDnsNameServer();

      @versionClass(version1.class)
      void setDnsNameServer(java.lang.String[] dnsNameServer);

      @versionClass(version1.class)
      int getNbdsTimeout();

      @versionClass(version1.class)
      void setNbdsTimeout(int nbdsTimeout);

      @versionClass(version1.class)
      int getNbnsRetries();

      @versionClass(version1.class)
      void setNbnsRetries(int nbnsRetries);

      @versionClass(version1.class)
      int getNbnsTimeout();

      @versionClass(version1.class)
      void setNbnsTimeout(int nbnsTimeout);
   }

   @versionClass(version1.class)
   @wsdlName("HostNatServiceSpecification")
   @data
   @propertyOrder({"virtualSwitch", "activeFtp", "allowAnyOui", "configPort", "ipGatewayAddress", "udpTimeout", "portForward", "nameService"})
   public interface Specification extends DynamicData {
      @versionClass(version1.class)
      java.lang.String getVirtualSwitch();

      @versionClass(version1.class)
      void setVirtualSwitch(java.lang.String virtualSwitch);

      // The three flags activeFtp, allowAnyOui and configPort are primitive booleans read through
      // is methods, so each is always true or false.
      @versionClass(version1.class)
      boolean isActiveFtp();

      @versionClass(version1.class)
      void setActiveFtp(boolean activeFtp);

      @versionClass(version1.class)
      boolean isAllowAnyOui();

      @versionClass(version1.class)
      void setAllowAnyOui(boolean allowAnyOui);

      @versionClass(version1.class)
      boolean isConfigPort();

      @versionClass(version1.class)
      void setConfigPort(boolean configPort);

      @versionClass(version1.class)
      java.lang.String getIpGatewayAddress();

      @versionClass(version1.class)
      void setIpGatewayAddress(java.lang.String ipGatewayAddress);

      @versionClass(version1.class)
      int getUdpTimeout();

      @versionClass(version1.class)
      void setUdpTimeout(int udpTimeout);

      // Port forward rules are an array of PortForwardSpecification, so a spec may hold any number
      // of rules, including none.
      @versionClass(version1.class)
      NatService.PortForwardSpecification[] getPortForward();

      @versionClass(version1.class)
      void setPortForward(NatService.PortForwardSpecification[] portForward);

      @versionClass(version1.class)
      NatService.NameServiceSpec getNameService();

      @versionClass(version1.class)
      void setNameService(NatService.NameServiceSpec nameService);
   }

   // Config repeats the key and Specification of NatService and puts changeOperation first in its
   // property order. It does not extend NatService, so a Config cannot be used where a NatService
   // is expected.
   @versionClass(version1.class)
   @wsdlName("HostNatServiceConfig")
   @data
   @propertyOrder({"changeOperation", "key", "spec"})
   public interface Config extends DynamicData {
      @versionClass(version1.class)
      java.lang.String getChangeOperation();

      @versionClass(version1.class)
      void setChangeOperation(java.lang.String changeOperation);

      @versionClass(version1.class)
      java.lang.String getKey();

      @versionClass(version1.class)
      void setKey(java.lang.String key);

      @versionClass(version1.class)
      NatService.Specification getSpec();

      @versionClass(version1.class)
      void setSpec(NatService.Specification spec);
   }
}

/*
 * Carries six DNS values as a plain data object: a DHCP flag, a virtual NIC device name, host and
 * domain names, and arrays of addresses and search domains. Each field is read and written through
 * its own getter and setter, with no checks. toString writes all six fields as name = value lines
 * and then appends the parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.DnsConfig;

public class DnsConfigImpl extends DynamicDataImpl
               implements DnsConfig {
   private static final long serialVersionUID = 1L;
   /**
    * Primitive, so a no-argument instance starts at false, and toString prints true or false,
    * never null.
    */
   private boolean dhcp;
   private String virtualNicDevice;
   private String hostName;
   private String domainName;
   private String[] address;
   private String[] searchDomain;

   /**
    * Leaves every field at its Java default: dhcp is false and the five references are null.
    */
   public DnsConfigImpl() {
      super();
   }

   @SuppressWarnings({"unused"})
   public DnsConfigImpl(boolean dhcp, String virtualNicDevice, String hostName,
         String domainName, String[] address, String[] searchDomain) {
      super();

      this.dhcp = dhcp;
      this.virtualNicDevice = virtualNicDevice;
      this.hostName = hostName;
      this.domainName = domainName;
      // Both arrays are stored by reference, not copied, so the object and the caller share them.
      // Later edits the caller makes to its array show through getAddress and getSearchDomain.
      this.address = address;
      this.searchDomain = searchDomain;
   }

   public boolean isDhcp() {
      return this.dhcp;

   }

   @SuppressWarnings({"unused"})
   public void setDhcp(boolean dhcp) {
      this.dhcp = dhcp;

   }

   public String getVirtualNicDevice() {
      return this.virtualNicDevice;

   }

   @SuppressWarnings({"unused"})
   public void setVirtualNicDevice(String virtualNicDevice) {
      this.virtualNicDevice = virtualNicDevice;

   }

   public String getHostName() {
      return this.hostName;

   }

   @SuppressWarnings({"unused"})
   public void setHostName(String hostName) {
      this.hostName = hostName;

   }

   public String getDomainName() {
      return this.domainName;

   }

   @SuppressWarnings({"unused"})
   public void setDomainName(String domainName) {
      this.domainName = domainName;

   }

   public String[] getAddress() {
      return this.address;

   }

   @SuppressWarnings({"unused"})
   public void setAddress(String[] address) {
      this.address = address;

   }

   public String[] getSearchDomain() {
      return this.searchDomain;

   }

   @SuppressWarnings({"unused"})
   public void setSearchDomain(String[] searchDomain) {
      this.searchDomain = searchDomain;

   }

   @Override
   public String toString() {
      // 240 is only the starting capacity; the builder grows if the field values make the text
      // longer.
      StringBuilder objString = new StringBuilder(240);

      objString.append("com.vmware.vim.binding.impl.test.vim.host.DnsConfigImpl");
      objString.append(":\n");

      objString.append("dhcp");
      objString.append(" = ");
      objString.append(this.dhcp);
      objString.append(",\n");

      objString.append("virtualNicDevice");
      objString.append(" = ");
      objString.append(this.virtualNicDevice);
      objString.append(",\n");

      objString.append("hostName");
      objString.append(" = ");
      objString.append(this.hostName);
      objString.append(",\n");

      objString.append("domainName");
      objString.append(" = ");
      objString.append(this.domainName);
      objString.append(",\n");

      objString.append("address");
      objString.append(" = ");
      // Arrays go through append(Object), which writes the array's type name and hash code rather
      // than its entries; a null array writes null.
      objString.append(this.address);
      objString.append(",\n");

      objString.append("searchDomain");
      objString.append(" = ");
      // The last field takes no trailing comma; the parent's toString follows after a newline and
      // the inherited from marker.
      objString.append(this.searchDomain);
      objString.append("\ninherited from ");
      objString.append(super.toString());


      return objString.toString();
   }
}

/*
 * Declares the values fed to an OVF deployment: the guest network settings, the VM name, the VAMI
 * hostname and timezone, the OVF file and product metadata. Each value has a setter and getter
 * pair. IVMwareDeploy.createProperties reads an implementation together with a Network to build
 * vApp property specs.
 */
package com.emc.commons.vmware.intrf;

public interface IOvfProperties {

  // vApp (VM network) network information
  public void setHostNetmask(String netmask);
  public void setHostGatewayAddress(String gateway);
  /**
   * An array, so several name server addresses can be given.
   */
  public void setHostDomainNameServerAddresses(String[] dns);
  public void setHostAddress(String address);
  public void setHostname(String hostname);

  //vmname information
  public void setVmName(String name);
  public String getVmName();

  //VAMI sub-system
  public void setVamiHostname(String vamiHostname);
  public String getVamiHostname();
  public void setVamiTimezone(String timezone);
  public String getVamiTimezone();

  // Retrieve VM network information
  public String getHostNetmask();
  public String getHostGatewayAddress();
  public String[] getHostDomainNameServerAddresses();
  public String getHostAddress();
  public String getHostname();

  // OVF file information
  public void setOvfFile(String ovfFile);
  public String getOvfFile();

  // OVF product information
  public String getProductName();
  public void setProductName(String productName);
  public void setProductURL(String productUrl);
  public String getProductURL();
  public String getProductVersion();
  public void setProductVersion(String prodVersion);
  public String getProductFullVersion();
  public void setProductFullVersion(String prodFullVersion);
  public String getProductVendor();
  public void setProductVendor(String prodVendor);
  public String getProductVendorURL();
  public void setProductVendorURL(String prodVendorUrl);
  public String getProductApplicationURL();
  public void setProductApplicationURL(String prodApplicationUrl);

  /**
   * Lets callers check this before reading the product getters; implementations decide what counts
   * as available.
   */
  public boolean isProductDetailsAvailable();

}

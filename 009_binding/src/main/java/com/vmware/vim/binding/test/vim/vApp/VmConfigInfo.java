package com.vmware.vim.binding.test.vim.vApp;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>VmConfigInfo</code>
 *
 * @see version#version5
 * @see data
 * @see DynamicData
 */
@versionClass(version5.class)
@wsdlName("VmConfigInfo")
@data
@propertyOrder({"product", "property", "ipAssignment", "eula", "ovfSection", "ovfEnvironmentTransport",
  "installBootRequired", "installBootStopDelay"})
public interface VmConfigInfo extends DynamicData {

  /**
   * Get Product
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  ProductInfo[] getProduct();

  /**
   * Set Product
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  void setProduct(ProductInfo[] product);

  /**
   * Get Property
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  PropertyInfo[] getProperty();

  /**
   * Set Property
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  void setProperty(PropertyInfo[] property);

  /**
   * Get IpAssignment
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  IPAssignmentInfo getIpAssignment();

  /**
   * Set IpAssignment
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  void setIpAssignment(IPAssignmentInfo ipAssignment);

  /**
   * Get Eula
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  String[] getEula();

  /**
   * Set Eula
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  void setEula(String[] eula);

  /**
   * Get OvfSection
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  OvfSectionInfo[] getOvfSection();

  /**
   * Set OvfSection
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  void setOvfSection(OvfSectionInfo[] ovfSection);

  /**
   * Get OvfEnvironmentTransport
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  String[] getOvfEnvironmentTransport();

  /**
   * Set OvfEnvironmentTransport
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  void setOvfEnvironmentTransport(String[] ovfEnvironmentTransport);

  /**
   * Get InstallBootRequired
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  boolean isInstallBootRequired();

  /**
   * Set InstallBootRequired
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  void setInstallBootRequired(boolean installBootRequired);

  /**
   * Get InstallBootStopDelay
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  int getInstallBootStopDelay();

  /**
   * Set InstallBootStopDelay
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  void setInstallBootStopDelay(int installBootStopDelay);

}

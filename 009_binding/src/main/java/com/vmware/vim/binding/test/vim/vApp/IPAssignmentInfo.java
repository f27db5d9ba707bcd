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
 * <code>VAppIPAssignmentInfo</code>
 *
 * @see version#version5
 * @see data
 * @see DynamicData
 */
@versionClass(version5.class)
@wsdlName("VAppIPAssignmentInfo")
@data
@propertyOrder({"supportedAllocationScheme", "ipAllocationPolicy", "supportedIpProtocol", "ipProtocol"})
public interface IPAssignmentInfo extends DynamicData {

  /**
   * <code>VAppIPAssignmentInfoIpAllocationPolicy</code>
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @wsdlName("VAppIPAssignmentInfoIpAllocationPolicy")
  public enum IpAllocationPolicy {

    dhcpPolicy, transientPolicy, fixedPolicy;

  }

  /**
   * <code>VAppIPAssignmentInfoAllocationSchemes</code>
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @wsdlName("VAppIPAssignmentInfoAllocationSchemes")
  public enum AllocationSchemes {

    dhcp, ovfenv;

  }

  /**
   * <code>VAppIPAssignmentInfoProtocols</code>
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @wsdlName("VAppIPAssignmentInfoProtocols")
  public enum Protocols {

    /**
     * Case matters here: "IPv4" and "IPv6" are the expected spellings for supportedIpProtocol
     * entries and for ipProtocol. A lowercase "ipv4" would fail Protocols.valueOf.
     */
    IPv4, IPv6;

  }

  /**
   * Get SupportedAllocationScheme
   * @see AllocationSchemes
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  String[] getSupportedAllocationScheme();

  /**
   * Set SupportedAllocationScheme
   * @see AllocationSchemes
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  void setSupportedAllocationScheme(String[] supportedAllocationScheme);

  /**
   * Get IpAllocationPolicy
   * @see IpAllocationPolicy
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getIpAllocationPolicy();

  /**
   * Set IpAllocationPolicy
   * @see IpAllocationPolicy
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setIpAllocationPolicy(String ipAllocationPolicy);

  /**
   * Get SupportedIpProtocol
   * @see Protocols
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  String[] getSupportedIpProtocol();

  /**
   * Set SupportedIpProtocol
   * @see Protocols
   * @see version#version5
   */
  @versionClass(version5.class)
  @map
  @optional
  void setSupportedIpProtocol(String[] supportedIpProtocol);

  /**
   * Get IpProtocol
   * @see Protocols
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getIpProtocol();

  /**
   * Set IpProtocol
   * @see Protocols
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setIpProtocol(String ipProtocol);

}

package com.vmware.vim.binding.test.vim.option;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>BoolOption</code>
 *
 * @see version#version1
 * @see data
 * @see OptionType
 */
@versionClass(version1.class)
@wsdlName("BoolOption")
@data
@propertyOrder({"supported", "defaultValue"})
public interface BoolOption extends OptionType {

  /**
   * Get Supported
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  boolean isSupported();

  /**
   * Set Supported
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setSupported(boolean supported);

  /**
   * Get DefaultValue
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  boolean isDefaultValue();

  /**
   * Set DefaultValue
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setDefaultValue(boolean defaultValue);
}

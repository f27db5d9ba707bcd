package com.vmware.vim.binding.test.vim.option;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>IntOption</code>
 *
 * @see version#version1
 * @see data
 * @see OptionType
 */
@versionClass(version1.class)
@wsdlName("IntOption")
@data
@propertyOrder({"min", "max", "defaultValue"})
public interface IntOption extends OptionType {

  /**
   * Get Min
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  int getMin();

  /**
   * Set Min
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setMin(int min);

  /**
   * Get Max
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  int getMax();

  /**
   * Set Max
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setMax(int max);

  /**
   * Get DefaultValue
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  int getDefaultValue();

  /**
   * Set DefaultValue
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setDefaultValue(int defaultValue);
}

package com.vmware.vim.binding.test.vim.option;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>StringOption</code>
 *
 * @see version#version1
 * @see data
 * @see OptionType
 */
@versionClass(version1.class)
@wsdlName("StringOption")
@data
@propertyOrder({"defaultValue", "validCharacters"})
public interface StringOption extends OptionType {

  /**
   * Get DefaultValue
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  String getDefaultValue();

  /**
   * Set DefaultValue
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setDefaultValue(String defaultValue);

  /**
   * Get ValidCharacters
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  @optional
  String getValidCharacters();

  /**
   * Set ValidCharacters
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  @optional
  void setValidCharacters(String validCharacters);
}

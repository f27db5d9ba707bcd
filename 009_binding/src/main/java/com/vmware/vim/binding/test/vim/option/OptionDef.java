package com.vmware.vim.binding.test.vim.option;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.vim.ElementDescription;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>OptionDef</code>
 *
 * @see version#version1
 * @see data
 * @see ElementDescription
 */
@versionClass(version1.class)
@wsdlName("OptionDef")
@data
@propertyOrder("optionType")
public interface OptionDef extends ElementDescription {

  /**
   * Get OptionType
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  OptionType getOptionType();

  /**
   * Set OptionType
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setOptionType(OptionType optionType);

}

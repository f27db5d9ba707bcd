package com.vmware.vim.binding.test.vim.option;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>OptionType</code>
 *
 * @see version#version1
 * @see data
 * @see DynamicData
 */
@versionClass(version1.class)
@wsdlName("OptionType")
@data
@propertyOrder("valueIsReadonly")
public interface OptionType extends DynamicData {

  /**
   * Get ValueIsReadonly
   *
   * @see version#version1
   * @deprecated use {@link #getValueIsReadonly()} instead
   */
  @versionClass(version1.class)
  @optional
  @Deprecated
  Boolean isValueIsReadonly();

  /**
   * Get ValueIsReadonly
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  @optional
  Boolean getValueIsReadonly();

  /**
   * Set ValueIsReadonly
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  @optional
  void setValueIsReadonly(Boolean valueIsReadonly);

}

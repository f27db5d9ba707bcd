package com.vmware.vim.binding.test.vim.option;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>OptionValue</code>
 *
 * @see version#version1
 * @see data
 * @see DynamicData
 */
@versionClass(version1.class)
@wsdlName("OptionValue")
@data
@propertyOrder({"key", "value"})
public interface OptionValue extends DynamicData {

  /**
   * Get Key
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  String getKey();

  /**
   * Set Key
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  void setKey(String key);

  /**
   * Get Value
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  @optional
  Object getValue();

  /**
   * Set Value
   *
   * @see version#version1
   */
  @versionClass(version1.class)
  @optional
  void setValue(Object value);

}

package com.vmware.vim.binding.test.vim.vApp;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>VAppPropertyInfo</code>
 *
 * @see version#version5
 * @see data
 * @see DynamicData
 */
@versionClass(version5.class)
@wsdlName("VAppPropertyInfo")
@data
@propertyOrder({"key", "classId", "instanceId", "id", "category", "label", "type", "userConfigurable", "defaultValue",
  "value", "description"})
public interface PropertyInfo extends DynamicData {

  /**
   * Get Key
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  int getKey();

  /**
   * Set Key
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  void setKey(int key);

  /**
   * Get ClassId
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getClassId();

  /**
   * Set ClassId
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setClassId(String classId);

  /**
   * Get InstanceId
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getInstanceId();

  /**
   * Set InstanceId
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setInstanceId(String instanceId);

  /**
   * Get Id
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getId();

  /**
   * Set Id
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setId(String id);

  /**
   * Get Category
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getCategory();

  /**
   * Set Category
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setCategory(String category);

  /**
   * Get Label
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getLabel();

  /**
   * Set Label
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setLabel(String label);

  /**
   * Get Type
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getType();

  /**
   * Set Type
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setType(String type);

  /**
   * Get UserConfigurable
   *
   * @see version#version5
   * @deprecated use {@link #getUserConfigurable()} instead
   */
  @versionClass(version5.class)
  @optional
  @Deprecated
  Boolean isUserConfigurable();

    /**
   * Get UserConfigurable
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  Boolean getUserConfigurable();

  /**
   * Set UserConfigurable
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setUserConfigurable(Boolean userConfigurable);

  /**
   * Get DefaultValue
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getDefaultValue();

  /**
   * Set DefaultValue
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setDefaultValue(String defaultValue);

  /**
   * Get Value
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getValue();

  /**
   * Set Value
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setValue(String value);

  /**
   * Get Description
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getDescription();

  /**
   * Set Description
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setDescription(String description);
}

package com.vmware.vim.binding.test.vim.vApp;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>VAppOvfSectionInfo</code>
 *
 * @see version#version5
 * @see data
 * @see DynamicData
 */
@versionClass(version5.class)
@wsdlName("VAppOvfSectionInfo")
@data
@propertyOrder({"key", "namespace", "type", "atEnvelopeLevel", "contents"})
public interface OvfSectionInfo extends DynamicData {

  /**
   * Get Key
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  Integer getKey();

  /**
   * Set Key
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setKey(Integer key);

  /**
   * Get Namespace
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getNamespace();

  /**
   * Set Namespace
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setNamespace(String namespace);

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
   * Get AtEnvelopeLevel
   *
   * @see version#version5
   * @deprecated use {@link #getAtEnvelopeLevel()} instead
   */
  @versionClass(version5.class)
  @optional
  @Deprecated
  Boolean isAtEnvelopeLevel();

  /**
   * Get AtEnvelopeLevel
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  Boolean getAtEnvelopeLevel();

  /**
   * Set AtEnvelopeLevel
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setAtEnvelopeLevel(Boolean atEnvelopeLevel);

  /**
   * Get Contents
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getContents();

  /**
   * Set Contents
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setContents(String contents);

}

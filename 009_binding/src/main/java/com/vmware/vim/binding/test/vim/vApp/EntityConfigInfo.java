package com.vmware.vim.binding.test.vim.vApp;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>VAppEntityConfigInfo</code>
 *
 * @see version#version5
 * @see data
 * @see DynamicData
 */
@versionClass(version5.class)
@wsdlName("VAppEntityConfigInfo")
@data
@propertyOrder({"key", "tag", "startOrder", "startDelay", "waitingForGuest", "startAction", "stopDelay", "stopAction"})
public interface EntityConfigInfo extends DynamicData {
  /**
   * <code>VAppAutoStartAction</code>
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @wsdlName("VAppAutoStartAction")
  public enum Action {
    /**
     * Both startAction and stopAction are typed String, and nothing in this interface links them
     * to these constants. The constant names, including the mixed case of powerOn and
     * guestShutdown, are the values this enum exposes under the VAppAutoStartAction wsdlName.
     * Renaming a constant changes those values. Reordering the constants changes ordinal() but not
     * name(). Callers that store an action as text should pass name(), for example
     * "guestShutdown".
     */
    none, powerOn, powerOff, guestShutdown, suspend;

  }
  /**
   * Get Key
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @managedObjectType("com.vmware.vim.binding.test.vim.ManagedEntity")
  @optional
  ManagedObjectReference getKey();

  /**
   * Set Key
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @managedObjectType("com.vmware.vim.binding.test.vim.ManagedEntity")
  @optional
  void setKey(ManagedObjectReference key);

  /**
   * Get Tag
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getTag();

  /**
   * Set Tag
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setTag(String tag);

  /**
   * Get StartOrder
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  Integer getStartOrder();

  /**
   * Set StartOrder
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setStartOrder(Integer startOrder);

  /**
   * Get StartDelay
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  Integer getStartDelay();

  /**
   * Set StartDelay
   *
   * @see version#version5
   */
  @versionClass(version5.class)

  @optional
  void setStartDelay(Integer startDelay);

  /**
   * Get WaitingForGuest
   *
   * @see version#version5
   * @deprecated use {@link #getWaitingForGuest()} instead
   */
  @versionClass(version5.class)
  @optional
  @Deprecated
  Boolean isWaitingForGuest();

  /**
   * Get WaitingForGuest
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  Boolean getWaitingForGuest();

  /**
   * Set WaitingForGuest
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setWaitingForGuest(Boolean waitingForGuest);

  /**
   * Get StartAction
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getStartAction();

  /**
   * Set StartAction
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setStartAction(String startAction);

  /**
   * Get StopDelay
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  Integer getStopDelay();

  /**
   * Set StopDelay
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setStopDelay(Integer stopDelay);

  /**
   * Get StopAction
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  String getStopAction();

  /**
   * Set StopAction
   *
   * @see version#version5
   */
  @versionClass(version5.class)
  @optional
  void setStopAction(String stopAction);

}

/*
 * Looks up VMware fault message text in one bundle that is loaded when the class initializes, and
 * hands both lookups to ResourceBase.
 */
package com.emc.commons.vmware.fault.i18n;

import com.emc.commons.resource.ResourceBase;
import com.emc.commons.vmware.fault.i18n.resource.VMwareFaultListResourceBundle;

import java.util.ResourceBundle;

public class VMwareFaultResource {

  /**
   * Using the class name as the base name makes getBundle find the class-based bundle.
   */
  private static final String BUNDLE_NAME = VMwareFaultListResourceBundle.class.getName();
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

  public static String getString(String key) {
    return ResourceBase.getString(BUNDLE, key);
  }

  public static String getString(String key, String defaultValue) {
    return ResourceBase.getString(BUNDLE, key, defaultValue);
  }

  private VMwareFaultResource() {
    // COMMENT: do nothing
  }

}

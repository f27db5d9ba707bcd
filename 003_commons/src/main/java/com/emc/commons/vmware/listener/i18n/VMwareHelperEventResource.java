/*
 * Static lookup of event message templates from a bundle loaded once when the class initializes.
 * VMwareHelperEvent.getMessage resolves its resource key here and, when it has arguments, formats
 * the result with String.format.
 */
package com.emc.commons.vmware.listener.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

/**
 * The VMware helper event resource class.
 *
 */
public class VMwareHelperEventResource {

    private static final String BUNDLE_NAME = "vmware-events";
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    
    public static String getString(String key) {
        return ResourceBase.getString(BUNDLE, key);
    }

    public static String getString(String key, String defaultValue) {
        return ResourceBase.getString(BUNDLE, key, defaultValue);
    }
    
    private VMwareHelperEventResource() {
    	// COMMENT: do nothing
    }
}

package com.emc.commons.vmware.property.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

/**
 * Messages and default texts of the VAMI (OVF environment) properties.
 *
 */
public class VamiResource {

    private static final String BUNDLE_NAME = "vmware-vami";
    /**
     * Loaded once at class initialization. A missing bundle makes the first use of this class
     * fail.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    
    public static String getString(String key) {
        return ResourceBase.getString(BUNDLE, key);
    }

    public static String getString(String key, String defaultValue) {
        return ResourceBase.getString(BUNDLE, key, defaultValue);
    }
    
    private VamiResource() {
    	// COMMENT: do nothing
    }
}

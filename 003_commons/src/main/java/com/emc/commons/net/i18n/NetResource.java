/*
 * Gives static access to the net module's localized strings by delegating key lookups to
 * ResourceBase against the "net-commons" bundle.
 */
package com.emc.commons.net.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

/**
 * Entity contract for i18n access to this module's resources.
 * 
 */
public class NetResource {

    private static final String BUNDLE_NAME = "net-commons";

    /**
     * Loaded once at class initialization; a missing bundle makes getBundle throw
     * MissingResourceException, so the class fails to initialize.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    public static String getString(String key) {
        return ResourceBase.getString(BUNDLE, key);
    }

    public static String getString(String key, String def) {
        return ResourceBase.getString(BUNDLE, key, def);
    }

    /**
     * The private constructor keeps the class static-only.
     */
    private NetResource() {
    }
}

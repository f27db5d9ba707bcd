/*
 * Gives static access to the DDManagementService resource bundle. Lookups by key, with or without
 * a default, go through ResourceBase, and getKeys enumerates every key.
 */
package com.emc.commons.dd.mm.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.Enumeration;
import java.util.ResourceBundle;

public class DDManagementServiceResource {

    private static final String BUNDLE_NAME = "DDManagementService"; //$NON-NLS-1$

    /**
     * Loaded once at class initialization; if the bundle is missing, getBundle throws
     * MissingResourceException and the class cannot initialize.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    public static String getString(final String key) {
        return ResourceBase.getString(BUNDLE, key);
    }

    public static String getString(final String key, final String def) {
        return ResourceBase.getString(BUNDLE, key, def);
    }

    public static Enumeration<String> getKeys() {
        return BUNDLE.getKeys();
    }

    private DDManagementServiceResource() {
    }
}

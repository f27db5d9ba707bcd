package com.emc.commons.utils.date.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

public class UtilDateResource {

    /** Default bundle common-date */
    private static final String BUNDLE_NAME = "common-date";

    /**
     * Loaded once at class initialisation; if the bundle is missing, getBundle throws and the
     * class, and so DatePattern, cannot be initialised.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    /**
     * Get resource bundle string
     * @param key Key of string
     * @return The resource string
     */
    public static String getString(final String key) {
        return ResourceBase.getString(BUNDLE, key);
    }

    /**
     * Get resource bundle string
     * @param key Key of string
     * @param def Default value if key not exists
     * @return The resource string
     */
    public static String getString(final String key, final String def) {
        return ResourceBase.getString(BUNDLE, key, def);
    }
}

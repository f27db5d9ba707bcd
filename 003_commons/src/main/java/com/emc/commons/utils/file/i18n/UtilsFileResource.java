package com.emc.commons.utils.file.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

/**
 * Simple encapsulation for the ResourceBundle class
 *
 */
public class UtilsFileResource {

    /** Default bundle utilsfile-commons */
    private static final String BUNDLE_NAME = "utilsfile-commons";

    /**
     * Loaded once at class initialisation; a missing bundle makes getBundle throw, and classes
     * that use this one then fail to initialise.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    /**
     * Get resource bundle string
     * @param key Key of string
     * @return The resource string
     */
    public static String getString(final String key) {
        // Callers pass the result to String.format, so the stored text must hold its placeholders.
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

    /**
     * Static access only; no instances.
     */
    private UtilsFileResource() {
        // Do nothing
    }
}

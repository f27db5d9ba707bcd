package com.emc.commons.exception.i18n;

import com.emc.commons.exception.i18n.resource.ExceptionUtilListResourceBundle;
import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

/**
 * The ExceptionUtilResource class.
 *
 */
public class ExceptionUtilResource {

    /**
     * The bundle name.
     */
    private static final String BUNDLE_NAME = ExceptionUtilListResourceBundle.class.getName();

    /**
     * The resource bundle.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    /**
     * Gets the string associated with a specific key
     * 
     * @param key
     *            String
     * @return the associated value
     */
    public static String getString(final String key) {
        // The bundle is loaded once, when this class is initialized. If ResourceBundle.getBundle
        // cannot find it, it throws and the first call to either method fails.
        return ResourceBase.getString(BUNDLE, key);
    }

    /**
     * Gets the string associated with a specific key
     * 
     * @param key
     *            String
     * @param def
     *            default value in case the key is not found
     * @return the associated value
     */
    public static String getString(final String key, final String def) {
        // This uses the same bundle as getString(key), and def is passed through for a key that is
        // absent.
        return ResourceBase.getString(BUNDLE, key, def);
    }

    /**
     * Constructor for ExceptionUtilResource
     * 
     */
    private ExceptionUtilResource() {
    }
}

/*
 * Looks up localized strings in the vmware-commons resource bundle, passing each lookup, with or
 * without a default, to ResourceBase.
 */
package com.emc.commons.cache.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

public class CacheResource {
    private static final String BUNDLE_NAME = "vmware-commons";

    public static String getString(String key) {
        return ResourceBase.getString(BUNDLE, key);
    }

    public static String getString(String key, String def) {
        return ResourceBase.getString(BUNDLE, key, def);
    }

    private CacheResource() {}

    /**
     * Loaded once at class initialization; if the bundle is missing, getBundle throws and the
     * class fails to initialize.
     */
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
}

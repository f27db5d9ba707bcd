/*
 * Looks up localized event type names by key in the DDMMEventType resource bundle, with or without
 * a default, and passes the lookup to ResourceBase.
 */
package com.emc.commons.dd.mm.event.type.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DDMMEventTypeResource {

    private static Logger logger = LoggerFactory.getLogger(DDMMEventTypeResource.class);

    private static final String BUNDLE_NAME = "DDMMEventType"; //$NON-NLS-1$

    /**
     * Loaded once when the class initializes. If the bundle is missing, getBundle throws
     * MissingResourceException, and DDMMEventType's constants fail to initialize too, since they
     * call getString.
     */
    private static ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    public static String getString(final String key) {
        return ResourceBase.getString(BUNDLE, key);
    }

    public static String getString(final String key, final String def) {
        return ResourceBase.getString(BUNDLE, key, def);
    }

    private DDMMEventTypeResource() {
    }
}

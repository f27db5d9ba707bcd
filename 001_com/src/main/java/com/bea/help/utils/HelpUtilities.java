package com.bea.help.utils;

import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Helpers of the help pages: localized messages and the locale names a helpset is looked up
 * under.
 */
public class HelpUtilities {

    private static final Log LOG = LogFactory.getLog(HelpUtilities.class);

    /**
     * The message under key in the bundle, in the request locale. Null when the bundle or the key
     * is missing.
     */
    public static String getMessage(HttpServletRequest request, String bundleName, String key) {
        if (key == null) {
            return null;
        }
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName, request.getLocale(),
                    Thread.currentThread().getContextClassLoader());
            return bundle.getString(key);
        } catch (MissingResourceException e) {
            if (LOG.isDebugEnabled()) {
                LOG.debug(e);
            }
            return null;
        }
    }

    /**
     * The name suffixes a localized file is looked up under, most specific first: for fr_CA,
     * "_fr_CA", "_fr" and "".
     */
    public static Enumeration getCandidates(Locale locale) {
        return javax.help.HelpUtilities.getCandidates(locale);
    }
}

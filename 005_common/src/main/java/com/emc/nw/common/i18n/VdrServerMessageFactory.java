package com.emc.nw.common.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of the message classes: reads message texts from resource bundles by their int code and
 * formats the arguments into them ({0}, {1}, ...). Bundles are the resources "i18n/&lt;name&gt;.properties"
 * on the class path; see {@link #getBundlePath(String)}.
 */
public class VdrServerMessageFactory {

    private static final Log log = LogFactory.getLog(VdrServerMessageFactory.class);

    private static final String BUNDLE_FOLDER = "i18n.";

    /**
     * @param bundleName short name of a bundle, such as "core"
     * @return the base name under which ResourceBundle finds it
     */
    protected static String getBundlePath(String bundleName) {
        return BUNDLE_FOLDER + bundleName;
    }

    /**
     * A message with a fixed text that no bundle holds.
     */
    public static Message createStaticMessage(String message) {
        return new Message(message, Message.STATIC_ERROR_CODE);
    }

    protected Message createMessage(String bundlePath, int code, Object... args) {
        return new Message(getString(bundlePath, code, args), code, args);
    }

    /**
     * Looks the code up in the bundle of the default locale. A missing bundle or code gives a text
     * naming both, so that the caller still has something to show.
     */
    protected String getString(String bundlePath, int code, Object... args) {
        String pattern;
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(bundlePath, Locale.getDefault(),
                    VdrServerMessageFactory.class.getClassLoader());
            pattern = bundle.getString(String.valueOf(code));
        } catch (MissingResourceException e) {
            log.warn("No message for code " + code + " in bundle " + bundlePath);
            return "[no message for code " + code + " in bundle " + bundlePath + "]";
        }
        if (args == null || args.length == 0) {
            return pattern;
        }
        return MessageFormat.format(pattern, args);
    }
}

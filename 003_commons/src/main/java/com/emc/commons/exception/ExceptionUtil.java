package com.emc.commons.exception;

import com.emc.commons.exception.i18n.ExceptionUtilResource;

/**
 * Defines methods to help process Exceptions.
 */
public class ExceptionUtil {
    /**
     * Use the fully qualified name of your Exception as the key and the text
     * will be formatted with your message as the parameter. If your custom
     * exception does not have a localized message then its simple class name is
     * formatted and then passed to your localized message.
     * 
     * @param source Throwable
     * @return String
     */
    public static String toHumanReadable(final Throwable source) {
        if (source.getMessage() == null) {
            // Splits before each capital letter and skips the first word unless it is the only one. For example,
            // IllegalStateException gives "State Exception.".
            final String[] split = source.getClass().getSimpleName().split("(?=\\p{Upper})");
            String message = null;
            for (int idx = 1; idx < split.length; idx++) {
                if (message == null) {
                    message = split[1];
                } else {
                    message += " " + split[idx];
                }
            }
            message = (message == null ? split[0] : message) + ".";
            // The resource text keyed by the exception's full class name is the format, and the
            // message is its argument.
            return String.format(ExceptionUtilResource.getString(source.getClass().getName()), message);
        } else {
            return String.format(ExceptionUtilResource.getString(source.getClass().getName()), source.getMessage());
        }
    }

    private ExceptionUtil() {
    }
}

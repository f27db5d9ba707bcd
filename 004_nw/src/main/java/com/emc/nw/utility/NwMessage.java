package com.emc.nw.utility;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NwMessage {

    private static final Log log = LogFactory.getLog(NwMessage.class);

    // This is the property file with embedded message codes and default
    // messages.
    private static final String VBA_MESSAGE_PROPERTY_FILE = "NwMessage";

    /**
     * Generate a message text string for a given message code and message
     * parameters. If any exceptions are encountered by this method, generate
     * the text string using a default message.
     * 
     * @param messageCode
     *            A message code looked up in the message property file
     * @param t
     *            A Throwable (Exception, etc.) If not null, the stack trace for
     *            the Throwable argument is appended to the messageText.
     * @return the message text
     */
    public static String getMessage(String messageCode, Throwable t, Object... messageParameters) {

        return (getMessage(messageCode, "message not found for code " + messageCode, t,
            messageParameters));

    }

    /**
     * Generate a message text string for a given message code and message
     * parameters.
     * 
     * @param messageCode
     *            A message code looked up in the message property file
     * @param defaultMessage
     *            The message text returned if the message cannot be found or
     *            formatted.
     * @param messageParameters
     *            These are the object values which should be present in the '%'
     *            fields expressed in the message text string.
     * @param t
     *            A Throwable (Exception, etc.) If not null, the stack trace for
     *            the Throwable argument is appended to the messageText.
     * @return the message text
     */
    private static String getMessage(String messageCode, String defaultMessage, Throwable t,
        Object... messageParameters) {

        String message = defaultMessage;

        try {
            // retrieve the stored string message using the message code
            ResourceBundle resourceBundle = ResourceBundle.getBundle(VBA_MESSAGE_PROPERTY_FILE);
            message = resourceBundle.getString(messageCode);
            if (message == null || message.length() == 0) {
                message = defaultMessage;
            }

            // string format the message using the message parameters
            message = String.format(message, messageParameters);

            // append exception stack trace (if specified)
            if (t != null) {
                message += "\n" + NwExceptionUtil.getStackTrace(t);
            }
        } catch (Exception ex) {
            // log the exception
            log.error(ex);
            message = defaultMessage;
        }

        return (message);
    }

}

/*
 * Checked exception that carries StatusMessages and an optional formatted message text. The
 * PropertiesMessage constructor formats the text, wraps one status message in a list and maps the
 * message type to a severity. formatMessage replaces ${swf.name}, then convertFormatStringToJava
 * and replaceFirstFrom rewrite zero-based {n} placeholders into Java's one-based positional
 * specifiers. getMessage returns only the formatted text, so it is null after the other
 * constructors.
 */
package com.emc.nw.common.exception;

import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.common.vcmessages.PropertiesMessage;
import com.emc.nw.model.messages.MsgSeverity;
import com.emc.nw.model.messages.StatusMessage;
import com.emc.nw.model.messages.StatusMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class VDPException extends Exception {

    private StatusMessages messages;
    private String formattedMessage;

    public VDPException() {
        super();
    }

    public VDPException(StatusMessages messages) {
        super();
        this.messages = messages;

    }

    /**
     * The same attributes feed both the formatted text and the status message.
     */
    public VDPException(PropertiesMessage message, String... attributes) {
        super();
        this.formattedMessage = formatMessage(message, attributes);
        List<StatusMessage> statusMessagesList = new ArrayList<StatusMessage>();
        statusMessagesList.add(message.getStatMsg(attributes));
        MsgSeverity state;
        // info maps to Info, warn to Warning, and every other type to Fatal.
        switch (message.getMsgType()) {
        case info:
            state = MsgSeverity.Info;
            break;
        case warn:
            state = MsgSeverity.Warning;
            break;
        default:
            state = MsgSeverity.Fatal;
            break;

        }
        StatusMessages statusMessages = new StatusMessages(statusMessagesList, state);
        this.messages = statusMessages;

    }

    public StatusMessages getMessages() {
        return messages;
    }

    public void setMessages(StatusMessages messages) {
        this.messages = messages;
    }

    /**
     * Writes the formattedMessage field as a side effect; with a null message it returns the
     * field's current value unchanged.
     */
    protected String formatMessage(PropertiesMessage message, String... attributes) {

        String pSwfName = Pattern.quote("${swf.name}");
        if (message != null) {
            String originalFormat = message.getFullFormat();
            String format;

            if (originalFormat.contains("${swf.name}")) {
                format = originalFormat.replaceAll(pSwfName, ApplianceTypeProps.getSwfName());
            } else {
                format = originalFormat;
            }

            // Without attributes the format is returned unconverted, so any {n} placeholders stay
            // in the text.
            if (attributes != null && attributes.length > 0) {
                formattedMessage = String.format(convertFormatStringToJava(format), (Object[]) attributes);
            } else {
                formattedMessage = format;
            }
        }
        return formattedMessage;
    }

    /**
     * A quick, unoptimized, function to convert a String format with {n} placeholders to Java
     * 
     * @param format
     *            The format of a String with {n} placeholders. Example: "Hello {0}, welcome to {1}"
     * @return The format of a String in Java form. Example: "Hello %1$s, welcome to %2$s"
     */
    protected String convertFormatStringToJava(String format) {
        String convertedStringFormat = "";

        if ((format != null) && (!format.isEmpty())) {
            // Example: "Hello {0}, welcome to {1}" first becomes "Hello %0$s, welcome to %1$s",
            // and the loop then raises each index by one.
            String temp = format.replaceAll("\\{", "%");
            String currentFormat = temp.replaceAll("}", "\\$s");

            int startIndex = 0;
            int fromIndexOfPercent;
            int endIndexOfNumber;
            do {
                fromIndexOfPercent = currentFormat.indexOf('%', startIndex);
                if (fromIndexOfPercent == -1) {
                    break;
                }
                fromIndexOfPercent++;
                // Each % must be followed by digits and a $; otherwise substring or parseInt
                // throws out of the constructor.
                endIndexOfNumber = currentFormat.indexOf('$', fromIndexOfPercent);
                String posParam = "";
                
                posParam = currentFormat.substring(fromIndexOfPercent, endIndexOfNumber);
                int n = Integer.parseInt(posParam);
                n++;
                
                String originalPositionalParam = "%" + posParam;
                String updatedPositionalParam = "%" + Integer.toString(n);
                
                // Searching from startIndex keeps earlier placeholders untouched: "%0$s %1$s"
                // becomes "%1$s %1$s", then replacing "%1" from offset 2 gives "%1$s %2$s" instead
                // of "%2$s %1$s".
                currentFormat = this.replaceFirstFrom(currentFormat, startIndex, originalPositionalParam, updatedPositionalParam);
                /*
                 * We are at the '$'. Search for the next percentage from here
                 */
                startIndex = endIndexOfNumber;

            } while (fromIndexOfPercent >= 0);

            convertedStringFormat = currentFormat;
        }
        return convertedStringFormat;
    }

    /*
     * Replaces the very first occurrence of regex in str, starting at offset.
     */
    private String replaceFirstFrom(String str, int offset, String regex, String replacement){
        /*
         * [0; offset) doesn't have to be replaced. We store it.
         */
        String prefix = str.substring(0, offset);
        /*
         * [offset; str.length) is where we want to make our regex replacement.
         */
        String rest = str.substring(offset);
        // The search text is used as a regex, which here holds only % and digits.
        rest = rest.replaceFirst(regex, replacement);

        return prefix + rest;
    }

    @Override
    public String getMessage() {
        // Overrides the superclass message with the formatted text, which is null unless
        // formatMessage has set it.
        return formattedMessage;
    }
}

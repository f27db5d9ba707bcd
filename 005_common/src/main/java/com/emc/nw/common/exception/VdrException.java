package com.emc.nw.common.exception;

import com.emc.nw.common.i18n.Message;
import com.emc.nw.model.error.VdrError;

import java.util.ArrayList;
import java.util.List;

/**
 * An error of the appliance server carrying a localised message and the VdrError sent to clients.
 * The error takes the message's code as key and its arguments as error attributes until a caller
 * sets another one.
 */
public class VdrException extends Exception {

    private static final long serialVersionUID = 1L;

    private final transient Message i18nMessage;
    private VdrError vdrError;

    public VdrException(Message message) {
        this(message, null);
    }

    public VdrException(Message message, Throwable cause) {
        super(message.getMessage(), cause);
        this.i18nMessage = message;
        VdrError error = new VdrError();
        error.setKey(message.getCode());
        List<String> attributes = new ArrayList<String>();
        if (message.getArgs() != null) {
            for (Object arg : message.getArgs()) {
                attributes.add(String.valueOf(arg));
            }
        }
        error.setErrorAttributes(attributes);
        this.vdrError = error;
    }

    public Message getI18nMessage() {
        return i18nMessage;
    }

    public int getMessageCode() {
        return i18nMessage.getCode();
    }

    public VdrError getVdrError() {
        return vdrError;
    }

    public void setVdrError(VdrError vdrError) {
        this.vdrError = vdrError;
    }
}

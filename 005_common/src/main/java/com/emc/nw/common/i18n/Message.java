package com.emc.nw.common.i18n;

import java.io.Serializable;

/**
 * A localised message: its text, the code it has in its bundle and the arguments formatted into
 * it. A static message (one not read from a bundle) has the code STATIC_ERROR_CODE.
 */
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int STATIC_ERROR_CODE = -1;

    private final int code;
    private final String message;
    private final Object[] args;

    public Message(String message, int code, Object... args) {
        this.message = message;
        this.code = code;
        this.args = args;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return message;
    }
}

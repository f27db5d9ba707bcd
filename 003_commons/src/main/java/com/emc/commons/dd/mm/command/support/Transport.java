package com.emc.commons.dd.mm.command.support;

/**
 * Lists the transport choices HTTP, HTTPS and NONE, with no behaviour attached to the constants.
 */
public enum Transport {

    HTTP,
    HTTPS,
    NONE;

}

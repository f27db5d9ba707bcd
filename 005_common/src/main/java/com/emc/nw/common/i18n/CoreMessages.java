/*
 * Builds localized Message objects from the "core" bundle, each static method picking a fixed
 * message index (0, 1 or 2) through one shared factory instance; only the first passes a
 * caller-supplied text.
 */
package com.emc.nw.common.i18n;

/**
 * Messages that are defined by the core library.
 */
public class CoreMessages extends VdrServerMessageFactory {
    private static final CoreMessages factory = new CoreMessages();
    private static final String BUNDLE_PATH = VdrServerMessageFactory.getBundlePath("core");

    public static Message uknownException(String message) {
        return factory.createMessage(BUNDLE_PATH, 0, message);
    }

    public static Message rootStackTrace() {
        return factory.createMessage(BUNDLE_PATH, 1);
    }

    public static Message exceptionStackIs() {
        return factory.createMessage(BUNDLE_PATH, 2);
    }
}

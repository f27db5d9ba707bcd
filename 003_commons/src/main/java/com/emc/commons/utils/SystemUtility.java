package com.emc.commons.utils;

import java.util.Locale;

/**
 * Facts about the platform the program runs on.
 */
public class SystemUtility {

    /**
     * The operating system name, as the JVM reports it.
     */
    public static String getPlatform() {
        return System.getProperty("os.name");
    }

    public static boolean isWindows() {
        return os().startsWith("windows");
    }

    public static boolean isLinux() {
        return os().startsWith("linux");
    }

    public static boolean isMac() {
        return os().startsWith("mac");
    }

    private static String os() {
        return getPlatform().toLowerCase(Locale.ROOT);
    }

    private SystemUtility() {
    }
}

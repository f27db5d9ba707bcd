/*
 * Stand-in for the console's access point to the server's console extension registry.
 */
package com.bea.console.utils;

/**
 * One manager for the console, over the server's registry.
 */
public class ConsoleExtensionManager extends weblogic.servlet.internal.ConsoleExtensionManager {

    private static final ConsoleExtensionManager INSTANCE = new ConsoleExtensionManager();

    public static ConsoleExtensionManager getInstance() {
        return INSTANCE;
    }
}

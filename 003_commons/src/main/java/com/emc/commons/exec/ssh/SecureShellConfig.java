/*
 * Holds SSH configuration as string properties in one lazily created shared instance, together
 * with a verbose flag.
 */
package com.emc.commons.exec.ssh;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

public class SecureShellConfig {

    private static SecureShellConfig instance = null;

    public static SecureShellConfig getInstance() {
        if ( instance == null ) {
            instance = new SecureShellConfig();
        }
        return instance;
    }

    private final Properties sshConfig = new Properties();
    private boolean verbose = false;

    public boolean isEmpty() {
        return sshConfig.size() == 0;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public void set(String sshPropertyName, String sshPropertyValue) {
        sshConfig.setProperty(sshPropertyName, sshPropertyValue);
    }

    public String get(String sshPropertyName) {
        return sshConfig.getProperty(sshPropertyName);
    }

    public void resetAll() {
        // propertyNames() returns its names from a separate table, so removing entries while
        // enumerating does not disturb the loop.
        Enumeration<String> names = (Enumeration<String>) sshConfig.propertyNames();
        while (names.hasMoreElements()) {
            sshConfig.remove(names.nextElement());
        }
    }

    public void reset(String sshPropertyName) {
        sshConfig.remove(sshPropertyName);
    }

    /**
     * Returns a new array in hash-table order, which is unspecified; it is empty when nothing is
     * set.
     */
    public String[] getNames() {
        List<String> _names = new ArrayList<>();
        Enumeration<String> names = (Enumeration<String>) sshConfig.propertyNames();
        while (names.hasMoreElements()) {
            _names.add(names.nextElement());
        }
        return _names.toArray(new String[_names.size()]);
    }
}

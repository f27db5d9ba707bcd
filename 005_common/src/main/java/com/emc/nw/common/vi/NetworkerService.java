package com.emc.nw.common.vi;

/**
 * Networker registration service
 */
public interface NetworkerService {

    /**
     * Registration goes ahead only in CONFIGURED or REBOOT_REQUIRED; NEW skips the registration
     * call.
     */
    public final static String CONFIG_STATE_NEW = "NEW";
    public final static String CONFIG_STATE_CONFIGURED = "CONFIGURED";
    public final static String CONFIG_STATE_REBOOT_REQUIRED = "REBOOT_REQUIRED";
    public final static String AVAMAR_VAR_DIR = "/usr/local/avamar/var/";
    /**
     * Read once, when the interface is initialized.
     */
    public final static String USER_HOME = System.getProperty("user.home");

    /**
     * Will be used for upgrade/reboot registration
     */
    boolean reRegisterNW();

    /**
     * will be used for ova registration
     *
     * @param hostName
     * @param userName
     * @param password
     * @param port
     */
    boolean reRegisterNW(String hostName, String userName, String password, String port);
}

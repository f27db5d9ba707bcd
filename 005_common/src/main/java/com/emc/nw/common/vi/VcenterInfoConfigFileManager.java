package com.emc.nw.common.vi;

import com.emc.nw.model.Networker;
import com.emc.nw.model.configuration.Vcenter;

import java.util.Properties;

/**
 * Reads and writes the vCenter settings and the EBR-specific Networker settings kept in property
 * files.
 */
public interface VcenterInfoConfigFileManager {

    /**
     * This is only a file name; getAbsoluteFilePath gives the full location.
     */
    public static final String VCENTER_CONFIG_FILE_NAME = "vcenterinfo.cfg";

    /**
     * Absolute path of the file that the Networker read and write methods use.
     */
    public static final String EBR_VCENTER_CFG_FILE = "/usr/local/avamar/var/ebr/server_data/prefs/vcenter-sso-info.cfg";

    // Configuration file's property names. These constants correspond with
    // various properties that can be changed in the
    // vcenter-sso-info.cfg file.
    public static final String PROPERTY_VCENTER_USERNAME = "vcenter-username";

    public static final String PROPERTY_VCENTER_PASSWORD = "vcenter-password";

    public static final String PROPERTY_VCENTER_HOSTNAME = "vcenter-hostname";

    public static final String PROPERTY_VCENTER_HTTP_PORT = "vcenter-http-port";

    /**
     * The HTTPS port is stored under "vcenter-port". Changing this key would stop existing files
     * from supplying the port.
     */
    public static final String PROPERTY_VCENTER_HTTPS_PORT = "vcenter-port";

    /**
     * The SSO host and port are separate keys; when the port is absent, DEFAULT_VCENTER_SSO_PORT
     * is the declared fallback.
     */
    public static final String PROPERTY_SSO_HOST = "vcenter-sso-hostname";

    public static final String PROPERTY_SSO_PORT = "vcenter-sso-port";

    public static final String PROPERTY_NETWORKER_USERNAME = "networker-username";

    public static final String PROPERTY_NETWORKER_HOSTNAME = "networker-hostname";

    public static final String PROPERTY_NETWORKER_PORT = "networker-port";

    public static final String PROPERTY_NETWORKER_PASSWORD = "networker-password";

    /**
     * The vproxy host, user and password keys belong to the same property file.
     */
    public static final String PROPERTY_VPROXY_HOST = "vproxyhost";

    public static final String PROPERTY_VPROXY_USER = "vproxyuser";

    public static final String PROPERTY_VPROXY_PW = "vproxypw";

    // Constants used for specifying default vCenter port values.
    public static final String DEFAULT_VCENTER_HTTP_PORT = "80";

    /**
     * NetworkerServiceImpl parses the HTTPS port with Integer.valueOf, so this and any stored
     * value must be a plain decimal number.
     */
    public static final String DEFAULT_VCENTER_HTTPS_PORT = "443";

    public static final String DEFAULT_VCENTER_SSO_PORT = "7444";

    // Networker defaults
    public static final String DEFAULT_NETWORKER_PORT = "8080";

    /**
     * Defaults are kept as strings so they can be stored directly as Properties values.
     */
    public static final String DEFAULT_NETWORKER_USERNAME = "VMUser";

    public static final String DEFAULT_NETWORKER_PASSWORD = "changeme";

    /**
     * Returns the absolute file path to this file.
     *
     * @return String containing the absolute file path (including file name).
     */
    public abstract String getAbsoluteFilePath();

    /**
     * Returns the Properties object containing the information from this file.
     *
     * @return Properties containing information from this file.
     */
    public abstract Properties getProperties();

    /**
     * Writes the passed-in properties to the vcenter information configuration
     * file.
     *
     * @param pProperties
     *        Properties containing the values to store in the configuration
     *        file.
     *        <p>
     *        Note: The properties stored in this object are expected to be a
     *        clean copy of the contents of the vcenter configuration file with
     *        any changes to those values already applied.
     */
    public abstract void writeProperties(Properties pProperties);

    /**
     * Reads a Vcenter object from the vcenter information configuration file.
     *
     * @return Vcenter object containing the vCenter configuration information.
     */
    public abstract Vcenter getVcenterConfigurationInfo();

    /**
     * Writes the information contained in the passed-in Vcenter object to the
     * vCenter configuration file.
     *
     * @param vcenter
     *        Vcenter object containing the vCenter configuration information to
     *        write to the file.
     */
    public abstract void writeVcenterConfigurationInfo(Vcenter vcenter);

    /**
     * Reads the Networker information from the EBR vCenter configuration file
     *
     * @return Networker object containing EBR-specific vCenter-related settings
     */
    public Networker getNetworkerConfigurationInfo();

    /**
     * Writes the Networker information to the EBR vCenter configuration file
     *
     * @param networker Networker object containing EBR-specific vCenter-related settings
     */
    public void writeNetworkerConfigurationInfo(Networker networker);

}

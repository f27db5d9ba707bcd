/*
 * Reads appliance settings once, on the first getInstance call, and serves them through static
 * getters that all go through that single instance. The constructor loads the classpath resource
 * /extension.properties. If that load throws, it re-reads the main keys from
 * target/classes/extension.properties under the basedir system property or the working directory.
 * If that also fails, it sets hard-coded defaults. The type-dependent getters compare
 * applianceType case-insensitively with the networker and avamar constants, and any other value
 * gets the vdp variant.
 */
package com.emc.nw.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>A simple Singleton class which allows access to instance variables like applianceType
 * that are read from the extension.properties resource. If the resource cannot be read, the
 * values are taken from target/classes under the base directory, or fall back to VDP defaults.<br>
 */
public class ApplianceTypeProps {
    /** The log. */
    private static final Log log = LogFactory.getLog(ApplianceTypeProps.class);
    
    public static final String VDP = "vdp";
    public static final String EBR_NETWORKER = "networker";
    public static final String EBR_AVAMAR = "avamar";
    public static final String APPLIANCE_TYPE_FILE = "/extension.properties";
    public static final String SERVICE_NAMES_FILE = "vc-messages/services-names.properties";
    
    /**
     * Returned by getDatabaseName for the networker and avamar types; vdrDatabaseName is returned
     * for every other type.
     */
    private static final String ebrDatabaseName = "ebrdb";
    private static final String vdrDatabaseName = "vdrdb";
    
    /**
     * Created lazily by getInstance and never replaced, so the properties are read only once for
     * the loaded class.
     */
    private static ApplianceTypeProps instance = null;
    
    private Properties applianceProperties;
    private Properties servicesNamesProperties;
    
    private String applianceType;
    /**
     * These empty initial values are overwritten with null by getProperty whenever the loaded file
     * lacks the key.
     */
    private String packageName = "";
    private String swfName = "";
    private String completeName = "";
    private String swfVersion;
    private String fullVersion;
    private String companyStr = "";
    
    private String companyUrl = "";
    private String applicationUrl = "";
    private String proxyProductName = "";
    private String helpFileUrl = "";
    
    public static String coreServices;
    public static String managementServices;
    public static String replicationServices;
    public static String backupRecoveryServices;
    
    /**
     * Default constructor is private, use the Singleton getInstance method
     */
    private ApplianceTypeProps() {
	InputStream inputStream = null;
	
    	try {
    	    // getResourceAsStream returns null when the resource is absent, and Properties.load
    	    // then throws NullPointerException, which lands in the generic catch below.
    	    inputStream = this.getClass().getResourceAsStream(APPLIANCE_TYPE_FILE);
    	    applianceProperties = new Properties();
    	    applianceProperties.load(inputStream);
    	    
    	    applianceType = applianceProperties.getProperty("applianceType");
    	    swfName = applianceProperties.getProperty("swfName");
    	    completeName = applianceProperties.getProperty("completeName");
    	    packageName = applianceProperties.getProperty("packageName");
    	    swfVersion = applianceProperties.getProperty("swfVersion");
    	    helpFileUrl = applianceProperties.getProperty("helpFileUrl");
    	    // A missing or empty applianceType defaults to vdp here, so after a successful load
    	    // the fallback in the finally block is skipped.
    	    if ( (applianceType == null) || (applianceType.equals("")) ) {
    		applianceType = VDP;
    	    }
    	    log.warn("Setting appliance type in ApplianceTypeProps");
    	    fullVersion = applianceProperties.getProperty("version");
    	    companyStr = applianceProperties.getProperty("companyStr");
    	    companyUrl = applianceProperties.getProperty("companyUrl");
    	    applicationUrl = applianceProperties.getProperty("applicationUrl");
    	    proxyProductName = applianceProperties.getProperty("proxyProductName");
    	} catch (FileNotFoundException fileNotFoundException) {
    	    log.fatal("Could not find the extension.properties file on the file system.", fileNotFoundException);
    	    return;
    	} catch (IOException ioException) {
    	    log.fatal("Could not read the extension.properties file on the file system.", ioException);
    	    return;
    	}  catch (Exception exception) {
    	    log.fatal("Could not read the extension.properties file on the file system.", exception);
    	    return;
    	} finally {
    	    if (inputStream != null) {
    		try {
    		    inputStream.close();
    		} catch (IOException closeException) {
    		    log.warn("Could not close the extension.properties resource.", closeException);
    		}
    	    }
    	    // Fall back to the build output directory when the resource gave no appliance type
    	    if ( (applianceType == null) || (applianceType.equals("")) ) {
    		InputStream realInputStream = null;
		try {
		    // When the basedir system property is unset, the canonical path of the current working
		    // directory is used instead.
		    String basedir = System.getProperty("basedir");
		    if (basedir == null) {
		        basedir = new File(".").getCanonicalPath(); //$NON-NLS-1$
		    }
		    // Example: a basedir of /work gives /work/target/classes/extension.properties.
		    basedir = basedir + "/target/classes/extension.properties";
		    realInputStream = new FileInputStream(basedir);

		    // Only applianceType, swfName, completeName, packageName, swfVersion and helpFileUrl
		    // are re-read from this file. fullVersion and the company, application and proxy
		    // values keep what the failed first attempt left.
		    applianceProperties.load(realInputStream);
		    applianceType = applianceProperties.getProperty("applianceType");
		    if ( (applianceType == null) || (applianceType.equals("")) ) {
		        applianceType = VDP;
		    }
		    swfName = applianceProperties.getProperty("swfName");
		    completeName = applianceProperties.getProperty("completeName");
		    packageName = applianceProperties.getProperty("packageName");
		    swfVersion = applianceProperties.getProperty("swfVersion");
		    helpFileUrl = applianceProperties.getProperty("helpFileUrl");
		} catch (Exception e) {
		    applianceType = VDP;
		    packageName = "vdp2";
		    swfName = "VDP";
		    completeName = "VMware vSphere Data Protection";
		} finally {
		    if (realInputStream != null) {
		        try {
		            realInputStream.close();
		        } catch (IOException closeException) {
		            log.warn("Could not close the extension.properties file.", closeException);
		        }
		    }
		}
    	    }
    	}
    }
    
    /**
     * Method getFullVersion.
     * @return String
     */
    public static String getFullVersion() {
	// Set only from the classpath resource, so it stays null whenever that resource fails to load.
	return getInstance().fullVersion;
    }
    
    /**
     * This getter and the next three read values set only from the classpath resource; if that
     * load fails they stay at their initial empty strings.
     */
    public static String getCompanyStr() {
        return getInstance().companyStr;
    }
    
    public static String getCompanyUrl() {
        return getInstance().companyUrl;
    }
    
    public static String getApplicationUrl() {
        return getInstance().applicationUrl;
    }
    
    public static String getProxyProductName() {
        return getInstance().proxyProductName;
    }
    
    /**
     * Method getApplianceType.
     * @return String
     */
    public static String getApplianceType() {
	// Every constructor path ends with a non-empty applianceType, so this getter and the
	// type-dependent ones below never see null here.
	return getInstance().applianceType;
    }
    
    /**
     * Method getPackageName.
     * @return String
     */
    public static String getPackageName() {
	return getInstance().packageName;
    }
    
    /**
     * Method getSwfName.
     * @return String
     */
    public static String getSwfName() {
	return getInstance().swfName;
    }
    
    /**
     * Method getSwfVersion.
     * @return String
     */
    public static String getSwfVersion() {
	return getInstance().swfVersion;
    }
    
    /**
     * Method getCompleteName.
     * @return String
     */
    public static String getCompleteName() {
	return getInstance().completeName;
    }
    
    /**
     * Method getHelpFileUrl.
     * @return String
     */
    public static String getHelpFileUrl() {
        return getInstance().helpFileUrl;
    }
    
    public static String getConfigClientName() {
        // Example: swfVersion 1.0 with type networker gives ebr-configuration-client-1.0.swf. A
        // null swfVersion is concatenated as the text null.
        String version = getInstance().swfVersion;
	String retVal = "vdr-configuration-client-" + version + ".swf";
	
    	if (getInstance().applianceType.equalsIgnoreCase(EBR_NETWORKER)) {
    	    retVal = "ebr-configuration-client-" + version + ".swf";
    	}  else if (getInstance().applianceType.equalsIgnoreCase(EBR_AVAMAR)) {
    	    retVal = "ebr-av-configuration-client-" + version + ".swf";
    	}
    	
    	return retVal;
    }
    
    public static String getLogFilePath() {
    	String retVal = "/usr/local/avamar/var/vdr/server_logs/";
    	
    	// Only the networker type has its own path; avamar and all other types get the default
    	// path.
    	if (getInstance().applianceType.equalsIgnoreCase(EBR_NETWORKER)) {
    	    retVal = "/usr/local/avamar/var/ebr/server_log/";
    	}
    	
    	return retVal;
    }
    
    public static String getRpmName() {
	String retVal = "vdr";
	
    	if (getInstance().applianceType.equalsIgnoreCase(EBR_NETWORKER)) {
    	    retVal = "ebr-nw";
    	} else if (getInstance().applianceType.equalsIgnoreCase(EBR_AVAMAR)) {
    	    retVal = "ebr-av";
    	}
    	
    	return retVal;
    }
    
    public static String getFlrRpmName() {
	String retVal = "flr-app";
	
    	// As with the log path, only networker differs; avamar gets the default name.
    	if (getInstance().applianceType.equalsIgnoreCase(EBR_NETWORKER)) {
    	    retVal = "flr-nw-app";
    	}
    	
    	return retVal;
    }
    
    public static String getHistoricName() {
	String retVal = "vdr";
	
    	if (getInstance().applianceType.equalsIgnoreCase(EBR_NETWORKER)) {
    	    retVal = "ebr";
    	} else if (getInstance().applianceType.equalsIgnoreCase(EBR_AVAMAR)) {
    	    retVal = "ebr-av";
    	}
    	
    	return retVal;
    }
    
    public static String getProductName() {
	// Differs from getHistoricName only in the default branch, which returns vdp instead of vdr.
	String retVal = VDP;
	
    	if (getInstance().applianceType.equalsIgnoreCase(EBR_NETWORKER)) {
    	    retVal = "ebr";
    	} else if (getInstance().applianceType.equalsIgnoreCase(EBR_AVAMAR)) {
    	    retVal = "ebr-av";
    	}
    	
    	return retVal;
    }

    public static String getFullProductName() {
    	String retVal = "vSphere Data Protection";
    	
    	if (getInstance().applianceType.equalsIgnoreCase(EBR_NETWORKER)) {
    	    retVal = "VM Backup and Recovery";
    	} else if (getInstance().applianceType.equalsIgnoreCase(EBR_AVAMAR)) {
    	    retVal = "Avamar Virtual Edition";
    	}
    	
    	return retVal;
    }

    public static String getScriptName() {
    	String retVal = VDP;
    	
    	if (getInstance().applianceType.equalsIgnoreCase(EBR_NETWORKER)) {
    	    retVal = "nemo";
    	} else if (getInstance().applianceType.equalsIgnoreCase(EBR_AVAMAR)) {
    	    retVal = "ebr-av";
    	}
    	
    	return retVal;
    }
    
    public static String getDatabaseName() {
	// Both ebr types share one database name, and every other type uses the vdr database.
	if (getInstance().applianceType.equalsIgnoreCase(EBR_AVAMAR) 
		|| getInstance().applianceType.equalsIgnoreCase(EBR_NETWORKER) ) {
	    return ebrDatabaseName;
	} else {
	    return vdrDatabaseName;
	}
    }

    /**
     * Method getInstance.
     * @return ApplianceTypeProps
     */
    public static ApplianceTypeProps getInstance() {
    	// The first call runs the constructor and its file reads. Later calls return the cached
    	// object, so changes to extension.properties after that call are not seen.
    	if (instance == null) {
    	    instance = new ApplianceTypeProps();
    	}
    	
    	return instance;
    }
}

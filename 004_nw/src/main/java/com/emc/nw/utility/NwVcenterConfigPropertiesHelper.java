/*
 * Holds the vCenter info properties, loaded by the VcenterInfoConfigFileManager bean, behind a
 * lazily created singleton. The properties and the file manager are static, so every reader shares
 * one copy. getInstance triggers the first load, and reloadVcenterConfigProperties and
 * updateConfigProperty replace that copy later. String and Integer reads fall back to the caller's
 * default, and updates write the whole set back through the file manager before reloading.
 */
package com.emc.nw.utility;

import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.vi.VcenterInfoConfigFileManager;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NwVcenterConfigPropertiesHelper {

	// Public Constants

	public static final String VCENTER_HOSTNAME = "vcenter-hostname";
	
	public static final String OLD_VBANAME = "old-vbaname";

	public static final String MC_DDR_ADD_TIMEOUT_IN_SECONDS = "mc-ddr-add-timeout-in-seconds";

	public static final String PROXY_DATASTORE_UPDATER = "proxy-datastore-updater";

	public static final String IMPORT_TIMEOUT = "import-timeout";


	// Private Constants

	private static final Log log = LogFactory
			.getLog(NwVcenterConfigPropertiesHelper.class);

	// Private Members

	private static NwVcenterConfigPropertiesHelper instance = null;

	/**
	 * Shared by every instance; null until a load succeeds, and reads then fall
	 * back to defaults.
	 */
	private static Properties vcenterConfigProperties = null;
	
	/**
	 * Looked up from Spring when the class initializes, so the bean must exist before any member
	 * of this class is first used.
	 */
	private static VcenterInfoConfigFileManager vcenterInfoConfigFileManager = SpringBeanProvider
			.getBean("vcenterInfoConfigFileManagerImpl",
					VcenterInfoConfigFileManager.class);

	// Constructors

	private NwVcenterConfigPropertiesHelper() {
		// Loads only when nothing is cached.
		if (null == vcenterConfigProperties) {
			loadVcenterConfigProperties();
		}
	}

	/**
	 * A failed read is logged and leaves the previously loaded properties, or null, in place.
	 */
	private synchronized void loadVcenterConfigProperties() {
		try {
			vcenterConfigProperties = vcenterInfoConfigFileManager.getProperties();
			
		} catch (Exception e) {
			log.error(e);
		}

	}

	// Public Static Methods

	public static synchronized NwVcenterConfigPropertiesHelper getInstance() {
		if (null == instance) {
			instance = new NwVcenterConfigPropertiesHelper();
		}
		return instance;
	}
	
	public void reloadVcenterConfigProperties()
	{
		loadVcenterConfigProperties();
	}

	public String getVcenterConfigProperty(final String propertyKey) {
		return getVcenterConfigProperty(propertyKey, null);
	}

	public synchronized String getVcenterConfigProperty(final String propertyKey,
			final String defaultValue) {
		if (null == vcenterConfigProperties) {
			return defaultValue;
		}
		return vcenterConfigProperties.getProperty(propertyKey, defaultValue);
	}

	public Integer getVcenterConfigPropertyInt(final String propertyKey) {
		return getVcenterConfigPropertyInt(propertyKey, null);
	}

	public synchronized Integer getVcenterConfigPropertyInt(final String propertyKey,
			final Integer defaultValue) {
		String valueString = null;
		// A missing key, non-numeric text or unloaded properties all throw inside the try, so
		// "abc" or no value yields defaultValue, which is null from the one-argument overload.
		try {
			valueString = vcenterConfigProperties.getProperty(propertyKey);
			return Integer.valueOf(valueString);
		} catch (Exception ex) {
			log.info("value of " + propertyKey + ": " + valueString
					+ " is not valid.  Using default value of " + defaultValue);
			return defaultValue;
		}
	}

	public synchronized boolean updateConfigProperty(final String propertyName,
			final String propertyValue) {
		boolean result = true;
		// With nothing loaded, no write happens and true is returned; if writing fails, false is
		// returned but the in-memory value set here stays.
		if (null != vcenterConfigProperties) {
			try {
				vcenterConfigProperties.setProperty(propertyName, propertyValue);
				vcenterInfoConfigFileManager.writeProperties(vcenterConfigProperties);
				// Reloads from the file so every holder of the instance sees the written values.
				loadVcenterConfigProperties();
			} catch (Exception e) {
				log.error("Error while updating the vcenterinfo property"
						+ e.getMessage());
				result = false;
			}
		}
		return result;
	}
}

package com.emc.commons.io.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

/**
 * Utility class for io-common resource bundle.
 * 
 */
public class IOResource {

	/**
	 * Name of the {@link ResourceBundle}.
	 */
	private static final String BUNDLE_NAME = "io-commons";
	/**
	 * The {@link ResourceBundle}.
	 */
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	/**
	 * Returns a string for the corresponding key.
	 * 
	 * @param key The key of a {@link String}
	 * @return The {@link String} for the corresponding key from the file.
	 * @see ResourceBundle#getString(String)
	 */
	public static String getString(final String key) {
		// BUNDLE is loaded once, at class initialisation, for the default locale. If no
		// "io-commons" bundle exists, ResourceBundle.getBundle fails and the class cannot
		// initialise.
		return ResourceBase.getString(BUNDLE, key);
	}
	
	/**
	 * Returns a string for the corresponding key. If it does not exist, returns a specified default string.
	 * 
	 * @param key The key of a {@link String}.
	 * @param def The {@link String} returned if the 'key' is not found.
	 * @return The {@link String} for the corresponding key from the file.
	 * @see ResourceBundle#getString(String)
	 */
	public static String getString(final String key, final String def) {
		// def is handed on to ResourceBase together with the bundle and key.
		return ResourceBase.getString(BUNDLE, key, def);
	}
}

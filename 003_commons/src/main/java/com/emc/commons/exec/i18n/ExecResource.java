package com.emc.commons.exec.i18n;

import com.emc.commons.resource.ResourceBase;

import java.util.ResourceBundle;

/**
 * Container for translatable strings
 * <p>
 * These MUST only be loaded/purposed through the getString methods.
 *
 */
public class ExecResource
{
	private static final String BUNDLE_NAME = "exec-commons";
	
	/**
	 * The bundle is loaded once, when the class initialises, so a missing bundle makes class
	 * loading fail instead of a single lookup.
	 */
	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
	
	public static String getString(String key)
	{
		return ResourceBase.getString(BUNDLE, key);
	}
	
	public static String getString(String key, String def)
	{
		return ResourceBase.getString(BUNDLE, key, def);
	}
}

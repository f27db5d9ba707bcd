/*
 * Loads properties bundles by decoding them as UTF-8 and leaves every other format to the default
 * loading. It turns the base name and locale into a resource name, opens it through the class
 * loader, and reads it into a PropertyResourceBundle.
 */
package com.emc.nw.email;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Reads the properties bundles of the email report as UTF-8 text, so translated messages need no
 * unicode escapes. Class bundles are loaded as usual.
 */
public class UTF8BundleControl extends ResourceBundle.Control {

	@Override
	public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader, boolean reload)
			throws IllegalAccessException, InstantiationException, IOException {
		// Only "java.properties" is read here, so class bundles keep the standard path.
		if (!"java.properties".equals(format)) {
			return super.newBundle(baseName, locale, format, loader, reload);
		}
		String resourceName = toResourceName(toBundleName(baseName, locale), "properties");
		InputStream stream = null;
		if (reload) {
			URL url = loader.getResource(resourceName);
			if (url != null) {
				URLConnection connection = url.openConnection();
				// On reload, caching is turned off so a changed file is read fresh.
				connection.setUseCaches(false);
				stream = connection.getInputStream();
			}
		} else {
			stream = loader.getResourceAsStream(resourceName);
		}
		if (stream == null) {
			// Returning null tells ResourceBundle that this locale has no bundle, so it tries the
			// next candidate.
			return null;
		}
		try {
			return new PropertyResourceBundle(new InputStreamReader(stream, StandardCharsets.UTF_8));
		} finally {
			// The bundle has read every key by now, so closing the stream loses nothing.
			stream.close();
		}
	}
}

package com.bea.help.utils;

import com.bea.console.utils.ConsoleExtensionManager;
import com.bea.help.lifecycle.HelpSetInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.help.HelpSet;
import javax.help.ServletHelpBroker;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import weblogic.Home;

public class HelpSetHelper {

	private static final Log LOG = LogFactory.getLog(HelpSetHelper.class);
	/**
	 * HelpSets are keyed by Locale.toString() and shared across all requests. Each map call is
	 * synchronized, but the get and put in getHelpSet are separate calls, so concurrent first
	 * requests may each build a set. A stored null reads as a miss, so creation is retried on the
	 * next call.
	 */
	static Map helpSetMap = Collections.synchronizedMap(new HashMap());
	static URLClassLoader urlClassLoader = null;
	static String fileScheme = "file:///";
	/**
	 * Extensions are read once, when the class loads.
	 */
	static weblogic.servlet.internal.ConsoleExtensionManager.ExtensionDef[] extDefs = ConsoleExtensionManager.getInstance().findExtensions();

	public static void ensureHelpSet(ServletHelpBroker helpBroker,
			HttpServletRequest req) {
		Locale locale = req.getLocale();
		HelpSet helpSet = null;
		// Reloads only when the broker has no helpset or its helpset locale differs from the
		// request locale. The comparison uses string form and ignores case.
		if ((helpBroker.getHelpSet() != null && !helpBroker.getHelpSet()
				.getLocale().toString().equalsIgnoreCase(locale.toString()))
				|| (helpBroker.getHelpSet() == null)) {
			helpSet = getHelpSet(locale, req);
			helpBroker.setLocale(req.getLocale());
			helpBroker.setHelpSet(helpSet);
		}
	}

	/**
	 * Retrieves the HelpSet object based on Locale from the cache. If it is
	 * not available then it creates one and caches it. A side effect is that
	 * this method can return NULL.
	 * 
	 */
	public static HelpSet getHelpSet(Locale locale, HttpServletRequest req) {

		String localeHelpSetName = locale.toString();

		HelpSet helpSet = null;
		if (helpSetMap.get(localeHelpSetName) != null) {
			helpSet = (HelpSet) helpSetMap.get(localeHelpSetName);
		} else {
			helpSet = createHelpSet(locale, req);
			helpSetMap.put(localeHelpSetName, helpSet);
		}

		return helpSet;

	}

	private static HelpSet createHelpSet(Locale locale, HttpServletRequest req) {
		HelpSet helpSet = null;
		String prefix = null;
		String suffix = null;
		// The HelpSetName context parameter must be set; a null name fails at endsWith.
		String helpFileName = getHelpSetInfo(req).getHelpSetName();

		/*
		 * Split the help file name into its base name and the .hs suffix.
		 */
		if (helpFileName.endsWith(".hs")) {
			// For example, "console.hs" becomes prefix "console". A name without ".hs" keeps its
			// full text as the prefix.
			prefix = helpFileName.substring(0, helpFileName.length() - 3);
			suffix = ".hs";
		} else {
			prefix = helpFileName;
			suffix = ".hs";
		}

		String helpFileBaseName = fileScheme + getConsoleHelpDir()
				+ File.separator;
		// The en_US set is tried only when no candidate for the requested locale was found.
		helpSet = findHelpSet(locale, helpFileBaseName, prefix, suffix);
		if (helpSet == null) {
			// Fall back to the en_US HelpSet.
			helpSet = findHelpSet(new Locale("en", "US"), helpFileBaseName,
					prefix, suffix);
		}
		// If helpSet is null and an extension supplies a child set, the add throws. That exception
		// is logged inside mergeExtensionHelpSet and null is returned.
		mergeExtensionHelpSet(helpSet, locale);
		return helpSet;

	}

	/**
	 * Attempts to find a HelpSet instance based on the candidate locales for
	 * this Locale.
	 */
	private static HelpSet findHelpSet(Locale locale, String helpURLPrefix,
			String prefix, String suffix) {
		HelpSet helpSet = null;
		URL helpSetURL = null;
		try {
			Enumeration candidates = HelpUtilities.getCandidates(locale);
			String candidate = null;
			while (candidates.hasMoreElements()) {
				candidate = (String) candidates.nextElement();
				helpSetURL = new URL(helpURLPrefix + prefix + candidate
						+ suffix);
				InputStream in = null;
				int i = -1;
				try {
					in = helpSetURL.openConnection().getInputStream();
					if (in != null) {
						// Handles case where helpsets do not exist for that
						// particular locale by checking if any bytes are
						// available...
						i = in.read();
						in.close();
						if (i != -1) {
							// it exists...
							helpSet = new javax.help.HelpSet(null, helpSetURL);
							break;
						}
					}
				} catch (Throwable t) {
					// A missing candidate leaves i at -1; anything past that is a real failure.
					if (i != -1) {
						if (LOG.isErrorEnabled()) {
							LOG.error(t);
						}
					} else if (LOG.isDebugEnabled()) {
						LOG.debug(t);
					}
				}
			}
		} catch (java.net.MalformedURLException e) {
			if (LOG.isErrorEnabled()) {
				LOG.error(e);
			}
		}

		return helpSet;
	}

	/**
	 * Attempts to merge the extension help sets into the help set for this
	 * locale.
	 */
	private static void mergeExtensionHelpSet(HelpSet helpSet, Locale locale) {
		try {

			// update the root hs to reflect the new contributions...
			Map extensionMap = getExtensionHelpSetMap();
			Set extNames = extensionMap.keySet();
			Iterator iter = extNames.iterator();
			String extName = null;
			// This local variable hides the static helpSetMap cache.
			HelpSetMap helpSetMap = null;
			while (iter.hasNext()) {
				extName = (String) iter.next();
				helpSetMap = (HelpSetMap) extensionMap.get(extName);
				// Each extension contributes at most one helpset, the closest match for the
				// locale.
				HelpSet childSet = helpSetMap.getMergeableHelpSet(locale);
				if (childSet != null) {
					helpSet.add(childSet);
				}
			}

		} catch (Exception e) {
			if (LOG.isErrorEnabled()) {
				LOG.error(e);
			}
		}

	}

	/**
	 * Retrieves a Map of HelpSet objects grouped by the extension names that
	 * gave them.
	 */
	private static Map getExtensionHelpSetMap() {
		// Rebuilt on every call by scanning the jar of every enabled extension.
		Map returnMap = new HashMap();
		try {
			for (int i = 0; i < extDefs.length; i++) {
				weblogic.servlet.internal.ConsoleExtensionManager.ExtensionDef ext = extDefs[i];

				File file = new File(ext.getPath());
				// Extensions that are disabled or whose path does not exist are skipped.
				if (file.exists() && ext.isEnabled()) {
					String extName = ext.getExtensionName();
					String path = ext.getPath();

					// l10n extensions are merged with their base extension.
					if (extName.endsWith("-l10n")) {
						// For example, "foo-l10n" becomes "foo", so its helpsets join the base
						// extension's map.
						extName = extName.substring(0, extName
								.indexOf("-l10n"));
					}

					URL[] urls = new URL[] { new URL(fileScheme + path) };
					URLClassLoader ucl = new URLClassLoader(urls);

					JarFile jarFile = new JarFile(path);
					try {
						Enumeration enumeration = jarFile.entries();
						JarEntry jarEntry = null;

						while (enumeration.hasMoreElements()) {
							jarEntry = (JarEntry) enumeration.nextElement();
							if (jarEntry.getName().endsWith(".hs")) {
								URL HelpSetUrl = HelpSet.findHelpSet(ucl, jarEntry
										.getName());
								HelpSet helpSet = new javax.help.HelpSet(null,
										HelpSetUrl);

								// The first helpset creates the extension's map. Later ones are added
								// by locale and replace any earlier set with the same locale.
								if (returnMap.get(extName) == null) {
									returnMap.put(extName, new HelpSetMap(extName,
											helpSet));
								} else {
									((HelpSetMap) returnMap.get(extName))
											.addHelpSet(helpSet);
								}
							}
						}
					} finally {
						try {
							jarFile.close();
						} finally {
							ucl.close();
						}
					}
				}
			}
		} catch (Exception ex) {
			// Any failure ends the scan. The maps built so far are still returned.
			LOG.error(ex);

		}

		return returnMap;
	}

	/**
	 * Created once per servlet context from the HelpSetName init parameter, then reused. Only the
	 * name is set here.
	 */
	private static HelpSetInfo getHelpSetInfo(HttpServletRequest req) {
		HelpSetInfo helpSetInfo = null;
		ServletContext context = req.getSession().getServletContext();
		helpSetInfo = (HelpSetInfo) context
				.getAttribute("helpSetInfo");
		if (helpSetInfo == null) {
			helpSetInfo = new HelpSetInfo();
			helpSetInfo.setHelpSetName(context
					.getInitParameter("HelpSetName"));
			context.setAttribute("helpSetInfo", helpSetInfo);
		}

		return helpSetInfo;
	}

	/**
	 * Resolves to <parent of Home>/server/lib/consoleapp/consolehelp. Returns null when Home has
	 * no parent.
	 */
	protected static File getConsoleHelpDir() {
		File f = new File(Home.getPath());
		if (f.getParentFile() != null) {
			File helpDirectory = new File(f.getParentFile(), "server"
					+ File.separator + "lib" + File.separator + "consoleapp"
					+ File.separator + "consolehelp");
			return helpDirectory;
		}
		return null;
	}

}

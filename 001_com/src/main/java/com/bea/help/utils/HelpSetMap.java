package com.bea.help.utils;

import java.util.HashMap;
import java.util.Locale;

import javax.help.HelpSet;

/**
 * Wrapper to store all the helpsets for an extension. Essentially the class is
 * a Map<String,HelpSet>. This class is necessary because it will contain the
 * logic to offer up a correct HelpSet for a locale based on the ones that exist
 * for the extension previously added.
 */
public class HelpSetMap {

	private String extensionName;
	/**
	 * Keyed by each helpset's Locale.toString(). A second set for the same locale replaces the
	 * first.
	 */
	private HashMap map = new HashMap();

	public HelpSetMap(String extensionName) {
		this.extensionName = extensionName;
	}

	public HelpSetMap(String extensionName, HelpSet helpSet) {
		this.extensionName = extensionName;
		map.put(helpSet.getLocale().toString(), helpSet);
	}

	public void addHelpSet(HelpSet helpSet) {
		map.put(helpSet.getLocale().toString(), helpSet);
	}

	/**
	 * Drops the last "_" segment each step, so "fr_CA" is tried, then "fr". Then "en_US" and "en"
	 * are tried, and null is returned if nothing matches.
	 */
	public HelpSet getMergeableHelpSet(Locale locale) {
		// lookup specified Locale.
		String candidate = locale.toString();

		StringBuffer tmpCandidate = new StringBuffer(candidate);
		if (candidate == null) {
			tmpCandidate.setLength(0);
		}

		// An empty locale string skips this loop entirely.
		while (tmpCandidate.length() != 0) {
			String keyCandidate = tmpCandidate.toString();
			if (this.map.get(keyCandidate) != null) {
				return (HelpSet) this.map.get(keyCandidate);
			} else {
				int index = keyCandidate.lastIndexOf('_');
				if (index != -1) {
					tmpCandidate.setLength(index);
				} else {
					tmpCandidate.setLength(0);
				}
			}
		}

		// lookup English Locale
		Locale en_US = new Locale("en", "US");
		// en_US is not searched again when it was the requested locale.
		if (!locale.equals(en_US)) {
			candidate = en_US.toString();

			tmpCandidate = new StringBuffer(candidate);
			if (candidate == null) {
				tmpCandidate.setLength(0);
			}

			while (tmpCandidate.length() != 0) {
				String keyCandidate = tmpCandidate.toString();
				if (this.map.get(keyCandidate) != null) {
					return (HelpSet) this.map.get(keyCandidate);
				} else {
					int index = keyCandidate.lastIndexOf('_');
					if (index != -1) {
						tmpCandidate.setLength(index);
					} else {
						tmpCandidate.setLength(0);
					}
				}
			}
		}

		return null; // did not find anything that matched.
	}
}

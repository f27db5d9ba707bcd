/*
 * Stand-in for the backup server (stubs/backup-server): the "q=Key:value" filter of its REST
 * collections, applied to the attributes of each record.
 */
package stubs.backupserver;

import java.util.Collection;
import java.util.Map;

/**
 * A filter is "Key:value" or several joined by " and "; keys compare without case, values too,
 * quotes around a value are dropped, and a list attribute matches when one of its values does.
 */
public final class Query {

	private Query() {
	}

	public static boolean matches(Map<String, Object> attributes, String q) {
		if (q == null || q.trim().isEmpty()) {
			return true;
		}
		for (String term : q.split("(?i)\\s+and\\s+")) {
			int colon = term.indexOf(':');
			if (colon < 0) {
				return false;
			}
			String key = term.substring(0, colon).trim();
			String value = unquote(term.substring(colon + 1).trim());
			Object actual = null;
			boolean found = false;
			for (Map.Entry<String, Object> attribute : attributes.entrySet()) {
				if (attribute.getKey().equalsIgnoreCase(key)) {
					actual = attribute.getValue();
					found = true;
				}
			}
			if (!found || !valueMatches(actual, value)) {
				return false;
			}
		}
		return true;
	}

	private static boolean valueMatches(Object actual, String value) {
		if (actual instanceof Collection) {
			for (Object item : (Collection<?>) actual) {
				if (valueMatches(item, value)) {
					return true;
				}
			}
			return false;
		}
		return actual != null && String.valueOf(actual).equalsIgnoreCase(value);
	}

	private static String unquote(String value) {
		if (value.length() >= 2 && (value.startsWith("'") && value.endsWith("'") || value.startsWith("\"") && value.endsWith("\""))) {
			return value.substring(1, value.length() - 1);
		}
		return value;
	}
}

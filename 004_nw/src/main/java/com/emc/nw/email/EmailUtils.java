/*
 * Holds a resource bundle and locale-specific formatters built from an email configuration, and
 * uses them to turn lookup keys, dates, times and numbers into localized text and DOM elements for
 * the email report. The public constructor reads the configured locale, falling back to en_US,
 * then loads the "email-report" bundle and the date, number and percent formats. The
 * package-private constructor leaves every one of these fields null. Keys missing from the
 * locale's bundle are looked up again in the English bundle.
 */
package com.emc.nw.email;

import com.emc.nw.model.EmailConfig;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EmailUtils {
	public static final String LOCALE_HEADER = "localized_header";

	private ResourceBundle localeBundle = null;

	private DateFormat dateFormat = null;

	private SimpleDateFormat timeFormat = null;

	private NumberFormat numberFormat = null;

	private NumberFormat percentFormat = null;

	private Locale locale = null;

	/**
	 * Maps exact state display strings to the bundle keys used for their localized labels.
	 */
	public static enum VDP_STATE {
		UNKNOWN("Unknown State", "vdp_state_unknown"),
		UNSUPPORTED("Unsupported gsan version", "vdp_state_unsupported"),
		INACTIVE("Inactive", "vdp_state_inactive"),
		OFFLINE("Node Offline", "vdp_state_offline"),
		SUSPENDED("Suspended", "vdp_state_suspended"),
		ADMIN_READ_ONLY("Admin Read Only", "vdp_state_admin_read_only"),
		ADMIN_ONLY("Admin Only", "vdp_state_admin_only"),
		READ_ONLY("Read Only", "vdp_state_read_only"),
		SYNC("Synchronizing", "vdp_state_sync"),
		ADMIN("Admin", "vdp_state_admin"),
		FULL_ACCESS("Full Access", "vdp_state_full_access"),
		DEGRADED("Degraded", "vdp_state_degraded");

		private String stateStr;
		private String bundleLookupStr;

		private VDP_STATE(String str, String bundlestr) {
			stateStr = str;
			bundleLookupStr = bundlestr;
		}

		/**
		 * Uses equals, so the comparison is case-sensitive and a null argument gives false rather
		 * than an exception.
		 */
		private boolean stateMatch(String sts) {
			return stateStr.equals(sts);
		}

		public String getBundleLookupStr() {
			return bundleLookupStr;
		}

		/**
		 * Scans the constants in declaration order and returns the first exact match. An unmatched
		 * or null string yields UNKNOWN; for example "read only" in lower case does not match
		 * "Read Only".
		 */
		public static VDP_STATE getMatchinState(String stateStr) {
			for (VDP_STATE state : VDP_STATE.values()) {
				if (state.stateMatch(stateStr))
					return state;
			}
			return VDP_STATE.UNKNOWN;
		}
	}

	/**
	 * Leaves the bundle and all formatters null, because only setLocale assigns them.
	 */
	EmailUtils() {
	}

	public EmailUtils(EmailConfig config) {
		setLocale(config);
	}

	/**
	 * Calling this without extra arguments passes an empty array rather than null, so
	 * String.format is still applied to the bundle text.
	 */
	public String getLocalized(String lookupKey, Object... messageParameters) {
		try {
			String messageString = localeBundle.getString(lookupKey);
			if (messageParameters != null) {
				messageString = String.format(messageString, messageParameters);
			}
			return messageString;
		} catch (MissingResourceException e) {
			// default to english if the key is missing from the locale bundle
			ResourceBundle defaultToEn = ResourceBundle.getBundle(
					"email-report", Locale.ENGLISH,
					new UTF8BundleControl());
			// The English bundle is loaded again on every miss. If the key is absent there too,
			// getString throws MissingResourceException to the caller.
			String messageString = defaultToEn.getString(lookupKey);
			if (messageParameters != null) {
				messageString = String.format(messageString, messageParameters);
			}

			return messageString;
		}
	}

	/**
	 * A null date gives the "vm_never" text, read straight from the locale bundle without the
	 * English fallback that getLocalized applies.
	 */
	public String formatJustDate(Date date) {
		if (date == null) {
			return localeBundle.getString("vm_never");
		}

		return dateFormat.format(date);
	}

	public String formatDate(Date date) {
		if (date == null) {
			return localeBundle.getString("vm_never");
		}

		// Joins the long locale date, " - " and the 24-hour time from the fixed HH:mm pattern.
		return dateFormat.format(date) + " - " + timeFormat.format(date);
	}

	/**
	 * The value is read as epoch milliseconds, and only hours and minutes are shown.
	 */
	public String formatTime(Long time) {
		if (time == null) {
			return localeBundle.getString("vm_never");
		}

		Date date = new Date(time);
		return timeFormat.format(date);
	}

	public String formatNumber(int number) {
		return numberFormat.format(number);
	}

	/**
	 * In en_US, 1234.5678 becomes "1,234.568" followed by a space and the localized "gigabytes"
	 * text, since the default number instance keeps three fraction digits.
	 */
	public String formatGBForDisplay(double capacityBytesGb) {
		return formatNumber(capacityBytesGb)+" "+getLocalized("gigabytes");
	}

	public String formatNumber(double number) {
		return numberFormat.format(number);
	}

	/**
	 * A percent instance multiplies by 100, and the fixed two fraction digits turn 0.1234 into
	 * "12.34%" in en_US.
	 */
	public String formatPercent(double number) {
		return percentFormat.format(number);
	}

	/**
	 * The locale string must have language and country separated by an underscore, so "fr_FR"
	 * becomes Locale("fr","FR"). A value without an underscore, such as "fr", makes the second
	 * nextToken throw NoSuchElementException, and any tokens after the country are ignored.
	 */
	private void setLocale(EmailConfig config) {
		String locNa = config.getLocale();
		if (StringUtils.isBlank(locNa)) {
			locNa = "en_US";
		}
		StringTokenizer tok = new StringTokenizer(locNa, "_");

		String language = tok.nextToken().trim();
		String country = tok.nextToken().trim();

		locale = new Locale(language, country);
		localeBundle = ResourceBundle.getBundle(
				"email-report", locale,
				new UTF8BundleControl());

		dateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale);
		// Unlike the date format, this pattern does not depend on the locale and uses the default
		// time zone.
		timeFormat = new SimpleDateFormat("HH:mm");
		numberFormat = NumberFormat.getNumberInstance(locale);
		percentFormat = NumberFormat.getPercentInstance(locale);
		percentFormat.setMaximumFractionDigits(2);
		percentFormat.setMinimumFractionDigits(2);
	}

	public Element createElement(final Document doc, final String label,
			final String value) {
		String localeText = getLocalized(label);
		return createElement(doc, label, localeText, value, false);
	}

	public Element createElement(final Document doc, final String label) {
		String localeText = getLocalized(label);
		return createElement(doc, label, localeText, null, false);
	}

	/**
	 * The label becomes the element name and localizedText goes into the localeText attribute. A
	 * null value adds no text child, and the alert attribute is written only when alert is true,
	 * never as "false".
	 */
	public Element createElement(final Document doc, final String label,
			final String localizedText, final String value, final boolean alert) {
		Element element = doc.createElement(label);
		element.setAttribute("localeText", localizedText);
		if (alert) {
			element.setAttribute("alert", "true");
		}
		if (value != null) {
			element.appendChild(doc.createTextNode(value));
		}

		return element;
	}

	public Element createElement(final Document doc, final String label,
			final String value, final boolean alert) {
		String localeText = getLocalized(label);
		return createElement(doc, label, localeText, value, alert);
	}

	/**
	 * 3 days × 24 h × 60 min × 60 s × 1000 = 259,200,000 ms.
	 */
	private static final long COMPLETED_JOB_RETENTION_MS = 3L * 24L * 60L * 60L * 1000L;
	public static final String ELEM_HEADING = "heading";
	public static final String ELEM_SECTION = "section";
	public static final String ELEM_ENTITY = "entries";
	public static final String ELEM_TABLE = "table";
	// Appends the localized <heading> and <title> elements to the report.
	public void buildReportHeader(final Element report, final Document document, String vdrName) {
		Element reportHeading = document.createElement(ELEM_HEADING);
		reportHeading.appendChild(
		document.createTextNode(getLocalized("report_heading")));
		report.appendChild(reportHeading);

		Element reportTitle = document.createElement("title");
		reportTitle.appendChild(
				document.createTextNode(
						getLocalized("report_title") + " " + vdrName)
						);
		report.appendChild(reportTitle);
	}

	/**
	 * Returns true for a null date and for any completion less than three days ago, including a
	 * future time, which gives a negative difference. For example, a job finished 71 hours ago
	 * gives true, and one finished exactly 72 hours ago gives false.
	 */
	public boolean hasJobFinishedRecently(Date lastCompleted) {
		long now = System.currentTimeMillis();

		if (lastCompleted != null) {
			long jobCompleted = lastCompleted.getTime();
			if (now - jobCompleted >= COMPLETED_JOB_RETENTION_MS) {
				// the job last completed outside the retention window
				return false;
			}
		}
		return true;
	}
}

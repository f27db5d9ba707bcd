/*
 * Spring component that builds the appliance section of the email report XML, using a
 * caller-supplied EmailUtils for localized labels and formatting. The public builder creates and
 * returns a section element. The private helpers each append children to a given info element: the
 * report dates, an integrity-check status based on the last validated checkpoint, and totals of
 * successful and failed runs across jobs finished within EmailUtils' retention window. The
 * integrity helper also records alerts on the shared EmailAttentionHeader together with a link
 * target string.
 */
package com.emc.nw.email;

import com.emc.nw.common.identity.Identity;
import com.emc.nw.model.BackupJob;
import com.emc.nw.model.BackupVerificationJob;
import com.emc.nw.model.JobBaseObject;
import com.emc.nw.model.VDR;
import com.emc.nw.model.replication.ReplicationJob;
import com.emc.nw.server.VDPMcSdkUtil;
import com.emc.nw.utility.AttributeContainer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 		Builds Appliance section of the Email Report xml.
 * 
 */
@Component
public class EmailVdpSection {

	@Autowired
	private AttributeContainer attributeContainer;

	@Autowired
	private VDPMcSdkUtil vdpMcsdkUtil;

	private static final Log log = LogFactory.getLog(EmailVdpSection.class);

	/**
	 * <p>
	 * Creates the Appliance section element of the report.
	 * 
	 * @return Returns Appliance section of xml.
	 */

	public Element buildApplianceSection(Date lastReportDate, Date currentDate,
			List<BackupJob> backupJobs,
			List<BackupVerificationJob> backupVerificationJobs,
			List<ReplicationJob> replicationJobs, Identity identity,
			Document document, EmailUtils emailUtils,
			EmailAttentionHeader attention) {
		log.debug("Building Appliance Section of the report xml");

		// The element name comes from EmailUtils.ELEM_SECTION, which is "section".
		Element applianceSection = document.createElement(EmailUtils.ELEM_SECTION);
		String hrefLink = "Vdp_app";

		return applianceSection;
	}

	/*
	 * Add Date info for daily report section
	 */
	private void addDateInfo(Date lastReportDate, Date currentDate,
			Document document, Element vdrApplianceInfo, EmailUtils emailUtils) {
		// Each date element carries its localized label in a localeText attribute and the
		// formatted value as its text.
		Element reportDateElem = document.createElement("report_date");

		reportDateElem.setAttribute("localeText", emailUtils.getLocalized(
				"report_date"));

		// Because a null report date is replaced with the current time, the report date element
		// always has a formatted value.
		if (currentDate == null) {
			// If a report date is not specified, default to now.
			currentDate = new Date();
		}
		reportDateElem.appendChild(document.createTextNode(emailUtils.formatDate(
				currentDate)));

		vdrApplianceInfo.appendChild(reportDateElem);

		Element lastReportDateElem = document.createElement("last_report_date");

		lastReportDateElem.setAttribute("localeText", emailUtils.getLocalized(
				"last_report_date"));
		// A missing last report date shows the localized "vm_unknown" text instead of the
		// "vm_never" text that formatDate would produce for null.
		if (lastReportDate != null) {
			lastReportDateElem.appendChild(document.createTextNode(emailUtils.
					formatDate(
							lastReportDate)));
		} else {
			lastReportDateElem.appendChild(document.createTextNode(emailUtils.
					getLocalized(
							"vm_unknown")));
		}
		vdrApplianceInfo.appendChild(lastReportDateElem);

	}

	// if the last validated checkpoint is too old, or checkpoints
	// produced errors, we show an alert
	// <integrity_check_status>integrity_check_status</integrity_check_status>
	// <integrity_check_date>integrity_check_date</integrity_check_date>
	private void addIntegrityCheckStatus(Date lastReportDate,
			Document document, Element vdrApplianceInfo, VDR vdr,
			EmailUtils emailUtils,
			EmailAttentionHeader attention, String hrefLink) {
		// lastReportDate must be non-null, because Calendar.setTime dereferences it.
		Calendar cPast = Calendar.getInstance();
		// get 48 hrs before lastReportDate
		cPast.setTime(lastReportDate);
		// For example, a last report at noon on Wednesday gives a threshold of noon on Monday.
		cPast.add(Calendar.DATE, -2);
		Date past = cPast.getTime();

		// The checkpoint counts as current only if it exists and did not start before the
		// threshold. A result of compareTo <= 0 means the threshold is the same as or earlier than
		// the checkpoint start.
		if ((vdr.getLastValidatedCheckpointStartTime() != null) &&
				past.compareTo(
				vdr.getLastValidatedCheckpointStartTime()) <= 0) {
			// A current checkpoint with errors is shown and also reported as an attention item,
			// while one without errors shows "normal". In both cases the checkpoint date is added
			// afterwards.
			if (vdr.getCheckpointErrorCount() > 0) {
				vdrApplianceInfo.appendChild(emailUtils
						.createElement(document, "integrity_check_status",
								emailUtils.getLocalized(
										"completed_w_errors")));
				attention.addAttentionValues(emailUtils.getLocalized(
						"integrity_check_status"), emailUtils.getLocalized(
						"completed_w_errors"), hrefLink);
			} else {
				vdrApplianceInfo.appendChild(emailUtils
						.createElement(document, "integrity_check_status",
								emailUtils.getLocalized("normal")));
			}
			vdrApplianceInfo.appendChild(emailUtils.createElement(document,
					"integrity_check_date", emailUtils.formatDate(vdr
							.getLastValidatedCheckpointStartTime())));
		} else {
			// show an alert
			vdrApplianceInfo.appendChild(emailUtils.createElement(document,
					"integrity_check_status", emailUtils.getLocalized(
							"out_of_date")));
			// A missing or stale checkpoint is always raised as an attention item, and no date
			// element is added.
			attention.addAttentionValues(emailUtils.getLocalized(
					"integrity_check_status"), emailUtils.getLocalized(
					"out_of_date"), hrefLink);
		}
	}

	/**
	 * Sums the per-job completion counters rather than counting jobs. Two recent jobs with 3/1 and
	 * 2/0 successes/failures give 5 and 1. A job finished four days ago adds nothing, but a job
	 * with a null end time is included because hasJobFinishedRecently returns true for null.
	 */
	private void addSuccessfullAndFailedJobCounts(List<JobBaseObject> jobBase,
			String successlookup, String failedLookup, Document document,
			Element vdrApplianceInfo, EmailUtils emailUtils) {
		int successfulBackupsCount = 0;
		int failedBackupsCount = 0;

		for (JobBaseObject backupJob : jobBase) {
			if (emailUtils.hasJobFinishedRecently(backupJob
					.getLastCompletedEndTime())) {
				// only count jobs that completed recently
				successfulBackupsCount += backupJob.getCompletedSuccessCount();
				failedBackupsCount += backupJob.getCompletedFailureCount();
			}
		}

		// The totals go through the int formatNumber overload, so they get the locale's digit
		// grouping.
		vdrApplianceInfo.appendChild(emailUtils.createElement(document,
				successlookup, emailUtils.formatNumber(successfulBackupsCount)));
		vdrApplianceInfo.appendChild(emailUtils.createElement(document,
				failedLookup, emailUtils.formatNumber(failedBackupsCount)));
	}

}

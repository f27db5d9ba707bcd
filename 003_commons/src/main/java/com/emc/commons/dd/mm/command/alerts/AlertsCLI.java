package com.emc.commons.dd.mm.command.alerts;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.CLIObjectFactory;
import com.emc.commons.dd.mm.command.alerts.cli.AlertsClearAlertId;
import com.emc.commons.dd.mm.command.alerts.cli.AlertsShowCurrentDetailed;
import com.emc.commons.dd.mm.command.alerts.cli.AlertsShowCurrentDetailedAlertId;
import com.emc.commons.dd.mm.command.alerts.cli.AlertsShowHistoryDetailed;
import com.emc.commons.dd.mm.command.alerts.cli.AlertsShowHistoryDetailedLast;
import com.emc.commons.dd.mm.command.alerts.cli.AlertsShowHistoryDetailedStartEnd;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

import java.util.List;

/**
 * API wrapper for working with the ddr's alerts command line interface.
 */
public class AlertsCLI extends CLIBase {

	/**
	 * Utility method to build instances of the {@link AlertsCLI} class.
	 * 
	 * @param helper
	 * @return an instance of {@link AlertsCLI}.
	 * @throws CLIException
	 */
	public static AlertsCLI createAlertsCLI(CLIHelper helper)
			throws CLIException {
		return new AlertsCLI(helper);
	}

	@Override
	public String name() {
		return CLI.Keywords.ALERTS.keyword();
	}

	/**
	 * Use the "alerts clear" command to clear alerts.
	 * 
	 * @param ids
	 *            An array of alert ID numbers to clear.
	 * @throws CLIException
	 *             in the event the alerts clear command fails.
	 */
	public void clear(int[] ids) throws CLIException {
		// The ids are joined with spaces into one format argument, e.g. {3, 7} -> "3 7". An empty
		// array passes "".
		loggerEntry(name(), "clear", "alert-id " + join(ids, " "));
		// Passing false makes connection failures come back as code -2 instead of throwing, so
		// they reach the same nonzero check below.
		CommandResults results = helper.ddoscli(
				new AlertsClearAlertId().command(join(ids, " ")), false);

		// Any nonzero code, including the helper's -2, goes to ThrowCLIExceptionUtil. Nothing is
		// returned or parsed on failure.
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}

	/**
	 * Use the "alerts show current-detailed" command to show the details about
	 * all of the existing alerts
	 * 
	 * @return List<Alert> a list of all the alert details.
	 * @throws CLIException
	 *             in the event the show command fails.
	 */
	public List<Alert> currentDetailed() throws CLIException {
		loggerEntry(name(), "show", "current-detailed");

		CommandResults results = helper.ddoscli(new AlertsShowCurrentDetailed()
				.command(), false);

		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}

		// The results are parsed only after a zero return code.
		return CLIObjectFactory.createAlert(results);
	}

	/**
	 * Use the "alerts show current-detailed alert-id" command to show the
	 * details about the alerts.
	 * 
	 * @param ids
	 *            - ids of the alerts desired to be shown
	 * 
	 * @return List<Alert> containing details of the alert ids
	 * @throws CLIException
	 *             in the event the show command fails.
	 */
	public List<Alert> currentDetailed(int[] ids) throws CLIException {
		// All arguments are Strings, so the log shows a bracketed comma-separated list.
		loggerEntry(name(), "show", "current-detailed", "alert-id "
				+ join(ids, " "));

		CommandResults results = helper
				.ddoscli(new AlertsShowCurrentDetailedAlertId()
						.command(join(ids, " ")), false);

		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}

		return CLIObjectFactory.createAlert(results);
	}

	/**
	 * Use the "alerts show history-detailed" command to show the details of all
	 * alerts.
	 * 
	 * @return List<Alert> object containing details of historical alerts
	 * @throws CLIException
	 *             in the event the show command fails.
	 */
	public List<Alert> historyDetailed() throws CLIException {
		loggerEntry(name(), "show", "history-detailed");

		CommandResults results = helper.ddoscli(new AlertsShowHistoryDetailed()
				.command(), false);

		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}

		return CLIObjectFactory.createAlert(results);
	}

	/**
	 * Use the "alerts show history-detailed last" command to show the details
	 * of the last n alerts.
	 * 
	 * @param n
	 *            - picks the last n alerts
	 * @param scope
	 *            - the LastScope enumeration of hours, days, weeks, months
	 *            selecting the scope for which to apply the last command.
	 * @return List<Alert> containing details of historical alerts
	 * @throws CLIException
	 *             in the event the show command fails.
	 */
	public List<Alert> historyDetailed(int n, LastScope scope)
			throws CLIException {
		// scope.name() is the lowercase constant, e.g. n = 5 with days logs "last 5 days".
		loggerEntry(name(), "show", "history-detailed", "last " + n + " "
				+ scope.name());

		// n is passed boxed as an Integer, followed by the scope word, in the order the format
		// string expects.
		CommandResults results = helper.ddoscli(
				new AlertsShowHistoryDetailedLast().command(n, scope.name()),
				false);

		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}

		return CLIObjectFactory.createAlert(results);
	}

	/**
	 * Use the "alerts show history-detailed start end" command to show the
	 * details of the start and end range of alerts.
	 * 
	 * @param start
	 *            - start date
	 * @param end
	 *            - end date
	 * @throws CLIException
	 *             in the event the show command fails.
	 */
	public List<Alert> historyDetailed(String start, String end)
			throws CLIException {
		// start and end are passed verbatim. A null value is formatted as the text "null".
		loggerEntry(name(), "show", "history-detailed", "start " + start
				+ " end " + end);

		CommandResults results = helper
				.ddoscli(new AlertsShowHistoryDetailedStartEnd().command(start,
						end), false);

		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}

		return CLIObjectFactory.createAlert(results);
	}

	/**
	 * The constructor is private; instances come only from createAlertsCLI.
	 */
	private AlertsCLI(CLIHelper helper) throws CLIException {
		super(helper);
	}
}

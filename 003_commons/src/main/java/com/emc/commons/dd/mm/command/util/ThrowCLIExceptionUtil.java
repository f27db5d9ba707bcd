package com.emc.commons.dd.mm.command.util;

import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.i18n.DDOSCliResource;
import com.emc.commons.exec.CommandResults;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static functions for purposes of throwing a CLIException.
 */
public class ThrowCLIExceptionUtil {
	private final static Logger logger = LoggerFactory.getLogger(ThrowCLIExceptionUtil.class);

	/**
	 * Messages excluded from failure reporting, such as the passphrase already being set.
	 */
	private static final List<String> MESSAGE_FILTER = new ArrayList<>();
	static {
		MESSAGE_FILTER.add(DDOSCliResource.getString("message.filter.passphrase.already.set"));
	}

	public final static String NO_REASON = "'%s' failed to execute successfully : return code [ %d ]";
	public final static String WITH_REASON = "'%s' failed to execute successfully : return code [ %d ] : %s";

	public static void throwCLIException(final CommandResults results) throws CLIException {
		// create reason the command failed
		String msg = results.getException() != null ? results.getException().getLocalizedMessage() : null;
		// The reason is derived from output only when the exception is absent or has no message.
		if (msg == null || msg.length() == 0) {
			msg = reason(results);

			// strip line separators, asterisks and the storage add prefix from the reason.
			if (msg != null) {
				// Removing separators joins lines with no space, so "Error:" and "disk full"
				// become "Error:disk full".
				msg = msg.replaceAll(System.lineSeparator(), "") // multi-line responses.
						.trim()
						.replaceAll("[*]", "") // asterisks*
						.trim()
						.replace("Could not add storage:", "")
						.trim();
			}
		}

		// if we have the reason, throw with that as a message.
		if (msg != null && msg.length() != 0 && !MESSAGE_FILTER.contains(msg)) {
			// The exception carries only the reason. The command and return code appear only in
			// the log.
			final String s = String.format(WITH_REASON, results.getCommandLine().getCommandDescription(), results.getResultCode(), msg);
			logger.error(s);
			throw new CLIException(msg);
		} else {
			// Here msg is null, empty or filtered. If it is found in MESSAGE_FILTER, the method returns
			// without throwing.
			if (!MESSAGE_FILTER.contains(msg)) {
				// else report command failure for the failed command.
				final String s = String.format(NO_REASON, results.getCommandLine().getCommandDescription(), results.getResultCode());
				logger.error(s);
				// The exception message may be null or empty. The command details exist only in
				// the log entry above.
				throw new CLIException(msg);
			}
		}
	}

	public static boolean isFailure(final CommandResults results) {
		boolean bRetCode = true; // is an error
		// Null results count as failure. Return code 0 with exactly one stdout line also fails,
		// because that line becomes a reason.
		if (results != null && results.getResultCode() == 0x0 && reason(results) == null) {
			bRetCode = false; // is success
		}
		return bRetCode;
	}

	/**
	 * Return an failure reason from the messaging automatically.
	 */
	private static String reason(final CommandResults results) {
		String message = null;
		switch (results.getResultCode()) {

		case 0:
			List<String> lines = results.getStdoutLines();
			// Exactly one stdout line is taken as the message. Zero or several lines give no
			// reason.
			if (!lines.isEmpty() && lines.size() == 1) {
				message = lines.get(0).trim();
			}
			break;
		default:
			message = results.getStderr();
			// Stdout is used instead of stderr whenever stdout has any text.
			if (message == null || message.length() == 0 || (results.getStdout() != null && results.getStdout().length() > 0)) {
				message = results.getStdout();
			}
			// Special upgrade messages - always return the last line, after removing [UPGRADE] token
			if (message != null && message.startsWith("[UPGRADE]:")) {
				// Takes the last line of all combined output, not the last line of message.
				final int size = results.getAllOutputLines().size();
				message = results.getAllOutputLines().get(size - 1).replace("[UPGRADE]:", "").trim();
			}
			break;
		}
		if (message != null) {
			logger.trace("REASON: '" + message + "'");
		}
		return message;
	}

	private ThrowCLIExceptionUtil() {
	}
}

/*
 * Runs DataDomain CLI commands over one SSH session that it opens lazily. Each ddoscli variant
 * checks the session, then executes the command. When the session is missing or dropped, it first
 * calls disconnect() and then connect(). This order matters because connect() only opens a session
 * when the field is null. SSH and connection failures either become CLIException or come back as a
 * CommandResults carrying a negative code and the exception.
 */
package com.emc.commons.dd.mm.command;

import com.emc.commons.dd.DataDomain;
import com.emc.commons.dd.mm.command.i18n.DDOSCliResource;
import com.emc.commons.exec.CommandResults;
import com.emc.commons.exec.ssh.SecureShell;
import com.emc.commons.exec.ssh.exception.SecureShellException;
import com.emc.commons.exec.util.Command;
import com.emc.commons.queue.impl.StringMsgQueueImpl;

import java.net.ConnectException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CLIHelper {

	protected static Logger logger = LoggerFactory.getLogger(CLIHelper.class);
	/**
	 * Formatted with the host name when the reachability check fails.
	 */
	private static final String HOST_UNREACHABLE = DDOSCliResource
			.getString("host.unreachable");
	private static final String PASSWD_OR_IDENTITY = DDOSCliResource
			.getString("no.password.or.identity.provided");

	private final DataDomain ddr;
	/**
	 * Null until connect() succeeds in creating it, and set back to null by disconnect().
	 */
	private SecureShell ssh;

	public static CLIHelper createDDSHCli(DataDomain ddr) {
		return new CLIHelper(ddr);
	}

	private CLIHelper(DataDomain ddr) {
		this.ddr = ddr;
	}

	public CommandResults ddoscli(Command command) throws CLIException {
		return ddoscli(command, true);
	}

	public CommandResults ddoscli(Command command, boolean throwException)
			throws CLIException {

		try {
			// A dropped but non-null session would make connect() do nothing, so it is closed and
			// cleared first.
			if (ssh == null || !ssh.isConnected()) {
				disconnect();
				connect();
			}
			return ssh.executeCmd(command);
		} catch (SecureShellException | ConnectException e) {
			if (throwException) {
				throw new CLIException(e);
			}
			// When throwException is false, result code -2 marks a command that failed in
			// connecting or in SSH execution; callers get the exception from the results rather
			// than a thrown CLIException.
			return new CommandResults(command, null, null, -2, e);
		}
	}

	public CommandResults ddoscli(Command command,
			Map<String, String> responses, boolean throwException)
			throws CLIException {

		try {
			if (ssh == null || !ssh.isConnected()) {
				disconnect();
				connect();
			}
			return ssh.executeCmd(command, responses);
		} catch (SecureShellException | ConnectException e) {
			if (throwException) {
				throw new CLIException(e);
			}
			// Uses -3, not -2, so a failure of the responses variant can be told apart.
			return new CommandResults(command, null, null, -3, e);
		}
	}

	/**
	 * Unlike the other variants, this one always throws on failure; output goes to the queue
	 * instead of a returned result.
	 */
	public void ddoscli(Command command, StringMsgQueueImpl queue)
			throws CLIException {

		try {
			if (ssh == null || !ssh.isConnected()) {
				disconnect();
				connect();
			}
			ssh.executeCmd(command, queue);
		} catch (SecureShellException | ConnectException e) {
			throw new CLIException(e);
		}
	}

	public void connect() throws ConnectException {

		if (ssh == null) {
			// Reachability is checked before any SSH object is built, so an unreachable host
			// leaves ssh null.
			if (!ddr.host().isReachable()) {
				throw new ConnectException(String.format(HOST_UNREACHABLE, ddr
						.host().name()));
			}

			ssh = new SecureShell(ddr.host().fqdn(), ddr.credentials()
					.username());

			// An identity takes precedence when the credentials report both kinds.
			if (ddr.credentials().isIdentity()) {
				ssh.setIdentity(ddr.credentials().identity());
			} else if (ddr.credentials().isPassword()) {
				ssh.setPassword(ddr.credentials().password());
			} else {
				throw new ConnectException(PASSWD_OR_IDENTITY);
			}

			try {
				ssh.openConnection();
			} catch (SecureShellException e) {
				// If opening fails, ssh stays set to the unopened shell, and the next ddoscli call
				// clears it through disconnect() before reconnecting.
				throw new ConnectException(e.getMessage());
			}
		}
	}

	public void disconnect() {
		if (ssh != null) {
			ssh.closeConnection();
			// allow connect() to open a fresh session
			ssh = null;
		}
	}
}

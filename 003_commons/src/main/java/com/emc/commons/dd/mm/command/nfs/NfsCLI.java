/*
 * Wraps the NFS command group. Each method logs its entry, builds a command string from one of the
 * nfs.cli templates, runs it through the helper's ddoscli call and checks the result code. Status
 * and port output are parsed by CLIObjectFactory, and del parses its stdout as an integer.
 * Instances come only from createNfsCLI, because the constructor is private.
 */
package com.emc.commons.dd.mm.command.nfs;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.CLIObjectFactory;
import com.emc.commons.dd.mm.command.nfs.cli.NFSAdd;
import com.emc.commons.dd.mm.command.nfs.cli.NFSAddWithOptions;
import com.emc.commons.dd.mm.command.nfs.cli.NFSDel;
import com.emc.commons.dd.mm.command.nfs.cli.NFSDisable;
import com.emc.commons.dd.mm.command.nfs.cli.NFSEnable;
import com.emc.commons.dd.mm.command.nfs.cli.NFSShowPort;
import com.emc.commons.dd.mm.command.nfs.cli.NFSStatus;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

import java.nio.file.Path;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NfsCLI extends CLIBase {

	public static NfsCLI createNfsCLI(CLIHelper ddr) throws CLIException {
		return new NfsCLI(ddr);
	}

	@Override
	public String name() {
		return CLI.Keywords.NFS.keyword();
	}

	// required by factory
	private NfsCLI(CLIHelper ddr) throws CLIException {
		super(ddr);

	}

	public void enable() throws CLIException {
		loggerEntry(name(), "enable");
		CommandResults results = helper.ddoscli(new NFSEnable().command(), false);
		if (results.getResultCode() != 0) {
			// A nonzero result code becomes a CLIException built by ThrowCLIExceptionUtil from the
			// whole result.
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}

	public void disable() throws CLIException {
		loggerEntry(name(), "disable");
		CommandResults results = helper.ddoscli(new NFSDisable().command(), false);
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}

	public NfsStatus status() throws CLIException {
		loggerEntry(name(), "status");
		CommandResults results = helper.ddoscli(new NFSStatus().command(), false);
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}

		// Parsing happens only after the result code check, so output from a failed command never
		// reaches the factory.
		return CLIObjectFactory.createNFSStatus(results.getStdout());
	}

	/**
	 * Adds an NFS export of the path for the clients, passing the options in
	 * parentheses when any are given.
	 *
	 * @throws CLIException
	 */
	public void add(Path path, List<String> clients, List<String> options) throws CLIException {
		// Clients are joined with single spaces into one argument; for example, [host1, host2]
		// becomes "host1 host2".
		String _clients = StringUtils.join(clients, " ");
		loggerEntry(name(), "add");
		CommandResults results;
        // Null and empty options both pick the two-placeholder NFSAdd template, so no empty
        // parentheses are ever sent.
        if (options == null || options.isEmpty()) {
        	results = helper.ddoscli(new NFSAdd().command(path.toString(), _clients), false);
        } else {
    		// For example, options [rw, sec=sys] become "(rw sec=sys)", which fills the third
    		// placeholder of NFSAddWithOptions.
    		String _options = "(" + StringUtils.join(options, " ") + ")";
    		results = helper.ddoscli(new NFSAddWithOptions().command( path.toString(), _clients,
    				_options),
    				false);
        }
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}

	public int del(Path path, List<String> clients) throws CLIException {
		// Clients are space-joined the same way as in add.
		String _clients = StringUtils.join(clients, " ");
		loggerEntry(name(), "del");
		CommandResults results = helper.ddoscli(new NFSDel().command(path.toString(), _clients),
				false);
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}

		// Stdout must be a decimal integer; surrounding whitespace is trimmed. Any other text makes
		// Integer.valueOf throw NumberFormatException.
		return Integer.valueOf(results.getStdout().trim());
	}

    /*
    # nfs show port
    NFS TCP port:      2049
    NFS UDP port:      2049
    Lock manager port: 4045
     */
	public NFSPorts showPort() throws CLIException {
		loggerEntry(name(), "show", "port");
		CommandResults results = helper.ddoscli(new NFSShowPort().command(),
				false);
		if (results.getResultCode() != 0) {
			// Unlike the other methods, showPort builds the exception from trimmed stderr alone
			// instead of going through ThrowCLIExceptionUtil.
			throw new CLIException(results.getStderr().trim());
		}

		return CLIObjectFactory.createNFSPorts(results.getStdout());

	}
}

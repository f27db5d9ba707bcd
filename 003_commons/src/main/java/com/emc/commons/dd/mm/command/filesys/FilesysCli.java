package com.emc.commons.dd.mm.command.filesys;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.CLIObjectFactory;
import com.emc.commons.dd.mm.command.filesys.cli.FilesysCreate;
import com.emc.commons.dd.mm.command.filesys.cli.FilesysDestroy;
import com.emc.commons.dd.mm.command.filesys.cli.FilesysDestroyAndZero;
import com.emc.commons.dd.mm.command.filesys.cli.FilesysDisable;
import com.emc.commons.dd.mm.command.filesys.cli.FilesysEnable;
import com.emc.commons.dd.mm.command.filesys.cli.FilesysExpand;
import com.emc.commons.dd.mm.command.filesys.cli.FilesysRestart;
import com.emc.commons.dd.mm.command.filesys.cli.FilesysStatus;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

/**
 * This class provides wrapper methods for all filesys cli invocations.
 * 
 *
 */
public class FilesysCli extends CLIBase {

	/**
	 * The constructor is private, so this factory is the only way to get an instance.
	 */
	public static FilesysCli createFilesysCli(
			CLIHelper ddr) throws CLIException {
		return new FilesysCli(ddr);
	}

	/** {@inheritDoc} */
	@Override
	public String name() {
		// Names this cli by its filesys keyword.
		return CLI.Keywords.FILESYS.keyword();
	}

	/*
	 * ========================================================================
	 * Wrapper Commands
	 * ========================================================================
	 */
	
	/**
	 * Create the filesys. Must be enabled before able to use 
	 * 
	 * @throws CLIException
	 */
	public void create() throws CLIException {
		// Every wrapper logs its entry before running the command, and treats any non-zero result
		// code as a failure.
		loggerEntry(name(), "create");
		
		CommandResults results = helper.ddoscli(new FilesysCreate().command());

		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}

	/**
	 * Destroy the filesys. If {@code zero} is {@code true} then this uses the
	 * {@code and-zero} option.
	 * 
	 * @param zero
	 * @throws CLIException
	 */
	public void destroy(boolean zero) throws CLIException {
		// The log argument is "and-zero" when zeroing and an empty string otherwise.
		loggerEntry(name(), "destroy", new String[] { zero ? "and-zero" : "" });
		// Starts as null, but one of the two branches below always assigns it before the result
		// code is read.
		CommandResults results = null;
		// Chooses the command class rather than a flag. FilesysDestroyAndZero adds " and-zero"
		// only in its format().
		if (zero){//Zero the disks after destroy
			results = helper.ddoscli(new FilesysDestroyAndZero().command());
		} else {
			results = helper.ddoscli(new FilesysDestroy().command());
		}

		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}

	/**
	 * Enable the filesys.
	 * 
	 * @throws CLIException
	 */
	public void enable() throws CLIException {
		loggerEntry(name(), "enable");
		CommandResults results = helper.ddoscli(new FilesysEnable().command());

		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}

	}

	/**
	 * Disable the filesys.
	 * 
	 * @throws CLIException
	 */
	public void disable() throws CLIException {
		loggerEntry(name(), "disable");
		CommandResults results = helper.ddoscli(new FilesysDisable().command());

		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}

	/**
	 * Expand the filesys.
	 * 
	 * @throws CLIException
	 */
	public void expand() throws CLIException {
		loggerEntry(name(), "expand");
		CommandResults results = helper.ddoscli(new FilesysExpand().command());

		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}

	/**
	 * Restart the filesys.
	 * 
	 * @throws CLIException
	 */
	public void restart() throws CLIException {
		loggerEntry(name(), "restart");
		CommandResults results = helper.ddoscli(new FilesysRestart().command());

		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}

	/**
	 * Get the status of the filesystem.
	 * 
	 * @return {@link FSStatus} object represents the results from the CLI
	 * @throws CLIException
	 */
	public FSStatus status() throws CLIException {

		loggerEntry(name(), "status");
		CommandResults results = helper.ddoscli(new FilesysStatus().command());

		if (results.getResultCode() != 0) {
			// When the code is non-zero the failure goes through the utility. Stdout is parsed
			// only after that check.
			ThrowCLIExceptionUtil.throwCLIException(results);
		}

		// Turning the raw output into an FSStatus is left to CLIObjectFactory.
		return CLIObjectFactory.createFSStatus(results.getStdout());
	}

	/**
	 * Get the uptime of the filesystem, parsed from the filesys status output.
	 * 
	 * @return {@link FSUptime} object represents the results from the CLI
	 * @throws CLIException
	 */
	public FSUptime uptime() throws CLIException {

		loggerEntry(name(), "uptime");
		// Runs the same filesys status command as status(). Only the parsing of stdout differs.
		CommandResults results = helper.ddoscli(new FilesysStatus().command());

		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}

		// The uptime is taken from the status output by CLIObjectFactory.
		return CLIObjectFactory.createFSUptime(results.getStdout());
	}

	/**
	 * Private so that callers must use createFilesysCli.
	 */
	private FilesysCli(CLIHelper ddr) throws CLIException {
		super(ddr);
	}

}

package com.emc.commons.dd.mm.command.ddboost;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostDisable;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostEnable;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostSetUsername;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostShowUsername;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostStatus;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostUserAssign;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostUserOptionReset;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostUserOptionResetTenantUnit;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostUserOptionSetTenantUnit;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostUserShow;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostUserShowTenantUnit;
import com.emc.commons.dd.mm.command.ddboost.cli.DDBoostUserUnassign;
import com.emc.commons.dd.mm.command.util.DDMMCliUtil;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * This class is broken up into 3 subsections:
 * <ul>
 * <li>Set of methods for DDBoost that are deprecated
 * <li>Set of methods for DDBoost user
 * <ul>
 * 	<li>User Administration: assign, unassign, option set/reset
 * 	<li>User Interrogation: show (including by tenant-unit)
 * </ul>
 * <li>Set of methods for DDBoost configuration, to enable and disable and check status.
 * </ul>
 *
 */
public class DDBoostCLI extends CLIBase {
	
	
	/**
	 * DD CLI DDBoost factory
	 * 
	 * @param helper a CLIHelper instance.
	 * @return new instance of DDBoostCLI
	 * @throws CLIException
	 */
	public static DDBoostCLI createDDBoostCLI(CLIHelper helper) throws CLIException {
		// The constructor is private, so this factory is the only way to obtain an instance.
		return new DDBoostCLI(helper);
	}
	
	@Override
	public String name() {
		// Used as the first argument of every loggerEntry call in this class.
		return CLI.Keywords.DDBOOST.keyword();
	}
	
	// Deprecated methods
	
	/**
	 * This sets a user name using the deprecated form.
	 * 
	 * @param userName the user name
	 * @throws CLIException
	 */
	@Deprecated
	public void setUserName(String userName) throws CLIException {
		loggerEntry(this.name(), "set", new String[]{"user-name", userName});
		CommandResults results = helper.ddoscli(new DDBoostSetUsername().command(userName), false);
		if (results.getResultCode() != 0) {
			// Any non-zero result code becomes a CLIException, so callers never see a failed
			// result.
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}
	
	/**
	 * This shows a user name using the deprecated form.
	 * 
	 * @return the user name
	 * @throws CLIException
	 */
	@Deprecated
	public String showUserName() throws CLIException {
		loggerEntry(this.name(), "show", new String[]{"user-name"});
		CommandResults results = helper.ddoscli(new DDBoostShowUsername().command(), false);
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
		// Removes the deprecation notice and the label so only the name is left, for example "DD
		// Boost user-name: sysadmin" gives "sysadmin". If the output wording changes, the extra
		// text stays in the returned value.
		return results.getStdout()
				.replace("Use 'ddboost user show' instead","")										// Hide deprecation warnings
				.replace("**   This command is deprecated and will be unavailable in future releases.", "")
				.replace("DD Boost user-name:","")													// Hide the results format
				.trim();
	}
	
	// Configure DDBoost
	
	public void enable() throws CLIException {
		loggerEntry(this.name(),"enable");
		CommandResults results = helper.ddoscli(new DDBoostEnable().command(), false);
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
    }
	
	public void disable() throws CLIException {
		loggerEntry(this.name(),"disable");
		CommandResults results = helper.ddoscli(new DDBoostDisable().command(), false);
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}
	
	/**
	 * ddoscli: ddboost status
	 * @return boolean status
	 * @throws CLIException
	 */
	public boolean status() throws CLIException {
		loggerEntry(this.name(),"status");
		CommandResults results = helper.ddoscli(new DDBoostStatus().command(), false);
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
		// Line separators are removed before the comparison, so a status split across lines still
		// matches. The check ignores case, and any other text, including a disabled status,
		// returns false.
		return results.getStdout()
				.replace(System.lineSeparator(), "")
				.trim().equalsIgnoreCase("DD Boost status: enabled");
	}
	
	// DDBoost User
	
	/**
	 * Assigns users to DDBoost
	 * @param users the matching users
	 * @throws CLIException thrown when command fails.
	 */
	public void userAssign(List<String> users) throws CLIException {
		// All users go into one space-separated argument, for example ["a", "b"] gives "a b". An
		// empty list gives an empty string, and a null list gives null.
		String joined = StringUtils.join(users, " ");
		loggerEntry(this.name(), "user", new String[]{"assign", joined});
		CommandResults results = helper.ddoscli(new DDBoostUserAssign().command(joined), false);
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}
	
	/**
	 * Resets the DDBoost user option, for the given tenant-unit if one is given
	 * @param user the user
	 * @param tenantUnit the tenant-unit, or null
	 * @throws CLIException
	 */
	public void userOptionReset(String user, String tenantUnit) throws CLIException {
		// A null tenantUnit is logged as null in the argument array.
		loggerEntry(this.name(), "user", new String[]{"option", "reset", user, tenantUnit});
		CommandResults results;
		// Only null selects the form without a tenant-unit. An empty string still takes the
		// tenant-unit form.
		if (tenantUnit != null) {
			results = helper.ddoscli(new DDBoostUserOptionResetTenantUnit().command(user, tenantUnit), false);
		} else {
			results = helper.ddoscli(new DDBoostUserOptionReset().command(user), false);
		}
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}
	
	/**
	 * Sets the DDBoost user option for a tenant-unit
	 * @param user the user
	 * @param tenantUnit the tenant-unit
	 * @throws CLIException
	 */
	public void userOptionSet(String user, String tenantUnit) throws CLIException {
		loggerEntry(this.name(), "user", new String[]{"option", "set", user, tenantUnit});
		// This has no null branch, so tenantUnit is always passed to the tenant-unit command.
		CommandResults results = helper.ddoscli(new DDBoostUserOptionSetTenantUnit().command(user, tenantUnit), false);
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}
	
	/**
	 * Shows all DDBoost users
	 * @return the DDBoost users
	 * @throws CLIException
	 */
	public List<String> userShow() throws CLIException {
		loggerEntry(this.name(), "user", new String[]{"show"});
		CommandResults results = helper.ddoscli(new DDBoostUserShow().command(), false);
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
		// The same parser handles both the full listing and the per-tenant-unit listing.
		return DDMMCliUtil.parseDDBoostUserResults(results);
	}
	
	/**
	 * Show all DDBoost users assigned to specified tenant-unit.
	 * 
	 * @param tenantUnit The tenant-unit to check for DDBoost access
	 * @return the DDBoost users
	 * @throws CLIException
	 */
	public List<String> userShow(String tenantUnit) throws CLIException {
		loggerEntry(this.name(), "user", new String[]{"show", tenantUnit});
		CommandResults results = helper.ddoscli(new DDBoostUserShowTenantUnit().command(tenantUnit), false);
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
		return DDMMCliUtil.parseDDBoostUserResults(results);
	}
	
	
	/**
	 * Unassign users from DDBoost
	 * @param users the matching users
	 * @throws CLIException thrown when command fails.
	 */
	public void userUnassign(List<String> users) throws CLIException {
		// The joining matches userAssign, so unassign receives the same space-separated argument.
		String joined = StringUtils.join(users, " ");
		loggerEntry(this.name(), "user", new String[]{"unassign", joined});
		CommandResults results = helper.ddoscli(new DDBoostUserUnassign().command(joined), false);
		if (results.getResultCode() != 0) {
			ThrowCLIExceptionUtil.throwCLIException(results);
		}
	}
	
	// private constructor - force references through factory
	private DDBoostCLI(CLIHelper helper) throws CLIException {
		super(helper);
	}
}

/*
 * Provides a CLIBase whose name is the quota keyword; since the constructor is private, instances
 * come only from the static factory, which passes the CLIHelper up to CLIBase.
 */
package com.emc.commons.dd.mm.command.quota;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;

public class QuotaCLI extends CLIBase {

	public static QuotaCLI createQuotaCLI(CLIHelper ddr) throws CLIException {
		return new QuotaCLI(ddr);
	}

	@Override
	public String name() {
		return CLI.Keywords.QUOTA.keyword();
	}

	private QuotaCLI(CLIHelper ddr) throws CLIException {
		super(ddr);
	}

}

package com.emc.commons.dd.mm.command.route;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.CLIObjectFactory;
import com.emc.commons.dd.mm.command.route.cli.RouteSetGateway;
import com.emc.commons.dd.mm.command.route.cli.RouteShowGateway;
import com.emc.commons.exec.CommandResults;

/**
 * Use this class to build the following commands: route show gateway, route
 * set gateway
 */
public class RouteCli extends CLIBase {

	/**
	 * Factory method, because the constructor is private.
	 */
	public static RouteCli createRouteCli(CLIHelper ddr) throws CLIException {
		return new RouteCli(ddr);
	}

	@Override
	public String name() {
		return CLI.Keywords.ROUTE.keyword();
	}

	private RouteCli(CLIHelper ddr) throws CLIException {
		super(ddr);
	}

	/**
	 * queries the gateway
	 * 
	 * @return Gateway
	 * @throws CLIException
	 *             if the route show gateway command fails
	 */
	public Gateway gateway() throws CLIException {
		loggerEntry(this.name(), "gateway");
		CommandResults results = helper.ddoscli(new RouteShowGateway().command(), false);
		// Any nonzero exit code throws, with the trimmed stderr as the message, before stdout is
		// parsed.
		if (results.getResultCode() != 0) {
			throw new CLIException(results.getStderr().trim());
		}
		// Parsing stdout into a Gateway is left entirely to CLIObjectFactory.
		return CLIObjectFactory.createGateway(results.getStdout());
	}

	/**
	 * Set the Gateway address
	 * @param defaultGW               Default Gateway address
	 * @return true or false
	 * @throws CLIException           Spawned if route gateway error occurs
	 */
	public boolean gateway(String defaultGW) throws CLIException {
		// Unlike the query overload, a failed set does not throw.
		boolean bRetCode = true;
		loggerEntry(this.name(), "gateway", new Object[]{defaultGW});
		CommandResults results = helper.ddoscli(new RouteSetGateway().command(defaultGW), false);
		// A nonzero exit code is logged as a warning and reported only through the false return
		// value.
		if (results.getResultCode() != 0) {
			logger.warn(results.getStderr().trim());
			bRetCode = false;
		} 
		return bRetCode;
	}
}

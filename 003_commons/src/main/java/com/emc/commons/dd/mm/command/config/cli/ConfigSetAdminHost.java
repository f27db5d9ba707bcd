package com.emc.commons.dd.mm.command.config.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Constructs a CLI string for the config set admin-host command.
 *
 */
public class ConfigSetAdminHost extends ConfigSet {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.ADMIN_HOST.keyword();
	}

	/**
	 * @return the same get string with an additional %s.
	 */
	@Override
	public String format() {
		
		// One %s placeholder for the host value; unlike location, it is not wrapped in quotes.
		return get() + " %s";
	}
	
}

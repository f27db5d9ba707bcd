package com.emc.commons.dd.mm.command.config.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Constructs a CLI string for the config show admin-host command.
 *
 */
public class ConfigShowAdminHost extends ConfigShow {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.ADMIN_HOST.keyword();
	}

	/**
	 * @return the same get string
	 */
	@Override
	public String format() {
		
		// Show takes no value, so the format has no %s placeholder and equals get().
		return get();
	}
	
}

package com.emc.commons.dd.mm.command.config.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Constructs a CLI string for the config reset timezone command.
 *
 */
public class ConfigResetTimezone extends ConfigReset {

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.TIMEZONE.keyword();
	}

	/**
	 * @return the same get string
	 */
	@Override
	public String format() {
		
		// Reset takes no value, so the format has no %s placeholder and equals get().
		return get();
	}
}

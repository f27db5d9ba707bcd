package com.emc.commons.dd.mm.command.registry.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Registry show command. Its single argument is the key name.
 */
public class RegistryShow extends Registry {

	/**
	 * Returns the base {@link CLI#Keywords#REG}+ {@link Keywords#SHOW}  command to show the value of registry key
	 * 
	 * @see com.emc.commons.dd.mm.command.CLI#get()
	 */
	@Override
	public String get() {
		return super.get() + " " + Keywords.SHOW.keyword();
	}

	/**
	 * Returns the formatted command for showing the registry key
	 * 
	 * @see com.emc.commons.dd.mm.command.CLI#format()
	 */
	@Override
	public String format() {
		// There is one placeholder, which takes the dotted key from RegistryKeys.key().
		return get() + " %s";
	}
}

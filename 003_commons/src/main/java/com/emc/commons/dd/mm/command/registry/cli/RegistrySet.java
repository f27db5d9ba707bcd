package com.emc.commons.dd.mm.command.registry.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Registry set command. Its single argument is the whole "key = value" text.
 */
public class RegistrySet extends Registry {

	/**
	 * Returns the base {@link CLI#Keywords#REG}+ set  command to set the value of registry key
	 * 
	 * @see com.emc.commons.dd.mm.command.CLI#get()
	 */
	@Override
	public String get() {
		return super.get() + " " + Keywords.SET.keyword();
	}

	/**
	 * Returns the formatted command for setting the registry key
	 * 
	 * @see com.emc.commons.dd.mm.command.CLI#format()
	 */
	@Override
	public String format() {
		// There is one placeholder, so the key, separator and value must come in as one string.
		return get() + " %s";
	}
	
}

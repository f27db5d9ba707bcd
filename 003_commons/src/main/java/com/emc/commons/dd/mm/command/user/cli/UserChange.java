/*
 * Adds the change keyword after the user keyword for the change subcommands.
 */
package com.emc.commons.dd.mm.command.user.cli;

public abstract class UserChange extends User
{
	@Override
	public String get()
	{
		return super.get() + " " + Keywords.CHANGE.keyword();
	}

}

/*
 * Adds the show keyword after the user keyword for the show subcommands.
 */
package com.emc.commons.dd.mm.command.user.cli;

public abstract class UserShow extends User
{
	@Override
	public String get()
	{
		return super.get() + " " + Keywords.SHOW.keyword();
	}
}

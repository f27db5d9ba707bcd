/*
 * Supplies the user keyword that each user subcommand builds its command text from.
 */
package com.emc.commons.dd.mm.command.user.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class User extends CLI
{
	@Override
	public String get()
	{
		return Keywords.USER.keyword();
	}
}

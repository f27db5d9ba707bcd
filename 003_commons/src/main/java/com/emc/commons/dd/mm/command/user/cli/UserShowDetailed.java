package com.emc.commons.dd.mm.command.user.cli;

public class UserShowDetailed extends UserShow
{
	@Override
	public String get()
	{
		return super.get() + " " + Keywords.DETAILED.keyword();
	}

	/**
     * return a String format Example
     * user show detailed user3
     * [0] user name
     */
	@Override
	public String format()
	{
		// Needs one argument, the user name. String.format ignores any extra arguments.
		return get() + " %s";
	}
}

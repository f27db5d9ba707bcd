/*
 * Renders the disable-days-after-expire option as its name, a space, then the stored day count.
 */
package com.emc.commons.dd.mm.command.user.options;

public class DisableDaysAfterExpire extends AbsUserCreateOption
{

	public DisableDaysAfterExpire(int days)
	{
		super(days);
	}

	@Override
	public String name()
	{
		return "disable-days-after-expire";
	}

	@Override
	public String toString()
	{
		return name() + " " + days();
	}
}

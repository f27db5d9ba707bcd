/*
 * Renders the warn-days option as its name, then a space and the stored day count.
 */
package com.emc.commons.dd.mm.command.user.options;

public class WarnDaysBeforeExpire extends AbsUserCreateOption
{

	public WarnDaysBeforeExpire(int days)
	{
		super(days);
	}

	@Override
	public String name()
	{
		return "warn-days-before-expire";
	}

	@Override
	public String toString()
	{
		return name() + " " + days();
	}
}

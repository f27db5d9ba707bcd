/*
 * Renders the minimum-days option as its name, then a space and the stored day count.
 */
package com.emc.commons.dd.mm.command.user.options;

public class MinimumDaysBetweenChanges extends AbsUserCreateOption
{

	public MinimumDaysBetweenChanges(int days)
	{
		super(days);
	}

	@Override
	public String name()
	{
		return "min-days-between-change";
	}

	@Override
	public String toString()
	{
		return name() + " " + days();
	}
}

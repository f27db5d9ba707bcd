/*
 * Renders the maximum-days option as its name, then a space and the stored day count.
 */
package com.emc.commons.dd.mm.command.user.options;

public class MaximumDaysBetweenChanges extends AbsUserCreateOption
{

	public MaximumDaysBetweenChanges(int days)
	{
		super(days);
	}

	@Override
	public String name()
	{
		return "max-days-between-change";
	}

	@Override
	public String toString()
	{
		return name() + " " + days();
	}
}

/*
 * Renders the disable-date option as its name, a space, then the stored date in the inherited
 * compact pattern.
 */
package com.emc.commons.dd.mm.command.user.options;

import java.util.Date;

public class DisableDate extends AbsUserCreateOption
{

	public DisableDate(Date date)
	{
		super(date);
	}

	@Override
	public String toString()
	{
		sdf.set2DigitYearStart(new Date());
		return name() + " " + sdf.format(date());

	}

	@Override
	public String name()
	{
		return "disable-date";
	}

}

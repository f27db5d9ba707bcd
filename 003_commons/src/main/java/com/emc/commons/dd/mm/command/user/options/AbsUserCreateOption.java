/*
 * Holds either a day count or a date for one user-create option. The day constructor stores a null
 * date, and the date constructor stores -1 days.
 */
package com.emc.commons.dd.mm.command.user.options;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class AbsUserCreateOption implements IUserCreateOption
{
	/**
	 * The pattern is month, day, hour, minute, then a four-digit year, with no separators between
	 * them.
	 */
	protected SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmyyyy");
	private final int days;
	private final Date date;

	protected AbsUserCreateOption(final int days)
	{
		this(days, null);
	}

	protected AbsUserCreateOption(final Date date)
	{
		this(-1, date);
	}

	private AbsUserCreateOption(final int days, final Date date)
	{
		this.days = days;
		this.date = date;

	}

	@Override
	public int days()
	{
		return days;
	}

	@Override
	public Date date()
	{
		return date;
	}

}

package com.emc.commons.dd.mm.command.user.cli;

import com.emc.commons.dd.mm.command.user.options.IUserCreateOption;

public class UserAdd extends User
{
	private final IUserCreateOption[] options;

	public UserAdd(final IUserCreateOption[] options)
	{
		this.options = options;
	}

	@Override
	public String get()
	{
		return super.get() + " " + Keywords.ADD.keyword();
	}

	/**
	 *	return a String format Example
	 * user add user3 role admin password 1234
	 * otherwise returns
	 * user add %s role %s password %s
	 *  [0]  user name
	 *  [1]  role
	 *  [2]  password
	 * followed by any additional options
	 */
	@Override
	public String format()
	{
		// A null or empty options array gives the plain three-placeholder format. Otherwise each
		// option's toString is appended after the password placeholder.
		if (options != null && options.length > 0)
		{
			final StringBuilder sb = new StringBuilder(get() + " %s role %s password %s");
			for (final IUserCreateOption option : options)
			{
				// Option text becomes part of the format string, so it must not contain '%'.
				sb.append(" ").append(option.toString());//add additional options
			}
			return sb.toString();
		}
		return get() + " %s role %s password %s";
	}
}

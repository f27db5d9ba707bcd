package com.emc.commons.dd.mm.command.user.cli;

/**
 * The command text is the user, change and password keywords in that order, built through
 * super.get().
 */
public class UserChangePassword extends UserChange
{
	@Override
	public String get()
	{
		return super.get() + " " + Keywords.PASSWORD.keyword();
	}

	/**
     * return a String format Example
     * user change password user3 password newPassword
     * [0] user name
     * [1] new Password
     */
	@Override
	public String format()
	{
		return get() + " %s password %s";
	}
}

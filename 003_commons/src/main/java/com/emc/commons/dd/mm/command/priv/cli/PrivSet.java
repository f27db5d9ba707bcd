/*
 * Builds the privilege-set command pattern: the inherited privilege keyword, then the set keyword,
 * then one %s slot, and, only when a password was given, a trailing password clause.
 */
package com.emc.commons.dd.mm.command.priv.cli;

import com.emc.commons.dd.mm.command.CLI;

public class PrivSet extends Priv {
	
	final String passwd;

	public PrivSet() {
		this(null);
	}

	public PrivSet(String passwd) {
		super();
		this.passwd = passwd;
	}

	@Override
	public String get() {
		return super.get() + " " + CLI.Keywords.SET.keyword();
	}

	/**
	 * Returns the formatted command that accepts the user privileges
	 * 
	 * @see com.emc.commons.dd.mm.command.CLI#format()
	 */
	@Override
	public String format() {
		if (passwd == null) {
			return get() + " %s";
		} else {
			// Each % in the password is doubled so printf-style formatting of this pattern keeps
			// it literal; for example, a%b becomes a%%b.
			return get() + " %s password " + passwd.replace("%", "%%");
		}
	}
}

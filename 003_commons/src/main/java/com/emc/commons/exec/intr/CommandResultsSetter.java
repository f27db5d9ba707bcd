/*
 * Declares a set method taking a CommandResults and a get method returning one.
 */
package com.emc.commons.exec.intr;

import com.emc.commons.exec.CommandResults;

public interface CommandResultsSetter {
	public void set(CommandResults command);
	
	public CommandResults get();
}

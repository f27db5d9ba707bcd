/*
 * Checked exception carrying a message, defaulting to the class name when none is given.
 */
package com.emc.nw.common.exception;

public class BrowseException extends Exception {

	private static final long serialVersionUID = 3792254143780459784L;

	public BrowseException() {
		super("BrowseException");
	}

	public BrowseException(String message) {
		super(message);
	}
}

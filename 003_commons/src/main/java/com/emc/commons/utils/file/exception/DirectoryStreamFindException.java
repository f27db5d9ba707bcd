package com.emc.commons.utils.file.exception;

/**
 * Checked exception for directory lookups; byFilter uses it for a missing directory, a null filter
 * and I/O errors alike.
 */
public class DirectoryStreamFindException extends Exception {

	/**
	 * Constructor
	 */
	public DirectoryStreamFindException() {
		super();
	}

	/**
	 * Constructor
	 * @param message Error message
	 */
	public DirectoryStreamFindException(final String message) {
		super(message);
	}

	/**
	 * Constructor
	 * @param message Error message
	 * @param cause Causes
	 */
	public DirectoryStreamFindException(final String message, final Throwable cause) {
		// Use this form to keep the original I/O exception as the cause.
		super(message, cause);
	}

	/**
	 * Constructor
	 * @param cause Causes
	 */
	public DirectoryStreamFindException(final Throwable cause) {
		super(cause);
	}

	/**
	 * Constructor
	 * @param message Error message
	 * @param cause Causes
	 * @param enableSuppression whether or not suppression is enabled
     *        or disabled
	 * @param writableStackTrace whether or not the stack trace should
     *        be writable
	 */
	public DirectoryStreamFindException(final String message, final Throwable cause,
			final boolean enableSuppression, final boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
}

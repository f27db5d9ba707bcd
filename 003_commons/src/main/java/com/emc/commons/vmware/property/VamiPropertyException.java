/*
 * Unchecked exception for property errors such as missing ids, values or networks, and for failed
 * validation. Each constructor passes its arguments to RuntimeException.
 */
package com.emc.commons.vmware.property;

public class VamiPropertyException extends RuntimeException {

	public VamiPropertyException() { }

	public VamiPropertyException(String message) {
		super(message);
	}

	public VamiPropertyException(String message, Throwable cause) {
		super(message, cause);
	}

	public VamiPropertyException(Throwable cause) {
		super(cause);
	}

	public VamiPropertyException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}

/*
 * Checked exception with a fixed message equal to its class name; takes no arguments.
 */
package com.emc.nw.common.exception;

public class InvalidHostLicenseException extends Exception {

  private static final long serialVersionUID = 7975277217598793745L;

  public InvalidHostLicenseException() {
    super("InvalidHostLicenseException");
  }
}

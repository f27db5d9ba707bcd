/*
 * Builds license oem register. format() expects two arguments, the challenge and then the
 * capacity, with the literal word capacity between them.
 */
package com.emc.commons.dd.mm.command.license.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Implements the license oem register command
 */
public class LicenseOemRegister extends LicenseOem {

  @Override
  public String get() {
    return super.get() + " " + CLI.Keywords.REGISTER.keyword();
  }

  @Override
  public String format() {
    return this.get() + " %s capacity %s";
  }

}

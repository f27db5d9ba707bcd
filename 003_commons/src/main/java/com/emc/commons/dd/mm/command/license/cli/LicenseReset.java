/*
 * Builds the argument-free license reset command from the LICENSE and RESET keywords.
 */
package com.emc.commons.dd.mm.command.license.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Implements the license reset command
 */
public class LicenseReset extends License {

  @Override
  public String get() {
    return super.get() + " " + CLI.Keywords.RESET.keyword();
  }

  @Override
  public String format() {
    return this.get();
  }

}

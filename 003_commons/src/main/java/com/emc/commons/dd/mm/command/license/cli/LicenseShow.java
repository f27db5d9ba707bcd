/*
 * Builds the argument-free license show command, which LicenseCLI runs for show, mode and
 * capacity.
 */
package com.emc.commons.dd.mm.command.license.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Implements the license show command
 */
public class LicenseShow extends License {

  @Override
  public String get() {
    return super.get() + " " + CLI.Keywords.SHOW.keyword();
  }

  @Override
  public String format() {
    return this.get();
  }

}

/*
 * Builds license add from the LICENSE and ADD keywords. format() adds one %s for the space-joined
 * keys that LicenseCLI.add passes.
 */
package com.emc.commons.dd.mm.command.license.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Implements the license add command
 */
public class LicenseAdd extends License {

  @Override
  public String get() {
    return super.get() + " " + CLI.Keywords.ADD.keyword();
  }

  @Override
  public String format() {
    return this.get() + " %s";
  }

}

package com.emc.commons.dd.mm.command.license.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Base for the license oem commands
 */
public abstract class LicenseOem extends License {

  @Override
  public String get() {
    // Appends the oem word to the license command word.
    return super.get() + " " + CLI.Keywords.OEM.keyword();
  }

}

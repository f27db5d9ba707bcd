package com.emc.commons.dd.mm.command.license.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Base for the license oem get commands
 */
public abstract class LicenseOemGet extends LicenseOem {

  @Override
  public String get() {
    // Appends the get word after the oem word.
    return super.get() + " " + CLI.Keywords.GET.keyword();
  }

}

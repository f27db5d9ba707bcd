/*
 * Builds the command by chaining the LICENSE, OEM, GET and ATTRIBUTE keywords through the
 * superclasses. format() adds no placeholders.
 */
package com.emc.commons.dd.mm.command.license.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Implements the license oem get attribute command
 */
public class LicenseOemGetAttribute extends LicenseOemGet {

  @Override
  public String get() {
    return super.get() + " " + CLI.Keywords.ATTRIBUTE.keyword();
  }

  @Override
  public String format() {
    return this.get();
  }

}

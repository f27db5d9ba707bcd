/*
 * Builds license del from the LICENSE and DEL keywords, with format() appending a single %s
 * placeholder.
 */
package com.emc.commons.dd.mm.command.license.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Implements the license del command
 */
public class LicenseDel extends License {

  @Override
  public String get() {
    return super.get() + " " + CLI.Keywords.DEL.keyword();
  }

  @Override
  public String format() {
    return this.get() + " %s";
  }

}

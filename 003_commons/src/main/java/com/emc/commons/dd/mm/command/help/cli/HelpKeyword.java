/*
 * Builds the help command for one topic: format() appends a single %s placeholder after the HELP
 * keyword.
 */
package com.emc.commons.dd.mm.command.help.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Implements the help <keyword> command
 */
public class HelpKeyword extends CLI {

  @Override
  public String get() {
    return CLI.Keywords.HELP.keyword();
  }

  @Override
  public String format() {
    return this.get() + " %s";
  }

}

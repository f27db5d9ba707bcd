/*
 * Builds the bare help command: get() is the HELP keyword, and format() adds no argument
 * placeholders.
 */
package com.emc.commons.dd.mm.command.help.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Implements the help command
 */
public class Help extends CLI {

  @Override
  public String get() {
    return CLI.Keywords.HELP.keyword();
  }

  @Override
  public String format() {
    return this.get();
  }

}

package com.emc.commons.dd.mm.command.license.cli;

import com.emc.commons.dd.mm.command.CLI;

/**
 * Non-instantiable base declaration for DD system license command line interfaces.
 */
public abstract class License extends CLI {

  /**
   * Root of the license command words that every subclass extends.
   */
  @Override
  public String get() {
    return CLI.Keywords.LICENSE.keyword();
  }

}

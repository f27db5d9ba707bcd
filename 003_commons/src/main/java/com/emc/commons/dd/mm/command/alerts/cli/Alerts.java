/*
 * Yields the alerts keyword, the root every alert command string builds on.
 */
package com.emc.commons.dd.mm.command.alerts.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class Alerts extends CLI {

  @Override
  public String get(){
    return Keywords.ALERTS.keyword();
  }

}

/*
 * History-detailed prefix whose format adds "last %d %s", expecting an integer followed by a
 * string argument.
 */
package com.emc.commons.dd.mm.command.alerts.cli;

public class AlertsShowHistoryDetailedLast extends AlertsShow {

  @Override
  public String get(){
    return super.get() + " " + Keywords.HISTORY_DETAILED.keyword();
  }

  @Override
  public String format() {
    return get() + " last %d %s";
  }

}

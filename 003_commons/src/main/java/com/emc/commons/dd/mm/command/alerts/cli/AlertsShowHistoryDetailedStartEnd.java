/*
 * History-detailed prefix whose format adds "start %s end %s", expecting two string arguments in
 * that order.
 */
package com.emc.commons.dd.mm.command.alerts.cli;

public class AlertsShowHistoryDetailedStartEnd extends AlertsShow {

  @Override
  public String get(){
    return super.get() + " " + Keywords.HISTORY_DETAILED.keyword();
  }

  @Override
  public String format() {
    return get() + " start %s end %s";
  }

}

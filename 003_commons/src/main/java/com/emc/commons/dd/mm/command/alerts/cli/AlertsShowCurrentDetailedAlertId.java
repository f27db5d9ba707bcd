/*
 * Shares the current-detailed prefix, but its format appends one alert-id %s placeholder for the
 * caller's value.
 */
package com.emc.commons.dd.mm.command.alerts.cli;

public class AlertsShowCurrentDetailedAlertId extends AlertsShow {

  @Override
  public String get(){
    return super.get() + " " + Keywords.CURRENT_DETAILED.keyword();
  }

  @Override
  public String format() {
    return get() + " alert-id %s";
  }

}

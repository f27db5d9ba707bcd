/*
 * Prefix is alerts, show and the CURRENT_DETAILED keyword; format takes no arguments, so it equals
 * that prefix.
 */
package com.emc.commons.dd.mm.command.alerts.cli;

public class AlertsShowCurrentDetailed extends AlertsShow {

  @Override
  public String get(){
    return super.get() + " " + Keywords.CURRENT_DETAILED.keyword();
  }

  @Override
  public String format() {
    return get();
  }

}

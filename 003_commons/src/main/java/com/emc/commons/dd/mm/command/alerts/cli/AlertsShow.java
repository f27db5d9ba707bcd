/*
 * Appends the show keyword to the alerts prefix, joined by a single space.
 */
package com.emc.commons.dd.mm.command.alerts.cli;

public abstract class AlertsShow extends Alerts {

  @Override
  public String get(){
    return super.get() + " " + Keywords.SHOW.keyword();
  }

}

/*
 * Extends the alerts command prefix with the clear keyword, separated by one space.
 */
package com.emc.commons.dd.mm.command.alerts.cli;

public abstract class AlertsClear extends Alerts {

  @Override
  public String get(){
    return super.get() + " " + Keywords.CLEAR.keyword();
  }

}

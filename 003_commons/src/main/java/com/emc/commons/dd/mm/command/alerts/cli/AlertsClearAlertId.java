/*
 * Format string for clearing an alert: the clear prefix followed by an alert-id placeholder.
 */
package com.emc.commons.dd.mm.command.alerts.cli;

public class AlertsClearAlertId extends AlertsClear {

  @Override
  public String format() {
    return get() + " alert-id %s";
  }

}

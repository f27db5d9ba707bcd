/*
 * Severity levels attached to each VMwareHelperEvent, from informational to error.
 */
package com.emc.commons.vmware.listener.event;

public enum VMwareSeverityType {

  INFO,
  WARN,
  ERROR;

}

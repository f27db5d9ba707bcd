/*
 * Event kinds tagged on VMwareHelperEvent, covering deployment progress, upload, power-on,
 * reconfiguration and their errors.
 */
package com.emc.commons.vmware.listener.event;

public enum VMwareEventType {
  DEPLOY_START,
  DEPLOY_FINISH,
  DEPLOY_PERCENTAGE,
  DEPLOY_NFC_LEASE_STATE,
  DEPLOY_TOTAL_BYTES,
  DEPLOY_IMPORT,
  DEPLOY_UPLOAD,
  DEPLOY_ERROR,
  DEPLOY_POWER_ON,
  DEPLOY_POWER_ON_ERROR,
  DEPLOY_RECONFIG,
  DEPLOY_RECONFIG_ERROR;
}

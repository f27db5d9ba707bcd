package com.emc.commons.dd.mm.command.registry;

/**
 * Registry keys that can be set or shown.
 */
public enum RegistryKeys {

  /**
   * Each name maps to a dotted lowercase key, e.g. CONFIG_SUPPORT_UPLOAD_HOST becomes
   * "config.support.upload.host".
   */
  CONFIG_SUPPORT_UPLOAD_HOST, CONFIG_SUPPORT_UPLOAD_PORT;

	/**
	 * Returns the formatted registry key
	 */
 public String key() {
   // replace "_" with "."
   // make all letters lowercase
   return this.name().toLowerCase().replace("_", ".");
 }
}

/*
 * Lists the license feature names and converts each to and from its CLI text form, where '_'
 * becomes '-' and '$' becomes '/'.
 */
package com.emc.commons.dd.mm.command.license;

/**
 * Represents one of the known DD license features
 */
public enum Feature {
  DDVE_EVALUATION,
  DDVE_DDBOOST,
  DDVE_CAPACITY_1TB,
  DDVE_CAPACITY_2TB,
  DDVE_CAPACITY_4TB,
  DDVE_CAPACITY_8TB,
  DDVE_CAPACITY_10TB,
  DDVE_CAPACITY_12TB,
  DDVE_CAPACITY_14TB,
  DDVE_CAPACITY_16TB,
  DDVE_REPLICATION,
  DDVE_ENCRYPTION,
  DDVE_RETENTION_LOCK_GOVERNANCE,
  DDVE_RETENTION_LOCK_COMPLIANCE,
  DDVE_VTL,
  DDVE_SECURE_MULTI_TENANCY,
  REPLICATION,
  VTL,
  EXPANDED_STORAGE,
  DDBOOST,
  RETENTION_LOCK,
  GLOBAL_DEDUPLICATION,
  FAILOVER,
  ENCRYPTION,
  GATEWAY_EXPANDED_STORAGE_LEVEL_2,
  GATEWAY_EXPANDED_STORAGE_LEVEL_3,
  NEARLINE,
  ARCHIVER,
  I$OS,
  CAPACITY_ACTIVE,
  CAPACITY_ARCHIVE,
  DLM,
  KEYMANAGER,
  RETENTION_LOCK_COMPLIANCE,
  SECURE_MULTI_TENANCY,
  VDISK,
  OEM;

  @Override
  public String toString() {
    // For example, I$OS prints as I/OS and DDVE_CAPACITY_1TB prints as DDVE-CAPACITY-1TB.
    return this.name().replace( "_", "-" ).replace( "$", "/" );
  }

  public static Feature byName( String name ) {
    // Reverses toString. valueOf is case-sensitive and throws IllegalArgumentException for an
    // unknown name, and a null name fails at replace.
    return Feature.valueOf( name.replace( "-", "_" ).replace( "/", "$" ) );
  }
}

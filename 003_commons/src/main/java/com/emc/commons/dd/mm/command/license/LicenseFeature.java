/*
 * A LicenseDetail with no fields of its own, holding only the key, the activation flag and the
 * feature.
 */
package com.emc.commons.dd.mm.command.license;

public class LicenseFeature extends LicenseDetail {

  public LicenseFeature( String licenseKey, boolean activated, Feature feature ) {
    super( licenseKey, activated, feature );
  }
}

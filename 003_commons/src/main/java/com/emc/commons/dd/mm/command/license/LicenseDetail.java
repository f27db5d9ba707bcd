package com.emc.commons.dd.mm.command.license;

/**
 * Abstract base declaration for DD system license details.
 */
public abstract class LicenseDetail {

  /**
   * All fields are final and set once by the subclass constructor.
   */
  private final String licenseKey;
  private final boolean activated;
  private final Feature feature;

  protected LicenseDetail( String licenseKey, boolean activated, Feature feature ) {
    this.licenseKey = licenseKey;
    this.activated = activated;
    this.feature = feature;
  }

  /**
   * Provides the feature associated with the license.
   * 
   * @return The feature enumerator.
   */
  public Feature getFeature() {
    return feature;
  }

  /**
   * Returns the license key.
   * 
   * @return The key associated with this license.
   */
  public String getLicenseKey() {
    return licenseKey;
  }

  /**
   * Reports the activation status of this license feature.
   * 
   * @return true if the license feature is active; otherwise, false is returned.
   */
  public boolean isActivated() {
    return activated;
  }

  /**
   * Prints as, for example, LicenseFeature [ activated=true, licenseKey='K', feature=DDBOOST ]
   * with a trailing space.
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder( getClass().getSimpleName() + " [ " );
    sb.append( "activated=" ).append( isActivated() );
    sb.append( ", licenseKey='" ).append( getLicenseKey() ).append( '\'' );
    // Uses Feature.toString, so underscores show as hyphens.
    sb.append( ", feature=" ).append( getFeature() );
    sb.append( " ] " );
    return sb.toString();
  }
}

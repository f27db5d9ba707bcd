package com.emc.commons.dd.mm.command.license;

/**
 * A license detail that carries a licensed capacity in bytes.
 */
public class LicenseCapacity extends LicenseDetail {
  private final long capacity;

  public LicenseCapacity( String licenseKey, boolean activated, Feature feature, long capacity ) {
    super( licenseKey, activated, feature );
    this.capacity = capacity;
  }

  public long getCapacity() {
    return capacity;
  }

  @Override
  public String toString() {
    return super.toString() + "capacity=" + getCapacity() + " ";
  }
}

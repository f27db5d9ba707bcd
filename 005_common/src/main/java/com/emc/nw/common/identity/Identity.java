/*
 * Appliance identities; each value is the password text that encryptIdentity turns into a derived
 * key.
 */
package com.emc.nw.common.identity;

public enum Identity {
	
	NEMO("NEMO_IDENTITY_PLACEHOLDER"),
	AVAMAR("AVAMAR_IDENTITY_PLACEHOLDER"),
	VDPA("VDPA_IDENTITY_PLACEHOLDER"),
	UNKNOWN("Unknown Identity !!!");
	
	private String value;
	
	private Identity(String value) {
		this.value = value;
	}

	public String getIdentityValue() {
		return value;
	}
}

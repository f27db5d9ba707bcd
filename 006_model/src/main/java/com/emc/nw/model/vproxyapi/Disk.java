/*
 * Describes one virtual disk, read from JSON with hyphenated lower-case keys such as size-kb and
 * display-name rather than the capitalized keys used by the session classes. Unknown keys are
 * skipped.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Virtual disk description
 * 
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class Disk {
	
	/**
	 * Kept as a long, so sizes beyond the int range still fit. The value is 0 when absent, and
	 * thin defaults to false.
	 */
	@JsonProperty("size-kb")
	private long sizeKb;
	
	@JsonProperty("display-name")
	private String displayName;
	
	@JsonProperty("datastore")
	private String datastore;
	
	@JsonProperty("thin")
	private boolean thin;

	public long getSizeKb() {
		return sizeKb;
	}

	public void setSizeKb(long sizeKb) {
		this.sizeKb = sizeKb;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDatastore() {
		return datastore;
	}

	public void setDatastore(String datastore) {
		this.datastore = datastore;
	}

	public boolean isThin() {
		return thin;
	}

	public void setThin(boolean thin) {
		this.thin = thin;
	}
}

/*
 * Wraps a BrowseConfig under the JSON key Config, so the body takes the form {"Config": {...}}.
 * The field is null when that key is absent.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Class is wrapper class for browse session
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BrowseConfigSession {

	@JsonProperty("Config")
	private BrowseConfig config;

	public BrowseConfig getConfig() {
		return config;
	}

	public void setConfig(BrowseConfig config) {
		this.config = config;
	}
}

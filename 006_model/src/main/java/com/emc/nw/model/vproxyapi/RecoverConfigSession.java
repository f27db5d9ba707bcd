/*
 * Wraps a RecoverConfig under the JSON key Config, giving the form {"Config": {...}}. The field is
 * null when that key is absent, and unknown keys are skipped.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Wrapper for a recover session configuration
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecoverConfigSession {

	@JsonProperty("Config")
	private RecoverConfig Config;

	public RecoverConfig getConfig() {
		return Config;
	}

	public void setConfig(RecoverConfig Config) {
		this.Config = Config;
	}
}

/*
 * Combines a browse session's BrowseConfig, Status and Actions under the keys Config, Status and
 * Actions. Any of the three is null when its key is absent, and unknown keys are skipped.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Part of Browse session
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BrowseSession {

	@JsonProperty("Config")
	private BrowseConfig config;

	@JsonProperty("Status")
	private Status status;

	@JsonProperty("Actions")
	private Actions actions;

	public BrowseConfig getConfig() {
		return config;
	}

	public void setConfig(BrowseConfig Config) {
		this.config = Config;
	}

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status Status) {
		this.status = Status;
	}

	public Actions getActions() {
		return actions;
	}

	public void setActions(Actions Actions) {
		this.actions = Actions;
	}

}

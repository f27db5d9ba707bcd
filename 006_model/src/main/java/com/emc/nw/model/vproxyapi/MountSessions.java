/*
 * Combines a mount session's MountSessionConfig, Status and Actions under Config, Status and
 * Actions, the same layout BrowseSession uses for browse sessions. Each part is null when its key
 * is absent, and unknown keys are skipped.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Class is wrapper
 * for mount session information retrieved from the virtual proxy
 * 
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MountSessions {

	@JsonProperty("Config")
	private MountSessionConfig Config;

	@JsonProperty("Status")
	private Status Status;

	@JsonProperty("Actions")
	private Actions Actions;

	public MountSessionConfig getConfig() {
		return Config;
	}

	public void setConfig(MountSessionConfig Config) {
		this.Config = Config;
	}

	public Status getStatus() {
		return Status;
	}

	public void setStatus(Status Status) {
		this.Status = Status;
	}

	public Actions getActions() {
		return Actions;
	}

	public void setActions(Actions Actions) {
		this.Actions = Actions;
	}

}

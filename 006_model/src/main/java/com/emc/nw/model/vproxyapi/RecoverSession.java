/*
 * Jackson-bound JSON view of a session that groups its configuration, status and actions under the
 * keys Config, Status and Actions. Plain getters and setters read and replace each part, and
 * unknown JSON keys are skipped when reading.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecoverSession {
    @JsonProperty("Config")
    private RecoverConfig Config;
    @JsonProperty("Status")
    private Status Status;
    @JsonProperty("Actions")
    private Actions Actions;

    public RecoverConfig getConfig() {
        return Config;
    }

    public void setConfig(RecoverConfig Config) {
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

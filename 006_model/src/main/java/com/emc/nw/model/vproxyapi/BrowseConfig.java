/*
 * Carries the settings of a browse session: its id, log tag and level, language, the Flr mount
 * session id it reads from, the current working directory, timeouts and a destination flag.
 * Jackson maps each field by its annotated key and skips unknown keys. BrowseConfigSession and
 * BrowseSession both nest it under Config.
 */
package com.emc.nw.model.vproxyapi;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Part of a Browse Session
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BrowseConfig {

	
	@JsonProperty("SessionId")
	private String sessionId;

	@JsonProperty("LogTag")
	private String logTag;

	/**
	 * The type is primitive int, so an absent IdleTimeout key leaves 0 rather than null. The same
	 * holds for CacheRetentionSeconds, and BrowseDestination defaults to false.
	 */
	@JsonProperty("IdleTimeout")
	private int idleTimeout;

	@JsonProperty("LogLevel")
	private String logLevel;

	@JsonProperty("AcceptedLanguage")
	private String AcceptedLanguage;

	@JsonProperty("FlrMountSessionId")
	private String flrMountSessionId;

	@JsonProperty("CurrentWorkingDirectory")
	private String currentWorkingDirectory;

	@JsonProperty("CacheRetentionSeconds")
	private int cacheRetentionSeconds;
	
	@JsonProperty("BrowseDestination")
	private boolean browseDestination;

	public boolean isBrowseDestination() {
		return browseDestination;
	}

	public void setBrowseDestination(boolean browseDestination) {
		this.browseDestination = browseDestination;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String SessionId) {
		this.sessionId = SessionId;
	}

	public String getLogTag() {
		return logTag;
	}

	public void setLogTag(String LogTag) {
		this.logTag = LogTag;
	}

	public int getIdleTimeout() {
		return idleTimeout;
	}

	public void setIdleTimeout(int IdleTimeout) {
		this.idleTimeout = IdleTimeout;
	}

	public String getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(String LogLevel) {
		this.logLevel = LogLevel;
	}

	public String getFlrMountSessionId() {
		return flrMountSessionId;
	}

	public void setFlrMountSessionId(String FlrMountSessionId) {
		this.flrMountSessionId = FlrMountSessionId;
	}

	public String getCurrentWorkingDirectory() {
		return currentWorkingDirectory;
	}

	public void setCurrentWorkingDirectory(String CurrentWorkingDirectory) {
		this.currentWorkingDirectory = CurrentWorkingDirectory;
	}

	public int getCacheRetentionSeconds() {
		return cacheRetentionSeconds;
	}

	public void setCacheRetentionSeconds(int CacheRetentionSeconds) {
		this.cacheRetentionSeconds = CacheRetentionSeconds;
	}
	
	/**
	 * reflectionToString prints the class name and hash followed by every field=value pair in
	 * brackets, for example idleTimeout=0 when the key was absent. This makes the whole config
	 * visible in one log line.
	 */
	@Override
	public String toString() {
		return ToStringBuilder.reflectionToString(this);
	}

	public String getAcceptedLanguage() {
		return AcceptedLanguage;
	}

	public void setAcceptedLanguage(String acceptedLanguage) {
		AcceptedLanguage = acceptedLanguage;
	}
}

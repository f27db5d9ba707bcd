/*
 * Carries the settings of a recover session: id, logging, language, the Flr mount session to read
 * from, the target directory, the source objects to recover, and overwrite and more-objects flags.
 * Jackson maps each field by its capitalized key and skips unknown keys. RecoverConfigSession
 * nests it under Config.
 */
package com.emc.nw.model.vproxyapi;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Part of Recover Config Session
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecoverConfig {
	
	@JsonProperty("SessionId")
	private String SessionId;
	
	@JsonProperty("LogTag")
	private String LogTag;

	@JsonProperty("IdleTimeout")
	private long IdleTimeout;

	@JsonProperty("LogLevel")
	private String LogLevel;

	@JsonProperty("AcceptedLanguage")
	private String AcceptedLanguage;

	@JsonProperty("FlrMountSessionId")
	private String FlrMountSessionId;

	@JsonProperty("TargetDirectory")
	private String TargetDirectory;

	/**
	 * Starts as an empty ArrayList, so the getter returns an empty list rather than null when the
	 * key is absent. A JSON null or setSourceObjects(null) still replaces it with null. The getter
	 * returns the held list itself, so adding to it changes this object.
	 */
	@JsonProperty("SourceObjects")
	private List<String> SourceObjects = new ArrayList<String>();

	@JsonProperty("OverwriteExisting")
	private boolean OverwriteExisting;
	
	@JsonProperty("MoreObjects")
	private boolean MoreObjects;

	public String getSessionId() {
		return SessionId;
	}

	public void setSessionId(String SessionId) {
		this.SessionId = SessionId;
	}

	public String getLogTag() {
		return LogTag;
	}

	public void setLogTag(String LogTag) {
		this.LogTag = LogTag;
	}

	public long getIdleTimeout() {
		return IdleTimeout;
	}

	public void setIdleTimeout(long idleTimeout) {
		this.IdleTimeout = idleTimeout;
	}

	public String getLogLevel() {
		return LogLevel;
	}

	public void setLogLevel(String LogLevel) {
		this.LogLevel = LogLevel;
	}

	/**
	 * Both getFLRMountSessionID/setFLRMountSessionID and getFlrMountSessionId/setFlrMountSessionId
	 * read and write this same field. A change made through one pair is seen through the other.
	 */
	public String getFLRMountSessionID() {
		return FlrMountSessionId;
	}

	public void setFLRMountSessionID(String FLRMountSessionID) {
		this.FlrMountSessionId = FLRMountSessionID;
	}

	public String getTargetDirectory() {
		return TargetDirectory;
	}

	public void setTargetDirectory(String TargetDirectory) {
		this.TargetDirectory = TargetDirectory;
	}

	public List<String> getSourceObjects() {
		return SourceObjects;
	}

	public void setSourceObjects(List<String> SourceObjects) {
		this.SourceObjects = SourceObjects;
	}

	public boolean isOverwriteExisting() {
		return OverwriteExisting;
	}

	public void setOverwriteExisting(boolean OverwriteExisting) {
		this.OverwriteExisting = OverwriteExisting;
	}

	public String getAcceptedLanguage() {
		return AcceptedLanguage;
	}

	public void setAcceptedLanguage(String acceptedLanguage) {
		AcceptedLanguage = acceptedLanguage;
	}

	public String getFlrMountSessionId() {
		return FlrMountSessionId;
	}

	public void setFlrMountSessionId(String flrMountSessionId) {
		FlrMountSessionId = flrMountSessionId;
	}

	public boolean isMoreObjects() {
		return MoreObjects;
	}

	public void setMoreObjects(boolean moreObjects) {
		MoreObjects = moreObjects;
	}
}

/*
 * Holds the action strings that come with a browse or mount session, one String per named
 * operation, read from and written to JSON by Jackson. Each field is bound to its capitalized JSON
 * key by its annotation, and the accessors only read or replace that field. Keys the class does
 * not declare are skipped on reading because of ignoreUnknown, so an unexpected action name in the
 * JSON is dropped rather than failing the parse.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Part of a Browse Session
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Actions {
	

	/**
	 * Every field stays null when its key is missing from the JSON; nothing here checks or fills
	 * in a value, so callers must test for null before using one.
	 */
	@JsonProperty("ChangeSession")
	private String changeSession;

	@JsonProperty("CancelSession")
	private String cancelSession;

	@JsonProperty("CancelAction")
	private String cancelAction;
	
	@JsonProperty("DeleteSession")
	private String deleteSession;
	
	@JsonProperty("CancelActivity")
	private String cancelActivity;
		    
    /**
     * The field is named getSession, so its getter becomes getGetSession; the same doubled prefix
     * applies to the other Get fields below.
     */
    @JsonProperty("GetSession")
    private String getSession;
    
    @JsonProperty("GetSessionLogs")
    private String getSessionLogs;
    
    @JsonProperty("GetSessionLog")
    private String getSessionLog;
    
    @JsonProperty("GetAllSessions")
    private String getAllSessions;
    
    @JsonProperty("GetDirectoryContents")
    private String getDirectoryContents;
    
    @JsonProperty("Unmount")
    private String unmount;
    
	/**
	 * Setters store the value exactly as given, including null or an empty string.
	 */
	public String getChangeSession() {
		return changeSession;
	}

	public void setChangeSession(String ChangeSession) {
		this.changeSession = ChangeSession;
	}

	public String getCancelSession() {
		return cancelSession;
	}

	public void setCancelSession(String CancelSession) {
		this.cancelSession = CancelSession;
	}

	public String getCancelAction() {
		return cancelAction;
	}

	public void setCancelAction(String CancelAction) {
		this.cancelAction = CancelAction;
	}

	public String getDeleteSession() {
		return deleteSession;
	}

	public void setDeleteSession(String deleteSession) {
		this.deleteSession = deleteSession;
	}

	public String getCancelActivity() {
		return cancelActivity;
	}

	public void setCancelActivity(String cancelActivity) {
		this.cancelActivity = cancelActivity;
	}

	public String getGetSessionLog() {
		return getSessionLog;
	}

	public void setGetSessionLog(String getSessionLog) {
		this.getSessionLog = getSessionLog;
	}

	public String getGetSession() {
		return getSession;
	}

	public void setGetSession(String GetSession) {
		this.getSession = GetSession;
	}

	public String getGetSessionLogs() {
		return getSessionLogs;
	}

	public void setGetSessionLogs(String GetSessionLogs) {
		this.getSessionLogs = GetSessionLogs;
	}

	public String getGetAllSessions() {
		return getAllSessions;
	}

	public void setGetAllSessions(String GetAllSessions) {
		this.getAllSessions = GetAllSessions;
	}

	public String getGetDirectoryContents() {
		return getDirectoryContents;
	}

	public void setGetDirectoryContents(String GetDirectoryContents) {
		this.getDirectoryContents = GetDirectoryContents;
	}

	public String getUnmount() {
		return unmount;
	}

	public void setUnmount(String unmount) {
		this.unmount = unmount;
	}

}

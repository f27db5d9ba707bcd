/*
 * Carries the settings of a mount session: id, log tag and level, language and mountpoint path,
 * plus nested VCenter, TargetVm and BackupDevice objects. Jackson reads and writes each field
 * through its capitalized key and skips unknown keys; MountSessions nests this class under Config.
 * Nothing here checks that the nested objects are present, so each is null when its key is
 * missing.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Part of Mount Session
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MountSessionConfig {

	
	@JsonProperty("SessionId")
    private String SessionId;
    
    @JsonProperty("LogTag")
    private String LogTag;
    
    /**
     * IdleTimeout is a long here, as in RecoverConfig, while BrowseConfig uses an int. A timeout
     * beyond the int range therefore fits here but not there. It is 0 when absent.
     */
    @JsonProperty("IdleTimeout")
    private long IdleTimeout;
    
    @JsonProperty("LogLevel")
    private String LogLevel;
    
    @JsonProperty("AcceptedLanguage")
    private String AcceptedLanguage;
    
    @JsonProperty("MountpointPath")
    private String MountpointPath;
    
    @JsonProperty("Vcenter")
    private VCenter Vcenter;
    
    @JsonProperty("TargetVm")
    private TargetVm TargetVm;
    
    @JsonProperty("BackupDevice")
    private BackupDevice BackupDevice;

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

	public void setIdleTimeout(long IdleTimeout) {
		this.IdleTimeout = IdleTimeout;
	}

	public String getAcceptedLanguage() {
		return AcceptedLanguage;
	}

	public void setAcceptedLanguage(String acceptedLanguage) {
		AcceptedLanguage = acceptedLanguage;
	}

	public String getLogLevel() {
		return LogLevel;
	}

	public void setLogLevel(String LogLevel) {
		this.LogLevel = LogLevel;
	}

	public String getMountpointPath() {
		return MountpointPath;
	}

	public void setMountpointPath(String mountpointPath) {
		MountpointPath = mountpointPath;
	}

	public VCenter getVcenter() {
		return Vcenter;
	}

	public void setVcenter(VCenter Vcenter) {
		this.Vcenter = Vcenter;
	}

	public TargetVm getTargetVm() {
		return TargetVm;
	}

	public void setTargetVm(TargetVm TargetVm) {
		this.TargetVm = TargetVm;
	}

	public BackupDevice getBackupDevice() {
		return BackupDevice;
	}

	public void setBackupDevice(BackupDevice BackupDevice) {
		this.BackupDevice = BackupDevice;
	}
}

/*
 * Describes the backup storage used by a mount session: device type, host, login, base and backup
 * paths, mode and export path, all as strings. Jackson fills and writes it through the capitalized
 * JSON keys on the fields, and unknown keys are ignored on reading. Nothing checks or converts a
 * value, so every field is null until it is set.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Part of Mount Session
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BackupDevice {

	@JsonProperty("DeviceType")
	private String DeviceType;

	@JsonProperty("HostName")
	private String HostName;

	@JsonProperty("UserName")
	private String UserName;

	/**
	 * The password is kept and returned as a plain String exactly as received or set. It is
	 * written out with the other annotated fields when the object is serialized.
	 */
	@JsonProperty("UserPassword")
	private String UserPassword;

	@JsonProperty("BasePath")
	private String BasePath;

	@JsonProperty("BackupPath")
	private String BackupPath;

	@JsonProperty("BackupMode")
	private String BackupMode;

	@JsonProperty("ExportPath")
	private String ExportPath;

	public String getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(String DeviceType) {
		this.DeviceType = DeviceType;
	}

	public String getHostName() {
		return HostName;
	}

	public void setHostName(String HostName) {
		this.HostName = HostName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public String getUserPassword() {
		return UserPassword;
	}

	public void setUserPassword(String UserPassword) {
		this.UserPassword = UserPassword;
	}

	public String getBasePath() {
		return BasePath;
	}

	public void setBasePath(String BasePath) {
		this.BasePath = BasePath;
	}

	public String getBackupPath() {
		return BackupPath;
	}

	public void setBackupPath(String BackupPath) {
		this.BackupPath = BackupPath;
	}

	public String getBackupMode() {
		return BackupMode;
	}

	public void setBackupMode(String BackupMode) {
		this.BackupMode = BackupMode;
	}

	public String getExportPath() {
		return ExportPath;
	}

	public void setExportPath(String ExportPath) {
		this.ExportPath = ExportPath;
	}
}

/*
 * Collects what a caller sends to set up a browse: mount credentials, a search, the path, the
 * backup, clone and client ids, a target flag, paging values and an agent-keeping flag. Unlike the
 * other classes here it has no ignoreUnknown annotation, so with Jackson's default settings an
 * unexpected key makes reading fail. Its JSON keys are lower camel case, not capitalized.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Browse Request - setting up File Level Recovery 
 */
public class BrowseRequest {

	@JsonProperty("mountCredentials")
	private MountCredentials mountCredentials;

	@JsonProperty("search")
	private Search search;

	@JsonProperty("path")
	private String path;

	@JsonProperty("backupId")
	private String backupId;

	@JsonProperty("cloneId")
	private String cloneId;

	@JsonProperty("clientId")
	private String clientId;

	/**
	 * The field and JSON key are isTarget, while the accessors are isTarget() and setTarget(). The
	 * value defaults to false when the key is missing.
	 */
	@JsonProperty("isTarget")
	private boolean isTarget;

	/**
	 * pageNumber and pageSize are plain ints with no range check here, and both default to 0 when
	 * absent.
	 */
	@JsonProperty("pageNumber")
	private int pageNumber;

	@JsonProperty("flrKeepAgent")
	private boolean flrKeepAgent;

	@JsonProperty("pageSize")
	private int pageSize;

	public MountCredentials getMountCredentials() {
		return mountCredentials;
	}

	public void setMountCredentials(MountCredentials mountCredentials) {
		this.mountCredentials = mountCredentials;
	}

	public Search getSearch() {
		return search;
	}

	public void setSearch(Search search) {
		this.search = search;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getBackupId() {
		return backupId;
	}

	public void setBackupId(String backupId) {
		this.backupId = backupId;
	}

	public String getCloneId() {
		return cloneId;
	}

	public void setCloneId(String cloneId) {
		this.cloneId = cloneId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public boolean isTarget() {
		return isTarget;
	}

	public void setTarget(boolean isTarget) {
		this.isTarget = isTarget;
	}

	public boolean isFlrKeepAgent() {
		return flrKeepAgent;
	}

	public void setFlrKeepAgent(boolean flrKeepAgent) {
		this.flrKeepAgent = flrKeepAgent;
	}
}

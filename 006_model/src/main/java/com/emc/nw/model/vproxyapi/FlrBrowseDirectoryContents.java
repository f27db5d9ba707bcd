/*
 * Holds one directory listing from a browse: an Error, a NoMoreData flag, the entries as a list of
 * FileList and a total object count. Unknown keys are skipped.
 */
package com.emc.nw.model.vproxyapi;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Directory contents returned when browsing for File Level Recovery
 * 
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class FlrBrowseDirectoryContents {

	@JsonProperty("Error")
	private Error error;

	@JsonProperty("NoMoreData")
	private boolean noMoreData;

	@JsonProperty("FileList")
	private List<FileList> fileList;

	@JsonProperty("TotalObjects")
	private int totalObjects;

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public boolean isNoMoreData() {
		return noMoreData;
	}

	public void setNoMoreData(boolean noMoreData) {
		this.noMoreData = noMoreData;
	}

	/**
	 * The accessors are named FileListEntry, but the JSON key stays FileList because of the field
	 * annotation. The list is null when that key is absent.
	 */
	public List<FileList> getFileListEntry() {
		return fileList;
	}

	public void setFileListEntry(List<FileList> fileList) {
		this.fileList = fileList;
	}

	public int getTotalObjects() {
		return totalObjects;
	}

	public void setTotalObjects(int totalObjects) {
		this.totalObjects = totalObjects;
	}
}

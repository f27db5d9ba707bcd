/*
 * Holds a browse result with an Error, a NoMoreData flag that defaults to false and a single
 * FileList entry. FlrBrowseDirectoryContents holds a list of entries instead. The fields share the
 * names of their types, Error and FileList.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Part of Browse Session
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Contents {
	
	@JsonProperty("Error")
	private Error Error;
	
	@JsonProperty("NoMoreData")
	private boolean NoMoreData;
	
	@JsonProperty("FileList")
	private FileList FileList;

	public Error getError() {
		return Error;
	}

	public void setError(Error Error) {
		this.Error = Error;
	}

	public boolean isNoMoreData() {
		return NoMoreData;
	}

	public void setNoMoreData(boolean NoMoreData) {
		this.NoMoreData = NoMoreData;
	}

	public FileList getFileList() {
		return FileList;
	}

	public void setFileList(FileList FileList) {
		this.FileList = FileList;
	}


}

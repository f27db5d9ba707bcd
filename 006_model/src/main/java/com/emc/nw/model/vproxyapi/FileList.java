/*
 * Describes one file or directory entry in a browse listing: name, type, size, object count and
 * modification time, read from capitalized JSON keys. The children list lets entries form a tree.
 * The children, filePath and noMoreData fields have no JSON annotation, so Jackson reaches them
 * only through their public accessors, under those bean names.
 */
package com.emc.nw.model.vproxyapi;

import com.emc.nw.model.CustomJsonDateDeserializer;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Part of Browse Session
 * 
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FileList {
	

	@JsonProperty("FileName")
	private String fileName;

	@JsonProperty("FileType")
	private String fileType;

	@JsonProperty("FileSize")
	private long fileSize;

	@JsonProperty("TotalObjects")
	private int totalObjects;

	/**
	 * The modification time is parsed by CustomJsonDateDeserializer instead of Jackson's default
	 * date handling. It is null when the key is absent.
	 */
	@JsonDeserialize(using = CustomJsonDateDeserializer.class)
	@JsonProperty("FileModificationTime")
	private Date fileModificationTime;

	/**
	 * Null until set, because nothing here creates an empty list. Code walking the tree must check
	 * for null.
	 */
	private List<FileList> children;

	private String filePath;

	private boolean noMoreData;

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public List<FileList> getChildren() {
		return children;
	}

	public void setChildren(List<FileList> children) {
		this.children = children;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String FileName) {
		this.fileName = FileName;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String FileType) {
		this.fileType = FileType;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long FileSize) {
		this.fileSize = FileSize;
	}

	public Date getFileModificationTime() {
		return fileModificationTime;
	}

	public void setFileModificationTime(Date FileModificationTime) {
		this.fileModificationTime = FileModificationTime;
	}

	public boolean isNoMoreData() {
		return noMoreData;
	}

	public void setNoMoreData(boolean noMoreData) {
		this.noMoreData = noMoreData;
	}

	public int getTotalObjects() {
		return totalObjects;
	}

	public void setTotalObjects(int totalObjects) {
		this.totalObjects = totalObjects;
	}

}

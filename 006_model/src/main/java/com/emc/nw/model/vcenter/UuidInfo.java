/*
 * Links one entry to a parent key and a list of child keys, and adds a host moref id and a virtual
 * disk key and name on top of what BaseInfo carries. The class has no JAXB annotations and
 * performs no checks, so every field stays null until it is set.
 */
package com.emc.nw.model.vcenter;

import java.util.List;

public class UuidInfo extends BaseInfo{
	private String parentKey;
	private List<String> childKeys;
	private String hostMorefId;
	private String virtualDiskKey;
	private String virtualDiskName;
	public List<String> getChildKeys() {
		return childKeys;
	}
	public void setChildKeys(List<String> childKeys) {
		this.childKeys = childKeys;
	}
	public String getParentKey() {
		return parentKey;
	}
	public void setParentKey(String parentKey) {
		this.parentKey = parentKey;
	}
	
	public String getHostMorefId() {
		return hostMorefId;
	}
	public void setHostMorefId(String hostMorefId) {
		this.hostMorefId = hostMorefId;
	}
	
	public String getVirtualDiskKey() {
		return virtualDiskKey;
	}
	public void setVirtualDiskKey(String virtualDiskKey) {
		this.virtualDiskKey = virtualDiskKey;
	}
	
	public String getVirtualDiskName() {
		return virtualDiskName;
	}
	public void setVirtualDiskName(String virtualDiskName) {
		this.virtualDiskName = virtualDiskName;
	}
	
	
}

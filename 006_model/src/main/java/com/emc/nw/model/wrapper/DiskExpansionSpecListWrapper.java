/*
 * JAXB wrapper for DiskExpansionSpec objects, marshalled under diskExpansionSpecs with one
 * diskExpansionSpec element per entry. Besides whole-list get and set, it can be filled one spec
 * at a time.
 */
package com.emc.nw.model.wrapper;

import com.emc.nw.model.vmexpansion.DiskExpansionSpec;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "diskExpansionSpecs")
@XmlAccessorType(XmlAccessType.FIELD)
public class DiskExpansionSpecListWrapper {
	
	@XmlElement(name = "diskExpansionSpec")
	private List<DiskExpansionSpec> list;

	public List<DiskExpansionSpec> getList() {
		return list;
	}

	public void setList(List<DiskExpansionSpec> list) {
		this.list = list;
	}
	
	/**
	 * Builds the list on first use and is synchronized on this wrapper, so concurrent adds do not
	 * each create a new list.
	 */
	public synchronized void add(DiskExpansionSpec diskExpansionSpec) {
		if (list == null)
			list = new ArrayList<DiskExpansionSpec>();
		
		list.add(diskExpansionSpec);
	}
	
	/**
	 * Returns 0 while the list is null, for example before any add, and 1 after the first add.
	 */
	public int getSpecCount() {
		return (list == null ? 0 : list.size());
	}
	
}

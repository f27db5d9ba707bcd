/*
 * JAXB wrapper that holds a list of DdrStatusInfo objects as one document rooted at
 * ddrStatusInfoList. Through field binding, each entry becomes a repeated ddrStatusInfo element
 * under that root.
 */
package com.emc.nw.model.wrapper;

import com.emc.nw.model.ddr.DdrStatusInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ddrStatusInfoList")
@XmlAccessorType(XmlAccessType.FIELD)
public class DdrStatusInfoListWrapper {

	@XmlElement(name = "ddrStatusInfo")
	private List<DdrStatusInfo> list;
	
	public List<DdrStatusInfo> getList() {
		return list;
	}

	public void setList(List<DdrStatusInfo> list) {
		this.list = list;
	}
	
}

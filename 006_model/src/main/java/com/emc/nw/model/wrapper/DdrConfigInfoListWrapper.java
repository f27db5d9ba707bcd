/*
 * JAXB wrapper that holds a list of DdrConfigInfo objects so they can be marshalled as one
 * document with root ddrConfigList. Each entry is written as a repeated ddrConfig element, bound
 * through the field.
 */
package com.emc.nw.model.wrapper;

import com.emc.nw.model.ddr.DdrConfigInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ddrConfigList")
@XmlAccessorType(XmlAccessType.FIELD)
public class DdrConfigInfoListWrapper {

	@XmlElement(name = "ddrConfig")
	private List<DdrConfigInfo> list;
	
	public List<DdrConfigInfo> getList() {
		return list;
	}

	public void setList(List<DdrConfigInfo> list) {
		this.list = list;
	}
	
}

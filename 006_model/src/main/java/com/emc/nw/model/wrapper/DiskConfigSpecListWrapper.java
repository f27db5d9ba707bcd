/*
 * JAXB wrapper that carries a list of DiskConfigSpec objects as one XML document rooted at
 * configSpecList. With field access, each spec in the list becomes a repeated configSpec element
 * under that root.
 */
package com.emc.nw.model.wrapper;

import com.emc.nw.model.vmexpansion.DiskConfigSpec;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "configSpecList")
@XmlAccessorType(XmlAccessType.FIELD)
public class DiskConfigSpecListWrapper {

    @XmlElement(name = "configSpec")
    private List<DiskConfigSpec> list;

    public List<DiskConfigSpec> getList() {
        return list;
    }

    public void setList(List<DiskConfigSpec> list) {
        this.list = list;
    }

}

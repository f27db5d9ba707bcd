/*
 * JAXB wrapper that carries a list of DiskCapacityMap objects as one XML document rooted at
 * capacities. With field access, each map in the list is written as its own capacity element
 * directly under the root.
 */
package com.emc.nw.model.wrapper;

import com.emc.nw.model.vmexpansion.DiskCapacityMap;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "capacities")
@XmlAccessorType(XmlAccessType.FIELD)
public class DiskCapacityMapListWrapper {

    @XmlElement(name = "capacity")
    private List<DiskCapacityMap> list;

    public List<DiskCapacityMap> getList() {
        return list;
    }

    public void setList(List<DiskCapacityMap> list) {
        this.list = list;
    }

}

/*
 * JAXB wrapper that lets a list of AvailableDatastore objects be marshalled as one XML document
 * rooted at availableDatastores. With field access, each list item becomes its own
 * availableDatastore child element, written directly under the root.
 */
package com.emc.nw.model.wrapper;

import com.emc.nw.model.vmexpansion.AvailableDatastore;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "availableDatastores")
@XmlAccessorType(XmlAccessType.FIELD)
public class AvailableDatastoreListWrapper {

    @XmlElement(name = "availableDatastore")
    private List<AvailableDatastore> list;

    public List<AvailableDatastore> getList() {
        return list;
    }

    public void setList(List<AvailableDatastore> list) {
        this.list = list;
    }

}

/*
 * JAXB wrapper for sending or receiving a list of DATUsageDatastore objects as one XML document
 * rooted at datUsageDatastoreList. Because access is by field, each entry appears as a repeated
 * datUsageDatastore element under that root.
 */
package com.emc.nw.model.wrapper;

import com.emc.nw.model.vmexpansion.DATUsageDatastore;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "datUsageDatastoreList")
@XmlAccessorType(XmlAccessType.FIELD)
public class DATUsageDatastoreListWrapper {

   @XmlElement(name = "datUsageDatastore")
   private List<DATUsageDatastore> list;

   public List<DATUsageDatastore> getList() {
      return list;
   }

   public void setList(List<DATUsageDatastore> list) {
      this.list = list;
   }
}

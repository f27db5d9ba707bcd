/*
 * JAXB wrapper that carries a list of VMUsageDatastore objects as one XML document rooted at
 * vmDiskConfigList. With field access, each entry is written as a repeated vMUsageDatastore
 * element under that root.
 */
package com.emc.nw.model.wrapper;

import com.emc.nw.model.vmexpansion.VMUsageDatastore;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "vmDiskConfigList")
@XmlAccessorType(XmlAccessType.FIELD)
public class VMDiskConfigListWrapper {

   @XmlElement(name = "vMUsageDatastore")
   private List<VMUsageDatastore> list;

   public List<VMUsageDatastore> getList() {
      return list;
   }

   public void setList(List<VMUsageDatastore> list) {
      this.list = list;
   }

}

/*
 * JAXB wrapper that describes a single host's configuration as an XML document rooted at
 * hostSystemConfigList: the host name plus its datastores and network connections. Field access
 * drives the binding, so the getter and setter names, such as getDatastoreList, play no part in
 * the XML names.
 */
package com.emc.nw.model.wrapper;

import com.emc.nw.model.configuration.HostDatastore;
import com.emc.nw.model.configuration.HostNetworkConnection;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "hostSystemConfigList")
@XmlAccessorType(XmlAccessType.FIELD)
public class HostSystemConfigListWrapper {

   /**
    * Each HostDatastore is written as its own dataStoreList element, repeated once per entry
    * rather than nested inside one list element.
    */
   @XmlElement(name = "dataStoreList")
   private List<HostDatastore> dataStorelist;
   
   @XmlElement(name = "networkConnectionList")
   private List<HostNetworkConnection> networkConnectionList;

   /**
    * The name field is written under the esxHostName element, not under name.
    */
   @XmlElement(name = "esxHostName")
   private String name; 

   
   public List<HostDatastore> getDatastoreList() {
      return dataStorelist;
   }

   public void setDatastoreList(List<HostDatastore> dataStorelist) {
      this.dataStorelist = dataStorelist;
   }

   public List<HostNetworkConnection> getNetworkConnectionList() {
      return networkConnectionList;
   }

   public void setNetworkConnectionList(
	       List<HostNetworkConnection> networkConnectionList) {
      this.networkConnectionList = networkConnectionList;
   }   

   public void setName(String name) {
      this.name = name;
   }
   
   public String getName() {
      return name;
   }

}

/*
 * JAXB root object that bundles a client list, a backup list and a replication destination into
 * one document. With no accessor type set, JAXB binds through the public getter and setter pairs,
 * and the root element name comes from the class name.
 */
package com.emc.nw.model.wrapper;

import com.emc.nw.model.Backup;
import com.emc.nw.model.ClientBaseObject;
import com.emc.nw.model.replication.ReplicationDestination;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class RecoverWrapper {
   private List<ClientBaseObject> clientList;
   private List<Backup>           backupList;
   private ReplicationDestination replicationDestination;

   /**
    * JAXB needs this no-argument constructor to create the object when unmarshalling.
    */
   public RecoverWrapper() {
   }

   public List<ClientBaseObject> getClientList() {
      return clientList;
   }

   public List<Backup> getBackupList() {
      return backupList;
   }

   public void setClientList(List<ClientBaseObject> clientList) {
      this.clientList = clientList;
   }

   public void setBackupList(List<Backup> backupList) {
      this.backupList = backupList;
   }

   public ReplicationDestination getReplicationDestination() {
      return replicationDestination;
   }

   public void setReplicationDestination(ReplicationDestination replicationDestination) {
      this.replicationDestination = replicationDestination;
   }
}

/*
 * JAXB root object that pairs a list of ReplicationJob entries with one ReplicationDestination so
 * both travel in a single document. Properties bind through the public getter and setter pairs.
 */
package com.emc.nw.model.wrapper;

import com.emc.nw.model.replication.ReplicationDestination;
import com.emc.nw.model.replication.ReplicationJob;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class UpdateReplicationJobsWrapper {
   private List<ReplicationJob> jobsToUpdate;
   private ReplicationDestination newDestination;
      
   /**
    * No-argument constructor used by JAXB on unmarshal; both fields start as null.
    */
   public UpdateReplicationJobsWrapper() {
   }
   
   /**
    * Keeps the given list reference as it is, so later changes to that list show through
    * getJobsToUpdate.
    */
   public UpdateReplicationJobsWrapper(List<ReplicationJob> jobsToUpdate, ReplicationDestination newDestination) {
      this.jobsToUpdate = jobsToUpdate;
      this.newDestination = newDestination;
   }

   public List<ReplicationJob> getJobsToUpdate() {
      return jobsToUpdate;
   }

   public void setJobsToUpdate(List<ReplicationJob> jobsToUpdate) {
      this.jobsToUpdate = jobsToUpdate;
   }

   public ReplicationDestination getNewDestination() {
      return newDestination;
   }

   public void setNewDestination(ReplicationDestination newDestination) {
      this.newDestination = newDestination;
   }   
}

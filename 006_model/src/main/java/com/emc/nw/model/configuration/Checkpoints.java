/*
 * Wraps checkpoints in a checkpointlist root element, with the server time as an attribute and
 * each entry written as a checkpoint child element.
 */
package com.emc.nw.model.configuration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "checkpointlist")
@XmlType(propOrder={"checkpoints"})
public class Checkpoints{

   private List<Checkpoint> checkpoints;
   private long servertime;

   public Checkpoints() {
      servertime = 0;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();

      for(Checkpoint checkpoint : getCheckpoints()) {
         sb.append(checkpoint.toString());
      }

      return sb.toString();
   }

   @XmlAttribute
   public long getServertime() {
      return servertime;
   }

   public void setServertime(long servertime) {
      this.servertime = servertime;
   }

   @XmlElement(name = "checkpoint", type=Checkpoint.class)
   public List<Checkpoint> getCheckpoints() {
      // Creating the list on first access keeps getCheckpoints and toString from returning or
      // walking null; with no setter, JAXB fills the list through this getter when reading XML.
      if (checkpoints == null){
         checkpoints = new ArrayList<Checkpoint>();
      }
      return checkpoints;
   }
}

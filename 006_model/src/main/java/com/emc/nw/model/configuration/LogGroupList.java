/*
 * Wraps a list of client log groups under a LogBundle root element, writing each group as a
 * LogGroups element.
 */
package com.emc.nw.model.configuration;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root of a log group hierarchy in a client.
 *
 */
@XmlRootElement(name="LogBundle")
public class LogGroupList {
   private List<ClientLogGroup> logGroups;

   public LogGroupList(){
   }

   @XmlElement(name="LogGroups")
   public List<ClientLogGroup> getLogGroups(){
      // A null list, whether never set or set to null, is replaced by a new empty one on read.
      if (logGroups == null){
         logGroups = new ArrayList<ClientLogGroup>();
      }
      return logGroups;
   }

   public void setLogGroups(List<ClientLogGroup> loggroups){
      this.logGroups = loggroups;
   }
}

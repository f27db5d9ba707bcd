/*
 * Records the name, run state and CIM object path of one service as a JAXB root element, with a
 * short text form.
 */
package com.emc.nw.model.cim;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class AvamarService {

   /**
    * Fixed service names exposed for callers; nothing in this class reads them or checks setName
    * against them.
    */
   public static final String AVAGENT_SVC = "avagent-vmware";
   public static final String FLR_SVC = "vmwareflr";

   public enum serviceStatusEnum {
         Unknown,
         Running,
         Stopped
   }

   private String serviceName;
   /**
    * Stays null until setStatus runs, so getStatus and toString can report null rather than
    * Unknown.
    */
   private serviceStatusEnum status;
   private String cimObjectPath;

   public AvamarService() {
   }

   public void setName(String svcName){
      this.serviceName = svcName;
   }

   public void setStatus(serviceStatusEnum svcStatus){
      status = svcStatus;
   }

   public void setCimObjectPath(String cim_path) {
          cimObjectPath = cim_path;
   }

   public String getName(){
      return serviceName;
   }

   public serviceStatusEnum getStatus(){
      return status;
   }

   public String getCimObjectPath(){
      return cimObjectPath;
   }

   public String toString () {
      return new StringBuilder( "AvamarService [ " ).append( "name=" ).append( getName()).append( ", " )
               .append("status=").append(getStatus()).append(" ]").toString();
   }
}

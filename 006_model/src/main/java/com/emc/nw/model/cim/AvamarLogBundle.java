/*
 * Describes one log bundle as a JAXB root element: its name, creation date text, size in
 * kilobytes, URL and CIM object path, each set and read through plain accessors, plus a
 * single-line text form.
 */
package com.emc.nw.model.cim;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class AvamarLogBundle {
   private String name;
   /**
    * Kept as the text that was set; nothing here parses or validates it as a date.
    */
   private String createdDate;
   private long sizeKb;
   private String cimObjectPath;
   private String url;

   public AvamarLogBundle(){
   }

   public String getName(){
      return name;
   }

   public String getCreatedDate(){
      return createdDate;
   }

   public long getSizeKb(){
      return sizeKb;
   }

   public String getCimObjectPath(){
      return cimObjectPath;
   }

   public String getUrl() {
      return url;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public void setName(String bundleName){
      this.name = bundleName;
   }

   public void setCreatedDate(String dateCreated){
      this.createdDate = dateCreated;
   }

   public void setCimObjectPath(String cim_path) {
      cimObjectPath = cim_path;
   }

   public void setSizeKb(long size){
      this.sizeKb = size;
   }

   public String toString () {
      // Every value, including the numeric size, is wrapped in single quotes, so an unset field
      // prints as 'null'.
      return new StringBuilder( "AvamarLogBundle [ " )
               .append( "createdDate='" ).append( getCreatedDate() ).append('\'')
               .append( ", name='" ).append( getName() ).append('\'').append(", ")
               .append( "sizeKb='" ).append(getSizeKb()).append('\'')
               .append( ", url='" ).append(getUrl()).append('\'').append(", ")
               .append( "cimObjectPath='" ).append(getCimObjectPath()).append('\'')
               .append( " ]" ).toString();
   }
}

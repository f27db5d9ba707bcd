/*
 * Describes one checkpoint as the JAXB element checkpoint, where every value except hfscheck is an
 * XML attribute and hfscheck is an optional nested element. Each name in propOrder has to match a
 * bound property, cpDateString included. The date text is computed from cpctime on every read.
 */
package com.emc.nw.model.configuration;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "checkpoint" )
@XmlType(name = "checkpoint", propOrder = {"tag",
               "isvalid", "refcount", "cpctime", "cpDateString", "nodestotal", "stripestotal", "hfsctime",
               "hfscheck", "dirstotal", "deletable", "ddr", "sufficient", "complete", "checkable" })
public class Checkpoint{

   // SimpleDateFormat pattern: month/day/year, 12-hour time with an AM/PM marker, then the zone
   // name and its numeric offset.
   private static final String DATE_FORMAT = "MM/dd/yyyy hh:mm:ss a, z Z";
   private String tag;
   // The Boolean fields are wrappers that stay null until set; JAXB leaves null attributes out of
   // the XML, while the primitive counts are always written.
   private Boolean isvalid;
   private int refcount;
   private long cpctime;
   private int nodestotal;
   private int stripestotal;
   private long hfsctime;
   private HfsCheck hfscheck;
   private int dirstotal;
   private Boolean deletable;
   private Boolean ddr;
   private Boolean sufficient;
   private Boolean complete;
   private Boolean checkable;

   private String cpDateString;

   // tag starts as "" rather than null, so a new checkpoint still writes a tag attribute; the
   // numeric resets repeat Java's defaults, and the Boolean flags stay null.
   public Checkpoint() {
      tag = "";
      refcount = 0;
      cpctime = 0;
      nodestotal = 0;
      stripestotal = 0;
      hfsctime = 0;
      hfscheck = null;
      dirstotal = 0;
   }

   @Override
   public String toString() {
      // Entries are appended back to back with no separator; a null hfscheck prints as null,
      // otherwise HfsCheck.toString() supplies its text.
      StringBuilder sb = new StringBuilder();

      sb.append("Tag: ").append(tag)
         .append("Refcount:").append(refcount)
         .append("Cpctime: ").append(cpctime)
         .append("CpDateString: ").append(cpDateString)
         .append("Stripestotal: ").append(stripestotal)
         .append("Hfsctime: ").append(hfsctime)
         .append("HfsCheck: ").append(hfscheck)
         .append("Dirstotal: ").append(dirstotal)
         .append("Deletable: ").append(deletable)
         .append("Ddr: ").append(ddr)
         .append("Sufficient: ").append(sufficient)
         .append("Complete: ").append(complete)
         .append("Checkable: ").append(checkable);

      return sb.toString();
   }

   @XmlAttribute
   public String getTag() {
      return tag;
   }

   public void setTag(String tag) {
      this.tag = tag;
   }

   @XmlAttribute
   public int getRefcount() {
      return refcount;
   }

   public void setRefcount(int refcount) {
      this.refcount = refcount;
   }

   @XmlAttribute
   public long getCpctime() {
      return cpctime;
   }

   public void setCpctime(long cpctime) {
      this.cpctime = cpctime;
   }

   @XmlAttribute
   public int getStripestotal() {
      return stripestotal;
   }

   public void setStripestotal(int stripestotal) {
      this.stripestotal = stripestotal;
   }

   @XmlAttribute
   public long getHfsctime() {
      return hfsctime;
   }

   public void setHfsctime(long hfsctime) {
      this.hfsctime = hfsctime;
   }

   @XmlAttribute
   public int getDirstotal() {
      return dirstotal;
   }

   public void setDirstotal(int dirstotal) {
      this.dirstotal = dirstotal;
   }

   @XmlAttribute
   public Boolean getDeletable() {
      return deletable;
   }

   public void setDeletable(Boolean deletable) {
      this.deletable = deletable;
   }

   @XmlAttribute
   public Boolean getDdr() {
      return ddr;
   }

   public void setDdr(Boolean ddr) {
      this.ddr = ddr;
   }

   @XmlAttribute
   public Boolean getSufficient() {
      return sufficient;
   }

   public void setSufficient(Boolean sufficient) {
      this.sufficient = sufficient;
   }

   @XmlAttribute
   public Boolean getComplete() {
      return complete;
   }

   public void setComplete(Boolean complete) {
      this.complete = complete;
   }

   @XmlAttribute
   public Boolean getCheckable() {
      return checkable;
   }

   public void setCheckable(Boolean checkable) {
      this.checkable = checkable;
   }

   @XmlAttribute
   public Boolean getIsvalid() {
      return isvalid;
   }

   public void setIsvalid(Boolean isvalid) {
      this.isvalid = isvalid;
   }

   @XmlElement(name = "hfscheck", type=HfsCheck.class)
   public HfsCheck getHfscheck() {
      return hfscheck;
   }

   public void setHfscheck(HfsCheck hfscheck) {
      this.hfscheck = hfscheck;
   }

   @XmlAttribute
   public int getNodestotal() {
      return nodestotal;
   }

   public void setNodestotal(int nodestotal) {
      this.nodestotal = nodestotal;
   }

   // Formatted from cpctime (seconds since the epoch); the stored cpDateString is not used here
   @XmlAttribute
   public String getCpDateString() {
      Calendar cal = Calendar.getInstance();
      // Multiplying by 1000 turns seconds into the milliseconds Date expects, so cpctime 90 gives
      // a Date 90000 ms after the epoch and the default 0 gives the epoch itself.
      Date date = new Date(cpctime * 1000);
      cal.setTime(date);
      // A new formatter is built on each call and uses the JVM's default time zone, so the same
      // cpctime can give different text on hosts set to different zones.
      SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
      String dateStr = sdf.format(cal.getTime());
      return dateStr;
   }

   // The value set here appears only in toString, so toString and the marshalled attribute can
   // show different text.
   public void setCpDateString(String cpDateString) {
      this.cpDateString = cpDateString;
   }

}

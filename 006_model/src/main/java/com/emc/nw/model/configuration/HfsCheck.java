/*
 * Holds the outcome of one check as the hfscheck element: a validity flag, type and checks text,
 * three time values and an error count, all as XML attributes. Checkpoint embeds it through its
 * hfscheck property, and this toString is what Checkpoint.toString prints for that field.
 */
package com.emc.nw.model.configuration;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "hfscheck" )
@XmlType(propOrder = {"validcheck", "type", "checks", "starttime",
               "nodestarttime", "nodefinishedtime", "errors" })
public class HfsCheck{

   // validcheck, type and checks can be null and are then left out of the XML; the three times and
   // errors are primitives and are always written.
   private Boolean validcheck;
   private String type;
   private String checks;
   private long starttime;
   private long nodestarttime;
   private long nodefinishedtime;
   private int errors;

   // These assignments repeat Java's zero defaults, so a new instance reports 0 for each time and
   // for errors.
   public HfsCheck() {
      starttime = 0;
      nodestarttime = 0;
      nodefinishedtime = 0;
      errors = 0;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();

      // Entries follow one another with no separator, so a fresh instance prints "Validcheck:
      // nullType:nullChecks: nullStartTime: 0" and so on.
      sb.append("Validcheck: ").append(validcheck)
         .append("Type:").append(type)
         .append("Checks: ").append(checks)
         .append("StartTime: ").append(starttime)
         .append("Nodestarttime: ").append(nodestarttime)
         .append("Nodefinishedtime: ").append(nodefinishedtime)
         .append("errors: ").append(errors);

      return sb.toString();
   }

   @XmlAttribute
   public Boolean getValidcheck() {
      return validcheck;
   }

   public void setValidcheck(Boolean validcheck) {
      this.validcheck = validcheck;
   }

   @XmlAttribute
   public String getType() {
      return type;
   }

   public void setType(String type) {
      this.type = type;
   }

   @XmlAttribute
   public String getChecks() {
      return checks;
   }

   public void setChecks(String checks) {
      this.checks = checks;
   }

   @XmlAttribute
   public long getStarttime() {
      return starttime;
   }

   public void setStarttime(long starttime) {
      this.starttime = starttime;
   }

   @XmlAttribute
   public long getNodestarttime() {
      return nodestarttime;
   }

   public void setNodestarttime(long nodestarttime) {
      this.nodestarttime = nodestarttime;
   }

   @XmlAttribute
   public long getNodefinishedtime() {
      return nodefinishedtime;
   }

   public void setNodefinishedtime(long nodefinishedtime) {
      this.nodefinishedtime = nodefinishedtime;
   }

   @XmlAttribute
   public int getErrors() {
      return errors;
   }

   public void setErrors(int errors) {
      this.errors = errors;
   }

}

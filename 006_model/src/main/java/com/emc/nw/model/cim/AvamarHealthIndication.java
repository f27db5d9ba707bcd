/*
 * Carries one health reading as a JAXB root element: a name and description, a status kept both as
 * an int and as an enum, a measured value with warning and critical thresholds, a unit, and the
 * CIM object path it came from. The class only stores what its setters receive and builds a
 * one-line text form. It never compares the measured value with the thresholds.
 */
package com.emc.nw.model.cim;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class AvamarHealthIndication {

   /**
    * The trailing comments match each constant's ordinal(), so Warning.ordinal() is 2.
    */
   public enum healthStatusEnum {
      Unknown,          // 0
      Ok,               // 1
      Warning,          // 2
      Critical_Warning  // 3
   };

   private String healthDescription;
   private String healthName;
   /**
    * healthStatus and health are set independently, so setting one leaves the other unchanged.
    */
   private int healthStatus;
   private healthStatusEnum health;
   private String cimObjectPath;

   /**
    * The annotation sits on the field, so JAXB binds unitsOfMeasure through the field itself
    * rather than through accessor methods.
    */
   @XmlElement
   private String unitsOfMeasure;
   /**
    * The three doubles are 0.0 until they are set.
    */
   private double measuredValue;
   private double thresholdCritical;
   private double thresholdWarning;

   public AvamarHealthIndication() {
   }

   public String getHealthDescription() {
      return healthDescription;
   }

   public void setHealthDescription(String health_description) {
      healthDescription = health_description;
   }

   public String getHealthName() {
      return healthName;
   }

   public void setHealthName(String health_name) {
      healthName = health_name;
   }

   public int getHealthStatus() {
      return healthStatus;
   }

   public void setHealthStatus(int health_status) {
      healthStatus = health_status;
   }

   public healthStatusEnum getHealth() {
      return health ;
   }

   public void setHealth(healthStatusEnum avhealth) {
      health = avhealth ;
   }

   public String getCimObjectPath(){
      return cimObjectPath;
   }

   public void setCimObjectPath(String cim_path) {
      cimObjectPath = cim_path;
   }

	public String getUnitsOfMeasured() {
		return unitsOfMeasure;
	}

	public double getMeasuredValue() {
		return measuredValue;
	}

	public void setMeasuredValue(double measured_value) {
		this.measuredValue = measured_value;
	}

	public double getThresholdCritical() {
		return thresholdCritical;
	}

	public void setThresholdCritical(double threshold_critical) {
		this.thresholdCritical = threshold_critical;
	}

	public double getThresholdWarning() {
		return thresholdWarning;
	}

	public void setThresholdWarning(double threshold_warning) {
		this.thresholdWarning = threshold_warning;
	}

	public void setUnitsOfMeasure(String unit_of_measure) {
		this.unitsOfMeasure = unit_of_measure;
	}

   public String toString () {
      // Each label is followed directly by its value, with no separator between entries, and null
      // fields print as "null".
      return new StringBuilder("AvamarHealthIndication [")
         .append("healthDescription     = ").append(getHealthDescription())
         .append("healthName            = ").append(getHealthName())
         .append("unitsOfMeasure        = ").append(unitsOfMeasure )
         .append("health                = ").append(getHealth()).append("healthStatus          = ")
         .append(getHealthStatus()).append("MeasuredValue         = ")
         .append(getMeasuredValue()).append("ThresholdCritical     = ")
         .append(getThresholdCritical()).append("ThreThresholdCritical = ")
         .append(getThresholdWarning()).append("cimObjectPath         = ")
         .append(getCimObjectPath()).append(" ]").toString();
   }

}

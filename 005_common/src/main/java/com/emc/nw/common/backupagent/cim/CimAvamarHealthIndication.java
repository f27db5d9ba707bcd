/*
 * Reads every AVAMAR_HealthIndication instance over a WBEM client and turns each one into an
 * AvamarHealthIndication model. getHealthIndications enumerates instance names and fetches each
 * instance. It scans the instance's properties by case-insensitive name into this class's fields,
 * then copies those fields into a new model object. The fields are overwritten once per instance,
 * so concurrent calls on one object would interleave their values.
 */
package com.emc.nw.common.backupagent.cim;

import com.emc.nw.common.exception.VDPException;
import com.emc.nw.model.cim.AvamarHealthIndication;
import com.emc.nw.model.cim.AvamarHealthIndication.healthStatusEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.cim.CIMInstance;
import javax.cim.CIMProperty;
import javax.cim.UnsignedInteger32;
import javax.wbem.client.WBEMClient;

public class CimAvamarHealthIndication extends CimBase {

	
	/**
	 * Per-instance values filled in by the property scan and read back when the model is built;
	 * they live on the object, not in the method.
	 */
	String hlthDescription,hlthName,unitsOfMsr;
	healthStatusEnum hlthStatus;
	int hlthStatusInt;
	double msrdValue,threshldCritical,threshldWarning;

	public CimAvamarHealthIndication(){
		CimObjectName = "AVAMAR_HealthIndication";
	}

	/**
	 * Returns an empty list, never null, when enumeration yields null; otherwise one model per
	 * enumerated path, in enumeration order.
	 */
	public Collection<AvamarHealthIndication> getHealthIndications(WBEMClient client)throws VDPException{
		List<AvamarHealthIndication> healthList = new ArrayList<AvamarHealthIndication>();
		Collection<String> instancePaths = getEnumInstanceNames(client);
		AvamarHealthIndication avHealth;
		if(instancePaths != null){
			CIMInstance inst = null;
			for(String cimPath : instancePaths){
				inst = getInstance(client, cimPath);
				CIMProperty<?>[] values = inst.getProperties();				
				// Each instance starts at Unknown, so a missing Health property, or a code outside
				// 0 to 3, leaves the status Unknown.
				healthStatusEnum hlthStatus = healthStatusEnum.Unknown;

				for(CIMProperty<?> prop : values){
					if (prop.getName().equalsIgnoreCase("Description")){
						hlthDescription = prop.getValue().toString();
						continue;
					}											
					if (prop.getName().equalsIgnoreCase("Health")){
						// Health arrives as a CIM uint32, and the raw number is also passed on
						// unchanged through setHealthStatus; e.g. 2 maps to Warning, while 7 stays
						// Unknown with 7 as the raw code.
						hlthStatusInt = ((UnsignedInteger32)prop.getValue()).intValue();
						if(hlthStatusInt == 0){
							hlthStatus = healthStatusEnum.Unknown;
						}else if(hlthStatusInt == 1){
							hlthStatus = healthStatusEnum.Ok;
						}else if(hlthStatusInt == 2){
							hlthStatus = healthStatusEnum.Warning;
						}else if(hlthStatusInt == 3){
							hlthStatus = healthStatusEnum.Critical_Warning;
						}
						continue;
					}					
					if (prop.getName().equalsIgnoreCase("MeasuredValue")){
						// The value is cast to Float and widened to double, so the provider must
						// send real32 for this property, as for the two thresholds.
						msrdValue = Double.valueOf( ((Float)prop.getValue()) );
						continue;
					}				

					if (prop.getName().equalsIgnoreCase("Name")){
						hlthName = prop.getValue().toString();
						continue;
					}
					if (prop.getName().equalsIgnoreCase("ThresholdCritical")){
						threshldCritical = Double.valueOf( ((Float)prop.getValue()) );
						continue;
					}
					if (prop.getName().equalsIgnoreCase("ThresholdWarning")){
						threshldWarning = Double.valueOf( ((Float)prop.getValue()) );;
						continue;
					}
					if (prop.getName().equalsIgnoreCase("Units")){
						unitsOfMsr = prop.getValue().toString();
						continue;
					}
				}
				// The object path string lets later calls address this exact instance.
				avHealth = new AvamarHealthIndication();
				avHealth.setCimObjectPath(inst.getObjectPath().toString());
				avHealth.setHealth(hlthStatus);
				avHealth.setHealthDescription(hlthDescription);
				avHealth.setHealthName(hlthName);
				avHealth.setHealthStatus(hlthStatusInt);
				avHealth.setUnitsOfMeasure(unitsOfMsr);
				avHealth.setMeasuredValue(msrdValue);
				avHealth.setThresholdCritical(threshldCritical);
				avHealth.setThresholdWarning(threshldWarning);

				healthList.add(avHealth);
			}
		}

		return healthList;
	}

	
}

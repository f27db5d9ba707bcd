/*
 * Holds a retention type string and a list of retention units for JAXB. The two constants name
 * type values, but setType does not check that type holds one of them.
 */
package com.emc.nw.model.replication;

import com.emc.nw.model.RetentionUnit;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ReplicationRetention {
    public static final String RETENTION_KEEP = "keep"; 
    public static final String RETENTION_CUSTOM = "custom";
    
    private String type;
    private List<RetentionUnit> units;
    
    
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public List<RetentionUnit> getUnits() {
        return units;
    }
    public void setUnits(List<RetentionUnit> units) {
        this.units = units;
    }
    @Override
    public String toString() {
        // Units print through List.toString, so each unit shows by its own toString, and a null
        // list prints as null.
        return "ReplicationRetention [type=" + type + ", units=" + units + "]";
    }

}

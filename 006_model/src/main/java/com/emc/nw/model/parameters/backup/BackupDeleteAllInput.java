/*
 * Request bean for deleting all backups: two cutoff-time strings, precTime and javaTime, stored
 * exactly as given with no parsing or checks, next to whatever NwBase carries.
 */
package com.emc.nw.model.parameters.backup;

import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains parameters to be specified while deleting all backups.
 */
public class BackupDeleteAllInput extends NwBase {
    
    /**
     * Package-private fields, so JAXB maps the public getter and setter pairs instead.
     */
    String precTime;
    String javaTime;
    
    public String getPrecTime() {
        return precTime;
    }
    
    public void setPrecTime(final String newPrecTime) {
        precTime = newPrecTime;
    }
    
    public String getJavaTime() {
        return javaTime;
    }
    
    public void setJavaTime(final String newJavaTime) {
        javaTime = newJavaTime;
    }
    
}

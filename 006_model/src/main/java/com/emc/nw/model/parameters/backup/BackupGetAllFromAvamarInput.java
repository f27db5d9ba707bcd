/*
 * Request bean for fetching all backups from Avamar, carrying a cutoff as two strings, precTime
 * and javaTime, next to the NwBase fields; both are stored exactly as given, with no parsing.
 */
package com.emc.nw.model.parameters.backup;

import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
/**
 * Contains parameters to be specified while fetching all backups from Avamar.
 */
public class BackupGetAllFromAvamarInput extends NwBase {
    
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

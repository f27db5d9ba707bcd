package com.emc.nw.model.parameters.backup;

import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Contains specified Client ID, precTime, javaTime for fetching backups from Avamar
 */
@XmlRootElement
public class BackupRetrieveForCidInput extends NwBase {
    
    /**
     * A null or empty client id is stored as given. No check is made here.
     */
    String clientId;
    /**
     * precTime and javaTime describe the same cutoff in two formats. Nothing here keeps them
     * consistent, so set both together.
     */
    String precTime;
    /**
     * Held as a string rather than a long, so a value such as "60000" (one minute in milliseconds)
     * is not checked for being numeric here.
     */
    String javaTime;
    
    /**
     *
     * @return client id (CID) for which avamar backups are to be fetched.
     */
    public String getClientId() {
        return clientId;
    }
    
    /**
     * Sets the client id (CID) for which avamar backups are to be fetched.
     * @param newClientId client id to be specified
     */
    public void setClientId(final String newClientId) {
        clientId = newClientId;
    }
    
    /**
     *
     * @return Backups older than this time will not be retrieved from Avamar for
     * the specified client id (CID). Should be specified in Avamar format
     */
    public String getPrecTime() {
        return precTime;
    }
    
    /**
     * @param newPrecTime Backups older than this time will not be retrieved from Avamar for
     * the specified client id (CID). Should be specified in Avamar format
     */
    public void setPrecTime(final String newPrecTime) {
        precTime = newPrecTime;
    }
    
    /**
     *
     * @return Backups older than this time will not be retrieved from Avamar for
     * the specified client id (CID). Should be specified in Java format (i.e. long 
     * time milliseconds).
     */
    public String getJavaTime() {
        return javaTime;
    }
    
    /**
     * @param newJavaTime Backups older than this time will not be retrieved from Avamar for
     * the specified client id (CID). Should be specified in Java format (i.e. long 
     * time milliseconds).
     */
    public void setJavaTime(final String newJavaTime) {
        javaTime = newJavaTime;
    }
    
}

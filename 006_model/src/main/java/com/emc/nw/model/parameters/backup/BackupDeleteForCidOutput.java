/*
 * Result bean for a per-client delete, holding client id and cutoff time as strings that JAXB
 * writes through the public accessor pairs; unset values stay null.
 */
package com.emc.nw.model.parameters.backup;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BackupDeleteForCidOutput {
    
    String clientId;
    String precTime;
    
    public String getClientId() {
        return clientId;
    }
    
    public void setClientId(final String newClientId) {
        clientId = newClientId;
    }
    
    public String getPrecTime() {
        return precTime;
    }
    
    public void setPrecTime(final String newPrecTime) {
        precTime = newPrecTime;
    }
    
}

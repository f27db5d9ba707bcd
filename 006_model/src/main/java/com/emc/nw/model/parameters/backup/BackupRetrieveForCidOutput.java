/*
 * Result bean for a per-client retrieve, returning only the client id and precTime; unlike the
 * request it has no javaTime and does not extend NwBase.
 */
package com.emc.nw.model.parameters.backup;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BackupRetrieveForCidOutput {
    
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

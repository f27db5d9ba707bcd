package com.emc.nw.model.parameters.backup;

import com.emc.nw.model.parameters.base.NwBase;

import javax.xml.bind.annotation.XmlRootElement;

/*
 * Contains parameters to be specified while deleting backups for client id (CID)
 * older than the specified precTime.
 */
@XmlRootElement
public class BackupDeleteForCidInput extends NwBase {
    
    /**
     * Client id and precTime are plain strings with no checks. A null or empty value is stored and
     * returned unchanged.
     */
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

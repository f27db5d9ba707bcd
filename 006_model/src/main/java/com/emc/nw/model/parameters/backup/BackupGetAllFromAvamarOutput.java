/*
 * Result bean for the fetch-all call, holding a client id and cutoff time as strings; the fields
 * are package-private, so JAXB binds them through the accessors.
 */
package com.emc.nw.model.parameters.backup;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BackupGetAllFromAvamarOutput {
    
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

/*
 * Result bean holding a client session log as one string, set and returned unchanged, for JAXB XML
 * binding.
 */
package com.emc.nw.model.parameters.backupjob;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BackupJobGetClientSessionLogOutput {
    String clientSessionLog;

    public String getClientSessionLog() {
        return clientSessionLog;
    }

    public void setClientSessionLog(String clientSessionLog) {
        this.clientSessionLog = clientSessionLog;
    }
}

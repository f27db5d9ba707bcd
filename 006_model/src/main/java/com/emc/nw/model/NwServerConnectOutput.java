/*
 * Carries the server version and session id that a connect call returns, as an XML-bindable bean.
 * Both values stay null until set.
 */
package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class NwServerConnectOutput
{
    private String serverVersion;
    private String sessionId;

    public String getServerVersion()
    {
        return serverVersion;
    }
    
    public void setServerVersion(String serverVersion)
    {
        this.serverVersion = serverVersion;
    }
    
    public String getSessionId()
    {
        return sessionId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }
   
}

/*
 * Jackson-bound JSON connection details for the host named by HostName: host name, TCP port, user
 * name and password under fixed capitalised keys, with unknown keys ignored on read. Values are
 * stored as given, and nothing checks the port range or empty strings.
 */
package com.emc.nw.model.vproxyapi;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VCenter {
    @JsonProperty("HostName")
    private String HostName;
    /**
     * Held as a long, so it stays 0 when the key is absent.
     */
    @JsonProperty("TcpPort")
    private long TcpPort;
    @JsonProperty("UserName")
    private String UserName;
    @JsonProperty("UserPassword")
    private String UserPassword;

    public String getHostName() {
        return HostName;
    }

    public void setHostName(String HostName) {
        this.HostName = HostName;
    }

    public long getTcpPort() {
        return TcpPort;
    }

    public void setTcpPort(long TcpPort) {
        this.TcpPort = TcpPort;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public void setUserPassword(String UserPassword) {
        this.UserPassword = UserPassword;
    }
}

/*
 * Holds the login, stream limits and SNMP settings of one storage appliance as a JAXB root
 * element. Every field stands alone: no setter checks a value or relates one field to another. For
 * instance, maxStreams is not kept at or below maxStreamsLimit.
 */
package com.emc.nw.model.ddr;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Connection and SNMP settings of a storage appliance (DD).
 */
@XmlRootElement
public class DdrConfigInfo
{
    private String hostName;
    private String userName;
    private String password;
    /**
     * The numeric settings are Integer rather than int, so an unset value stays null and is not
     * confused with 0. Callers that unbox one must check for null first.
     */
    private Integer maxStreams;
    private Integer maxStreamsLimit;
    /**
     * Ports are stored as plain integers; no range such as 1 to 65535 is enforced here.
     */
    private Integer snmpGetSetPort;
    private Integer snmpTrapPort;
    private String snmpCommunity;

    public String getHostName()
    {
        return hostName;
    }

    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public Integer getMaxStreams()
    {
        return maxStreams;
    }

    public void setMaxStreams(Integer maxStreams)
    {
        this.maxStreams = maxStreams;
    }

    public Integer getMaxStreamsLimit()
    {
        return maxStreamsLimit;
    }

    public void setMaxStreamsLimit(Integer maxStreamsLimit)
    {
        this.maxStreamsLimit = maxStreamsLimit;
    }

    public Integer getSnmpGetSetPort()
    {
        return snmpGetSetPort;
    }

    public void setSnmpGetSetPort(Integer snmpGetSetPort)
    {
        this.snmpGetSetPort = snmpGetSetPort;
    }

    public Integer getSnmpTrapPort()
    {
        return snmpTrapPort;
    }

    public void setSnmpTrapPort(Integer snmpTrapPort)
    {
        this.snmpTrapPort = snmpTrapPort;
    }

    public String getSnmpCommunity()
    {
        return snmpCommunity;
    }

    public void setSnmpCommunity(String snmpCommunity)
    {
        this.snmpCommunity = snmpCommunity;
    }
}

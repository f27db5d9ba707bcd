/*
 * Holds the appliance's state as the plug-in shows it: identity and address, session, status,
 * storage type and version, the backup server name, and four space figures. It also holds local
 * time and a time zone value, the maintenance window, supported APIs and checkpoint health. Each
 * value is stored by a setter and read back by its getter, with no derivation or checks. The
 * nested MaintenanceWindow and the list are held by reference.
 */
package com.emc.nw.model;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The appliance as the plug-in shows it.
 */
@XmlRootElement
public class VDR
{
    private String name;
    private String host;
    private String ipAddress;
    private String instanceUuid;
    /**
     * Null until set; the class keeps no expiry or validity for it.
     */
    private String sessionId;
    /**
     * Status, storage type and major version are free strings with no allowed values defined here,
     * so compare them as text.
     */
    private String status;
    private String storageType;
    private String majorVersion;
    private String networkerName;
    /**
     * The four sizes are doubles starting at 0.0, with no unit fixed here. An unset size therefore
     * reads as 0.0, and freeSpace / capacity on a fresh object is 0.0 / 0.0, which is NaN in Java
     * double arithmetic.
     */
    private double capacity;
    private double freeSpace;
    private double deduplicatedSize;
    private double nonDeduplicatedSize;
    private Date localTime;
    /**
     * An int starting at 0, so an unset value looks like a real zero; the class does not say what
     * it counts.
     */
    private int timeZone;
    /**
     * Null until set; read its fields only after a null check.
     */
    private MaintenanceWindow maintenanceWindow;
    /**
     * Null, not empty, until set, so contains calls need a null check first.
     */
    private List<String> supportedApis;
    /**
     * Starts at 0. Like the checkpoint time below it, it is only stored here and never compared
     * with other fields.
     */
    private int checkpointErrorCount;
    private Date lastValidatedCheckpointStartTime;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getHost()
    {
        return host;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public String getIpAddress()
    {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress)
    {
        this.ipAddress = ipAddress;
    }

    public String getInstanceUuid()
    {
        return instanceUuid;
    }

    public void setInstanceUuid(String instanceUuid)
    {
        this.instanceUuid = instanceUuid;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStorageType()
    {
        return storageType;
    }

    public void setStorageType(String storageType)
    {
        this.storageType = storageType;
    }

    public String getMajorVersion()
    {
        return majorVersion;
    }

    public void setMajorVersion(String majorVersion)
    {
        this.majorVersion = majorVersion;
    }

    public String getNetworkerName()
    {
        return networkerName;
    }

    public void setNetworkerName(String networkerName)
    {
        this.networkerName = networkerName;
    }

    public double getCapacity()
    {
        return capacity;
    }

    public void setCapacity(double capacity)
    {
        this.capacity = capacity;
    }

    public double getFreeSpace()
    {
        return freeSpace;
    }

    public void setFreeSpace(double freeSpace)
    {
        this.freeSpace = freeSpace;
    }

    public double getDeduplicatedSize()
    {
        return deduplicatedSize;
    }

    public void setDeduplicatedSize(double deduplicatedSize)
    {
        this.deduplicatedSize = deduplicatedSize;
    }

    public double getNonDeduplicatedSize()
    {
        return nonDeduplicatedSize;
    }

    public void setNonDeduplicatedSize(double nonDeduplicatedSize)
    {
        this.nonDeduplicatedSize = nonDeduplicatedSize;
    }

    public Date getLocalTime()
    {
        return localTime;
    }

    public void setLocalTime(Date localTime)
    {
        this.localTime = localTime;
    }

    public int getTimeZone()
    {
        return timeZone;
    }

    public void setTimeZone(int timeZone)
    {
        this.timeZone = timeZone;
    }

    public MaintenanceWindow getMaintenanceWindow()
    {
        return maintenanceWindow;
    }

    public void setMaintenanceWindow(MaintenanceWindow maintenanceWindow)
    {
        this.maintenanceWindow = maintenanceWindow;
    }

    public List<String> getSupportedApis()
    {
        return supportedApis;
    }

    public void setSupportedApis(List<String> supportedApis)
    {
        this.supportedApis = supportedApis;
    }

    public int getCheckpointErrorCount()
    {
        return checkpointErrorCount;
    }

    public void setCheckpointErrorCount(int checkpointErrorCount)
    {
        this.checkpointErrorCount = checkpointErrorCount;
    }

    public Date getLastValidatedCheckpointStartTime()
    {
        return lastValidatedCheckpointStartTime;
    }

    public void setLastValidatedCheckpointStartTime(Date lastValidatedCheckpointStartTime)
    {
        this.lastValidatedCheckpointStartTime = lastValidatedCheckpointStartTime;
    }
}

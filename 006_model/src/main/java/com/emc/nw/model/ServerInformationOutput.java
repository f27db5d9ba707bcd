package com.emc.nw.model;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Every field is a wrapper type, so a value not supplied stays null instead of reading as zero or
 * false. The fields are package-private, so code in this package can set them without the setters.
 */
@XmlRootElement
public class ServerInformationOutput
{
    String state;
    
    /**
     * Unboxing a null from this getter or from getTotalCapacity into a double throws
     * NullPointerException. Nothing here checks utilization against total capacity.
     */
    Double capacityUtilization;

    Double totalCapacity;

    String licenseStatus;

    /**
     * Null until set. Check for null before unboxing to a long.
     */
    Long licenseExpiration;

    /**
     * The latest and the latest validated checkpoint are set separately. Either may be null, and
     * both may refer to the same object.
     */
    NwCheckpoint latestCheckpoint;

    NwCheckpoint latestValidatedCheckpoint;

    /**
     * The version and its description are independent strings, and setting one does not fill in
     * the other.
     */
    String serverVersion;

    String serverVersionDesc;
    
    /**
     * Null until set, which is distinct from an id of 0.
     */
    Long dpnId;
    /**
     * @return the state
     */
    public String getState()
    {
        return state;
    }

    /**
     * @param state
     *            the state to set
     */
    public void setState(String state)
    {
        this.state = state;
    }

    /**
     * @return the capacityUtilization
     */
    public Double getCapacityUtilization()
    {
        return capacityUtilization;
    }

    /**
     * @param capacityUtilization
     *            the capacityUtilization to set
     */
    public void setCapacityUtilization(Double capacityUtilization)
    {
        this.capacityUtilization = capacityUtilization;
    }

    /**
     * @return the totalCapacity
     */
    public Double getTotalCapacity()
    {
        return totalCapacity;
    }

    /**
     * @param totalCapacity
     *            the totalCapacity to set
     */
    public void setTotalCapacity(Double totalCapacity)
    {
        this.totalCapacity = totalCapacity;
    }

    /**
     * @return the licenseStatus
     */
    public String getLicenseStatus()
    {
        return licenseStatus;
    }

    /**
     * @param licenseStatus
     *            the licenseStatus to set
     */
    public void setLicenseStatus(String licenseStatus)
    {
        this.licenseStatus = licenseStatus;
    }

    /**
     * @return the licenseExpiration
     */
    public Long getLicenseExpiration()
    {
        return licenseExpiration;
    }

    /**
     * @param licenseExpiration
     *            the licenseExpiration to set
     */
    public void setLicenseExpiration(Long licenseExpiration)
    {
        this.licenseExpiration = licenseExpiration;
    }

    /**
     * @return the latestCheckpoint
     */
    public NwCheckpoint getLatestCheckpoint()
    {
        return latestCheckpoint;
    }

    /**
     * @param latestCheckpoint
     *            the latestCheckpoint to set
     */
    public void setLatestCheckpoint(NwCheckpoint latestCheckpoint)
    {
        this.latestCheckpoint = latestCheckpoint;
    }

    /**
     * @return the latestValidatedCheckpoint
     */
    public NwCheckpoint getLatestValidatedCheckpoint()
    {
        return latestValidatedCheckpoint;
    }

    /**
     * @param latestValidatedCheckpoint
     *            the latestValidatedCheckpoint to set
     */
    public void setLatestValidatedCheckpoint(NwCheckpoint latestValidatedCheckpoint)
    {
        this.latestValidatedCheckpoint = latestValidatedCheckpoint;
    }

    /**
     * @return the serverVersion
     */
    public String getServerVersion()
    {
        return serverVersion;
    }

    /**
     * @param serverVersion
     *            the serverVersion to set
     */
    public void setServerVersion(String serverVersion)
    {
        this.serverVersion = serverVersion;
    }

    /**
     * @return the serverVersionDesc
     */
    public String getServerVersionDesc()
    {
        return serverVersionDesc;
    }

    /**
     * @param serverVersionDesc
     *            the serverVersionDesc to set
     */
    public void setServerVersionDesc(String serverVersionDesc)
    {
        this.serverVersionDesc = serverVersionDesc;
    }
    /**
     * @return the dpnId
     */
    public Long getDpnId()
    {
        return dpnId;
    }
    /**
     * @param dpnId
     *            the dpnId to set
     */
    public void setDpnId(Long dpnId)
    {
        this.dpnId = dpnId;
    }

}

/*
 * Reports one appliance's state, file system status and capacity figures, tied to the appliance by
 * a reference id, as a JAXB root element. Callers fill in every value; nothing here computes
 * percentUsed from the capacity fields or checks that the figures agree.
 */
package com.emc.nw.model.ddr;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.NwReferenceId;

/**
 * State and capacity of a storage appliance (DD).
 */
@XmlRootElement
public class DdrStatusInfo
{
    private NwReferenceId ddrReferenceId;
    private String state;
    private String fileSystemStatus;
    /**
     * The capacity figures are Double, so a figure that was not reported stays null instead of
     * 0.0. Unboxing one without a null check throws NullPointerException.
     */
    private Double totalCapacity;
    private Double capacityUtiliztion;
    private Double percentUsed;

    public NwReferenceId getDdrReferenceId()
    {
        return ddrReferenceId;
    }

    public void setDdrReferenceId(NwReferenceId ddrReferenceId)
    {
        this.ddrReferenceId = ddrReferenceId;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public String getFileSystemStatus()
    {
        return fileSystemStatus;
    }

    public void setFileSystemStatus(String fileSystemStatus)
    {
        this.fileSystemStatus = fileSystemStatus;
    }

    public Double getTotalCapacity()
    {
        return totalCapacity;
    }

    public void setTotalCapacity(Double totalCapacity)
    {
        this.totalCapacity = totalCapacity;
    }

    public Double getCapacityUtiliztion()
    {
        return capacityUtiliztion;
    }

    public void setCapacityUtiliztion(Double capacityUtiliztion)
    {
        this.capacityUtiliztion = capacityUtiliztion;
    }

    public Double getPercentUsed()
    {
        return percentUsed;
    }

    public void setPercentUsed(Double percentUsed)
    {
        this.percentUsed = percentUsed;
    }
}

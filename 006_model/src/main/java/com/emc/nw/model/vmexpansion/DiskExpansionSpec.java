/*
 * Gathers a datastore name, a disk count and size, two boolean flags and a StatusMessage slot, all
 * filled through setters and null or zero until then.
 */
package com.emc.nw.model.vmexpansion;

import javax.xml.bind.annotation.XmlRootElement;

import com.emc.nw.model.messages.StatusMessage;

/**
 * Request to add disks to the appliance on a datastore.
 */
@XmlRootElement
public class DiskExpansionSpec
{
    private String dataStoreName;
    private int numberOfDisks;
    /**
     * In GB, while AvailableDatastore reports its sizes in KB, so compare the two only after
     * converting: 1 GB is 1048576 KB.
     */
    private long sizeOfDisksInGB;
    /**
     * Both flags are primitive and read false until set; nothing here rejects any combination of
     * them.
     */
    private boolean thinProvision;
    private boolean eagerlyScrub;
    /**
     * Null until a caller sets it.
     */
    private StatusMessage statusMessage;

    public String getDataStoreName()
    {
        return dataStoreName;
    }

    public void setDataStoreName(String dataStoreName)
    {
        this.dataStoreName = dataStoreName;
    }

    public int getNumberOfDisks()
    {
        return numberOfDisks;
    }

    public void setNumberOfDisks(int numberOfDisks)
    {
        this.numberOfDisks = numberOfDisks;
    }

    public long getSizeOfDisksInGB()
    {
        return sizeOfDisksInGB;
    }

    public void setSizeOfDisksInGB(long sizeOfDisksInGB)
    {
        this.sizeOfDisksInGB = sizeOfDisksInGB;
    }

    public boolean isThinProvision()
    {
        return thinProvision;
    }

    public void setThinProvision(boolean thinProvision)
    {
        this.thinProvision = thinProvision;
    }

    public boolean isEagerlyScrub()
    {
        return eagerlyScrub;
    }

    public void setEagerlyScrub(boolean eagerlyScrub)
    {
        this.eagerlyScrub = eagerlyScrub;
    }

    public StatusMessage getStatusMessage()
    {
        return statusMessage;
    }

    public void setStatusMessage(StatusMessage statusMessage)
    {
        this.statusMessage = statusMessage;
    }
}

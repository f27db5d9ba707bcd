/*
 * Built either by the five-argument constructor or field by field through setters, as JAXB does
 * when reading; sizes are long values in KB.
 */
package com.emc.nw.model.vmexpansion;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A datastore the appliance can add disks on, with its capacity, free and provisioned space in KB
 * and how many disks of the asked size fit (-1 for thin provisioning).
 */
@XmlRootElement
public class AvailableDatastore
{
    private String datastoreName;
    private long capacity;
    /**
     * Can hold -1, so a caller must test for it before treating the number as a count of disks.
     */
    private int numberOfPotentialDisks;
    private long freeSpace;
    private long provisioned;

    public String getDatastoreName()
    {
        return datastoreName;
    }

    public void setDatastoreName(String datastoreName)
    {
        this.datastoreName = datastoreName;
    }

    public long getCapacity()
    {
        return capacity;
    }

    public void setCapacity(long capacity)
    {
        this.capacity = capacity;
    }

    public int getNumberOfPotentialDisks()
    {
        return numberOfPotentialDisks;
    }

    public void setNumberOfPotentialDisks(int numberOfPotentialDisks)
    {
        this.numberOfPotentialDisks = numberOfPotentialDisks;
    }

    public long getFreeSpace()
    {
        return freeSpace;
    }

    public void setFreeSpace(long freeSpace)
    {
        this.freeSpace = freeSpace;
    }

    public long getProvisioned()
    {
        return provisioned;
    }

    public void setProvisioned(long provisioned)
    {
        this.provisioned = provisioned;
    }

    /**
     * JAXB needs this no-argument constructor to build instances when reading, since declaring the
     * other constructor removes the default one.
     */
    public AvailableDatastore()
    {
    }

    /**
     * Arguments follow field order; new AvailableDatastore("ds1", 1048576, 4, 524288, 262144)
     * gives 1 GB of capacity in KB, room for 4 disks, half of it free and a quarter provisioned.
     */
    public AvailableDatastore(String datastoreName, long capacity, int numberOfPotentialDisks, long freeSpace, long provisioned)
    {
        this.datastoreName = datastoreName;
        this.capacity = capacity;
        this.numberOfPotentialDisks = numberOfPotentialDisks;
        this.freeSpace = freeSpace;
        this.provisioned = provisioned;
    }
}

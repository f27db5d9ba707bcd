/*
 * JAXB-bound virtual disk entry that extends BrowseFile with a disk type, a selection flag, the
 * datastore reference and name, a device key, controller, bus and unit placement, thin and
 * independent flags and a disk mode. The full constructor fills every field at once, storing no
 * parent path and turning the creation Date into epoch milliseconds for BrowseBase.
 */
package com.emc.nw.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A virtual disk of a VM backup as a browse entry.
 */
@XmlRootElement
public class BrowseDisk extends BrowseFile
{
    private String diskType;
    private boolean selectable;
    private String datastoreMoref;
    private String datastoreName;
    private String key;
    /**
     * controllerKey, unitNumber, busNumber and diskMode are ints that read as 0 when never set.
     */
    private int controllerKey;
    private boolean independent;
    private int unitNumber;
    private boolean thin;
    private int busNumber;
    /**
     * diskMode is a bare int; this class gives its values no meaning.
     */
    private int diskMode;

    public String getDiskType()
    {
        return diskType;
    }

    public void setDiskType(String diskType)
    {
        this.diskType = diskType;
    }

    public boolean isSelectable()
    {
        return selectable;
    }

    public void setSelectable(boolean selectable)
    {
        this.selectable = selectable;
    }

    public String getDatastoreMoref()
    {
        return datastoreMoref;
    }

    public void setDatastoreMoref(String datastoreMoref)
    {
        this.datastoreMoref = datastoreMoref;
    }

    public String getDatastoreName()
    {
        return datastoreName;
    }

    public void setDatastoreName(String datastoreName)
    {
        this.datastoreName = datastoreName;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public int getControllerKey()
    {
        return controllerKey;
    }

    public void setControllerKey(int controllerKey)
    {
        this.controllerKey = controllerKey;
    }

    public boolean isIndependent()
    {
        return independent;
    }

    public void setIndependent(boolean independent)
    {
        this.independent = independent;
    }

    public int getUnitNumber()
    {
        return unitNumber;
    }

    public void setUnitNumber(int unitNumber)
    {
        this.unitNumber = unitNumber;
    }

    public boolean isThin()
    {
        return thin;
    }

    public void setThin(boolean thin)
    {
        this.thin = thin;
    }

    public int getBusNumber()
    {
        return busNumber;
    }

    public void setBusNumber(int busNumber)
    {
        this.busNumber = busNumber;
    }

    public int getDiskMode()
    {
        return diskMode;
    }

    public void setDiskMode(int diskMode)
    {
        this.diskMode = diskMode;
    }

    /**
     * No-argument constructor that JAXB uses to unmarshal a disk.
     */
    public BrowseDisk()
    {
    }

    public BrowseDisk(String name, String path, String diskType, boolean selectable, Long size, Date date,
                      String datastoreMoref, String datastoreName, String key, int controllerKey, boolean independent,
                      int unitNumber, boolean thin, int busNumber, int diskMode)
    {
        // A disk always gets a null parent path; callers that need one must set it afterwards.
        super(name, path, null);
        this.diskType = diskType;
        this.selectable = selectable;
        // Passed through setSize as a nullable Long, so a null size stays null.
        setSize(size);
        // A null date leaves BrowseBase.date at 0 instead of throwing; new Date(1000) would store
        // 1000.
        if (date != null)
        {
            setDate(date.getTime());
        }
        this.datastoreMoref = datastoreMoref;
        this.datastoreName = datastoreName;
        this.key = key;
        this.controllerKey = controllerKey;
        this.independent = independent;
        this.unitNumber = unitNumber;
        this.thin = thin;
        this.busNumber = busNumber;
        this.diskMode = diskMode;
    }
}

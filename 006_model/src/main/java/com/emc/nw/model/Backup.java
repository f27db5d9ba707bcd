/*
 * JAXB-bound bean describing one backup: its save set, clone and local IDs, times, owning client,
 * the original appliance, client and vCenter, state flags, volume placement, destination and an
 * optional list of browse items. It holds data only; every accessor reads or writes its field
 * directly with no validation and no link between related fields, so callers keep pairs such as
 * the client type enum and its string in step themselves. Object fields start null, size at 0 and
 * flags at false.
 */
package com.emc.nw.model;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * One backup (a save set instance) of a client as the appliance shows it.
 */
@XmlRootElement
public class Backup
{
    /**
     * saveSetId, cloneId and localId are three independent IDs; none is derived from another.
     */
    private String saveSetId;
    private String cloneId;
    private String localId;
    private String localName;
    private String localDescription;
    /**
     * Both times are mutable java.util.Date objects stored by reference, so changing a Date after
     * setting it also changes this backup.
     */
    private Date localCreationTime;
    private Date localExpirationTime;
    /**
     * precTime is a plain string, separate from the Date fields and never parsed here.
     */
    private String precTime;
    private String clientId;
    private String clientName;
    private String clientFullyQualifiedName;
    private String clientUuid;
    /**
     * clientTypeString and clientType hold the client type twice; neither setter updates the
     * other, so the two can disagree.
     */
    private String clientTypeString;
    private ClientBaseObject.ClientType clientType;
    private String saveSetClone;
    /**
     * clientHostname and hostname are separate fields with no rule tying them together.
     */
    private String clientHostname;
    private String hostname;
    private String hostMoref;
    /**
     * The three orig fields are kept apart from clientName and hostname and are not filled from
     * them.
     */
    private String origVbaName;
    private String origClientName;
    private String origVCenter;
    private String status;
    private String availability;
    private String labelNum;
    /**
     * size is a primitive long, so an unset size reads as 0 and cannot be told from a zero-size
     * backup, unlike the nullable Long in BrowseBase.
     */
    private long size;
    /**
     * Flags stay false when a Backup is built or unmarshalled without them.
     */
    private boolean accessible;
    private boolean loading;
    private boolean locked;
    /**
     * Read through isClone() and written through setIsClone, unlike the other flags, whose getter
     * and setter share one name.
     */
    private boolean isClone;
    /**
     * mountState and status are free text; no enum limits their values.
     */
    private String mountState;
    private String deviceName;
    /**
     * The volume fields give the backup's placement as strings only.
     */
    private String volumeId;
    private String volumeName;
    private String volumeFamily;
    private String volumeLocation;
    /**
     * May hold a DdrBackupDestination or GsanBackupDestination, which BackupDestination registers
     * for JAXB.
     */
    private BackupDestination backupDestination;
    /**
     * Typed as BrowseFile, the list can also hold BrowseDisk entries, since BrowseDisk extends
     * BrowseFile.
     */
    private List<BrowseFile> items;

    public String getSaveSetId()
    {
        return saveSetId;
    }

    public void setSaveSetId(String saveSetId)
    {
        this.saveSetId = saveSetId;
    }

    public String getCloneId()
    {
        return cloneId;
    }

    public void setCloneId(String cloneId)
    {
        this.cloneId = cloneId;
    }

    public String getLocalId()
    {
        return localId;
    }

    public void setLocalId(String localId)
    {
        this.localId = localId;
    }

    public String getLocalName()
    {
        return localName;
    }

    public void setLocalName(String localName)
    {
        this.localName = localName;
    }

    public String getLocalDescription()
    {
        return localDescription;
    }

    public void setLocalDescription(String localDescription)
    {
        this.localDescription = localDescription;
    }

    public Date getLocalCreationTime()
    {
        return localCreationTime;
    }

    public void setLocalCreationTime(Date localCreationTime)
    {
        this.localCreationTime = localCreationTime;
    }

    public Date getLocalExpirationTime()
    {
        return localExpirationTime;
    }

    public void setLocalExpirationTime(Date localExpirationTime)
    {
        this.localExpirationTime = localExpirationTime;
    }

    public String getPrecTime()
    {
        return precTime;
    }

    public void setPrecTime(String precTime)
    {
        this.precTime = precTime;
    }

    public String getClientId()
    {
        return clientId;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public String getClientName()
    {
        return clientName;
    }

    public void setClientName(String clientName)
    {
        this.clientName = clientName;
    }

    public String getClientFullyQualifiedName()
    {
        return clientFullyQualifiedName;
    }

    public void setClientFullyQualifiedName(String clientFullyQualifiedName)
    {
        this.clientFullyQualifiedName = clientFullyQualifiedName;
    }

    public String getClientUuid()
    {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid)
    {
        this.clientUuid = clientUuid;
    }

    public String getClientTypeString()
    {
        return clientTypeString;
    }

    public void setClientTypeString(String clientTypeString)
    {
        this.clientTypeString = clientTypeString;
    }

    public ClientBaseObject.ClientType getClientType()
    {
        return clientType;
    }

    public void setClientType(ClientBaseObject.ClientType clientType)
    {
        this.clientType = clientType;
    }

    public String getSaveSetClone()
    {
        return saveSetClone;
    }

    public void setSaveSetClone(String saveSetClone)
    {
        this.saveSetClone = saveSetClone;
    }

    public String getClientHostname()
    {
        return clientHostname;
    }

    public void setClientHostname(String clientHostname)
    {
        this.clientHostname = clientHostname;
    }

    public String getHostname()
    {
        return hostname;
    }

    public void setHostname(String hostname)
    {
        this.hostname = hostname;
    }

    public String getHostMoref()
    {
        return hostMoref;
    }

    public void setHostMoref(String hostMoref)
    {
        this.hostMoref = hostMoref;
    }

    public String getOrigVbaName()
    {
        return origVbaName;
    }

    public void setOrigVbaName(String origVbaName)
    {
        this.origVbaName = origVbaName;
    }

    public String getOrigClientName()
    {
        return origClientName;
    }

    public void setOrigClientName(String origClientName)
    {
        this.origClientName = origClientName;
    }

    public String getOrigVCenter()
    {
        return origVCenter;
    }

    public void setOrigVCenter(String origVCenter)
    {
        this.origVCenter = origVCenter;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getAvailability()
    {
        return availability;
    }

    public void setAvailability(String availability)
    {
        this.availability = availability;
    }

    public String getLabelNum()
    {
        return labelNum;
    }

    public void setLabelNum(String labelNum)
    {
        this.labelNum = labelNum;
    }

    public long getSize()
    {
        return size;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public boolean isAccessible()
    {
        return accessible;
    }

    public void setAccessible(boolean accessible)
    {
        this.accessible = accessible;
    }

    public boolean isLoading()
    {
        return loading;
    }

    public void setLoading(boolean loading)
    {
        this.loading = loading;
    }

    public boolean isLocked()
    {
        return locked;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }

    public boolean isClone()
    {
        return isClone;
    }

    public void setIsClone(boolean isClone)
    {
        this.isClone = isClone;
    }

    public String getMountState()
    {
        return mountState;
    }

    public void setMountState(String mountState)
    {
        this.mountState = mountState;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public String getVolumeId()
    {
        return volumeId;
    }

    public void setVolumeId(String volumeId)
    {
        this.volumeId = volumeId;
    }

    public String getVolumeName()
    {
        return volumeName;
    }

    public void setVolumeName(String volumeName)
    {
        this.volumeName = volumeName;
    }

    public String getVolumeFamily()
    {
        return volumeFamily;
    }

    public void setVolumeFamily(String volumeFamily)
    {
        this.volumeFamily = volumeFamily;
    }

    public String getVolumeLocation()
    {
        return volumeLocation;
    }

    public void setVolumeLocation(String volumeLocation)
    {
        this.volumeLocation = volumeLocation;
    }

    public BackupDestination getBackupDestination()
    {
        return backupDestination;
    }

    public void setBackupDestination(BackupDestination backupDestination)
    {
        this.backupDestination = backupDestination;
    }

    public List<BrowseFile> getItems()
    {
        return items;
    }

    public void setItems(List<BrowseFile> items)
    {
        // Keeps the caller's list itself, so later changes to that list show through getItems.
        this.items = items;
    }
}

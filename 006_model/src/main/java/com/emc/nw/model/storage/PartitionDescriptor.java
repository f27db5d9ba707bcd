/*
 * Describes one partition of a set and is marshalled by JAXB as partition-descriptor, with
 * hyphenated element names set on the getters. It records the system id, partition number and
 * count, mount point, label, identity, two version strings, capacity in bytes, a timestamp and a
 * ddr-configured flag. fromSameSet treats two descriptors as parts of one set when system id,
 * partition count and timestamp all match. The partition number and every other field are ignored
 * in that test.
 */
package com.emc.nw.model.storage;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="partition-descriptor")
public class PartitionDescriptor {
    private String hash;
    private String systemId;
    /**
     * fromSameSet does not compare this field, so partitions 1 and 2 of one set still match each
     * other.
     */
    private int partitionNumber;
    private int partitionCount;
    private String mountPoint;
    private String label;
    private String identity;
    private String vdpVersion;
    private String dpnVersion;
    private long capacityInBytes;
    /**
     * fromSameSet compares this with exact equality, so the same value must be stored on every
     * partition of a set.
     */
    private long timeStamp;
    private boolean ddrConfigured;

    public PartitionDescriptor () {
        
    }

    /**
     * getHash, getLabel and getIdentity have no XmlElement, so their elements take the default
     * names hash, label and identity.
     */
    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    @XmlElement(name = "system-id")
    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    /**
     * The explicit element name makes this property appear as ddr-configured in the XML.
     */
    @XmlElement(name = "ddr-configured")
    public boolean getDdrConfigured() {
        return ddrConfigured;
    }

    public void setDdrConfigured(boolean ddrConfigured) {
        this.ddrConfigured = ddrConfigured;
    }

    @XmlElement(name = "partition-number")
    public int getPartitionNumber() {
        return partitionNumber;
    }

    public void setPartitionNumber(int partitionNumber) {
        this.partitionNumber = partitionNumber;
    }

    @XmlElement(name = "partition-count")
    public int getPartitionCount() {
        return partitionCount;
    }

    public void setPartitionCount(int partitionCount) {
        this.partitionCount = partitionCount;
    }

    @XmlElement(name = "mount-point")
    public String getMountPoint() {
        return mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    @XmlElement(name = "vdp-version")
    public String getVdpVersion() {
        return vdpVersion;
    }

    public void setVdpVersion(String vdpVersion) {
        this.vdpVersion = vdpVersion;
    }

    @XmlElement(name = "dpn-version")
    public String getDpnVersion() {
        return dpnVersion;
    }

    public void setDpnVersion(String dpnVersion) {
        this.dpnVersion = dpnVersion;
    }

    @XmlElement(name = "capacity-in-bytes")
    public long getCapacityInBytes() {
        return capacityInBytes;
    }

    public void setCapacityInBytes(long capacityInBytes) {
        this.capacityInBytes = capacityInBytes;
    }

    @XmlElement(name = "timestamp")
    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Lists every field. The flag is labelled isDdrConfigured here, which differs from its XML
        // name ddr-configured.
        return "PartitionDescriptor [hash=" + hash + ", systemId=" + systemId
                + ", isDdrConfigured=" + ddrConfigured + ", partitionNumber="
                + partitionNumber + ", partitionCount=" + partitionCount
                + ", mountPoint=" + mountPoint + ", label=" + label
                + ", identity=" + identity + ", vdpVersion=" + vdpVersion
                + ", dpnVersion=" + dpnVersion + ", capacityInBytes="
                + capacityInBytes + ", timeStamp=" + timeStamp + "]";
    }
    
    /**
     * other and its system id must be non-null, or a NullPointerException is thrown; a null
     * systemId on this object just gives false. Example: system id S, count 3 and timestamp 1000
     * on both sides gives true even if the partition numbers differ, and a timestamp of 1001 on
     * one side gives false.
     */
    public boolean fromSameSet (PartitionDescriptor other) {
        return other.getSystemId().equals(systemId) && other.getPartitionCount() == partitionCount && other.getTimeStamp() == timeStamp;
    }
}

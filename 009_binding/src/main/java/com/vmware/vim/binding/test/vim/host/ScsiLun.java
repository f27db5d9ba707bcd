/*
 * Declares the common SCSI LUN data type, extending Device, with nested enums for LUN type, state
 * and descriptor quality and nested data types for descriptors, durable names and capabilities.
 * Most properties are @optional; uuid, lunType and operationalState are the only ones without that
 * mark. Members carry version1, version2 or version5 tags, so one interface mixes properties from
 * several version classes, and the seventeen names in @propertyOrder fix their order.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * common properties of SCSI LUN devices
 */
@wsdlName("ScsiLun")
@versionClass(version1.class)
@data
@propertyOrder({"key", "uuid", "descriptor", "canonicalName", "displayName", "lunType", "vendor", "model", "revision",
                "scsiLevel", "serialNumber", "durableName", "alternateName", "standardInquiry",
                "queueDepth", "operationalState", "capabilities"})
public interface ScsiLun extends Device {

    /**
     * SCSI LUN types
     */
    @wsdlName("ScsiLunType")
    @versionClass(version1.class)
    public enum ScsiLunType {
        disk,
        tape,
        printer,
        processor,
        worm, // write-once read-multiple devices
        cdrom,
        scanner,
        opticalDevice,
        mediaChanger,
        communications,
        storageArrayController,
        enclosure,
        unknown
    }


    /**
     * SCSI LUN status values
     */
    @wsdlName("ScsiLunState")
    @versionClass(version1.class)
    public enum State {
        unknownState,
        ok,
        error,
        off,
        quiesced,
        degraded,
        lostCommunication
    }


    /**
     * SCSI LUN descriptor qualities
     */
    @wsdlName("ScsiLunDescriptorQuality")
    @versionClass(version5.class)
    public enum DescriptorQuality {
        /**
         * DescriptorQuality and the Descriptor type below carry version5, while ScsiLun itself
         * carries version1.
         */
        highQuality,
        mediumQuality,
        lowQuality,
        unknownQuality
    }


    /**
     * device descriptor information for a device.
     */
    @wsdlName("ScsiLunDescriptor")
    @versionClass(version5.class)
    @data
    @propertyOrder({"quality", "id"})
    public interface Descriptor extends DynamicData {
        // Quality is held as a String, not as the DescriptorQuality enum declared above.
        @versionClass(version5.class)
        String getQuality();

        @versionClass(version5.class)
        void setQuality(String quality);

        @versionClass(version5.class)
        String getId();

        @versionClass(version5.class)
        void setId(String id);
    }


    /**
     * Durable name identifying a SCSI LUN
     */
    @wsdlName("ScsiLunDurableName")
    @versionClass(version1.class)
    @data
    @propertyOrder({"namespace", "namespaceId", "data"})
    public interface DurableName extends DynamicData {
        @versionClass(version1.class)
        String getNamespace();

        @versionClass(version1.class)
        void setNamespace(String namespace);

        // The namespace id is a single signed Java byte, so it spans -128 to 127; data below is a
        // separate optional @list byte array.
        @versionClass(version1.class)
        byte getNamespaceId();

        @versionClass(version1.class)
        void setNamespaceId(byte namespaceId);

        @list
        @optional
        @versionClass(version1.class)
        byte[] getData();

        @list
        @optional
        @versionClass(version1.class)
        void setData(byte[] data);
    }


    // Capabilities holds one version5 flag, updateDisplayNameSupported, and is reached through the
    // optional getCapabilities property near the end of ScsiLun.
    @wsdlName("ScsiLunCapabilities")
    @versionClass(version5.class)
    @data
    @propertyOrder("updateDisplayNameSupported")
    public interface Capabilities extends DynamicData {
        @versionClass(version5.class)
        boolean isUpdateDisplayNameSupported();

        @versionClass(version5.class)
        void setUpdateDisplayNameSupported(boolean updateDisplayNameSupported);
    }



    // Key is @optional on ScsiLun, while Ruleset, Service and the ScsiTopology entries declare
    // their keys without that mark.
    @optional
    @versionClass(version1.class)
    String getKey();

    @optional
    @versionClass(version1.class)
    void setKey(String key);

    @versionClass(version1.class)
    String getUuid();

    @versionClass(version1.class)
    void setUuid(String uuid);

    @list
    @optional
    @versionClass(version5.class)
    Descriptor[] getDescriptor();

    @list
    @optional
    @versionClass(version5.class)
    void setDescriptor(Descriptor[] descriptor);

    @optional
    @versionClass(version1.class)
    String getCanonicalName();

    @optional
    @versionClass(version1.class)
    void setCanonicalName(String canonicalName);

    // displayName carries version5 while canonicalName above carries version1; both are optional
    // Strings.
    @optional
    @versionClass(version5.class)
    String getDisplayName();

    @optional
    @versionClass(version5.class)
    void setDisplayName(String displayName);

    // lunType is a required String rather than the ScsiLunType enum, so the setter accepts any
    // string.
    @versionClass(version1.class)
    String getLunType();

    @versionClass(version1.class)
    void setLunType(String lunType);

    @optional
    @versionClass(version1.class)
    String getVendor();

    @optional
    @versionClass(version1.class)
    void setVendor(String vendor);

    @optional
    @versionClass(version1.class)
    String getModel();

    @optional
    @versionClass(version1.class)
    void setModel(String model);

    @optional
    @versionClass(version1.class)
    String getRevision();

    @optional
    @versionClass(version1.class)
    void setRevision(String revision);

    // scsiLevel, like queueDepth below, is a boxed Integer so it can be null, which matches its
    // @optional mark.
    @optional
    @versionClass(version1.class)
    Integer getScsiLevel();

    @optional
    @versionClass(version1.class)
    void setScsiLevel(Integer scsiLevel);

    @optional
    @versionClass(version1.class)
    String getSerialNumber();

    @optional
    @versionClass(version1.class)
    void setSerialNumber(String serialNumber);

    // durableName holds a single DurableName, while alternateName below, tagged version2, holds an
    // array of the same type.
    @optional
    @versionClass(version1.class)
    DurableName getDurableName();

    @optional
    @versionClass(version1.class)
    void setDurableName(DurableName durableName);

    @list
    @optional
    @versionClass(version2.class)
    DurableName[] getAlternateName();

    @list
    @optional
    @versionClass(version2.class)
    void setAlternateName(DurableName[] alternateName);

    // Raw inquiry data as a @list byte array tagged version2; being @optional, it can be left
    // null.
    @list
    @optional
    @versionClass(version2.class)
    byte[] getStandardInquiry();

    @list
    @optional
    @versionClass(version2.class)
    void setStandardInquiry(byte[] standardInquiry);

    @optional
    @versionClass(version1.class)
    Integer getQueueDepth();

    @optional
    @versionClass(version1.class)
    void setQueueDepth(Integer queueDepth);

    // operationalState is a String array marked @map but not @optional, and its element type is
    // String rather than the State enum declared above.
    @map
    @versionClass(version1.class)
    String[] getOperationalState();

    @map
    @versionClass(version1.class)
    void setOperationalState(String[] operationalState);

    @optional
    @versionClass(version5.class)
    Capabilities getCapabilities();

    @optional
    @versionClass(version5.class)
    void setCapabilities(Capabilities capabilities);
}

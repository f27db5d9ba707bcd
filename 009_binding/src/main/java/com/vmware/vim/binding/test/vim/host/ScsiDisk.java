/*
 * Extends ScsiLun with a disk capacity, given as a DiskDimensions.Lba value, and a device path,
 * and nests Partition, which pairs a disk name with an int partition number. The @propertyOrder
 * here lists only the two properties this interface declares, not those of ScsiLun.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * properties of a SCSI disk device
 */
@wsdlName("HostScsiDisk")
@versionClass(version1.class)
@data
@propertyOrder({"capacity", "devicePath"})
public interface ScsiDisk extends ScsiLun {

    @versionClass(version1.class)
    DiskDimensions.Lba getCapacity();

    @versionClass(version1.class)
    void setCapacity(DiskDimensions.Lba capacity);

    @versionClass(version1.class)
    String getDevicePath();

    @versionClass(version1.class)
    void setDevicePath(String devicePath);


    /**
     * partition specification for a SCSI disk
     */
    @wsdlName("HostScsiDiskPartition")
    @versionClass(version1.class)
    @data
    @propertyOrder({"diskName", "partition"})
    public interface Partition extends DynamicData {
        @versionClass(version1.class)
        String getDiskName();

        @versionClass(version1.class)
        void setDiskName(String diskName);

        // The partition number is a primitive int with no @optional mark, so unlike the boxed
        // optional values elsewhere it always has a value.
        @versionClass(version1.class)
        int getPartition();

        @versionClass(version1.class)
        void setPartition(int partition);
    }
}

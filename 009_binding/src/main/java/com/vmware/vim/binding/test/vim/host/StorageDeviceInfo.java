/*
 * Gathers a host's storage hardware data: host bus adapters and SCSI LUNs as @linkable @map
 * arrays, the ScsiTopology tree, multipath information, plug-store topology and a software iSCSI
 * flag. The two @linkable arrays hold the types named by the @linkType strings in
 * ScsiTopology.Interface and ScsiTopology.Lun.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.linkable;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * hardware storage device information (scsi luns, host bus interfaces).
 */
@wsdlName("HostStorageDeviceInfo")
@versionClass(version1.class)
@data
@propertyOrder({"hostBusAdapter", "scsiLun", "scsiTopology", "multipathInfo", "plugStoreTopology", "softwareInternetScsiEnabled"})
public interface StorageDeviceInfo extends DynamicData {

    // Elements are HostBusAdapter objects, the type that ScsiTopology.Interface.getAdapter names
    // in its @linkType.
    @linkable
    @map
    @optional
    @versionClass(version1.class)
    HostBusAdapter[] getHostBusAdapter();

    @linkable
    @map
    @optional
    @versionClass(version1.class)
    void setHostBusAdapter(HostBusAdapter[] hostBusAdapter);

    @linkable
    @map
    @optional
    @versionClass(version1.class)
    ScsiLun[] getScsiLun();

    @linkable
    @map
    @optional
    @versionClass(version1.class)
    void setScsiLun(ScsiLun[] scsiLun);

    @optional
    @versionClass(version1.class)
    ScsiTopology getScsiTopology();

    @optional
    @versionClass(version1.class)
    void setScsiTopology(ScsiTopology scsiTopology);

    @optional
    @versionClass(version1.class)
    MultipathInfo getMultipathInfo();

    @optional
    @versionClass(version1.class)
    void setMultipathInfo(MultipathInfo multipathInfo);

    // plugStoreTopology is the only version5 property here; the others carry version1.
    @optional
    @versionClass(version5.class)
    PlugStoreTopology getPlugStoreTopology();

    @optional
    @versionClass(version5.class)
    void setPlugStoreTopology(PlugStoreTopology plugStoreTopology);

    // This is the only non-optional property, a primitive boolean that always has a value.
    @versionClass(version1.class)
    boolean isSoftwareInternetScsiEnabled();

    @versionClass(version1.class)
    void setSoftwareInternetScsiEnabled(boolean softwareInternetScsiEnabled);
}

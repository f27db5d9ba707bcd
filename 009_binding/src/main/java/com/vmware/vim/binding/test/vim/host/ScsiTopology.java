/*
 * Models a host's SCSI topology as a three-level tree: ScsiTopology holds Interface entries, each
 * Interface holds Target entries and each Target holds Lun entries, all as @map @optional arrays.
 * Interface and Lun do not embed the adapter or LUN objects. Instead they hold String references
 * marked @link, whose @linkType names HostBusAdapter or ScsiLun, the same types StorageDeviceInfo
 * exposes as @linkable arrays.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.link;
import com.vmware.vim.binding.vmodl.linkType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * describes the SCSI device topology of a host.
 */
@wsdlName("HostScsiTopology")
@versionClass(version1.class)
@data
@propertyOrder({"adapter"})
public interface ScsiTopology extends DynamicData {

    @map
    @optional
    @versionClass(version1.class)
    Interface[] getAdapter();

    @map
    @optional
    @versionClass(version1.class)
    void setAdapter(Interface[] adapter);


    /**
     * transport specifics for hardware adapters on host
     */
    @wsdlName("HostScsiTopologyInterface")
    @versionClass(version1.class)
    @data
    @propertyOrder({"key", "adapter", "target"})
    public interface Interface extends DynamicData {
        @versionClass(version1.class)
        String getKey();

        @versionClass(version1.class)
        void setKey(String key);

        // The adapter is a String reference whose @linkType names HostBusAdapter, not a
        // HostBusAdapter object.
        @link
        @linkType("com.vmware.vim.binding.test.vim.host.HostBusAdapter")
        @versionClass(version1.class)
        String getAdapter();

        @link
        @linkType("com.vmware.vim.binding.test.vim.host.HostBusAdapter")
        @versionClass(version1.class)
        void setAdapter(String adapter);

        // The getter names the type as ScsiTopology.Target and the setter as Target; both are the
        // same nested interface.
        @map
        @optional
        @versionClass(version1.class)
        ScsiTopology.Target[] getTarget();

        @map
        @optional
        @versionClass(version1.class)
        void setTarget(Target[] target);
    }


    /**
     * transport specifics for SCSI targets on host
     */
    @wsdlName("HostScsiTopologyTarget")
    @versionClass(version1.class)
    @data
    @propertyOrder({"key", "target", "lun", "transport"})
    public interface Target extends DynamicData {
        @versionClass(version1.class)
        String getKey();

        @versionClass(version1.class)
        void setKey(String key);

        // Target pairs its String key with this int target number, and Lun below follows the same
        // pattern with an int lun.
        @versionClass(version1.class)
        int getTarget();

        @versionClass(version1.class)
        void setTarget(int target);

        @map
        @optional
        @versionClass(version1.class)
        Lun[] getLun();

        @map
        @optional
        @versionClass(version1.class)
        void setLun(Lun[] lun);

        // Transport is typed by TargetTransport, which declares no properties of its own.
        @optional
        @versionClass(version1.class)
        TargetTransport getTransport();

        @optional
        @versionClass(version1.class)
        void setTransport(TargetTransport transport);
    }


    /**
     * transport specifics for SCSI LUNs on host
     */
    @wsdlName("HostScsiTopologyLun")
    @versionClass(version1.class)
    @data
    @propertyOrder({"key", "lun", "scsiLun"})
    public interface Lun extends DynamicData {

        @versionClass(version1.class)
        String getKey();

        @versionClass(version1.class)
        void setKey(String key);

        @versionClass(version1.class)
        int getLun();

        @versionClass(version1.class)
        void setLun(int lun);

        // The @linkType names the ScsiLun interface as the type this String reference points to.
        @link
        @linkType("com.vmware.vim.binding.test.vim.host.ScsiLun")
        @versionClass(version1.class)
        String getScsiLun();

        @link
        @linkType("com.vmware.vim.binding.test.vim.host.ScsiLun")
        @versionClass(version1.class)
        void setScsiLun(String scsiLun);
    }

}

/*
 * Declares a deprecated managed object interface, extending ManagedObject and marked @managed,
 * that has no methods of its own and only nests the NetConfig data type. NetConfig lists candidate
 * virtual NICs as a @linkable @map array and names the selected one through a @link String whose
 * @linkType is VirtualNic.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.link;
import com.vmware.vim.binding.vmodl.linkType;
import com.vmware.vim.binding.vmodl.linkable;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * VMotion services of a host. See data object HostVMotionInfo.
 */
@managed
@wsdlName("HostVMotionSystem")
@versionClass(version1.class)
@Deprecated
public interface VMotionSystem extends ManagedObject {

    /**
     * network configuration settings
     */
    @wsdlName("HostVMotionNetConfig")
    @versionClass(version1.class)
    @data
    @propertyOrder({"candidateVnic", "selectedVnic"})
    public interface NetConfig extends DynamicData {

        // Candidate NICs are full VirtualNic objects, and being @linkable they hold the type that
        // selectedVnic's @linkType names.
        @linkable
        @map
        @optional
        @versionClass(version1.class)
        VirtualNic[] getCandidateVnic();

        @linkable
        @map
        @optional
        @versionClass(version1.class)
        void setCandidateVnic(VirtualNic[] candidateVnic);

        // Holds a String reference to a VirtualNic rather than the object itself; it is @optional,
        // so no NIC need be selected.
        @link
        @linkType("com.vmware.vim.binding.test.vim.host.VirtualNic")
        @optional
        @versionClass(version1.class)
        String getSelectedVnic();

        @link
        @linkType("com.vmware.vim.binding.test.vim.host.VirtualNic")
        @optional
        @versionClass(version1.class)
        void setSelectedVnic(String selectedVnic);
    }
}

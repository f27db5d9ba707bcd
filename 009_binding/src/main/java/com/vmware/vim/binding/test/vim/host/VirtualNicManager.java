/*
 * Declares the host's virtual NIC manager as a managed object with no methods of its own, plus the
 * data types that describe which virtual adapters serve which traffic type. NetConfig lists
 * candidate VirtualNic objects and refers to the chosen ones by key string. NicType names three
 * traffic types, and NicTypeSelection pairs a VirtualNicConnection with type names.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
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

@managed
@versionClass(version5.class)
@wsdlName("HostVirtualNicManager")
public interface VirtualNicManager extends ManagedObject
{
    @versionClass(version5.class)
    @wsdlName("VirtualNicManagerNetConfig")
    @data
    @propertyOrder( {
        "nicType",
        "multiSelectAllowed",
        "candidateVnic",
        "selectedVnic"
    } )
    interface NetConfig extends DynamicData
    {
        @versionClass(version5.class)
        public String getNicType();

        @versionClass(version5.class)
        public void setNicType( String nicType );

        // multiSelectAllowed is a primitive boolean with no optional tag, so it always holds true
        // or false and never null.
        @versionClass(version5.class)
        public boolean isMultiSelectAllowed();

        @versionClass(version5.class)
        public void setMultiSelectAllowed( boolean multiSelectAllowed );

        // Candidates are full VirtualNic objects marked linkable, so they can be the targets of
        // the VirtualNic-typed links held by selectedVnic.
        @linkable
        @map
        @optional
        @versionClass(version5.class)
        public VirtualNic[] getCandidateVnic();

        @linkable
        @map
        @optional
        @versionClass(version5.class)
        public void setCandidateVnic( VirtualNic[] candidateVnic );

        // Selected adapters are stored as key strings linked to VirtualNic, not as objects.
        // Optional means the array may be absent.
        @link
        @linkType("com.vmware.vim.binding.test.vim.host.VirtualNic")
        @map
        @optional
        @versionClass(version5.class)
        public String[] getSelectedVnic();

        @link
        @linkType("com.vmware.vim.binding.test.vim.host.VirtualNic")
        @map
        @optional
        @versionClass(version5.class)
        public void setSelectedVnic( String[] selectedVnic );
    }

    /**
     * NicType lists three constants, but the nicType properties in this file are typed String and
     * String[], not NicType.
     */
    @versionClass(version5.class)
    @wsdlName("HostVirtualNicManagerNicType")
    public enum NicType 
    {
        vmotion,
        faultToleranceLogging,
        management
    }
    
    @versionClass(version5.class)
    @wsdlName("HostVirtualNicManagerNicTypeSelection")
    @data
    @propertyOrder( {
        "vnic",
        "nicType"
    } )
    interface NicTypeSelection extends DynamicData
    {
        @versionClass(version5.class)
        public VirtualNicConnection getVnic();

        @versionClass(version5.class)
        public void setVnic( VirtualNicConnection vnic );

        @map
        @optional
        @versionClass(version5.class)
        public String[] getNicType();

        @map
        @optional
        @versionClass(version5.class)
        public void setNicType( String[] nicType );
    }
}

package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.vim.Datastore;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Describes a VMFS volume.
 *
 *
 */
@versionClass(version1.class)
@wsdlName("VmfsDatastoreInfo")
@data
@propertyOrder( { "vmfs" } )
public interface VmfsDatastoreInfo extends Datastore.Info
{
    /**
     * Reference to the VmfsVolume being described.
     *
     */
    @optional
    @versionClass(version1.class)
    public VmfsVolume getVmfs();

    /**
     * Reference to the VmfsVolume being described.
     *
     */
    @optional
    @versionClass(version1.class)
    public void setVmfs( VmfsVolume vmfs );
}

package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Base data object type for VmfsDatastore*Spec.
 *
 *
 */
@versionClass(version1.class)
@wsdlName("VmfsDatastoreSpec")
@data
@propertyOrder( { "diskUuid" } )
public interface VmfsDatastoreSpec extends DynamicData
{
    /**
     * The uuid of the disk for which that spec applies.
     *
     */
    @versionClass(version1.class)
    public String getDiskUuid();

    /**
     * The uuid of the disk for which that spec applies.
     *
     */
    @versionClass(version1.class)
    public void setDiskUuid( String diskUuid );
}

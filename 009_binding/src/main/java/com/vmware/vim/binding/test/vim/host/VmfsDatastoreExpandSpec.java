package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object used to specify the expand operation.
 *
 *
 */
@versionClass(version5.class)
@wsdlName("VmfsDatastoreExpandSpec")
@data
@propertyOrder( {
    "partition",
    "extent"
} )
public interface VmfsDatastoreExpandSpec extends VmfsDatastoreSpec
{
    /**
     * Disk partition entry to add to the partition table.
     *
     */
    @versionClass(version5.class)
    public DiskPartitionInfo.Specification getPartition();

    /**
     * Disk partition entry to add to the partition table.
     *
     */
    @versionClass(version5.class)
    public void setPartition( DiskPartitionInfo.Specification partition );

    /**
     * Disk partition to extend the VMFS by.
     *
     */
    @versionClass(version5.class)
    public ScsiDisk.Partition getExtent();

    /**
     * Disk partition to extend the VMFS by.
     *
     */
    @versionClass(version5.class)
    public void setExtent( ScsiDisk.Partition extent );
}

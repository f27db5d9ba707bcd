package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Specification to create a VMFS Datastore.
 *
 *
 */
@versionClass(version1.class)
@wsdlName("VmfsDatastoreCreateSpec")
@data
@propertyOrder( {
    "partition",
    "vmfs",
    "extent"
} )
public interface VmfsDatastoreCreateSpec extends VmfsDatastoreSpec
{
    /**
     * Write the partition information to disk.
     *
     */
    @versionClass(version1.class)
    public DiskPartitionInfo.Specification getPartition();

    /**
     * Write the partition information to disk.
     *
     */
    @versionClass(version1.class)
    public void setPartition( DiskPartitionInfo.Specification partition );

    /**
     * VMFS configuration data.
     *
     */
    @versionClass(version1.class)
    public VmfsVolume.Specification getVmfs();

    /**
     * VMFS configuration data.
     *
     */
    @versionClass(version1.class)
    public void setVmfs( VmfsVolume.Specification vmfs );

    /**
     * Extents to create a multi extent volume.
     *
     */
    @list
    @optional
    @versionClass(version1.class)
    public ScsiDisk.Partition[] getExtent();

    /**
     * Extents to create a multi extent volume.
     *
     */
    @list
    @optional
    @versionClass(version1.class)
    public void setExtent( ScsiDisk.Partition[] extent );
}

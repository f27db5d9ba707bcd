package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object type to describe a configuration option for a datastore.
 *
 * The spec to create a datastore is embedded inside the option.
 *
 *
 */
@versionClass(version1.class)
@wsdlName("VmfsDatastoreOption")
@data
@propertyOrder( {
    "info",
    "spec"
} )
public interface VmfsDatastoreOption extends DynamicData
{
    /**
     * User friendly Info given as a help hint to disambiguate options.
     *
     */
    @versionClass(version1.class)
    public Info getInfo();

    /**
     * User friendly Info given as a help hint to disambiguate options.
     *
     */
    @versionClass(version1.class)
    public void setInfo( Info info );

    /**
     * Specification used to create Vmfs Datastore.
     *
     */
    @versionClass(version1.class)
    public VmfsDatastoreSpec getSpec();

    /**
     * Specification used to create Vmfs Datastore.
     *
     */
    @versionClass(version1.class)
    public void setSpec( VmfsDatastoreSpec spec );

    /**
     * Data object type to describe the multiple extent option.
     *
     */
    @versionClass(version1.class)
    @wsdlName("VmfsDatastoreMultipleExtentOption")
    @data
    @propertyOrder( { "vmfsExtent" } )
    interface MultipleExtentInfo extends Info
    {
        /**
         * Exact ranges on the disk that are available for the new Vmfs volume
         * to exist.
         *
         */
        @list
        @versionClass(version1.class)
        public DiskPartitionInfo.BlockRange[] getVmfsExtent();

        /**
         * Exact ranges on the disk that are available for the new Vmfs volume
         * to exist.
         *
         */
        @list
        @versionClass(version1.class)
        public void setVmfsExtent( DiskPartitionInfo.BlockRange[] vmfsExtent );
    }


    /**
     * Data object type to describe the all extent option.
     *
     */
    @versionClass(version1.class)
    @wsdlName("VmfsDatastoreAllExtentOption")
    @data
    interface AllExtentInfo extends SingleExtentInfo
    {
    }


    /**
     * Data object type to describe the single extent option.
     *
     */
    @versionClass(version1.class)
    @wsdlName("VmfsDatastoreSingleExtentOption")
    @data
    @propertyOrder( { "vmfsExtent" } )
    interface SingleExtentInfo extends Info
    {
        /**
         * Exact range on the disk where the new Vmfs volume exists.
         *
         */
        @versionClass(version1.class)
        public DiskPartitionInfo.BlockRange getVmfsExtent();

        /**
         * Exact range on the disk where the new Vmfs volume exists.
         *
         */
        @versionClass(version1.class)
        public void setVmfsExtent( DiskPartitionInfo.BlockRange vmfsExtent );
    }


    /**
     * Base data object type that describes a volume available for creation.
     *
     */
    @versionClass(version1.class)
    @wsdlName("VmfsDatastoreBaseOption")
    @data
    @propertyOrder( { "layout" } )
    interface Info extends DynamicData
    {
        /**
         * Exact description of the available space on a disk.
         *
         */
        @versionClass(version1.class)
        public DiskPartitionInfo.Layout getLayout();

        /**
         * Exact description of the available space on a disk.
         *
         */
        @versionClass(version1.class)
        public void setLayout( DiskPartitionInfo.Layout layout );
    }

}

/*
 * Extends the generic allocation with the datastore it applies to, so the inherited reservation,
 * limit and shares describe storage I/O on that one datastore.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version5.class)
@wsdlName("StorageIOAllocationInfo")
@data @propertyOrder( { "datastore"
} )
public interface StorageIOAllocationInfo
        extends ResourceAllocationInfo
{
    // Unlike the inherited properties, datastore lacks @optional, and managedObjectType types its
    // reference as a Datastore.
    @managedObjectType("com.vmware.vim.binding.test.vim.Datastore")
    @versionClass(version5.class)
    ManagedObjectReference getDatastore ();

    @managedObjectType("com.vmware.vim.binding.test.vim.Datastore")
    @versionClass(version5.class)
    void setDatastore (ManagedObjectReference datastore);
}

/*
 * A data object pairing a version string with a filter reference; getCollectorUpdates takes an
 * array of these. The @propertyOrder is version then filter, and neither property is @optional.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("VersionedFilter")
@data
@propertyOrder({"version", "filter"})
public interface VersionedFilter extends DynamicData {

    @versionClass(version1.class)
    String getVersion();

    @versionClass(version1.class)
    void setVersion(String val);

    // The reference is typed only as the generic ManagedObject, so it is not limited to any one
    // managed object kind.
    @managedObjectType( "com.vmware.vim.binding.vmodl.ManagedObject" )
    @versionClass(version1.class)
    ManagedObjectReference getFilter();

    @managedObjectType( "com.vmware.vim.binding.vmodl.ManagedObject" )
    @versionClass(version1.class)
    void setFilter(ManagedObjectReference val);

}

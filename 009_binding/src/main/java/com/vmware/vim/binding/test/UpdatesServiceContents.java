/*
 * A data object bundling two managed object references: one typed PropertyCollector and a root
 * typed AnyFolder, in that @propertyOrder. UpdatesServiceInstance.retrieveContents returns it.
 * Neither property is marked @optional.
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
@wsdlName("UpdatesServiceContents")
@data
@propertyOrder({"propertyCollector", "root"})
public interface UpdatesServiceContents extends DynamicData {

    @managedObjectType( "com.vmware.vim.binding.vmodl.query.PropertyCollector" )
    @versionClass(version1.class)
    ManagedObjectReference getPropertyCollector();

    @managedObjectType( "com.vmware.vim.binding.vmodl.query.PropertyCollector" )
    @versionClass(version1.class)
    void setPropertyCollector(ManagedObjectReference val);

    // root has the same AnyFolder type that createShapeFolder requires for its parent argument.
    @managedObjectType( "com.vmware.vim.binding.test.AnyFolder" )
    @versionClass(version1.class)
    ManagedObjectReference getRoot();

    @managedObjectType( "com.vmware.vim.binding.test.AnyFolder" )
    @versionClass(version1.class)
    void setRoot(ManagedObjectReference val);

}

/*
 * A managed, session-specific service whose operations all return void and deliver their results
 * through a trailing Future. retrieveContents yields the UpdatesServiceContents references.
 * createShapeFolder takes an AnyFolder parent and a name and yields a ShapeFolder reference.
 * getCollectorUpdates takes VersionedFilter entries and a wait flag. tick is its single read-only
 * property.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.sessionSpecific;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@versionClass(version1.class)
@wsdlName("UpdatesServiceInstance")
@sessionSpecific
@managed
public interface UpdatesServiceInstance extends ManagedObject {

    @readonly
    @name( "tick" )
    @versionClass(version1.class)
    void getTick( Future<java.lang.Long> returnValue );

    @wsdlName("RetrieveUpdatesServiceContents")
    @versionClass(version1.class)
    void retrieveContents( Future<UpdatesServiceContents> returnValue );

    @wsdlName("CreateShapeFolder")
    @versionClass(version1.class)
    void createShapeFolder( @managedObjectType( "com.vmware.vim.binding.test.AnyFolder" )
    @name( "parent" )
    @versionClass(version1.class)
    ManagedObjectReference parent, @name( "name" )
    @versionClass(version1.class)
    String name, @managedObjectType( "com.vmware.vim.binding.test.ShapeFolder" )
    Future<ManagedObjectReference> returnValue );

    @wsdlName("Stop")
    @versionClass(version1.class)
    void stop( Future<Void> returnValue );

    @wsdlName("GetCollectorUpdates")
    @versionClass(version1.class)
    void getCollectorUpdates( @list
    @name( "vfilter" )
    @versionClass(version1.class)
    VersionedFilter[] vfilter, @name( "wait" )
    @versionClass(version1.class)
    boolean wait, Future<java.lang.Object> returnValue );

    @wsdlName("UpdateEffectiveRoles")
    @versionClass(version1.class)
    void updateEffectiveRoles( Future<Void> returnValue );

}

/*
 * Declares a recursive data object that holds references limited to AnyFolder, either a single one
 * or an @map array. It also has left and right children of its own type, so values can nest as a
 * binary tree of folder references. NestedEdgeFolder delivers this type as its nested property.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("NestableFolderReferences")
@data
@propertyOrder({ "single", "multi", "left", "right" })
public interface NestableFolderReferences extends DynamicData {
    // Every property here is @optional, so a value may carry no reference and no children at all.
    @versionClass(version1.class)
    @managedObjectType("com.vmware.vim.binding.test.AnyFolder")
    @optional
    ManagedObjectReference getSingle();

    @versionClass(version1.class)
    @managedObjectType("com.vmware.vim.binding.test.AnyFolder")
    @optional
    void setSingle(ManagedObjectReference single);

    // The array form of single, limited to the same AnyFolder type.
    @versionClass(version1.class)
    @managedObjectType("com.vmware.vim.binding.test.AnyFolder")
    @map
    @optional
    ManagedObjectReference[] getMulti();

    @versionClass(version1.class)
    @managedObjectType("com.vmware.vim.binding.test.AnyFolder")
    @map
    @optional
    void setMulti(ManagedObjectReference[] multi);

    // Children of the same type. Because they are optional, a branch can end; a required
    // self-typed property could have no finite value.
    @versionClass(version1.class)
    @optional
    NestableFolderReferences getLeft();

    @versionClass(version1.class)
    @optional
    void setLeft(NestableFolderReferences left);

    @versionClass(version1.class)
    @optional
    NestableFolderReferences getRight();

    @versionClass(version1.class)
    @optional
    void setRight(NestableFolderReferences right);
}

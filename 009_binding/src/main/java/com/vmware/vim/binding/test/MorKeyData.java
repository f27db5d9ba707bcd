/*
 * Declares a two-property data object that pairs a key with an int val, in that order. The key is
 * a reference limited by @managedObjectType to AnyFolder.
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
@wsdlName("MorKeyData")
@data
@propertyOrder({ "key", "val" })
public interface MorKeyData extends DynamicData {
    // Neither property is @optional, so both the reference key and val are required. val is a
    // primitive int and cannot be null.
    @versionClass(version1.class)
    @managedObjectType("com.vmware.vim.binding.test.AnyFolder")
    ManagedObjectReference getKey();

    @versionClass(version1.class)
    @managedObjectType("com.vmware.vim.binding.test.AnyFolder")
    void setKey(ManagedObjectReference key);

    @versionClass(version1.class)
    int getVal();

    @versionClass(version1.class)
    void setVal(int val);
}

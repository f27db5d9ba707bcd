/*
 * The root of a three-level data object chain. It holds only prop1, an optional string tagged
 * version1; Version2DataObject and Version3DataObject each extend it by one more property.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("Version1DataObject")
@data
@propertyOrder({"prop1"})
public interface Version1DataObject extends DynamicData {

    @optional
    @versionClass(version1.class)
    String getProp1();

    @optional
    @versionClass(version1.class)
    void setProp1( String val );

}

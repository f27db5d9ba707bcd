/*
 * Extends Version1DataObject with one optional string, prop2, tagged version2. @propertyOrder
 * lists only prop2, not the inherited prop1.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version2.class)
@wsdlName("Version2DataObject")
@data
@propertyOrder({"prop2"})
public interface Version2DataObject extends Version1DataObject {

    @optional
    @versionClass(version2.class)
    String getProp2();

    @optional
    @versionClass(version2.class)
    void setProp2( String val );

}

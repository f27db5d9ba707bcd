/*
 * The last level of the chain, adding the optional prop3, tagged version3, to prop1 and prop2.
 * @propertyOrder("prop3") is Java's single-element shorthand for {"prop3"}.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version3;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version3.class)
@wsdlName("Version3DataObject")
@data
@propertyOrder("prop3")
public interface Version3DataObject extends Version2DataObject {

    @optional
    @versionClass(version3.class)
    String getProp3();

    @optional
    @versionClass(version3.class)
    void setProp3( String val );

}

/*
 * Declares a subtype of NoKeyData that adds one required boolean, bex. Its @propertyOrder lists
 * only that new property, not the inherited ones.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("NoKeyDataEx")
@data
@propertyOrder({ "bex" })
public interface NoKeyDataEx extends NoKeyData {
    @versionClass(version1.class)
    boolean isBex();

    @versionClass(version1.class)
    void setBex(boolean bex);
}

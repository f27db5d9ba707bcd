/*
 * Holds an integer range as a data object with start and end properties, in that order. Both use
 * primitive int, so neither can be null, unlike the optional boxed properties of the allocation
 * types.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version5.class)
@wsdlName("NumericRange")
@data @propertyOrder( { "start",
 "end"
} )
public interface NumericRange
        extends DynamicData
{
    @versionClass(version5.class)
    int getStart ();

    @versionClass(version5.class)
    void setStart (int start);

    @versionClass(version5.class)
    int getEnd ();

    @versionClass(version5.class)
    void setEnd (int end);
}

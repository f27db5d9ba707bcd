/*
 * Declares an empty version1 data type, published under the WSDL name Events2Event4, with only
 * what DynamicData inherits.
 */
package com.vmware.vim.binding.test.events2;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("Events2Event4")
@data
public interface Event4 extends DynamicData {
}

/*
 * Declares an empty version1 data type, published under the WSDL name EventsEvent2, with only what
 * DynamicData inherits.
 */
package com.vmware.vim.binding.test.events;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("EventsEvent2")
@data
public interface Event2 extends DynamicData {
}

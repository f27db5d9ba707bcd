/*
 * Declares a data type named Task that adds no properties of its own to DynamicData.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@data
@wsdlName("Task")
@versionClass(version1.class)
public interface Task extends com.vmware.vim.binding.vmodl.DynamicData {
}

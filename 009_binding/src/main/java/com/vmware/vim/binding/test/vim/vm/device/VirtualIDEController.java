package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * This data object defines the IDE controller.
 */
@versionClass(version1.class)
@wsdlName("VirtualIDEController")
@data
public interface VirtualIDEController extends VirtualController {
}

package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * This class defines the data structure associated with virtual device
 * that supports the Intel® PRO/1000 network connections.
 */
@versionClass(version1.class)
@wsdlName("VirtualE1000")
@data
public interface VirtualE1000 extends VirtualEthernetCard {
}

package com.vmware.vim.binding.test.vim.vm.device;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object VirtualLsiLogicController, the interface its implementation class
 * VirtualLsiLogicControllerImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("VirtualLsiLogicController")
@data
@propertyOrder({})
public interface VirtualLsiLogicController extends VirtualSCSIController {
}

/*
 * Declares the HostBlockAdapterTargetTransport data type, a subtype of TargetTransport that adds
 * no members of its own.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("HostBlockAdapterTargetTransport")
@versionClass(version1.class)
@data
public interface BlockAdapterTargetTransport extends TargetTransport{

}

/*
 * Declares the HostBlockHba data type as a subtype of HostBusAdapter that adds no members of its
 * own.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("HostBlockHba")
@versionClass(version1.class)
@data
public interface BlockHba extends HostBusAdapter {
}

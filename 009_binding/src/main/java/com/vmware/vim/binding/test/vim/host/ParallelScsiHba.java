/*
 * Declares a data subtype of HostBusAdapter that adds no members of its own, tagged version1 and
 * named HostParallelScsiHba.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("HostParallelScsiHba")
@data
public interface ParallelScsiHba extends HostBusAdapter {
}

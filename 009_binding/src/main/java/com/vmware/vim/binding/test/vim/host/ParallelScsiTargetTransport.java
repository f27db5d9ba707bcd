/*
 * Declares a data subtype of TargetTransport with no members of its own, so its instances carry
 * exactly the inherited properties, tagged version1.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("HostParallelScsiTargetTransport")
@data
public interface ParallelScsiTargetTransport extends TargetTransport {
}

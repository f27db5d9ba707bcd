package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * abstraction for specifics for host-specific SCSI targets
 */
@wsdlName("HostTargetTransport")
@versionClass(version1.class)
@data
public interface TargetTransport extends DynamicData {
}

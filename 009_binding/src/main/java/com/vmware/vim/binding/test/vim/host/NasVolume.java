package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object NasVolume: a network-attached file system volume, the volume of a
 * NasDatastoreInfo. No implementation class carries fields of its own.
 */
@versionClass(version1.class)
@wsdlName("HostNasVolume")
@data
@propertyOrder({})
public interface NasVolume extends FileSystemVolume {
}

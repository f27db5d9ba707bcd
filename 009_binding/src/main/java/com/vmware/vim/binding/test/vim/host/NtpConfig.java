/*
 * Declares a data type tagged version2 whose only property is an optional @map String array of
 * servers, read by getServer and written by setServer; a null array and an empty one are both
 * representable.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version2.class)
@wsdlName("HostNtpConfig")
@data
@propertyOrder("server")
public interface NtpConfig extends DynamicData {
    @map
    @optional
    @versionClass(version2.class)
    public java.lang.String[] getServer();
    @map
    @optional
    @versionClass(version2.class)
    public void    setServer(java.lang.String[] server);
}

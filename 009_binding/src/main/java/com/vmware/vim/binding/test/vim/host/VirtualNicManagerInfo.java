/*
 * Wraps the manager's per-type settings as one optional list of VirtualNicManager.NetConfig
 * entries. The getter and setter pair is its only property, matching its single propertyOrder
 * entry, and each array element describes one NIC type's candidate and selected adapters.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version5.class)
@wsdlName("HostVirtualNicManagerInfo")
@data
@propertyOrder( { "netConfig" } )
public interface VirtualNicManagerInfo extends DynamicData
{
    @list
    @optional
    @versionClass(version5.class)
    public VirtualNicManager.NetConfig[] getNetConfig();

    @list
    @optional
    @versionClass(version5.class)
    public void setNetConfig( VirtualNicManager.NetConfig[] netConfig );
}

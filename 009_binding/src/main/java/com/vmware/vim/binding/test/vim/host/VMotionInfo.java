/*
 * Deprecated data type that bundles two optional parts, the NetConfig nested in VMotionSystem and
 * an IpConfig. Both carry version1 and may be left unset.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * VMotion data object describes the VMotion status of the host.
 */
@wsdlName("HostVMotionInfo")
@versionClass(version1.class)
@Deprecated
@data
@propertyOrder({"netConfig", "ipConfig"})
public interface VMotionInfo extends DynamicData {

    // NetConfig is declared inside VMotionSystem, also deprecated, so this type depends on that
    // managed interface for its nested type.
    @optional
    @versionClass(version1.class)
    VMotionSystem.NetConfig getNetConfig();

    @optional
    @versionClass(version1.class)
    void setNetConfig(VMotionSystem.NetConfig netConfig);

    @optional
    @versionClass(version1.class)
    IpConfig getIpConfig();

    @optional
    @versionClass(version1.class)
    void setIpConfig(IpConfig ipConfig);
}

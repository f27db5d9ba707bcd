/*
 * Pairs a required principal string with an optional @map array of SSL thumbprint strings; every
 * member carries version5, the only version tag used in this file.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Known SSL thumbprints for a principal.
 */
@wsdlName("HostSslThumbprintInfo")
@versionClass(version5.class)
@data
@propertyOrder({"principal", "sslThumbprints"})
public interface SslThumbprintInfo extends DynamicData {

    @versionClass(version5.class)
    String getPrincipal();

    @versionClass(version5.class)
    void setPrincipal(String principal);

    // Thumbprints are plain Strings, and this interface declares no format constraint on them.
    @map
    @optional
    @versionClass(version5.class)
    String[] getSslThumbprints();

    @map
    @optional
    @versionClass(version5.class)
    void setSslThumbprints(String[] sslThumbprints);

}

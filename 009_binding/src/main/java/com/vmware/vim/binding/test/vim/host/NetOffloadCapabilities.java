/*
 * Declares a deprecated data interface holding three optional Boolean offload flags, each exposed
 * through a deprecated isX reader, a getX reader and a setX writer. Because every flag is a
 * wrapper type marked @optional, null is a legal value distinct from false.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@wsdlName("HostNetOffloadCapabilities")
@Deprecated
@data
@propertyOrder({ "csumOffload", "tcpSegmentation", "zeroCopyXmit" })
public interface NetOffloadCapabilities extends DynamicData {
    @optional
    @versionClass(version1.class)
    @Deprecated
    public java.lang.Boolean isCsumOffload();
    @optional
    @versionClass(version1.class)
    public java.lang.Boolean getCsumOffload();
    @optional
    @versionClass(version1.class)
    public void    setCsumOffload(java.lang.Boolean csumOffload);

    @optional
    @versionClass(version1.class)
    @Deprecated
    public java.lang.Boolean isTcpSegmentation();
    @optional
    @versionClass(version1.class)
    public java.lang.Boolean getTcpSegmentation();
    @optional
    @versionClass(version1.class)
    public void    setTcpSegmentation(java.lang.Boolean tcpSegmentation);

    @optional
    @versionClass(version1.class)
    @Deprecated
    public java.lang.Boolean isZeroCopyXmit();
    @optional
    @versionClass(version1.class)
    public java.lang.Boolean getZeroCopyXmit();
    @optional
    @versionClass(version1.class)
    public void    setZeroCopyXmit(java.lang.Boolean zeroCopyXmit);
}

/*
 * Declares a version5 data type describing one device's passthrough state: a String id, a
 * dependent device String and three primitive boolean flags, each with a reader and a setter.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version5.class)
@wsdlName("HostPciPassthruInfo")
@data
@propertyOrder({ "id", "dependentDevice", "passthruEnabled",
                 "passthruCapable", "passthruActive" })
public interface PciPassthruInfo extends DynamicData {
    // None of these properties is @optional; the flags are primitive boolean and cannot be null,
    // while the String id and dependentDevice are references that the type itself does not prevent
    // from being null.
    @versionClass(version5.class)
    public java.lang.String getId();
    @versionClass(version5.class)
    public void    setId(java.lang.String id);

    @versionClass(version5.class)
    public java.lang.String getDependentDevice();
    @versionClass(version5.class)
    public void    setDependentDevice(java.lang.String dependentDevice);

    @versionClass(version5.class)
    public boolean isPassthruEnabled();
    @versionClass(version5.class)
    public void    setPassthruEnabled(boolean passthruEnabled);

    @versionClass(version5.class)
    public boolean isPassthruCapable();
    @versionClass(version5.class)
    public void    setPassthruCapable(boolean passthruCapable);

    @versionClass(version5.class)
    public boolean isPassthruActive();
    @versionClass(version5.class)
    public void    setPassthruActive(boolean passthruActive);
}

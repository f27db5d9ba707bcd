package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

// force mount mode information of a VMFS volume
@versionClass( version5.class )
@wsdlName( "HostForceMountedInfo" )
@data
@propertyOrder({ "persist", "mounted" })
public interface ForceMountedInfo extends DynamicData {
    // whether the VMFS should be mounted in force mount mode after host reboot.
    @versionClass( version5.class )
    boolean isPersist();

    // Primitive boolean, so unlike the optional Boolean fields elsewhere this flag can never be
    // left absent.
    @versionClass( version5.class )
    void setPersist(boolean persist);

    // whether the VMFS is currently mounted in force mount mode.
    @versionClass( version5.class )
    boolean isMounted();

    // Set independently of persist; the current mount state and the after-reboot behaviour are
    // separate flags.
    @versionClass( version5.class )
    void setMounted(boolean mounted);
}

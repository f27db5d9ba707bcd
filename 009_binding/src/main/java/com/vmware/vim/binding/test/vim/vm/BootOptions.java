package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * This data object type contains the boot options available for
 * the virtual machine.
 */
@versionClass(version2.class)
@wsdlName("VirtualMachineBootOptions")
@data
@propertyOrder({
    "bootDelay",
    "enterBIOSSetup",
})
public interface BootOptions extends DynamicData {

    /**
     * The duration of the boot delay.
     */
    @optional
    @versionClass(version2.class)
    Long getBootDelay();

    // Long rather than long lets the boot delay be null, which leaves it unset. The getter's doc
    // gives no unit, so none is implied.
    @optional
    @versionClass(version2.class)
    void setBootDelay(Long bootDelay);

    /**
     * A flag which causes the virtual machine to enter the BIOS setup screen
     * on the next boot.
     */
    @Deprecated
    @optional
    @versionClass(version2.class)
    Boolean isEnterBIOSSetup();

    /**
     * A flag which causes the virtual machine to enter the BIOS setup screen
     * on the next boot.
     */
    @optional
    @versionClass(version2.class)
    Boolean getEnterBIOSSetup();

    // Pairs with getEnterBIOSSetup. The deprecated isEnterBIOSSetup names the same enterBIOSSetup
    // property, and null leaves the flag unset.
    @optional
    @versionClass(version2.class)
    void setEnterBIOSSetup(Boolean enterBIOSSetup);
}

package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Console preferences of a virtual machine.
 */
@versionClass(version1.class)
@wsdlName("VirtualMachineConsolePreferences")
@data
@propertyOrder({
    "powerOnWhenOpened",
    "enterFullScreenOnPowerOn",
    "closeOnPowerOffOrSuspend",
})
public interface ConsolePreferences extends DynamicData {

    /**
     * Whether to power on when opening the console.
     * @return A Boolean value.
     */
    @optional
    @Deprecated
    @versionClass(version1.class)
    Boolean isPowerOnWhenOpened();

    /**
     * Whether to power on when opening the console.
     * @return A Boolean value.
     */
    @optional
    @versionClass(version1.class)
    Boolean getPowerOnWhenOpened();

    // Pairs with getPowerOnWhenOpened. The deprecated isPowerOnWhenOpened names the same property,
    // and null leaves the preference unset.
    @optional
    @versionClass(version1.class)
    void setPowerOnWhenOpened(Boolean powerOnWhenOpened);

    /**
     * Whether or not to enter full screen when powering on.
     * @return A Boolean value.
     */
    @optional
    @Deprecated
    @versionClass(version1.class)
    Boolean isEnterFullScreenOnPowerOn();

    /**
     * Whether or not to enter full screen when powering on.
     * @return A Boolean value.
     */
    @optional
    @versionClass(version1.class)
    Boolean getEnterFullScreenOnPowerOn();

    // Pairs with getEnterFullScreenOnPowerOn. The deprecated isEnterFullScreenOnPowerOn names the
    // same property, and null leaves it unset.
    @optional
    @versionClass(version1.class)
    void setEnterFullScreenOnPowerOn(Boolean enterFullScreenOnPowerOn);

    /**
     * Whether or not to close console window on power off or suspend.
     * @return A Boolean value.
     */
    @optional
    @Deprecated
    @versionClass(version1.class)
    Boolean isCloseOnPowerOffOrSuspend();

    /**
     * Whether or not to close console window on power off or suspend.
     * @return A Boolean value.
     */
    @optional
    @versionClass(version1.class)
    Boolean getCloseOnPowerOffOrSuspend();

    // Pairs with getCloseOnPowerOffOrSuspend. The deprecated isCloseOnPowerOffOrSuspend names the
    // same property, and null leaves it unset.
    @optional
    @versionClass(version1.class)
    void setCloseOnPowerOffOrSuspend(Boolean closeOnPowerOffOrSuspend);

}

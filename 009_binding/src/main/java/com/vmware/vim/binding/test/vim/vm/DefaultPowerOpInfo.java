package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Defaults for the user-invoked power operations on a virtual machine.
 */
@versionClass(version1.class)
@wsdlName("VirtualMachineDefaultPowerOpInfo")
@data
@propertyOrder({
    "powerOffType",
    "suspendType",
    "resetType",
    "defaultPowerOffType",
    "defaultSuspendType",
    "defaultResetType",
    "standbyAction",
})
public interface DefaultPowerOpInfo extends DynamicData {

    /**
     * The behavior for the Power Off operation.
     * @return A VirtualMachinePowerOpType value.
     */
    @optional
    @versionClass(version1.class)
    String getPowerOffType();

    // Per the getter's doc, this holds the name of a PowerOpType constant as a String, for example
    // "soft". Null leaves it unset.
    @optional
    @versionClass(version1.class)
    void setPowerOffType(String powerOffType);

    /**
     * The behavior for the Suspend operation.
     * @return A VirtualMachinePowerOpType value.
     */
    @optional
    @versionClass(version1.class)
    String getSuspendType();

    @optional
    @versionClass(version1.class)
    void setSuspendType(String suspendType);

    /**
     * The behavior for the Reset operation.
     * @return A VirtualMachinePowerOpType value.
     */
    @optional
    @versionClass(version1.class)
    String getResetType();

    @optional
    @versionClass(version1.class)
    void setResetType(String resetType);

    /**
     * The default behavior for the Power Off operation.
     * @return A VirtualMachinePowerOpType value.
     */
    @optional
    @versionClass(version1.class)
    String getDefaultPowerOffType();

    // The default*Type properties are separate from powerOffType, suspendType and resetType and
    // are set independently.
    @optional
    @versionClass(version1.class)
    void setDefaultPowerOffType(String defaultPowerOffType);

    /**
     * The default behavior for the Suspend operation.
     * @return A VirtualMachinePowerOpType value.
     */
    @optional
    @versionClass(version1.class)
    String getDefaultSuspendType();

    @optional
    @versionClass(version1.class)
    void setDefaultSuspendType(String defaultSuspendType);

    /**
     * The default behavior for the Reset operation.
     * @return A VirtualMachinePowerOpType value.
     */
    @optional
    @versionClass(version1.class)
    String getDefaultResetType();

    @optional
    @versionClass(version1.class)
    void setDefaultResetType(String defaultResetType);

    /**
     * The behavior for the Standby Guest operation.
     * @return A VirtualMachineStandbyActionType value.
     */
    @optional
    @versionClass(version1.class)
    String getStandbyAction();

    // Holds the name of a StandbyActionType constant, for example "checkpoint", not a PowerOpType
    // name.
    @optional
    @versionClass(version1.class)
    void setStandbyAction(String standbyAction);

    // The constant names are the String values of the six *Type properties above. Renaming a
    // constant changes what those properties carry.
    @versionClass(version1.class)
    @wsdlName("VirtualMachinePowerOpType")
    public enum PowerOpType {

        soft,
        hard,
        preset,
    }

    // The constant names are the String values that standbyAction carries.
    @versionClass(version1.class)
    @wsdlName("VirtualMachineStandbyActionType")
    public enum StandbyActionType {

        checkpoint,
        powerOnSuspend,
    }
}

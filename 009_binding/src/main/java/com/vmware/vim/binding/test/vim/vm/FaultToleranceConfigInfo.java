package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Fault tolerance configuration specific properties of a virtual machine.
 */
@versionClass(version5.class)
@wsdlName("FaultToleranceConfigInfo")
@data
@propertyOrder({
    "role",
    "instanceUuids",
    "configPaths",
})
public interface FaultToleranceConfigInfo extends DynamicData {

    /**
     * The fault-tolerance role of the virtual machine, as an integer value.
     */
    @versionClass(version5.class)
    int getRole();

    // Role is a primitive int and is not @optional, so it can never be null.
    @versionClass(version5.class)
    void setRole(int role);

    /**
     * List of instance UUIDs of primary/secondary virtual machines.
     * @return A list of String values.
     */
    @map
    @versionClass(version5.class)
    String[] getInstanceUuids();

    // Not @optional, unlike most array properties in this package. @map must stay on both
    // accessors.
    @map
    @versionClass(version5.class)
    void setInstanceUuids(String[] instanceUuids);

    /**
     * List of configuration paths of primary/secondary virtual machines.
     * @return A list of String values.
     */
    @map
    @versionClass(version5.class)
    String[] getConfigPaths();

    // Like instanceUuids, configPaths is required and carries @map on both accessors.
    @map
    @versionClass(version5.class)
    void setConfigPaths(String[] configPaths);
}

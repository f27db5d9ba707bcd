package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * This data object type contains the hard affinity information.
 */
@versionClass(version1.class)
@wsdlName("VirtualMachineAffinityInfo")
@data
@propertyOrder({
    "affinitySet",
})
public interface AffinityInfo extends DynamicData {

    /**
     * A list of CPUs/memory on which the virtual machine is allowed to run on.
     */
    @optional
    @map
    @versionClass(version1.class)
    int[] getAffinitySet();

    /**
     * A list of CPUs/memory on which the virtual machine is allowed to run on.
     */
    @optional
    @map
    @versionClass(version1.class)
    void setAffinitySet(int[] affinitySet);
}

/*
 * Wraps a host's services in a single @optional @map array of Service objects and adds no other
 * state.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * describes the set of services on a host
 */
@wsdlName("HostServiceInfo")
@versionClass(version1.class)
@data
@propertyOrder({"service"})
public interface ServiceInfo extends DynamicData {

    // Because the array is @optional it can be absent, so a reader should check for null before
    // iterating.
    @map
    @optional
    @versionClass(version1.class)
    Service[] getService();

    @map
    @optional
    @versionClass(version1.class)
    void setService(Service[] service);

}

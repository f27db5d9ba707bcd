/*
 * Describes one node of a resource tree for host system services. Each node has a required key, an
 * optional ResourceConfigSpec and an optional @map array of child SystemResourceInfo nodes.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.vim.ResourceConfigSpec;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * specification for the resource pool used for host system services
 */
@wsdlName("HostSystemResourceInfo")
@versionClass(version1.class)
@data
@propertyOrder({"key", "config", "child"})
public interface SystemResourceInfo extends DynamicData {

    @versionClass(version1.class)
    String getKey();
    
    @versionClass(version1.class)
    void setKey(String key);

    @optional
    @versionClass(version1.class)
    ResourceConfigSpec getConfig();

    @optional
    @versionClass(version1.class)
    void setConfig(ResourceConfigSpec config);

    // Children have the same type as this interface, so the structure can nest to any depth; a
    // node without children can leave this array null or empty.
    @map
    @optional
    @versionClass(version1.class)
    SystemResourceInfo[] getChild();

    @map
    @optional
    @versionClass(version1.class)
    void setChild(SystemResourceInfo[] child);

}

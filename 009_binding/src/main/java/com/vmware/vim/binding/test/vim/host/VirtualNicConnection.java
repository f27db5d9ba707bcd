package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.test.vim.dvs.PortConnection;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * This data object type is used to express connection to a virtual NIC.
 *
 * If portgroup field is defined then it represents connection to any
 * non-dvPort port group.
 *
 * dvPort field is valid for host(s) that are part of one or more vNetwork
 * Distributed Switches.
 *
 *
 */
@versionClass(version5.class)
@wsdlName("HostVirtualNicConnection")
@data
@propertyOrder( {
    "portgroup",
    "dvPort"
} )
public interface VirtualNicConnection extends DynamicData
{

    /**
     * Label of port group that represents the connection.
     *
     */
    @optional
    @versionClass(version5.class)
    public String getPortgroup();

    /**
     * Label of port group that represents the connection.
     *
     */
    @optional
    @versionClass(version5.class)
    public void setPortgroup( String portgroup );

    /**
     * Identified port on a Distributed Virtual Switch that represents the
     * connection.
     *
     */
    @optional
    @versionClass(version5.class)
    public PortConnection getDvPort();

    /**
     * Identified port on a Distributed Virtual Switch that represents the
     * connection.
     *
     */
    @optional
    @versionClass(version5.class)
    public void setDvPort( PortConnection dvPort );
}

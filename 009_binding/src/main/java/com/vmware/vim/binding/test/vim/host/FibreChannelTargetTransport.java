/*
 * Adds a port world wide name and a node world wide name, both primitive long values, to the
 * TargetTransport base type under the WSDL name HostFibreChannelTargetTransport.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object FibreChannelTargetTransport, the interface its implementation class
 * FibreChannelTargetTransportImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostFibreChannelTargetTransport")
@data
@propertyOrder({"portWorldWideName", "nodeWorldWideName"})
public interface FibreChannelTargetTransport extends TargetTransport {
   // Because these are signed longs, a name with the top bit set reads back as a negative number.
   // Long.toHexString renders such a name as an unsigned hex value.
   @versionClass(version1.class)
   long getPortWorldWideName();

   @versionClass(version1.class)
   void setPortWorldWideName(long portWorldWideName);

   @versionClass(version1.class)
   long getNodeWorldWideName();

   @versionClass(version1.class)
   void setNodeWorldWideName(long nodeWorldWideName);
}

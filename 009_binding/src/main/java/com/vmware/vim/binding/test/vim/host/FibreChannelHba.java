package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object FibreChannelHba, the interface its implementation class
 * FibreChannelHbaImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostFibreChannelHba")
@data
@propertyOrder({"portWorldWideName", "nodeWorldWideName", "portType", "speed"})
public interface FibreChannelHba extends HostBusAdapter {
   @versionClass(version1.class)
   long getPortWorldWideName();

   @versionClass(version1.class)
   void setPortWorldWideName(long portWorldWideName);

   @versionClass(version1.class)
   long getNodeWorldWideName();

   @versionClass(version1.class)
   void setNodeWorldWideName(long nodeWorldWideName);

   @versionClass(version1.class)
   PortType getPortType();

   @versionClass(version1.class)
   void setPortType(PortType portType);

   @versionClass(version1.class)
   long getSpeed();

   @versionClass(version1.class)
   void setSpeed(long speed);

   /**
    * Fibre Channel port type of the adapter, as the HBA reports it.
    */
   @wsdlName("FibreChannelPortType")
   @versionClass(version1.class)
   enum PortType {
      unknown,
      other,
      notPresent,
      fabric,
      publicLoop,
      privateLoop,
      pointToPoint,
   }
}

/*
 * Declares the host bus adapter data object as an interface of getter and setter pairs over
 * DynamicData, with wire name HostHostBusAdapter, a fixed order for its seven properties and
 * version1 on every accessor.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

// host bus adapter
@versionClass( version1.class )
@wsdlName( "HostHostBusAdapter" )
@data
@propertyOrder({ "key", "device", "bus", "status", "model", "driver", "pci" })
public interface HostBusAdapter extends DynamicData {
   // generated id, unique per host
   @optional
   @versionClass( version1.class )
   String getKey();

   // Optional like its getter, so the key may be left null; key, driver and pci are the only
   // optional properties here.
   @optional
   @versionClass( version1.class )
   void setKey(String key);

   // device name of the adapter
   @versionClass( version1.class )
   String getDevice();

   @versionClass( version1.class )
   void setDevice(String device);

   // bus number
   @versionClass( version1.class )
   int getBus();

   // Takes a primitive int, so the bus number cannot be left unset the way the optional strings
   // can.
   @versionClass( version1.class )
   void setBus(int bus);

   // status
   @versionClass( version1.class )
   String getStatus();

   @versionClass( version1.class )
   void setStatus(String status);

   // model
   @versionClass( version1.class )
   String getModel();

   @versionClass( version1.class )
   void setModel(String model);

   // driver
   @optional
   @versionClass( version1.class )
   String getDriver();

   @optional
   @versionClass( version1.class )
   void setDriver(String driver);

   // PCI ID
   @optional
   @versionClass( version1.class )
   String getPci();

   @optional
   @versionClass( version1.class )
   void setPci(String pci);
}

package com.vmware.vim.binding.test.vim.vm;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * The virtual hardware of a virtual machine.
 */
@data
@wsdlName("VirtualHardware")
@propertyOrder( {
                 "numCPU",
                 "memoryMB",
                 "device"
} )
@versionClass( version1.class )
public interface VirtualHardware
   extends  DynamicData
{
   /**
    * Number of processors in the virtual machine.
    */
   @versionClass( version1.class )
   int getNumCPU();

   // numCPU and memoryMB are required primitive ints without @optional, so neither can be null.
   @versionClass( version1.class )
   void setNumCPU(int numCPU);

   /**
    * Memory size of the virtual machine (in megabytes).
    */
   @versionClass( version1.class )
   int getMemoryMB();

   // The value is in megabytes, so 4096 means 4 GB. As an int it tops out at 2,147,483,647 MB.
   @versionClass( version1.class )
   void setMemoryMB(int memoryMB);

   /**
    * List of configured virtual devices.
    */
   @optional
   @map
   @versionClass( version1.class )
   VirtualDevice[] getDevice();

   // This is an @optional array, so it may be null. Check for null before iterating.
   @optional
   @map
   @versionClass( version1.class )
   void setDevice(VirtualDevice[] device);
}

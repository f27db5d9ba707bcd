/*
 * Records an optional reference to a managed entity, a NIC key, a type string and an address hint,
 * all four marked @optional. The nested ConnecteeType enum lists kinds of connectee, but getType
 * and setType take a plain String, so the type itself does not limit the value to those constants.
 */
package com.vmware.vim.binding.test.vim.dvs;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managedObjectType;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * DistributedVirtualSwitchPortConnectee provides information of the owner of a
 * port on a distributed virtual switch.
 */
@versionClass(version5.class)
@wsdlName(value = "DistributedVirtualSwitchPortConnectee")
@data
@propertyOrder(value = { "connectedEntity", "nicKey", "type", "addressHint" })
public interface PortConnectee extends DynamicData {

   // The @managedObjectType value narrows this generic ManagedObjectReference to ManagedEntity, a
   // broader kind than the HostSystem used in HostMember.
   @managedObjectType(value = "com.vmware.vim.binding.test.vim.ManagedEntity")
   @optional
   @versionClass(version5.class)
   public ManagedObjectReference getConnectedEntity();

   @managedObjectType(value = "com.vmware.vim.binding.test.vim.ManagedEntity")
   @optional
   @versionClass(version5.class)
   public void setConnectedEntity(ManagedObjectReference connectedEntity);

   @optional
   @versionClass(version5.class)
   public String getNicKey();

   @optional
   @versionClass(version5.class)
   public void setNicKey(String nicKey);

   @optional
   @versionClass(version5.class)
   public String getType();

   @optional
   @versionClass(version5.class)
   public void setType(String type);

   // Typed as a plain String, so the compiler accepts any text as a hint.
   @optional
   @versionClass(version5.class)
   public String getAddressHint();

   @optional
   @versionClass(version5.class)
   public void setAddressHint(String addressHint);

   // Four constants, with ordinals from 0 for pnic through 3 for hostVmkVnic.
   @versionClass(version5.class)
   @wsdlName(value = "DistributedVirtualSwitchPortConnecteeConnecteeType")
   public enum ConnecteeType {

      pnic,
      vmVnic,
      hostConsoleVnic,
      hostVmkVnic;

   }

}

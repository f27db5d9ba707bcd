/*
 * Declares a managed host object for memory management that has no methods of its own and holds
 * three nested data types. ServiceConsoleReservationInfo reports configured, actual and unreserved
 * amounts for the service console. VirtualMachineReservationInfo reports min, max, current
 * reservation and an allocation policy for virtual machines. VirtualMachineReservationSpec carries
 * just a reservation and a policy. All amounts are long, so values beyond the int range fit.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Managed object MemoryManagerSystem, the interface its implementation class
 * MemoryManagerSystem_Impl implements; members are those the implementation carries.
 */
@managed
@versionClass(version1.class)
@wsdlName("HostMemoryManagerSystem")
public interface MemoryManagerSystem extends ManagedObject {

   @versionClass(version1.class)
   @wsdlName("HostMemoryManagerSystemServiceConsoleReservationInfo")
   @data
   @propertyOrder({"serviceConsoleReservedCfg", "serviceConsoleReserved", "unreserved"})
   public interface ServiceConsoleReservationInfo extends DynamicData {
      @versionClass(version1.class)
      long getServiceConsoleReservedCfg();

      @versionClass(version1.class)
      void setServiceConsoleReservedCfg(long serviceConsoleReservedCfg);

      @versionClass(version1.class)
      long getServiceConsoleReserved();

      @versionClass(version1.class)
      void setServiceConsoleReserved(long serviceConsoleReserved);

      @versionClass(version1.class)
      long getUnreserved();

      @versionClass(version1.class)
      void setUnreserved(long unreserved);
   }

   /**
    * Min, max and reserved are primitive long, so each always holds a number and can't be null.
    * They are separate properties, and the interface does not tie reserved to lie between min and
    * max.
    */
   @versionClass(version1.class)
   @wsdlName("HostMemoryManagerSystemVirtualMachineReservationInfo")
   @data
   @propertyOrder({"virtualMachineMin", "virtualMachineMax", "virtualMachineReserved", "allocationPolicy"})
   public interface VirtualMachineReservationInfo extends DynamicData {
      @versionClass(version1.class)
      long getVirtualMachineMin();

      @versionClass(version1.class)
      void setVirtualMachineMin(long virtualMachineMin);

      @versionClass(version1.class)
      long getVirtualMachineMax();

      @versionClass(version1.class)
      void setVirtualMachineMax(long virtualMachineMax);

      @versionClass(version1.class)
      long getVirtualMachineReserved();

      @versionClass(version1.class)
      void setVirtualMachineReserved(long virtualMachineReserved);

      @versionClass(version1.class)
      String getAllocationPolicy();

      @versionClass(version1.class)
      void setAllocationPolicy(String allocationPolicy);
   }

   @versionClass(version1.class)
   @wsdlName("HostMemoryManagerSystemVirtualMachineReservationSpec")
   @data
   @propertyOrder({"virtualMachineReserved", "allocationPolicy"})
   public interface VirtualMachineReservationSpec extends DynamicData {
      // This is a boxed Long, unlike the primitive in VirtualMachineReservationInfo, so a spec can
      // leave the reservation null while still giving an allocationPolicy. Unboxing a null result
      // into a long throws NullPointerException.
      @optional
      @versionClass(version1.class)
      Long getVirtualMachineReserved();

      @optional
      @versionClass(version1.class)
      void setVirtualMachineReserved(Long virtualMachineReserved);

      @versionClass(version1.class)
      String getAllocationPolicy();

      @versionClass(version1.class)
      void setAllocationPolicy(String allocationPolicy);
   }
}

/*
 * Holds three plain data carriers for memory reservation figures, each a static nested class that
 * extends DynamicDataImpl and implements a nested type of MemoryManagerSystem. Each one is filled
 * either by its all-field constructor or by its no-arg constructor followed by setters. No method
 * reads another object's state, and calls need no particular order. The two Info classes use
 * primitive long fields that start at 0, while the Spec class uses a nullable Long, so its
 * reserved amount can be left unset. Each toString lists the class's own fields first and then
 * appends the superclass's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.MemoryManagerSystem;

/**
 * Utility class containing static implementation classes for types declared
 * inside {@link com.vmware.vim.binding.test.vim.host.MemoryManagerSystem}.
 */
public class MemoryManagerSystem_Impl {
   /**
    * Keeps three independent long amounts; nothing here checks that they are non-negative or that
    * they relate to one another, so any long values are stored as given.
    */
   public static class ServiceConsoleReservationInfoImpl extends DynamicDataImpl implements MemoryManagerSystem.ServiceConsoleReservationInfo {
      /**
       * Sets the version identifier that Java serialization uses for this class when instances are
       * serialized, so the identifier is not derived from the class's shape.
       */
      private static final long serialVersionUID = 1L;
      private long serviceConsoleReservedCfg;
      private long serviceConsoleReserved;
      private long unreserved;

      /**
       * Leaves all three amounts at 0, the Java default for long, until the setters are called.
       */
      public ServiceConsoleReservationInfoImpl() {
      }

      /**
       * Arguments are assigned in field order: configured reservation, current reservation, then
       * unreserved.
       */
      public ServiceConsoleReservationInfoImpl(long serviceConsoleReservedCfg,
                                               long serviceConsoleReserved,
                                               long unreserved) {
         this.serviceConsoleReservedCfg = serviceConsoleReservedCfg;
         this.serviceConsoleReserved = serviceConsoleReserved;
         this.unreserved = unreserved;
      }

      public long getServiceConsoleReservedCfg() {
         return this.serviceConsoleReservedCfg;
      }

      public void setServiceConsoleReservedCfg(long serviceConsoleReservedCfg) {
         this.serviceConsoleReservedCfg = serviceConsoleReservedCfg;
      }

      public long getServiceConsoleReserved() {
         return this.serviceConsoleReserved;
      }

      public void setServiceConsoleReserved(long serviceConsoleReserved) {
         this.serviceConsoleReserved = serviceConsoleReserved;
      }

      public long getUnreserved() {
         return this.unreserved;
      }

      public void setUnreserved(long unreserved) {
         this.unreserved = unreserved;
      }

      @Override
      public String toString() {
         // The capacity of 120 is only a starting size, and the builder grows past it as needed.
         // For the values 10, 8 and 2, the text is the class name, then the lines
         // serviceConsoleReservedCfg = 10, serviceConsoleReserved = 8 and unreserved = 2, with a
         // comma ending every line but the last, then inherited from and the superclass text.
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.MemoryManagerSystem_Impl");
         objString.append(".ServiceConsoleReservationInfoImpl");
         objString.append(":\n");
         objString.append("serviceConsoleReservedCfg = ");
         objString.append(this.serviceConsoleReservedCfg);
         objString.append(",\n");
         objString.append("serviceConsoleReserved = ");
         objString.append(this.serviceConsoleReserved);
         objString.append(",\n");
         objString.append("unreserved = ");
         objString.append(this.unreserved);
         // The superclass text comes last, so this class's own fields always appear above the
         // inherited ones.
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Stores min, max and reserved as given; no code here enforces min <= reserved <= max.
    * allocationPolicy is a free string with no checked set of values.
    */
   public static class VirtualMachineReservationInfoImpl extends DynamicDataImpl implements MemoryManagerSystem.VirtualMachineReservationInfo {
      private static final long serialVersionUID = 1L;
      private long virtualMachineMin;
      private long virtualMachineMax;
      private long virtualMachineReserved;
      private String allocationPolicy;

      /**
       * The numeric fields start at 0 and allocationPolicy starts at null.
       */
      public VirtualMachineReservationInfoImpl() {
      }

      public VirtualMachineReservationInfoImpl(long virtualMachineMin,
                                               long virtualMachineMax,
                                               long virtualMachineReserved,
                                               String allocationPolicy) {
         this.virtualMachineMin = virtualMachineMin;
         this.virtualMachineMax = virtualMachineMax;
         this.virtualMachineReserved = virtualMachineReserved;
         this.allocationPolicy = allocationPolicy;
      }

      public long getVirtualMachineMin() {
         return this.virtualMachineMin;
      }

      public void setVirtualMachineMin(long virtualMachineMin) {
         this.virtualMachineMin = virtualMachineMin;
      }

      public long getVirtualMachineMax() {
         return this.virtualMachineMax;
      }

      public void setVirtualMachineMax(long virtualMachineMax) {
         this.virtualMachineMax = virtualMachineMax;
      }

      public long getVirtualMachineReserved() {
         return this.virtualMachineReserved;
      }

      public void setVirtualMachineReserved(long virtualMachineReserved) {
         this.virtualMachineReserved = virtualMachineReserved;
      }

      public String getAllocationPolicy() {
         return this.allocationPolicy;
      }

      public void setAllocationPolicy(String allocationPolicy) {
         this.allocationPolicy = allocationPolicy;
      }

      @Override
      public String toString() {
         // A null allocationPolicy prints as the text null, because StringBuilder.append writes
         // null for a null reference.
         StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.MemoryManagerSystem_Impl");
         objString.append(".VirtualMachineReservationInfoImpl");
         objString.append(":\n");
         objString.append("virtualMachineMin = ");
         objString.append(this.virtualMachineMin);
         objString.append(",\n");
         objString.append("virtualMachineMax = ");
         objString.append(this.virtualMachineMax);
         objString.append(",\n");
         objString.append("virtualMachineReserved = ");
         objString.append(this.virtualMachineReserved);
         objString.append(",\n");
         objString.append("allocationPolicy = ");
         objString.append(this.allocationPolicy);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Unlike VirtualMachineReservationInfoImpl, this class holds virtualMachineReserved as a boxed
    * Long, so null can stand for a value that was never supplied; both fields start null.
    */
   public static class VirtualMachineReservationSpecImpl extends DynamicDataImpl implements MemoryManagerSystem.VirtualMachineReservationSpec {
      private static final long serialVersionUID = 1L;
      private Long virtualMachineReserved;
      private String allocationPolicy;

      public VirtualMachineReservationSpecImpl() {
      }

      public VirtualMachineReservationSpecImpl(Long virtualMachineReserved,
                                               String allocationPolicy) {
         this.virtualMachineReserved = virtualMachineReserved;
         this.allocationPolicy = allocationPolicy;
      }

      /**
       * Returns the boxed value as stored; assigning the result to a long variable unboxes it and
       * throws NullPointerException when it is null.
       */
      public Long getVirtualMachineReserved() {
         return this.virtualMachineReserved;
      }

      public void setVirtualMachineReserved(Long virtualMachineReserved) {
         this.virtualMachineReserved = virtualMachineReserved;
      }

      public String getAllocationPolicy() {
         return this.allocationPolicy;
      }

      public void setAllocationPolicy(String allocationPolicy) {
         this.allocationPolicy = allocationPolicy;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.MemoryManagerSystem_Impl");
         objString.append(".VirtualMachineReservationSpecImpl");
         objString.append(":\n");
         objString.append("virtualMachineReserved = ");
         // A null Long prints as null; otherwise it prints its decimal value, for example 512.
         objString.append(this.virtualMachineReserved);
         objString.append(",\n");
         objString.append("allocationPolicy = ");
         objString.append(this.allocationPolicy);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }
}

/*
 * Mutable record of a CPU count, a memory size and an array of VirtualDevice entries, built on
 * DynamicDataImpl and exposed through VirtualHardware. The constructor and setters store values as
 * given, and toString prints the three fields and then the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.vm;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.vm.VirtualHardware;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;

@SuppressWarnings("all")
public class VirtualHardwareImpl extends DynamicDataImpl
                                 implements VirtualHardware
{
   private static final long serialVersionUID = 1L;
   /**
    * Primitive ints that default to 0 and have no positivity check, so zero or negative counts are
    * stored unchanged.
    */
   private int numCPU;
   private int memoryMB;
   /**
    * Held by reference. The constructor, setDevice and getDevice pass the same array in and out
    * without copying, and null is accepted.
    */
   private VirtualDevice[] device;


   public VirtualHardwareImpl() {
   }


   public VirtualHardwareImpl(int numCPU,
                            int memoryMB,
                            VirtualDevice[] device) {
      this.numCPU = numCPU;
      this.memoryMB = memoryMB;
      this.device = device;
   }


   public int getNumCPU() {
      return numCPU;
   }
   public void setNumCPU(int numCPU) {
      this.numCPU = numCPU;
   }
   public int getMemoryMB() {
      return memoryMB;
   }
   public void setMemoryMB(int memoryMB) {
      this.memoryMB = memoryMB;
   }
   public VirtualDevice[] getDevice() {
      return device;
   }
   public void setDevice(VirtualDevice[] device) {
      this.device = device;
   }

   /**
    * device is appended through String.valueOf, so it prints as array type and hash, not the
    * devices it contains.
    */
   public String toString() {
      StringBuilder objString = new StringBuilder(120);
      objString.append("com.vmware.vim.binding.impl.test.vim.vm.VirtualHardwareImpl:\n");
      objString.append("numCPU = ");
      objString.append(numCPU);
      objString.append(",\n");
      objString.append("memoryMB = ");
      objString.append(memoryMB);
      objString.append(",\n");
      objString.append("device = ");
      objString.append(device);
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

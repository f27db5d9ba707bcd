package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.SystemHardware;

/**
 * Plain record of hardware figures. No value is checked, so negative counts, or a logicalCpuCount
 * below cpuCount, are kept as given.
 */
public class SystemHardwareImpl extends DynamicDataImpl implements SystemHardware {
private static final long serialVersionUID = 1L;

   private String vendor;
   private String model;
   private String uuid;
   /**
    * Memory is held as whole megabytes in an int. 16 GB is 16384, and the int maximum of
    * 2147483647 is about 2 PB.
    */
   private int memorySizeMb;
   /**
    * Megahertz as an int, so 2.6 GHz is stored as 2600.
    */
   private int cpuMhz;
   private int cpuCount;
   /**
    * Counts hardware threads, so two threads per core on 8 cores gives 16.
    */
   private int logicalCpuCount;
   private int numNics;
   private int numHBAs;
   
   /**
    * Leaves the three strings null and every count 0.
    */
   public SystemHardwareImpl() {}
   
   /**
    * Values are assigned in declaration order. Six int parameters follow the strings, and the
    * compiler cannot catch two of them being swapped.
    */
   public SystemHardwareImpl(
      String vendor,
      String model,
      String uuid,
      int memorySizeMb,
      int cpuMhz,
      int cpuCount,
      int logicalCpuCount,
      int numNics,
      int numHBAs
   ) {
      this.vendor = vendor;
      this.model = model;
      this.uuid = uuid;
      this.memorySizeMb = memorySizeMb;
      this.cpuMhz = cpuMhz;
      this.cpuCount = cpuCount;
      this.logicalCpuCount = logicalCpuCount;
      this.numNics = numNics;
      this.numHBAs = numHBAs;
   }
   /**
    * Vendor of system model
    */
   public String getVendor() {
      return this.vendor;
   }
   
   /**
    * Vendor of system model
    */
   public void setVendor(String vendor) {
      this.vendor = vendor;
   }
   /**
    * System model identification
    */
   public String getModel() {
      return this.model;
   }
   
   /**
    * System model identification
    */
   public void setModel(String model) {
      this.model = model;
   }
   /**
    * System uuid
    */
   public String getUuid() {
      return this.uuid;
   }
   
   /**
    * System uuid
    */
   public void setUuid(String uuid) {
      this.uuid = uuid;
   }
   /**
    * Memory size in MegaBytes (MB)
    */
   public int getMemorySizeMb() {
      return this.memorySizeMb;
   }
   
   /**
    * Memory size in MegaBytes (MB)
    */
   public void setMemorySizeMb(int memorySizeMb) {
      this.memorySizeMb = memorySizeMb;
   }
   /**
    * CPU speed in MHz
    */
   public int getCpuMhz() {
      return this.cpuMhz;
   }
   
   /**
    * CPU speed in MHz
    */
   public void setCpuMhz(int cpuMhz) {
      this.cpuMhz = cpuMhz;
   }
   /**
    * Number of physical CPU cores.
    */
   public int getCpuCount() {
      return this.cpuCount;
   }
   
   /**
    * Number of physical CPU cores.
    */
   public void setCpuCount(int cpuCount) {
      this.cpuCount = cpuCount;
   }
   /**
    * Number of logical CPU cores. If hardware multithreading is
    * activated, this number will be greater than 
    * <code>cpuCount</code>.
    * 
    */
   public int getLogicalCpuCount() {
      return this.logicalCpuCount;
   }
   
   /**
    * Number of logical CPU cores. If hardware multithreading is
    * activated, this number will be greater than 
    * <code>cpuCount</code>.
    * 
    */
   public void setLogicalCpuCount(int logicalCpuCount) {
      this.logicalCpuCount = logicalCpuCount;
   }
   /**
    * Number of physical NICs
    * 
    */
   public int getNumNics() {
      return this.numNics;
   }
   
   /**
    * Number of physical NICs
    * 
    */
   public void setNumNics(int numNics) {
      this.numNics = numNics;
   }
   /**
    * Number of host bus adapters
    * 
    */
   public int getNumHBAs() {
      return this.numHBAs;
   }
   
   /**
    * Number of host bus adapters
    * 
    */
   public void setNumHBAs(int numHBAs) {
      this.numHBAs = numHBAs;
   }

   /**
    * Prints every field in declaration order, separated by ",\n", with null strings shown as
    * "null". The parent's text follows after "inherited from". 360 is only a starting capacity.
    */
   public String toString() {
      StringBuilder objString = new StringBuilder(360);
      objString.append("com.vmware.vim.binding.impl.test.SystemHardwareImpl");
      objString.append(":\n");
      objString.append("vendor = ");
      objString.append(this.vendor);
      objString.append(",\n");
      objString.append("model = ");
      objString.append(this.model);
      objString.append(",\n");
      objString.append("uuid = ");
      objString.append(this.uuid);
      objString.append(",\n");
      objString.append("memorySizeMb = ");
      objString.append(this.memorySizeMb);
      objString.append(",\n");
      objString.append("cpuMhz = ");
      objString.append(this.cpuMhz);
      objString.append(",\n");
      objString.append("cpuCount = ");
      objString.append(this.cpuCount);
      objString.append(",\n");
      objString.append("logicalCpuCount = ");
      objString.append(this.logicalCpuCount);
      objString.append(",\n");
      objString.append("numNics = ");
      objString.append(this.numNics);
      objString.append(",\n");
      objString.append("numHBAs = ");
      objString.append(this.numHBAs);
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

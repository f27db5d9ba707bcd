/*
 * Holds one disk's hardware description, such as the entries that DiskCLI.hardware gets from
 * CLIObjectFactory.createDiskHardware. Every field is final, and toString renders them as a single
 * bracketed name=value line.
 */
package com.emc.commons.dd.mm.command.disk;

/**
 * Disk hardware object
 *
 */
public class DiskHardware {
   private final String devName;
   private final String slot;
   private final String model;
   private final String firmware;
   private final String serialNo;
   /**
    * The only numeric field. The spindle group is kept as text, like the other fields.
    */
   private final long capacity;
   private final String type;
   private final String spindleGroup;

   /**
    * Capacity comes first, followed by seven Strings in a fixed order. Swapping two of the Strings
    * compiles without error and silently mislabels the data.
    */
   public DiskHardware(long capacity, String devName, String slot, String model, String firmware, String serialNo, String type, String spindleGroup) {
      this.capacity = capacity;
      this.devName = devName;
      this.slot = slot;
      this.model = model;
      this.firmware = firmware;
      this.serialNo = serialNo;
      this.type = type;
      this.spindleGroup = spindleGroup;
   }

   public long getCapacity() {
      return capacity;
   }

   public String getDevName() {
      return devName;
   }

   public String getFirmware() {
      return firmware;
   }

   public String getModel() {
      return model;
   }

   public String getSerialNo() {
      return serialNo;
   }

   public String getSlot() {
      return slot;
   }

   public String getSpindleGroup() {
      return spindleGroup;
   }

   public String getType() {
      return type;
   }

   @Override
   public String toString() {
      // Uses the runtime simple name, so a subclass prints its own name. Text fields are wrapped
      // in single quotes, so a null prints as 'null'. Example output: "DiskHardware [
      // capacity=100, devName='dev3', ... ] ", including the trailing space.
      final StringBuilder sb = new StringBuilder(this.getClass().getSimpleName() + " [ ");
      sb.append("capacity=").append(getCapacity());
      sb.append(", devName='").append(getDevName()).append('\'');
      sb.append(", slot='").append(getSlot()).append('\'');
      sb.append(", model='").append(getModel()).append('\'');
      sb.append(", firmware='").append(getFirmware()).append('\'');
      sb.append(", serialNo='").append(getSerialNo()).append('\'');
      sb.append(", type='").append(getType()).append('\'');
      sb.append(", spindleGroup='").append(getSpindleGroup()).append('\'');
      sb.append(" ] ");
      return sb.toString();
   }
}

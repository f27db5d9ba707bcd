/*
 * Mutable data holders for a diagnostic partition and for the option, spec and description used
 * when creating one. Each of the four classes extends DynamicDataImpl and implements its matching
 * interface. Each class has a no-arg constructor that leaves fields at Java defaults and a
 * constructor that assigns every field from its parameters. Getters and setters store and return
 * references as given, with no checks. CreateDescriptionImpl links the parts by holding a
 * CreateSpec, and toString prints each object one level deep before appending the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.DiagnosticPartition;
import com.vmware.vim.binding.test.vim.host.DiskPartitionInfo;
import com.vmware.vim.binding.test.vim.host.ScsiDisk;

public class DiagnosticPartitionImpl extends DynamicDataImpl
                                     implements DiagnosticPartition {

   /**
    * Fixed serialization version; if DynamicDataImpl makes this class serializable, changing the
    * value makes streams written with the old value fail to deserialize.
    */
   private static final long serialVersionUID = 1L;

   /**
    * Leaves storageType, diagnosticType and id null and slots 0, so toString shows "null" and
    * "slots = 0" until the setters run.
    */
   public DiagnosticPartitionImpl() {
   }
   
   /**
    * Stores the four arguments in declaration order; null references are kept as they are.
    */
   public DiagnosticPartitionImpl(String storageType, String diagnosticType, int slots, ScsiDisk.Partition id) {
      this.storageType = storageType;
      this.diagnosticType = diagnosticType;
      this.slots = slots;
      this.id = id;
   }

   /**
    * Holds a storage type, a diagnostic type and the disk to create on; all three start null with
    * the no-arg constructor.
    */
   public static class CreateOptionImpl extends DynamicDataImpl
                                        implements DiagnosticPartition.CreateOption {

      private static final long serialVersionUID = 1L;

      public CreateOptionImpl() {
      }
      
      /**
       * Keeps the given disk reference itself, so later changes made through the caller's
       * reference show up here.
       */
      public CreateOptionImpl(String storageType, String diagnosticType, ScsiDisk disk) {
         this.storageType = storageType;
         this.diagnosticType = diagnosticType;
         this.disk = disk;
      }

      public String getStorageType() {
         return this.storageType;
      }
      
      public void setStorageType(String storageType) {
         this.storageType = storageType;
      }
      
      public String getDiagnosticType() {
         return this.diagnosticType;
      }
      
      public void setDiagnosticType(String diagnosticType) {
         this.diagnosticType = diagnosticType;
      }
      
      public ScsiDisk getDisk() {
         return this.disk;
      }
      
      public void setDisk(ScsiDisk disk) {
         this.disk = disk;
      }
      
      private String storageType;
      private String diagnosticType;
      private ScsiDisk disk;

      /**
       * The capacity of 120 is only an initial size hint, and the builder grows for longer values.
       */
      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DiagnosticPartitionImpl.CreateOptionImpl");
         objString.append(":\n");


         objString.append("storageType = ");
         objString.append(storageType);
         objString.append(",\n");
                     
         objString.append("diagnosticType = ");
         objString.append(diagnosticType);
         objString.append(",\n");
                     
         objString.append("disk = ");
         // Prints the disk as class name, "@" and hex hash code, for example a hash of 305419896
         // gives "@12345678"; the disk's own toString is not called, so nested objects are not
         // expanded.
         if (disk == null) {
            objString.append("null");
         } else {
            objString.append(disk.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(disk.hashCode()));
         }

         // The superclass text always comes last, after a newline, so the fields of this class
         // appear first.
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   /**
    * Collects everything needed to create a partition: types, target partition id, partition
    * specification and an active flag.
    */
   public static class CreateSpecImpl extends DynamicDataImpl
                                      implements DiagnosticPartition.CreateSpec {

      private static final long serialVersionUID = 1L;

      public CreateSpecImpl() {
      }
      
      /**
       * active is a boxed Boolean and may be null; the constructor stores it without converting it
       * to false.
       */
      public CreateSpecImpl(String storageType, String diagnosticType, ScsiDisk.Partition id, DiskPartitionInfo.Specification partition, Boolean active) {
         this.storageType = storageType;
         this.diagnosticType = diagnosticType;
         this.id = id;
         this.partition = partition;
         this.active = active;
      }

      public String getStorageType() {
         return this.storageType;
      }
      
      public void setStorageType(String storageType) {
         this.storageType = storageType;
      }
      
      public String getDiagnosticType() {
         return this.diagnosticType;
      }
      
      public void setDiagnosticType(String diagnosticType) {
         this.diagnosticType = diagnosticType;
      }
      
      public ScsiDisk.Partition getId() {
         return this.id;
      }
      
      public void setId(ScsiDisk.Partition id) {
         this.id = id;
      }
      
      public DiskPartitionInfo.Specification getPartition() {
         return this.partition;
      }
      
      public void setPartition(DiskPartitionInfo.Specification partition) {
         this.partition = partition;
      }
      
      /**
       * isActive and getActive both return the same field, null included; unboxing either result
       * into a boolean throws NullPointerException when active is null.
       */
      public Boolean isActive() {
         return this.active;
      }
      
      public Boolean getActive() {
         return this.active;
      }
      
      public void setActive(Boolean active) {
         this.active = active;
      }
      
      private String storageType;
      private String diagnosticType;
      private ScsiDisk.Partition id;
      private DiskPartitionInfo.Specification partition;
      private Boolean active;

      public String toString() {
         // Initial capacity 200 suits the five fields printed below; a longer output just grows
         // the buffer.
         StringBuilder objString = new StringBuilder(200);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DiagnosticPartitionImpl.CreateSpecImpl");
         objString.append(":\n");


         objString.append("storageType = ");
         objString.append(storageType);
         objString.append(",\n");
                     
         objString.append("diagnosticType = ");
         objString.append(diagnosticType);
         objString.append(",\n");
                     
         objString.append("id = ");
         // id and partition get the same null check as disk in CreateOptionImpl, printing "null"
         // or name@hexHash.
         if (id == null) {
            objString.append("null");
         } else {
            objString.append(id.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(id.hashCode()));
         }
         objString.append(",\n");
                     
         objString.append("partition = ");
         if (partition == null) {
            objString.append("null");
         } else {
            objString.append(partition.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(partition.hashCode()));
         }
         objString.append(",\n");
                     
         objString.append("active = ");
         // Boolean goes through append(Object), so the output is "true", "false" or "null".
         objString.append(active);

         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   /**
    * Pairs a disk layout and disk UUID with the CreateSpec that would be applied to them.
    */
   public static class CreateDescriptionImpl extends DynamicDataImpl
                                             implements DiagnosticPartition.CreateDescription {

      private static final long serialVersionUID = 1L;

      public CreateDescriptionImpl() {
      }
      
      public CreateDescriptionImpl(DiskPartitionInfo.Layout layout, String diskUuid, DiagnosticPartition.CreateSpec spec) {
         this.layout = layout;
         this.diskUuid = diskUuid;
         this.spec = spec;
      }

      public DiskPartitionInfo.Layout getLayout() {
         return this.layout;
      }
      
      public void setLayout(DiskPartitionInfo.Layout layout) {
         this.layout = layout;
      }
      
      public String getDiskUuid() {
         return this.diskUuid;
      }
      
      public void setDiskUuid(String diskUuid) {
         this.diskUuid = diskUuid;
      }
      
      /**
       * Returns the stored spec object itself; changes made through it alter this description's
       * contents.
       */
      public DiagnosticPartition.CreateSpec getSpec() {
         return this.spec;
      }
      
      public void setSpec(DiagnosticPartition.CreateSpec spec) {
         this.spec = spec;
      }
      
      private DiskPartitionInfo.Layout layout;
      private String diskUuid;
      private DiagnosticPartition.CreateSpec spec;

      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DiagnosticPartitionImpl.CreateDescriptionImpl");
         objString.append(":\n");


         objString.append("layout = ");
         if (layout == null) {
            objString.append("null");
         } else {
            objString.append(layout.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(layout.hashCode()));
         }
         objString.append(",\n");
                     
         objString.append("diskUuid = ");
         // A null diskUuid prints as the text "null" rather than failing.
         objString.append(diskUuid);
         objString.append(",\n");
                     
         objString.append("spec = ");
         // spec is printed by identity, so the fields of the nested CreateSpec are not shown here.
         if (spec == null) {
            objString.append("null");
         } else {
            objString.append(spec.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(spec.hashCode()));
         }

         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   public String getStorageType() {
      return this.storageType;
   }
   
   public void setStorageType(String storageType) {
      this.storageType = storageType;
   }
   
   public String getDiagnosticType() {
      return this.diagnosticType;
   }
   
   public void setDiagnosticType(String diagnosticType) {
      this.diagnosticType = diagnosticType;
   }
   
   /**
    * slots is a primitive int, so it can never be null and reads 0 when never set.
    */
   public int getSlots() {
      return this.slots;
   }
   
   public void setSlots(int slots) {
      this.slots = slots;
   }
   
   public ScsiDisk.Partition getId() {
      return this.id;
   }
   
   public void setId(ScsiDisk.Partition id) {
      this.id = id;
   }
   
   private String storageType;
   private String diagnosticType;
   private int slots;
   private ScsiDisk.Partition id;

   public String toString() {
      // Initial capacity 160 is a size hint for the four fields; the builder grows if needed.
      StringBuilder objString = new StringBuilder(160);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.DiagnosticPartitionImpl");
      objString.append(":\n");


      objString.append("storageType = ");
      objString.append(storageType);
      objString.append(",\n");
                  
      objString.append("diagnosticType = ");
      objString.append(diagnosticType);
      objString.append(",\n");
                  
      objString.append("slots = ");
      // Printed in decimal, for example "slots = 2".
      objString.append(slots);
      objString.append(",\n");
                  
      objString.append("id = ");
      if (id == null) {
         objString.append("null");
      } else {
         // Prints the partition id only as class name and hex hash code, not through its own
         // toString.
         objString.append(id.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(id.hashCode()));
      }

      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }

}

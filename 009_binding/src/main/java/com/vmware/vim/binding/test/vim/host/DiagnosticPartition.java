/*
 * Declares the data objects for a host diagnostic partition and for the inputs used to create one,
 * each a getter/setter interface extending DynamicData with its own WSDL name and @propertyOrder.
 * They nest in one direction. CreateDescription holds a DiskPartitionInfo.Layout, a disk UUID
 * string and a CreateSpec. CreateSpec carries a DiskPartitionInfo.Specification and a
 * ScsiDisk.Partition id. DiagnosticPartition records that same id type together with a slot count,
 * and CreateOption pairs the two type strings with a whole ScsiDisk. Every accessor is tagged
 * version1.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object DiagnosticPartition, the interface its implementation class
 * DiagnosticPartitionImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostDiagnosticPartition")
@data
@propertyOrder({"storageType", "diagnosticType", "slots", "id"})
public interface DiagnosticPartition extends DynamicData {
   // storageType and diagnosticType are plain Strings with no enum restricting them. The same pair
   // recurs in CreateOption and CreateSpec with the same types, so a value read from one can be
   // set on another unchanged.
   @versionClass(version1.class)
   String getStorageType();

   @versionClass(version1.class)
   void setStorageType(String storageType);

   @versionClass(version1.class)
   String getDiagnosticType();

   @versionClass(version1.class)
   void setDiagnosticType(String diagnosticType);

   // slots is a primitive int, so it can never be null, unlike the optional Boolean active in
   // CreateSpec.
   @versionClass(version1.class)
   int getSlots();

   @versionClass(version1.class)
   void setSlots(int slots);

   @versionClass(version1.class)
   ScsiDisk.Partition getId();

   @versionClass(version1.class)
   void setId(ScsiDisk.Partition id);

   @versionClass(version1.class)
   @wsdlName("HostDiagnosticPartitionCreateOption")
   @data
   @propertyOrder({"storageType", "diagnosticType", "disk"})
   public interface CreateOption extends DynamicData {
      @versionClass(version1.class)
      String getStorageType();

      @versionClass(version1.class)
      void setStorageType(String storageType);

      @versionClass(version1.class)
      String getDiagnosticType();

      @versionClass(version1.class)
      void setDiagnosticType(String diagnosticType);

      @versionClass(version1.class)
      ScsiDisk getDisk();

      @versionClass(version1.class)
      void setDisk(ScsiDisk disk);
   }

   @versionClass(version1.class)
   @wsdlName("HostDiagnosticPartitionCreateSpec")
   @data
   @propertyOrder({"storageType", "diagnosticType", "id", "partition", "active"})
   public interface CreateSpec extends DynamicData {
      @versionClass(version1.class)
      String getStorageType();

      @versionClass(version1.class)
      void setStorageType(String storageType);

      @versionClass(version1.class)
      String getDiagnosticType();

      @versionClass(version1.class)
      void setDiagnosticType(String diagnosticType);

      @versionClass(version1.class)
      ScsiDisk.Partition getId();

      @versionClass(version1.class)
      void setId(ScsiDisk.Partition id);

      @versionClass(version1.class)
      DiskPartitionInfo.Specification getPartition();

      @versionClass(version1.class)
      void setPartition(DiskPartitionInfo.Specification partition);

      // active is the only @optional member in this file. It is a boxed Boolean, so null is
      // possible, and both isActive and getActive are declared for the same property name.
      @optional
      @versionClass(version1.class)
      Boolean isActive();

      @optional
      @versionClass(version1.class)
      Boolean getActive();

      @optional
      @versionClass(version1.class)
      void setActive(Boolean active);
   }

   @versionClass(version1.class)
   @wsdlName("HostDiagnosticPartitionCreateDescription")
   @data
   @propertyOrder({"layout", "diskUuid", "spec"})
   public interface CreateDescription extends DynamicData {
      @versionClass(version1.class)
      DiskPartitionInfo.Layout getLayout();

      @versionClass(version1.class)
      void setLayout(DiskPartitionInfo.Layout layout);

      @versionClass(version1.class)
      String getDiskUuid();

      @versionClass(version1.class)
      void setDiskUuid(String diskUuid);

      // A CreateDescription nests a complete CreateSpec, so it carries everything a CreateSpec
      // holds plus the layout and disk UUID.
      @versionClass(version1.class)
      DiagnosticPartition.CreateSpec getSpec();

      @versionClass(version1.class)
      void setSpec(DiagnosticPartition.CreateSpec spec);
   }
}

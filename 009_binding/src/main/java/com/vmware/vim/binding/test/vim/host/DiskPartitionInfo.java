/*
 * Describes a disk's partitioning in two parallel views under one device name. Specification lists
 * Partition entries addressed by start and end sector, together with the disk's Chs geometry and
 * an optional total sector count. Layout lists BlockRange entries whose start and end are
 * DiskDimensions.Lba values, together with an Lba total. DiagnosticPartition.CreateSpec reuses
 * Specification and CreateDescription reuses Layout. Only BlockRange.partition and
 * Specification.totalSectors are @optional, and they are the only boxed numeric members.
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
 * Data object DiskPartitionInfo, the interface its implementation class
 * DiskPartitionInfoImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostDiskPartitionInfo")
@data
@propertyOrder({"deviceName", "spec", "layout"})
public interface DiskPartitionInfo extends DynamicData {
   @versionClass(version1.class)
   String getDeviceName();

   @versionClass(version1.class)
   void setDeviceName(String deviceName);

   // spec and layout are held side by side, and nothing in this interface ties their partition
   // lists together. Code that edits one view has to update the other itself if the two are meant
   // to agree.
   @versionClass(version1.class)
   DiskPartitionInfo.Specification getSpec();

   @versionClass(version1.class)
   void setSpec(DiskPartitionInfo.Specification spec);

   @versionClass(version1.class)
   DiskPartitionInfo.Layout getLayout();

   @versionClass(version1.class)
   void setLayout(DiskPartitionInfo.Layout layout);

   @versionClass(version1.class)
   @wsdlName("HostDiskPartitionInfoPartition")
   @data
   @propertyOrder({"partition", "startSector", "endSector", "type", "logical", "attributes"})
   public interface Partition extends DynamicData {
      // partition is a primitive int here but a nullable Integer in BlockRange. A BlockRange may
      // therefore omit its number, while a Partition entry always carries one.
      @versionClass(version1.class)
      int getPartition();

      @versionClass(version1.class)
      void setPartition(int partition);

      // startSector and endSector are long, the same width as Chs.cylinder and Lba.block, so
      // sector numbers beyond the int range fit.
      @versionClass(version1.class)
      long getStartSector();

      @versionClass(version1.class)
      void setStartSector(long startSector);

      @versionClass(version1.class)
      long getEndSector();

      @versionClass(version1.class)
      void setEndSector(long endSector);

      @versionClass(version1.class)
      String getType();

      @versionClass(version1.class)
      void setType(String type);

      @versionClass(version1.class)
      boolean isLogical();

      @versionClass(version1.class)
      void setLogical(boolean logical);

      // As a Java byte, attributes is signed. A stored 0x80 reads back as -128, and (attributes &
      // 0xFF) recovers 128.
      @versionClass(version1.class)
      byte getAttributes();

      @versionClass(version1.class)
      void setAttributes(byte attributes);
   }

   @versionClass(version1.class)
   @wsdlName("HostDiskPartitionInfoBlockRange")
   @data
   @propertyOrder({"partition", "type", "start", "end"})
   public interface BlockRange extends DynamicData {
      @optional
      @versionClass(version1.class)
      Integer getPartition();

      @optional
      @versionClass(version1.class)
      void setPartition(Integer partition);

      @versionClass(version1.class)
      String getType();

      @versionClass(version1.class)
      void setType(String type);

      @versionClass(version1.class)
      DiskDimensions.Lba getStart();

      @versionClass(version1.class)
      void setStart(DiskDimensions.Lba start);

      @versionClass(version1.class)
      DiskDimensions.Lba getEnd();

      @versionClass(version1.class)
      void setEnd(DiskDimensions.Lba end);
   }

   @versionClass(version1.class)
   @wsdlName("HostDiskPartitionInfoSpecification")
   @data
   @propertyOrder({"chs", "totalSectors", "partition"})
   public interface Specification extends DynamicData {
      @versionClass(version1.class)
      DiskDimensions.Chs getChs();

      @versionClass(version1.class)
      void setChs(DiskDimensions.Chs chs);

      @optional
      @versionClass(version1.class)
      Long getTotalSectors();

      @optional
      @versionClass(version1.class)
      void setTotalSectors(Long totalSectors);

      // Although the name is singular, partition is an array of Partition here. In Layout the same
      // property name is an array of BlockRange, so the element type depends on which nested type
      // is in hand.
      @versionClass(version1.class)
      DiskPartitionInfo.Partition[] getPartition();

      @versionClass(version1.class)
      void setPartition(DiskPartitionInfo.Partition[] partition);
   }

   @versionClass(version1.class)
   @wsdlName("HostDiskPartitionInfoLayout")
   @data
   @propertyOrder({"total", "partition"})
   public interface Layout extends DynamicData {
      // total and every BlockRange start and end share the Lba type, so all layout extents are
      // expressed as a block size plus a block value.
      @versionClass(version1.class)
      DiskDimensions.Lba getTotal();

      @versionClass(version1.class)
      void setTotal(DiskDimensions.Lba total);

      @versionClass(version1.class)
      DiskPartitionInfo.BlockRange[] getPartition();

      @versionClass(version1.class)
      void setPartition(DiskPartitionInfo.BlockRange[] partition);
   }
}

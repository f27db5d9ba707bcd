/*
 * Data holders that describe how a disk is partitioned. DiskPartitionInfoImpl joins a device name
 * with a Specification and a Layout. SpecificationImpl holds a Chs value, a sector total and an
 * array of PartitionImpl-style entries, each with a number, start and end sector, type, logical
 * flag and attribute byte. LayoutImpl holds an Lba total and an array of BlockRange entries, each
 * with a nullable partition number, type and Lba start and end. All values are stored and returned
 * as given, arrays included, and toString prints nested objects and arrays by identity only.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.DiskDimensions;
import com.vmware.vim.binding.test.vim.host.DiskPartitionInfo;

public class DiskPartitionInfoImpl extends DynamicDataImpl
                                   implements DiskPartitionInfo {

   private static final long serialVersionUID = 1L;

   public DiskPartitionInfoImpl() {
   }
   
   /**
    * Stores the three references as given; spec and layout may be null, and toString handles that.
    */
   public DiskPartitionInfoImpl(String deviceName, DiskPartitionInfo.Specification spec, DiskPartitionInfo.Layout layout) {
      this.deviceName = deviceName;
      this.spec = spec;
      this.layout = layout;
   }

   public static class PartitionImpl extends DynamicDataImpl
                                     implements DiskPartitionInfo.Partition {

      private static final long serialVersionUID = 1L;

      public PartitionImpl() {
      }
      
      /**
       * Values are stored as given; startSector is not required to be at most endSector, and
       * partition numbers are not checked.
       */
      public PartitionImpl(int partition, long startSector, long endSector, String type, boolean logical, byte attributes) {
         this.partition = partition;
         this.startSector = startSector;
         this.endSector = endSector;
         this.type = type;
         this.logical = logical;
         this.attributes = attributes;
      }

      public int getPartition() {
         return this.partition;
      }
      
      public void setPartition(int partition) {
         this.partition = partition;
      }
      
      public long getStartSector() {
         return this.startSector;
      }
      
      public void setStartSector(long startSector) {
         this.startSector = startSector;
      }
      
      public long getEndSector() {
         return this.endSector;
      }
      
      public void setEndSector(long endSector) {
         this.endSector = endSector;
      }
      
      public String getType() {
         return this.type;
      }
      
      public void setType(String type) {
         this.type = type;
      }
      
      /**
       * A primitive flag, so it reads false when never set.
       */
      public boolean isLogical() {
         return this.logical;
      }
      
      public void setLogical(boolean logical) {
         this.logical = logical;
      }
      
      public byte getAttributes() {
         return this.attributes;
      }
      
      public void setAttributes(byte attributes) {
         this.attributes = attributes;
      }
      
      private int partition;
      private long startSector;
      private long endSector;
      private String type;
      private boolean logical;
      /**
       * byte is signed, so an attribute value above 127 stored with a cast reads back negative;
       * for example (byte) 0x80 reads back as -128.
       */
      private byte attributes;

      public String toString() {
         // Capacity 240 fits the six printed fields; it is only an initial size.
         StringBuilder objString = new StringBuilder(240);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DiskPartitionInfoImpl.PartitionImpl");
         objString.append(":\n");


         objString.append("partition = ");
         objString.append(partition);
         objString.append(",\n");
                     
         objString.append("startSector = ");
         objString.append(startSector);
         objString.append(",\n");
                     
         objString.append("endSector = ");
         objString.append(endSector);
         objString.append(",\n");
                     
         objString.append("type = ");
         objString.append(type);
         objString.append(",\n");
                     
         objString.append("logical = ");
         objString.append(logical);
         objString.append(",\n");
                     
         objString.append("attributes = ");
         // There is no append(byte) overload, so the byte widens to int and prints in signed
         // decimal, for example "-128".
         objString.append(attributes);

         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   public static class BlockRangeImpl extends DynamicDataImpl
                                      implements DiskPartitionInfo.BlockRange {

      private static final long serialVersionUID = 1L;

      public BlockRangeImpl() {
      }
      
      /**
       * partition is a boxed Integer, so a range can have no partition number; null is stored as
       * is.
       */
      public BlockRangeImpl(Integer partition, String type, DiskDimensions.Lba start, DiskDimensions.Lba end) {
         this.partition = partition;
         this.type = type;
         this.start = start;
         this.end = end;
      }

      public Integer getPartition() {
         return this.partition;
      }
      
      public void setPartition(Integer partition) {
         this.partition = partition;
      }
      
      public String getType() {
         return this.type;
      }
      
      public void setType(String type) {
         this.type = type;
      }
      
      /**
       * Returns the stored Lba object itself, not a copy, so edits through it change this range.
       */
      public DiskDimensions.Lba getStart() {
         return this.start;
      }
      
      public void setStart(DiskDimensions.Lba start) {
         this.start = start;
      }
      
      public DiskDimensions.Lba getEnd() {
         return this.end;
      }
      
      public void setEnd(DiskDimensions.Lba end) {
         this.end = end;
      }
      
      private Integer partition;
      private String type;
      private DiskDimensions.Lba start;
      private DiskDimensions.Lba end;

      public String toString() {
         StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DiskPartitionInfoImpl.BlockRangeImpl");
         objString.append(":\n");


         objString.append("partition = ");
         // A null partition prints as "null", while a set number prints in decimal.
         objString.append(partition);
         objString.append(",\n");
                     
         objString.append("type = ");
         objString.append(type);
         objString.append(",\n");
                     
         objString.append("start = ");
         // start and end are printed as class name and hex hash code, so their block values do not
         // appear in this output.
         if (start == null) {
            objString.append("null");
         } else {
            objString.append(start.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(start.hashCode()));
         }
         objString.append(",\n");
                     
         objString.append("end = ");
         if (end == null) {
            objString.append("null");
         } else {
            objString.append(end.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(end.hashCode()));
         }

         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   public static class SpecificationImpl extends DynamicDataImpl
                                         implements DiskPartitionInfo.Specification {

      private static final long serialVersionUID = 1L;

      public SpecificationImpl() {
      }
      
      /**
       * totalSectors may be null; the partition array is kept by reference, so the caller's later
       * edits to its elements show up here.
       */
      public SpecificationImpl(DiskDimensions.Chs chs, Long totalSectors, DiskPartitionInfo.Partition[] partition) {
         this.chs = chs;
         this.totalSectors = totalSectors;
         this.partition = partition;
      }

      public DiskDimensions.Chs getChs() {
         return this.chs;
      }
      
      public void setChs(DiskDimensions.Chs chs) {
         this.chs = chs;
      }
      
      public Long getTotalSectors() {
         return this.totalSectors;
      }
      
      public void setTotalSectors(Long totalSectors) {
         this.totalSectors = totalSectors;
      }
      
      /**
       * Returns the same array that is stored, so element assignments by the caller modify this
       * specification.
       */
      public DiskPartitionInfo.Partition[] getPartition() {
         return this.partition;
      }
      
      public void setPartition(DiskPartitionInfo.Partition[] partition) {
         this.partition = partition;
      }
      
      private DiskDimensions.Chs chs;
      private Long totalSectors;
      private DiskPartitionInfo.Partition[] partition;

      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DiskPartitionInfoImpl.SpecificationImpl");
         objString.append(":\n");


         objString.append("chs = ");
         if (chs == null) {
            objString.append("null");
         } else {
            objString.append(chs.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(chs.hashCode()));
         }
         objString.append(",\n");
                     
         objString.append("totalSectors = ");
         objString.append(totalSectors);
         objString.append(",\n");
                     
         objString.append("partition = ");
         // An array goes through append(Object) and prints its type and hash, such as
         // "[Lcom.vmware.vim.binding.test.vim.host.DiskPartitionInfo$Partition;@1b6d3586", not its
         // elements; a null array prints "null".
         objString.append(partition);

         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   public static class LayoutImpl extends DynamicDataImpl
                                  implements DiskPartitionInfo.Layout {

      private static final long serialVersionUID = 1L;

      public LayoutImpl() {
      }
      
      /**
       * total and the BlockRange array are both stored by reference without checking that the
       * ranges fall inside total.
       */
      public LayoutImpl(DiskDimensions.Lba total, DiskPartitionInfo.BlockRange[] partition) {
         this.total = total;
         this.partition = partition;
      }

      public DiskDimensions.Lba getTotal() {
         return this.total;
      }
      
      public void setTotal(DiskDimensions.Lba total) {
         this.total = total;
      }
      
      /**
       * Returns the stored array itself; an empty array and null are both passed through
       * unchanged.
       */
      public DiskPartitionInfo.BlockRange[] getPartition() {
         return this.partition;
      }
      
      public void setPartition(DiskPartitionInfo.BlockRange[] partition) {
         this.partition = partition;
      }
      
      private DiskDimensions.Lba total;
      private DiskPartitionInfo.BlockRange[] partition;

      public String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DiskPartitionInfoImpl.LayoutImpl");
         objString.append(":\n");


         objString.append("total = ");
         if (total == null) {
            objString.append("null");
         } else {
            objString.append(total.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(total.hashCode()));
         }
         objString.append(",\n");
                     
         objString.append("partition = ");
         // As in SpecificationImpl, the array prints as its type descriptor and hash, not as its
         // ranges.
         objString.append(partition);

         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   public String getDeviceName() {
      return this.deviceName;
   }
   
   public void setDeviceName(String deviceName) {
      this.deviceName = deviceName;
   }
   
   /**
    * Returns the stored specification object, which may be null if never set.
    */
   public DiskPartitionInfo.Specification getSpec() {
      return this.spec;
   }
   
   public void setSpec(DiskPartitionInfo.Specification spec) {
      this.spec = spec;
   }
   
   public DiskPartitionInfo.Layout getLayout() {
      return this.layout;
   }
   
   public void setLayout(DiskPartitionInfo.Layout layout) {
      this.layout = layout;
   }
   
   private String deviceName;
   private DiskPartitionInfo.Specification spec;
   private DiskPartitionInfo.Layout layout;

   public String toString() {
      StringBuilder objString = new StringBuilder(120);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.DiskPartitionInfoImpl");
      objString.append(":\n");


      objString.append("deviceName = ");
      objString.append(deviceName);
      objString.append(",\n");
                  
      objString.append("spec = ");
      // spec and layout print only as name@hexHash, so their partitions and ranges need their own
      // toString calls to be seen.
      if (spec == null) {
         objString.append("null");
      } else {
         objString.append(spec.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(spec.hashCode()));
      }
      objString.append(",\n");
                  
      objString.append("layout = ");
      if (layout == null) {
         objString.append("null");
      } else {
         objString.append(layout.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(layout.hashCode()));
      }

      objString.append("\ninherited from ");
      // The superclass text is appended after this class's fields.
      objString.append(super.toString());
      return objString.toString();
   }

}

/*
 * Gives two ways to express a disk position or extent as version1 data objects: Chs, a
 * cylinder/head/sector triple, and Lba, a block size with a block value. The outer DiskDimensions
 * has an empty @propertyOrder and no accessors, so it only scopes the two nested types.
 * DiskPartitionInfo uses Chs in its Specification and Lba in its Layout and BlockRange.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object DiskDimensions, the interface its implementation class
 * DiskDimensionsImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostDiskDimensions")
@data
@propertyOrder({})
public interface DiskDimensions extends DynamicData {

   @versionClass(version1.class)
   @wsdlName("HostDiskDimensionsChs")
   @data
   @propertyOrder({"cylinder", "head", "sector"})
   public interface Chs extends DynamicData {
      // cylinder is a long while head and sector are int, so only the cylinder gets the 64-bit
      // range.
      @versionClass(version1.class)
      long getCylinder();

      @versionClass(version1.class)
      void setCylinder(long cylinder);

      @versionClass(version1.class)
      int getHead();

      @versionClass(version1.class)
      void setHead(int head);

      @versionClass(version1.class)
      int getSector();

      @versionClass(version1.class)
      void setSector(int sector);
   }

   @versionClass(version1.class)
   @wsdlName("HostDiskDimensionsLba")
   @data
   @propertyOrder({"blockSize", "block"})
   public interface Lba extends DynamicData {
      @versionClass(version1.class)
      int getBlockSize();

      @versionClass(version1.class)
      void setBlockSize(int blockSize);

      @versionClass(version1.class)
      long getBlock();

      @versionClass(version1.class)
      void setBlock(long block);
   }
}

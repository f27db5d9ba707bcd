/*
 * Plain data holders for disk positions: ChsImpl keeps a cylinder, head and sector, and LbaImpl
 * keeps a block size and block number. The outer DiskDimensionsImpl has no fields of its own and
 * only overrides toString. Every value is a primitive, so nothing can be null; values default to 0
 * and are stored without range checks.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.DiskDimensions;

public class DiskDimensionsImpl extends DynamicDataImpl
                                implements DiskDimensions {

   private static final long serialVersionUID = 1L;

   /**
    * Three-part position; the no-arg constructor leaves all three at 0.
    */
   public static class ChsImpl extends DynamicDataImpl
                               implements DiskDimensions.Chs {

      private static final long serialVersionUID = 1L;

      public ChsImpl() {
      }
      
      /**
       * Arguments are copied into primitive fields, so later changes by the caller cannot affect
       * this object.
       */
      public ChsImpl(long cylinder, int head, int sector) {
         this.cylinder = cylinder;
         this.head = head;
         this.sector = sector;
      }

      public long getCylinder() {
         return this.cylinder;
      }
      
      public void setCylinder(long cylinder) {
         this.cylinder = cylinder;
      }
      
      public int getHead() {
         return this.head;
      }
      
      public void setHead(int head) {
         this.head = head;
      }
      
      public int getSector() {
         return this.sector;
      }
      
      public void setSector(int sector) {
         this.sector = sector;
      }
      
      /**
       * cylinder is a long while head and sector are ints, so only the cylinder accepts values
       * above Integer.MAX_VALUE.
       */
      private long cylinder;
      private int head;
      private int sector;

      /**
       * Prints the fields in decimal, one per line, for example "cylinder = 1023,\nhead =
       * 254,\nsector = 63".
       */
      public String toString() {
         StringBuilder objString = new StringBuilder(120);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DiskDimensionsImpl.ChsImpl");
         objString.append(":\n");


         objString.append("cylinder = ");
         objString.append(cylinder);
         objString.append(",\n");
                     
         objString.append("head = ");
         objString.append(head);
         objString.append(",\n");
                     
         objString.append("sector = ");
         objString.append(sector);

         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   /**
    * Position given as a block number together with the size of a block.
    */
   public static class LbaImpl extends DynamicDataImpl
                               implements DiskDimensions.Lba {

      private static final long serialVersionUID = 1L;

      public LbaImpl() {
      }
      
      /**
       * blockSize is an int and block a long; both are stored as given, including 0 or negative
       * values.
       */
      public LbaImpl(int blockSize, long block) {
         this.blockSize = blockSize;
         this.block = block;
      }

      public int getBlockSize() {
         return this.blockSize;
      }
      
      public void setBlockSize(int blockSize) {
         this.blockSize = blockSize;
      }
      
      public long getBlock() {
         return this.block;
      }
      
      public void setBlock(long block) {
         this.block = block;
      }
      
      private int blockSize;
      private long block;

      public String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DiskDimensionsImpl.LbaImpl");
         objString.append(":\n");


         objString.append("blockSize = ");
         objString.append(blockSize);
         objString.append(",\n");
                     
         objString.append("block = ");
         objString.append(block);

         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

   public String toString() {
      // Capacity 0 is only a starting size; the builder grows to fit the class name and superclass
      // text.
      StringBuilder objString = new StringBuilder(0);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.DiskDimensionsImpl");
      objString.append(":\n");

      // With no fields to print, the output is just the class name, a blank line and the inherited
      // text.
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }

}

/*
 * Holds a data object that adds a partition specification and an array of partitions to the disk
 * identifier kept by VmfsDatastoreSpecImpl. Values arrive through the full constructor or the
 * setters with no checks, and the getters return the stored references, so an array passed in
 * stays shared with the caller. toString lists this class's own fields first, then appends the
 * parent's text after "inherited from ", which chains one block of text per level of the
 * hierarchy.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.test.vim.host.DiskPartitionInfo;
import com.vmware.vim.binding.test.vim.host.ScsiDisk;
import com.vmware.vim.binding.test.vim.host.VmfsDatastoreExtendSpec;

public
class VmfsDatastoreExtendSpecImpl extends VmfsDatastoreSpecImpl implements VmfsDatastoreExtendSpec {
   private static final long serialVersionUID = 1L;

   private DiskPartitionInfo.Specification partition;
   private ScsiDisk.Partition[] extent;

   /**
    * Leaves partition and extent null, and the implicit call to the parent's no-argument
    * constructor leaves diskUuid null as well.
    */
   public VmfsDatastoreExtendSpecImpl()
   {
   }

   public VmfsDatastoreExtendSpecImpl(
        String diskUuid,
        DiskPartitionInfo.Specification partition,
        ScsiDisk.Partition[] extent)
   {
      // The disk id is handed to VmfsDatastoreSpecImpl, which owns that field and prints it in its
      // own part of the dump.
      super(diskUuid);
      this.partition = partition;
      this.extent = extent;
   }

   public
   DiskPartitionInfo.Specification getPartition()
   {
      return this.partition;
   }

   public
   void setPartition(DiskPartitionInfo.Specification partition)
   {
      this.partition = partition;
   }

   public
   ScsiDisk.Partition[] getExtent()
   {
      return this.extent;
   }

   public
   void setExtent(ScsiDisk.Partition[] extent)
   {
      this.extent = extent;
   }

   public
   String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VmfsDatastoreExtendSpecImpl");
         objString.append(":\n");
         objString.append("partition = ");
         if (this.partition == null) {
            objString.append("null");
         } else {
            // The partition is printed only as class name and hexadecimal hash code, never through
            // its own toString, so nested objects are not expanded.
            objString.append(this.partition.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.partition.hashCode()));
         }
         objString.append(",\n");
         objString.append("extent = ");
         // Appending the array goes through String.valueOf, so a null array prints "null" and any
         // other prints the array's type tag and identity hash, not its elements.
         objString.append(this.extent);
         objString.append("\n");
         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
   }
}

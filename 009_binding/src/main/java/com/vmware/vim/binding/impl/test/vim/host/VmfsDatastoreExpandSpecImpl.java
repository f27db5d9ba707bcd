/*
 * Bundles a DiskPartitionInfo.Specification and a single ScsiDisk.Partition extent with the
 * diskUuid passed to VmfsDatastoreSpecImpl. It is a mutable holder whose setters replace the
 * stored references, and its toString prints both fields as class name and hex hashCode, or null,
 * before the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.test.vim.host.DiskPartitionInfo;
import com.vmware.vim.binding.test.vim.host.ScsiDisk;
import com.vmware.vim.binding.test.vim.host.VmfsDatastoreExpandSpec;

public class VmfsDatastoreExpandSpecImpl
      extends VmfsDatastoreSpecImpl
      implements VmfsDatastoreExpandSpec {

   private static final long serialVersionUID =
      1L;
   private DiskPartitionInfo.Specification partition;
   /**
    * A single partition rather than an array as in VmfsDatastoreCreateSpecImpl, so toString prints
    * it by identity and not as an array reference.
    */
   private ScsiDisk.Partition extent;

   public VmfsDatastoreExpandSpecImpl() {
   }

   public VmfsDatastoreExpandSpecImpl(
         String diskUuid,
         DiskPartitionInfo.Specification partition,
         ScsiDisk.Partition extent) {
      // Must be the first statement, and it hands diskUuid to the superclass constructor.
      super(diskUuid);
      this.partition = partition;
      this.extent = extent;
   }

   @Override
   public DiskPartitionInfo.Specification getPartition() {
      return this.partition;
   }

   @Override
   public void setPartition(DiskPartitionInfo.Specification partition) {
      this.partition = partition;
   }

   @Override
   public ScsiDisk.Partition getExtent() {
      return this.extent;
   }

   @Override
   public void setExtent(ScsiDisk.Partition extent) {
      this.extent = extent;
   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.VmfsDatastoreExpandSpecImpl");
      objString.append(":\n");
      objString.append("partition = ");
      if (this.partition == null) {
         objString.append("null");
      } else {
         objString.append(this.partition.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.partition.hashCode()));
      }
      objString.append(",\n");
      objString.append("extent = ");
      if (this.extent == null) {
         objString.append("null");
      } else {
         objString.append(this.extent.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.extent.hashCode()));
      }
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }

}

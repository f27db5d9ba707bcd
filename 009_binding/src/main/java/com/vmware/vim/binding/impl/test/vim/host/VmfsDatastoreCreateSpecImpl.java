/*
 * Bundles a DiskPartitionInfo.Specification, a VmfsVolume.Specification and an array of
 * ScsiDisk.Partition extents with the diskUuid passed up to VmfsDatastoreSpecImpl. It is a mutable
 * holder, filled through the four-argument constructor or the empty one plus setters, and each
 * setter replaces the stored reference. toString prints the two specifications by class name and
 * hex hashCode and the extent array by its type and identity hash, then appends the superclass
 * text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.test.vim.host.DiskPartitionInfo;
import com.vmware.vim.binding.test.vim.host.ScsiDisk;
import com.vmware.vim.binding.test.vim.host.VmfsDatastoreCreateSpec;
import com.vmware.vim.binding.test.vim.host.VmfsVolume;

public class VmfsDatastoreCreateSpecImpl
      extends VmfsDatastoreSpecImpl
      implements VmfsDatastoreCreateSpec {

   private static final long serialVersionUID =
      1L;
   private DiskPartitionInfo.Specification partition;
   private VmfsVolume.Specification vmfs;
   /**
    * An array, unlike the single extent in VmfsDatastoreExpandSpecImpl, so a caller can supply
    * several partitions or none.
    */
   private ScsiDisk.Partition[] extent;

   public VmfsDatastoreCreateSpecImpl() {
   }

   public VmfsDatastoreCreateSpecImpl(
         String diskUuid,
         DiskPartitionInfo.Specification partition,
         VmfsVolume.Specification vmfs,
         ScsiDisk.Partition[] extent) {
      // The superclass constructor gets diskUuid first, and this class keeps no copy of it.
      super(diskUuid);
      this.partition = partition;
      this.vmfs = vmfs;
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
   public VmfsVolume.Specification getVmfs() {
      return this.vmfs;
   }

   @Override
   public void setVmfs(VmfsVolume.Specification vmfs) {
      this.vmfs = vmfs;
   }

   @Override
   public ScsiDisk.Partition[] getExtent() {
      return this.extent;
   }

   @Override
   public void setExtent(ScsiDisk.Partition[] extent) {
      this.extent = extent;
   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(120);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.VmfsDatastoreCreateSpecImpl");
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
      objString.append("vmfs = ");
      if (this.vmfs == null) {
         objString.append("null");
      } else {
         objString.append(this.vmfs.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.vmfs.hashCode()));
      }
      objString.append(",\n");
      objString.append("extent = ");
      objString.append(this.extent);
      objString.append("\ninherited from ");
      // This is VmfsDatastoreSpecImpl's text, appended after this class's three fields.
      objString.append(super.toString());
      return objString.toString();
   }

}

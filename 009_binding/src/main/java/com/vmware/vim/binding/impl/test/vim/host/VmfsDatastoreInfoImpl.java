/*
 * Adds a single VmfsVolume reference to the datastore information inherited from
 * Datastore_Impl.InfoImpl. The full constructor passes the six shared values straight to the
 * parent constructor and keeps only the volume here. toString prints the volume as a class name
 * plus hash code, then chains the parent's text after "inherited from ".
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.test.vim.Datastore_Impl;
import com.vmware.vim.binding.test.vim.host.VmfsDatastoreInfo;
import com.vmware.vim.binding.test.vim.host.VmfsVolume;

import java.util.Calendar;

public
class VmfsDatastoreInfoImpl extends Datastore_Impl.InfoImpl implements VmfsDatastoreInfo {
   private static final long serialVersionUID = 1L;

   private VmfsVolume vmfs;

   /**
    * Leaves vmfs null until setVmfs is called.
    */
   public VmfsDatastoreInfoImpl()
   {
   }

   public VmfsDatastoreInfoImpl(
        String name,
        String url,
        long freeSpace,
        long maxFileSize,
        Integer drsUnfairnessThreshold,
        Calendar timestamp,
        VmfsVolume vmfs)
   {
      // The parent constructor takes name through timestamp in this order; the volume is stored
      // afterwards because it is not among the parent's parameters.
      super(
         name,
         url,
         freeSpace,
         maxFileSize,
         drsUnfairnessThreshold,
         timestamp
      );
      this.vmfs = vmfs;
   }

   public
   VmfsVolume getVmfs()
   {
      return this.vmfs;
   }

   public
   void setVmfs(VmfsVolume vmfs)
   {
      this.vmfs = vmfs;
   }

   public
   String toString() {
         StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VmfsDatastoreInfoImpl");
         objString.append(":\n");
         objString.append("vmfs = ");
         if (this.vmfs == null) {
            objString.append("null");
         } else {
            // Class name and hex hash stand in for the volume's own toString, so the volume's
            // fields do not appear in this dump.
            objString.append(this.vmfs.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.vmfs.hashCode()));
         }
         objString.append("\n");
         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
   }
}

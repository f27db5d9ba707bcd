/*
 * Base datastore spec holding only a disk identifier string; VmfsDatastoreExtendSpecImpl extends
 * it and passes the id up through super. toString prints the id directly, so a null id appears as
 * "null", and then adds the parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.VmfsDatastoreSpec;

public
class VmfsDatastoreSpecImpl extends DynamicDataImpl implements VmfsDatastoreSpec {
   private static final long serialVersionUID = 1L;

   private String diskUuid;

   /**
    * Leaves diskUuid null until setDiskUuid is called.
    */
   public VmfsDatastoreSpecImpl()
   {
   }

   public VmfsDatastoreSpecImpl(
        String diskUuid)
   {
      this.diskUuid = diskUuid;
   }

   public
   String getDiskUuid()
   {
      return this.diskUuid;
   }

   public
   void setDiskUuid(String diskUuid)
   {
      this.diskUuid = diskUuid;
   }

   public
   String toString() {
         StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VmfsDatastoreSpecImpl");
         objString.append(":\n");
         objString.append("diskUuid = ");
         // A String is appended as is, with no quoting, so an id containing commas or newlines
         // runs into the surrounding text.
         objString.append(this.diskUuid);
         objString.append("\n");
         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
   }
}

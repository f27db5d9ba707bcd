/*
 * Extends the resource allocation data object with a datastore reference, while the five inherited
 * settings stay in the superclass. The six-argument constructor forwards the first five values to
 * the superclass constructor and stores only datastore itself. toString prints datastore first,
 * then the full superclass text, which in turn ends with the DynamicDataImpl text.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.test.vim.SharesInfo;
import com.vmware.vim.binding.test.vim.StorageIOAllocationInfo;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class StorageIOAllocationInfoImpl extends ResourceAllocationInfoImpl implements
      StorageIOAllocationInfo {
   
   private static final long serialVersionUID = 1L;

   private ManagedObjectReference datastore;

   public StorageIOAllocationInfoImpl() {
      super();
   }

   public StorageIOAllocationInfoImpl(final Long reservation, final Boolean expandableReservation,
         final Long limit, final SharesInfo shares, final Long overheadLimit,
         final ManagedObjectReference datastore) {
      super(reservation, expandableReservation, limit, shares, overheadLimit);
      this.datastore = datastore;
   }

   // Properties

   @Override
   public ManagedObjectReference getDatastore() {
      return this.datastore;
   }

   @Override
   public void
      setDatastore(final ManagedObjectReference datastore) {
      this.datastore = datastore;
   }

   @Override
   public String toString() {
      final StringBuilder objString = new StringBuilder(40);
      objString
            .append("com.vmware.vim.binding.impl.test.vim.StorageIOAllocationInfoImpl");
      objString.append(":\n");
      objString.append("datastore = ");
      // Datastore is shown as its class name and hex hash code, never through its own toString.
      if (this.datastore == null) {
         objString.append("null");
      } else {
         objString.append(this.datastore.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.datastore.hashCode()));
      }
      objString.append("\ninherited from ");
      // The output therefore holds two nested inherited-from sections, one for each superclass
      // level.
      objString.append(super.toString());

      return objString.toString();
   }

}

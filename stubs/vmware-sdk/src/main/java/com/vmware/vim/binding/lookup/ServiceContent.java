/*
 * Stand-in for binding.lookup.ServiceContent of the VMware lookup-service binding (not served by
 * any registry): references to the lookup service's managed objects.
 */
package com.vmware.vim.binding.lookup;

import com.vmware.vim.binding.vmodl.DataObject;
import com.vmware.vim.binding.vmodl.ManagedObjectReference;

public class ServiceContent implements DataObject {

   private static final long serialVersionUID = 1L;

   private ManagedObjectReference lookupService;

   public ManagedObjectReference getLookupService() {
      return lookupService;
   }

   public void setLookupService(ManagedObjectReference lookupService) {
      this.lookupService = lookupService;
   }
}

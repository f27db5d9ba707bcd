/*
 * Stand-in for binding.lookup.ServiceInstance of the VMware lookup-service binding (not served by
 * any registry): the lookup service's root object.
 */
package com.vmware.vim.binding.lookup;

public interface ServiceInstance {

   ServiceContent retrieveServiceContent();
}

/*
 * Stand-in for binding.lookup.LookupService of the VMware lookup-service binding (not served by
 * any registry): finds registered services.
 */
package com.vmware.vim.binding.lookup;

public interface LookupService {

   Service[] find(SearchCriteria criteria);
}

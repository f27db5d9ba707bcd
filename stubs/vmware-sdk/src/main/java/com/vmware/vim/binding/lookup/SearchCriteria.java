/*
 * Stand-in for binding.lookup.SearchCriteria of the VMware lookup-service binding (not served by
 * any registry).
 */
package com.vmware.vim.binding.lookup;

import java.net.URI;

import com.vmware.vim.binding.vmodl.DataObject;

public class SearchCriteria implements DataObject {

   private static final long serialVersionUID = 1L;

   public URI serviceType;
}

/*
 * Stand-in for binding.lookup.Service of the VMware lookup-service binding (not served by any
 * registry): a registered service and its endpoints.
 */
package com.vmware.vim.binding.lookup;

import java.net.URI;

import com.vmware.vim.binding.vmodl.DataObject;

public class Service implements DataObject {

   private static final long serialVersionUID = 1L;

   public String serviceName;
   public URI type;
   public Endpoint[] endpoints;
}

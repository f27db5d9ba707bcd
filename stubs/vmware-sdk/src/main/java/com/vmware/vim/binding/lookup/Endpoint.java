/*
 * Stand-in for binding.lookup.Endpoint of the VMware lookup-service binding (not served by any
 * registry): a service URL with the PEM certificate that anchors its TLS trust.
 */
package com.vmware.vim.binding.lookup;

import java.net.URI;

import com.vmware.vim.binding.vmodl.DataObject;

public class Endpoint implements DataObject {

   private static final long serialVersionUID = 1L;

   public URI url;
   public String protocol;
   public String sslTrustAnchor;
}

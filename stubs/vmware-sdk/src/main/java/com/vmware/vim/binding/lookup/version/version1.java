/*
 * Stand-in for binding.lookup.version.version1 of the VMware lookup-service binding (not served
 * by any registry): the version class naming the lookup service's SOAP namespace.
 */
package com.vmware.vim.binding.lookup.version;

public interface version1 {

   String NAMESPACE = "urn:lookup";
}

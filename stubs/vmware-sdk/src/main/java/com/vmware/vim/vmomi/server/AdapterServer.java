/*
 * Stand-in for vmomi.server.AdapterServer of the VMware vmomi server library (not served by any
 * registry): the server that hosts managed objects.
 */
package com.vmware.vim.vmomi.server;

public interface AdapterServer {
}

/*
 * Stand-in for vmomi.server.common.ProcessingStep of the VMware vmomi server library (not served
 * by any registry): one step of the server's request processing.
 */
package com.vmware.vim.vmomi.server.common;

public interface ProcessingStep<T> {

   void process(T input);
}

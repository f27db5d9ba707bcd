/*
 * Stand-in for vmomi.core.Future of the VMware vmomi library (not served by any registry): the
 * completer a vmodl method sets its result or its fault on.
 */
package com.vmware.vim.vmomi.core;

import java.util.concurrent.ExecutionException;

public interface Future<T> {
   /**
    * Waits for the result; a fault that was set is thrown as the cause of an ExecutionException.
    */
   T get() throws ExecutionException, InterruptedException;

   /** Completes a method without a result. */
   void set();

   void set(T result);

   void setException(Exception fault);
}

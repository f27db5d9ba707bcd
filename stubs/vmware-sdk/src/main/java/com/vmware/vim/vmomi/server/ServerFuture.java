/*
 * Stand-in for vmomi.server.ServerFuture of the VMware vmomi server library (not served by any
 * registry): the completer the server hands a managed object method, tied to the call's
 * activation.
 */
package com.vmware.vim.vmomi.server;

import com.vmware.vim.vmomi.core.Future;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public class ServerFuture<T> implements Future<T> {

   private final Activation _activation;
   private final CompletableFuture<T> _result = new CompletableFuture<>();

   public ServerFuture(Activation activation) {
      _activation = activation;
   }

   public Activation getActivation() {
      return _activation;
   }

   @Override
   public T get() throws ExecutionException, InterruptedException {
      return _result.get();
   }

   @Override
   public void set() {
      _result.complete(null);
   }

   @Override
   public void set(T result) {
      _result.complete(result);
   }

   @Override
   public void setException(Exception fault) {
      _result.completeExceptionally(fault);
   }
}

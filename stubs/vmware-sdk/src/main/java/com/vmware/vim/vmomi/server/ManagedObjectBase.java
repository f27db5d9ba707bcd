/*
 * Stand-in for vmomi.server.ManagedObjectBase of the VMware vmomi server library (not served by
 * any registry): the base of a server-side managed object, known by its id on its server.
 */
package com.vmware.vim.vmomi.server;

public abstract class ManagedObjectBase {

   private final String _moId;
   private final AdapterServer _adapterServer;

   protected ManagedObjectBase(String moId, AdapterServer adapterServer) {
      _moId = moId;
      _adapterServer = adapterServer;
   }

   @Override
   public String toString() {
      return getClass().getSimpleName() + ":" + _moId + (_adapterServer == null ? "" : "@" + _adapterServer);
   }
}

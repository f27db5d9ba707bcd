/*
 * Stand-in for vmomi.server.impl.DispatchErrorActivationImpl of the VMware vmomi server library
 * (not served by any registry): the activation of a call that could not be dispatched, carrying
 * the fault.
 */
package com.vmware.vim.vmomi.server.impl;

import com.vmware.vim.sso.client.SamlToken;
import com.vmware.vim.vmomi.server.Activation;
import com.vmware.vim.vmomi.server.session.Session;

public class DispatchErrorActivationImpl implements Activation {

   private final Exception _fault;
   private final Session _session;

   public DispatchErrorActivationImpl(Exception fault, Session session) {
      _fault = fault;
      _session = session;
   }

   @Override
   public Session getSession() {
      return _session;
   }

   @Override
   public SamlToken findSamlToken() {
      return null;
   }

   @Override
   public String toString() {
      return "dispatch error: " + _fault;
   }
}

/*
 * Holds a list of server strings as one array, set through the constructor or the setter and
 * returned by reference, so every holder of that array sees edits made to it. toString shows the
 * array's identity text, not its entries.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.NtpConfig;

@SuppressWarnings("all")
public class NtpConfigImpl extends DynamicDataImpl
      implements
         NtpConfig
{
   @SuppressWarnings("compatibility:693251726205788391")
   private static final long serialVersionUID = 1L;

   private String[] server;

   public NtpConfigImpl() {
   }

   public NtpConfigImpl(
            final String[] server) {
      this.server = server;
   }

   public String[] getServer() {
      return this.server;
   }

   public void setServer(final String[] server) {
      this.server = server;
   }

   @Override
   public String toString() {
      // The 40 is only a starting capacity; the builder grows as the class name and inherited text
      // are appended.
      final StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.NtpConfigImpl");
      objString.append(":\n");
      objString.append("server = ");
      objString.append(this.server);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

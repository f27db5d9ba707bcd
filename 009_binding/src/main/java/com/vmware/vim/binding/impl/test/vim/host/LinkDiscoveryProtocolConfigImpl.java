/*
 * Holds a link discovery protocol name and its operation mode as two strings on a DynamicDataImpl
 * data object. They are set through the constructor or the setters and read through the getters.
 * Values are stored as given, with no check against any set of allowed names, and toString prints
 * both fields followed by the superclass text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.LinkDiscoveryProtocolConfig;

/**
* Configuration of a LinkDiscoveryProtocol configuration
*/
public class LinkDiscoveryProtocolConfigImpl extends DynamicDataImpl implements LinkDiscoveryProtocolConfig {

   /**
     * Java serialization version
     */
   private static final long serialVersionUID = 1L;

   /**
     * Link discovery protocol
     */
   private String protocol;

   /**
     * Operation mode of the protocol
     */
   private String operation;

   /**
     * Default constructor
     */
   public LinkDiscoveryProtocolConfigImpl() {
   }

   /**
     * Convenience constructor
     */
   public LinkDiscoveryProtocolConfigImpl(
      String protocol,
      String operation) {
      // A null argument is skipped, leaving the field null as it would be anyway. The setters, by
      // contrast, store null directly.
      if (protocol != null) {
         this.protocol = protocol;
      }
      if (operation != null) {
         this.operation = operation;
      }
   }

   /**
     * Link discovery protocol
     */
   public String getProtocol() {
      return this.protocol;
   }

   /**
     * Link discovery protocol
     */
   public void setProtocol(String protocol) {
      this.protocol = protocol;
   }

   /**
     * Operation mode of the protocol
     */
   public String getOperation() {
      return this.operation;
   }

   /**
     * Operation mode of the protocol
     */
   public void setOperation(String operation) {
      this.operation = operation;
   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.LinkDiscoveryProtocolConfigImpl");
      objString.append(":\n");
      objString.append("protocol = ");
      objString.append(this.protocol);
      objString.append(",\n");
      objString.append("operation = ");
      objString.append(this.operation);
      // The superclass output follows the inherited-from marker, so this class's two fields are
      // listed first.
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

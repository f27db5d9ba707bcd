/*
 * Stores the port and node world wide names of a Fibre Channel target as two longs, on top of the
 * target transport data object. The constructor runs the parent's no-argument constructor first
 * and then sets both names. toString prints both in decimal, followed by the parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.test.vim.host.FibreChannelTargetTransport;

public class FibreChannelTargetTransportImpl extends TargetTransportImpl
               implements FibreChannelTargetTransport {
   private static final long serialVersionUID = 1L;
   private long portWorldWideName;
   private long nodeWorldWideName;

   /**
    * Both names start at 0 when the object is built this way.
    */
   public FibreChannelTargetTransportImpl() {
      super();
   }

   @SuppressWarnings({"unused"})
   public FibreChannelTargetTransportImpl(long portWorldWideName,
         long nodeWorldWideName) {
      super();

      // Assigned in parameter order. Both are long, so a call that swaps port and node compiles
      // without error.
      this.portWorldWideName = portWorldWideName;
      this.nodeWorldWideName = nodeWorldWideName;
   }

   public long getPortWorldWideName() {
      return this.portWorldWideName;

   }

   @SuppressWarnings({"unused"})
   public void setPortWorldWideName(long portWorldWideName) {
      this.portWorldWideName = portWorldWideName;

   }

   public long getNodeWorldWideName() {
      return this.nodeWorldWideName;

   }

   @SuppressWarnings({"unused"})
   public void setNodeWorldWideName(long nodeWorldWideName) {
      this.nodeWorldWideName = nodeWorldWideName;

   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(80);

      objString.append("com.vmware.vim.binding.impl.test.vim.host.FibreChannelTargetTransportImpl");
      objString.append(":\n");

      objString.append("portWorldWideName");
      objString.append(" = ");
      // append(long) writes signed decimal, so a name with its top bit set prints as a negative
      // number.
      objString.append(this.portWorldWideName);
      objString.append(",\n");

      objString.append("nodeWorldWideName");
      objString.append(" = ");
      objString.append(this.nodeWorldWideName);
      objString.append("\ninherited from ");
      objString.append(super.toString());


      return objString.toString();
   }
}

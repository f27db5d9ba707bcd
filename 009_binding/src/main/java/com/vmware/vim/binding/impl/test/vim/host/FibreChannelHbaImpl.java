/*
 * Adds four Fibre Channel values to the host bus adapter data object: port and node world wide
 * names, a port type and a speed. The long constructor hands the seven common adapter values to
 * the parent and keeps the four new ones here. toString lists only these four and then appends the
 * parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.test.vim.host.FibreChannelHba;

public class FibreChannelHbaImpl extends HostBusAdapterImpl
               implements FibreChannelHba {
   private static final long serialVersionUID = 1L;
   /**
    * Kept as a raw 64-bit long. toString prints it in decimal, so a name of 0x10 shows as 16.
    */
   private long portWorldWideName;
   private long nodeWorldWideName;
   private PortType portType;
   private long speed;

   public FibreChannelHbaImpl() {
      super();
   }

   @SuppressWarnings({"unused"})
   public FibreChannelHbaImpl(String key, String device, int bus, String status,
         String model, String driver, String pci, long portWorldWideName,
         long nodeWorldWideName, PortType portType, long speed) {
      // The parent arguments are positional. Swapping two arguments of the same type, such as key
      // and device, would still compile and would store each value in the other's place.
      super(key, device, bus, status, model, driver, pci);

      this.portWorldWideName = portWorldWideName;
      this.nodeWorldWideName = nodeWorldWideName;
      this.portType = portType;
      this.speed = speed;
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

   public PortType getPortType() {
      return this.portType;

   }

   @SuppressWarnings({"unused"})
   public void setPortType(PortType portType) {
      this.portType = portType;

   }

   public long getSpeed() {
      return this.speed;

   }

   @SuppressWarnings({"unused"})
   public void setSpeed(long speed) {
      this.speed = speed;

   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(160);

      objString.append("com.vmware.vim.binding.impl.test.vim.host.FibreChannelHbaImpl");
      objString.append(":\n");

      objString.append("portWorldWideName");
      objString.append(" = ");
      objString.append(this.portWorldWideName);
      objString.append(",\n");

      objString.append("nodeWorldWideName");
      objString.append(" = ");
      objString.append(this.nodeWorldWideName);
      objString.append(",\n");

      objString.append("portType");
      objString.append(" = ");
      // An unset port type appends as null; a set one appends whatever its own toString returns.
      objString.append(this.portType);
      objString.append(",\n");

      objString.append("speed");
      objString.append(" = ");
      // A no-argument instance prints a speed of 0, because the primitive long defaults to zero.
      objString.append(this.speed);
      objString.append("\ninherited from ");
      objString.append(super.toString());


      return objString.toString();
   }
}

/*
 * Holds two device-specific values, id and allowUnrestrictedCommunication, on top of the device
 * fields kept by VirtualDeviceImpl. The full constructor hands the six inherited values to the
 * superclass constructor and then stores the two new ones. toString prints the two new fields
 * first and then appends the superclass's own text.
 */
package com.vmware.vim.binding.impl.test.vim.vm.device;

import com.vmware.vim.binding.test.vim.Description;
import com.vmware.vim.binding.test.vim.vm.device.VirtualDevice;
import com.vmware.vim.binding.test.vim.vm.device.VirtualVMCIDevice;

public class VirtualVMCIDeviceImpl
    extends VirtualDeviceImpl
    implements VirtualVMCIDevice
{
   /** Serial version UID */
   private static final long serialVersionUID = 1L;

   /**
    * Boxed so it can be null; the no-argument constructor leaves both fields null.
    */
   private Long id;

   private Boolean allowUnrestrictedCommunication;

   public VirtualVMCIDeviceImpl()
   {
   }

   public VirtualVMCIDeviceImpl(int key, Description deviceInfo, VirtualDevice.BackingInfo backing, VirtualDevice.ConnectInfo connectable, Integer controllerKey, Integer unitNumber, Long id, Boolean allowUnrestrictedCommunication)
   {
      super(key, deviceInfo, backing, connectable, controllerKey, unitNumber);
      this.id = id;
      this.allowUnrestrictedCommunication = allowUnrestrictedCommunication;
   }

   public Long getId()
   {
      return id;
   }

   public void setId(Long id)
   {
      this.id = id;
   }

   /**
    * Returns the same field as getAllowUnrestrictedCommunication, so the two accessors always
    * agree; unboxing a null result into a boolean throws NullPointerException.
    */
   public Boolean isAllowUnrestrictedCommunication()
   {
      return allowUnrestrictedCommunication;
   }

   public Boolean getAllowUnrestrictedCommunication()
   {
      return allowUnrestrictedCommunication;
   }

   public void setAllowUnrestrictedCommunication(Boolean allowUnrestrictedCommunication)
   {
      this.allowUnrestrictedCommunication = allowUnrestrictedCommunication;
   }

   @Override
   public String toString()
   {
      // 80 is only the starting capacity, and the builder grows for longer text; null fields are
      // appended as the text "null".
      StringBuilder objString = new StringBuilder(80);
      objString.append(VirtualVMCIDeviceImpl.class.getName());
      objString.append(":\n");
      objString.append("id = ");
      objString.append(id);
      objString.append(",\n");
      objString.append("allowUnrestrictedCommunication = ");
      objString.append(allowUnrestrictedCommunication);
      // The subclass fields come first, then the superclass's toString output, so nested calls
      // read from the most specific class outward.
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

/*
 * Records how a virtual NIC connects, by a portgroup name string and by a PortConnection to a
 * distributed port, in one mutable data object. The two fields are held independently, and nothing
 * requires that only one of them is set. toString prints portgroup as text, dvPort as class name
 * and hex hash, and then the superclass's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.dvs.PortConnection;
import com.vmware.vim.binding.test.vim.host.VirtualNicConnection;

public
class VirtualNicConnectionImpl extends DynamicDataImpl
                               implements VirtualNicConnection {

   private static final long serialVersionUID = 1L;

   private String portgroup;

   /**
    * The no-argument constructor leaves this null; toString checks for null before it calls
    * hashCode.
    */
   private PortConnection dvPort;

   /**
    * Generated constructor. Initialize all fields to their default values.
    */
   public VirtualNicConnectionImpl() {}

   /**
    * Generated constructor. Initialize all fields with the given arguments.
    */
   public VirtualNicConnectionImpl(String portgroup, PortConnection dvPort) {
      this.portgroup = portgroup;
      this.dvPort = dvPort;
   }

   public String getPortgroup() {
      return this.portgroup;
   }

   public void setPortgroup(String portgroup) {
      this.portgroup = portgroup;
   }

   public PortConnection getDvPort() {
      return this.dvPort;
   }

   public void setDvPort(PortConnection dvPort) {
      this.dvPort = dvPort;
   }

   public String toString() {
      final StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualNicConnectionImpl");
      objString.append(":\n");
      objString.append("portgroup");
      objString.append(" = ");
      // A null portgroup appends the four characters null, because append(String) accepts null.
      objString.append(this.portgroup);
      objString.append(",\n");
      objString.append("dvPort");
      objString.append(" = ");
      if (this.dvPort == null) {
         objString.append("null");
      } else {
         objString.append(this.dvPort.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.dvPort.hashCode()));
      }
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }

}

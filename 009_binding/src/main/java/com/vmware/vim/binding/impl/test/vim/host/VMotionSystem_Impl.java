/*
 * Serves only as an outer holder for NetConfigImpl, the data object behind
 * VMotionSystem.NetConfig; the outer class has no fields or methods of its own. NetConfigImpl
 * keeps an array of candidate virtual NICs and a string for the selected one. Both are set through
 * its constructor or setters and returned as stored. The class does not check that selectedVnic
 * matches any entry in candidateVnic.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.VMotionSystem;
import com.vmware.vim.binding.test.vim.host.VirtualNic;

public
class VMotionSystem_Impl {

   /**
    * Static, so it is created without an outer instance, as in new
    * VMotionSystem_Impl.NetConfigImpl().
    */
   public static
   class NetConfigImpl extends DynamicDataImpl
                       implements VMotionSystem.NetConfig {

      private static final long serialVersionUID = 1L;

      /**
       * The array is kept by reference; toString shows only its identity string, not the NICs in
       * it.
       */
      private VirtualNic[] candidateVnic;

      private String selectedVnic;

      /**
       * Generated constructor. Initialize all fields to their default values.
       */
      public NetConfigImpl() {}

      /**
       * Generated constructor. Initialize all fields with the given arguments.
       */
      public NetConfigImpl(VirtualNic[] candidateVnic, String selectedVnic) {
         this.candidateVnic = candidateVnic;
         this.selectedVnic = selectedVnic;
      }

      public VirtualNic[] getCandidateVnic() {
         return this.candidateVnic;
      }

      public void setCandidateVnic(VirtualNic[] candidateVnic) {
         this.candidateVnic = candidateVnic;
      }

      public String getSelectedVnic() {
         return this.selectedVnic;
      }

      public void setSelectedVnic(String selectedVnic) {
         this.selectedVnic = selectedVnic;
      }

      public String toString() {
         final StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VMotionSystem_Impl.NetConfigImpl");
         objString.append(":\n");
         objString.append("candidateVnic");
         objString.append(" = ");
         objString.append(this.candidateVnic);
         objString.append(",\n");
         objString.append("selectedVnic");
         objString.append(" = ");
         if (this.selectedVnic == null) {
            objString.append("null");
         } else {
            objString.append(this.selectedVnic.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.selectedVnic.hashCode()));
         }
         objString.append("\n");
         objString.append("inherited from ");
         // The superclass's text follows the "inherited from " label, after this class's own
         // fields.
         objString.append(super.toString());
         return objString.toString();
      }

   }
}

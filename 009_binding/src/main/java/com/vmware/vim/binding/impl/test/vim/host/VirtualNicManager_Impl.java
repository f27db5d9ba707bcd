/*
 * Defines two mutable value holders, each extending DynamicDataImpl and implementing a nested
 * interface of VirtualNicManager. One pairs a single VirtualNicConnection with an array of nic
 * type strings. The other holds a nic type, a multi-select flag, candidate VirtualNic objects and
 * selected entries as strings. Each is built through the all-fields constructor or the empty one
 * plus setters, and every setter just replaces the stored reference.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.VirtualNic;
import com.vmware.vim.binding.test.vim.host.VirtualNicConnection;
import com.vmware.vim.binding.test.vim.host.VirtualNicManager;

/**
 * Serves only as a namespace for the two nested static classes and has no state of its own.
 */
public class VirtualNicManager_Impl {

   public static class NicTypeSelectionImpl
         extends DynamicDataImpl
         implements VirtualNicManager.NicTypeSelection {

      /**
       * An explicit value keeps the serialization identity fixed when members change; every class
       * in this document uses 1L.
       */
      private static final long serialVersionUID =
         1L;
      private VirtualNicConnection vnic;
      private String[] nicType;

      /**
       * Leaves vnic and nicType null until the setters run.
       */
      public NicTypeSelectionImpl() {
      }

      public NicTypeSelectionImpl(VirtualNicConnection vnic, String[] nicType) {
         // Keeps the caller's array itself, so later changes to that array show through
         // getNicType.
         this.vnic = vnic;
         this.nicType = nicType;
      }

      @Override
      public VirtualNicConnection getVnic() {
         return this.vnic;
      }

      @Override
      public void setVnic(VirtualNicConnection vnic) {
         this.vnic = vnic;
      }

      @Override
      public String[] getNicType() {
         return this.nicType;
      }

      @Override
      public void setNicType(String[] nicType) {
         this.nicType = nicType;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(80);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualNicManager_Impl.NicTypeSelectionImpl");
         objString.append(":\n");
         objString.append("vnic = ");
         // The nested object prints as class name, '@' and hex hashCode rather than its own
         // toString, so the dump never recurses; a hashCode of 255 prints as ff.
         if (this.vnic == null) {
            objString.append("null");
         } else {
            objString.append(this.vnic.getClass().getName());
            objString.append("@");
            objString.append(Integer.toHexString(this.vnic.hashCode()));
         }
         objString.append(",\n");
         objString.append("nicType = ");
         // append(Object) on an array prints its type and identity hash, not the elements, and a
         // null array prints null.
         objString.append(this.nicType);
         objString.append("\ninherited from ");
         // The superclass text comes last, after the inherited-from marker, so this class's fields
         // always lead.
         objString.append(super.toString());
         return objString.toString();
      }

   }

   public static class NetConfigImpl
         extends DynamicDataImpl
         implements VirtualNicManager.NetConfig {

      private static final long serialVersionUID =
         1L;
      private String nicType;
      /**
       * Primitive, so it defaults to false and can never print as null.
       */
      private boolean multiSelectAllowed;
      private VirtualNic[] candidateVnic;
      private String[] selectedVnic;

      public NetConfigImpl() {
      }

      public NetConfigImpl(
            String nicType,
            boolean multiSelectAllowed,
            VirtualNic[] candidateVnic,
            String[] selectedVnic) {
         this.nicType = nicType;
         this.multiSelectAllowed = multiSelectAllowed;
         this.candidateVnic = candidateVnic;
         this.selectedVnic = selectedVnic;
      }

      @Override
      public String getNicType() {
         return this.nicType;
      }

      @Override
      public void setNicType(String nicType) {
         this.nicType = nicType;
      }

      @Override
      public boolean isMultiSelectAllowed() {
         return this.multiSelectAllowed;
      }

      @Override
      public void setMultiSelectAllowed(boolean multiSelectAllowed) {
         this.multiSelectAllowed = multiSelectAllowed;
      }

      @Override
      public VirtualNic[] getCandidateVnic() {
         return this.candidateVnic;
      }

      @Override
      public void setCandidateVnic(VirtualNic[] candidateVnic) {
         this.candidateVnic = candidateVnic;
      }

      @Override
      public String[] getSelectedVnic() {
         return this.selectedVnic;
      }

      @Override
      public void setSelectedVnic(String[] selectedVnic) {
         this.selectedVnic = selectedVnic;
      }

      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.VirtualNicManager_Impl.NetConfigImpl");
         objString.append(":\n");
         objString.append("nicType = ");
         objString.append(this.nicType);
         objString.append(",\n");
         objString.append("multiSelectAllowed = ");
         objString.append(this.multiSelectAllowed);
         objString.append(",\n");
         objString.append("candidateVnic = ");
         // Both arrays print as type plus identity hash rather than their contents.
         objString.append(this.candidateVnic);
         objString.append(",\n");
         objString.append("selectedVnic = ");
         objString.append(this.selectedVnic);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }

   }

}

/*
 * Defines a mutable, serializable capabilities record in the nested CapabilitiesImpl: three
 * primitive boolean flags for NFS mounts and local datastores, plus one boxed Boolean for VMFS
 * extent expansion. The four-argument constructor or the setters fill the fields, and the getters
 * read them back. toString prints them in declaration order and then appends the superclass's
 * text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.DatastoreSystem;

public class DatastoreSystem_Impl {

   public static class CapabilitiesImpl extends DynamicDataImpl implements DatastoreSystem.Capabilities {
      private static final long serialVersionUID = 1L;
      private boolean nfsMountCreationRequired;
      private boolean nfsMountCreationSupported;
      private boolean localDatastoreSupported;
      /**
       * Boxed, unlike the other three flags, so it can also hold null; a caller that unboxes a
       * null into a boolean gets a NullPointerException.
       */
      private Boolean vmfsExtentExpansionSupported;

      /**
       * The primitive flags start false and the boxed flag starts null.
       */
      public CapabilitiesImpl() {
      }

      public CapabilitiesImpl(boolean nfsMountCreationRequired, boolean nfsMountCreationSupported, boolean localDatastoreSupported, Boolean vmfsExtentExpansionSupported) {
         this.nfsMountCreationRequired = nfsMountCreationRequired;
         this.nfsMountCreationSupported = nfsMountCreationSupported;
         this.localDatastoreSupported = localDatastoreSupported;
         this.vmfsExtentExpansionSupported = vmfsExtentExpansionSupported;
      }

      @Override
      public boolean isNfsMountCreationRequired() {
         return this.nfsMountCreationRequired;
      }
      @Override
      public void setNfsMountCreationRequired(boolean val) {
         this.nfsMountCreationRequired = val;
      }
      @Override
      public boolean isNfsMountCreationSupported() {
         return this.nfsMountCreationSupported;
      }
      @Override
      public void setNfsMountCreationSupported(boolean val) {
         this.nfsMountCreationSupported = val;
      }
      @Override
      public boolean isLocalDatastoreSupported() {
         return this.localDatastoreSupported;
      }
      @Override
      public void setLocalDatastoreSupported(boolean val) {
         this.localDatastoreSupported = val;
      }
      /**
       * This getter and getVmfsExtentExpansionSupported below both return the same field, so
       * either name reads the one value.
       */
      @Override
      public Boolean isVmfsExtentExpansionSupported() {
         return this.vmfsExtentExpansionSupported;
      }
      @Override
      public Boolean getVmfsExtentExpansionSupported() {
         return this.vmfsExtentExpansionSupported;
      }
      @Override
      public void setVmfsExtentExpansionSupported(Boolean val) {
         this.vmfsExtentExpansionSupported = val;
      }

      /**
       * The capacity of 160 is only a starting size; StringBuilder grows if the text is longer. A
       * null vmfsExtentExpansionSupported prints as "vmfsExtentExpansionSupported = null".
       */
      @Override
      public String toString() {
         StringBuilder objString = new StringBuilder(160);
         objString.append("com.vmware.vim.binding.impl.test.vim.host.DatastoreSystem_Impl.CapabilitiesImpl");
         objString.append(":\n");
         objString.append("nfsMountCreationRequired = ");
         objString.append(this.nfsMountCreationRequired);
         objString.append(",\n");
         objString.append("nfsMountCreationSupported = ");
         objString.append(this.nfsMountCreationSupported);
         objString.append(",\n");
         objString.append("localDatastoreSupported = ");
         objString.append(this.localDatastoreSupported);
         objString.append(",\n");
         objString.append("vmfsExtentExpansionSupported = ");
         objString.append(this.vmfsExtentExpansionSupported);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }
}

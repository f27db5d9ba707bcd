/*
 * Extends the datastore info carrier with a NAS volume reference. The seven-argument constructor
 * passes the first six values to Datastore_Impl.InfoImpl and keeps only nas in this class.
 * toString prints nas by identity, followed by the superclass's description.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.test.vim.Datastore_Impl;
import com.vmware.vim.binding.test.vim.host.NasDatastoreInfo;
import com.vmware.vim.binding.test.vim.host.NasVolume;

import java.util.Calendar;

public class NasDatastoreInfoImpl extends Datastore_Impl.InfoImpl implements NasDatastoreInfo {
   private static final long serialVersionUID = 1L;
   /**
    * Null until it is set by the constructor or by setNas.
    */
   private NasVolume nas;

   public NasDatastoreInfoImpl() {
   }

   public NasDatastoreInfoImpl(String name,
                               String url,
                               long freeSpace,
                               long maxFileSize,
                               Integer drsUnfairnessThreshold,
                               Calendar timestamp,
                               NasVolume nas) {
      // The argument order must match the superclass constructor: name, url, freeSpace,
      // maxFileSize, drsUnfairnessThreshold, timestamp.
      super(name,
            url,
            freeSpace,
            maxFileSize,
            drsUnfairnessThreshold,
            timestamp);
      this.nas = nas;
   }

   public NasVolume getNas() {
      return this.nas;
   }

   public void setNas(NasVolume nas) {
      this.nas = nas;
   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.NasDatastoreInfoImpl");
      objString.append(":\n");
      objString.append("nas = ");
      // nas is shown as its class name, @ and hex hash code, or as null, so the volume's details
      // do not appear in this text.
      if (this.nas == null) {
         objString.append("null");
      } else {
         objString.append(this.nas.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.nas.hashCode()));
      }
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

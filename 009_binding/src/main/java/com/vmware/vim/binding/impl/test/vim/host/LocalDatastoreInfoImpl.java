/*
 * Extends the datastore info type from Datastore_Impl with one extra field, the local path. It
 * adds a getter, a setter and a toString that puts the path ahead of the inherited text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.test.vim.Datastore_Impl;
import com.vmware.vim.binding.test.vim.host.LocalDatastoreInfo;

import java.util.Calendar;

/**
* This extends information about a local file system volume
*
*/
public class LocalDatastoreInfoImpl extends Datastore_Impl.InfoImpl implements LocalDatastoreInfo {

   /**
     * Java serialization version
     */
   private static final long serialVersionUID = 1L;

   /**
     * Path of the local datastore
     */
   private String path;

   /**
     * Default constructor
     */
   public LocalDatastoreInfoImpl() {
   }

   /**
     * Convenience constructor
     */
   public LocalDatastoreInfoImpl(
      String name,
      String url,
      long freeSpace,
      long maxFileSize,
      Integer drsUnfairnessThreshold,
      Calendar timestamp,
      String path) {
      // The six shared values go to the superclass constructor first, because Java requires super
      // to run before this class sets path. How they are stored is decided by
      // Datastore_Impl.InfoImpl.
      super(
         name,
         url,
         freeSpace,
         maxFileSize,
         drsUnfairnessThreshold,
         timestamp
      );
      if (path != null) {
         this.path = path;
      }
   }

   /**
     * Path of the local datastore
     */
   public String getPath() {
      return this.path;
   }

   /**
     * Path of the local datastore
     */
   public void setPath(String path) {
      this.path = path;
   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.LocalDatastoreInfoImpl");
      objString.append(":\n");
      objString.append("path = ");
      objString.append(this.path);
      objString.append("\ninherited from ");
      // Inherited fields are printed by the superclass toString, so only path is listed here.
      objString.append(super.toString());
      return objString.toString();
   }
}

/*
 * Wraps a single nullable flag for background snapshots, with a constructor, a setter, two readers
 * and a toString that prints the flag and then the parent's text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.FlagInfo;

public class FlagInfoImpl extends DynamicDataImpl
               implements FlagInfo {
   private static final long serialVersionUID = 1L;
   /**
    * Boxed, so null means unset. isBackgroundSnapshotsEnabled and getBackgroundSnapshotsEnabled
    * both return this same box, and unboxing it while null throws NullPointerException.
    */
   private Boolean backgroundSnapshotsEnabled;

   /**
    * The flag starts null here, not false.
    */
   public FlagInfoImpl() {
      super();
   }

   @SuppressWarnings({"unused"})
   public FlagInfoImpl(Boolean backgroundSnapshotsEnabled) {
      super();

      this.backgroundSnapshotsEnabled = backgroundSnapshotsEnabled;
   }

   public Boolean isBackgroundSnapshotsEnabled() {
      return this.backgroundSnapshotsEnabled;

   }

   public Boolean getBackgroundSnapshotsEnabled() {
      return this.backgroundSnapshotsEnabled;

   }

   @SuppressWarnings({"unused"})
   public void setBackgroundSnapshotsEnabled(
         Boolean backgroundSnapshotsEnabled) {
      this.backgroundSnapshotsEnabled = backgroundSnapshotsEnabled;

   }

   @Override
   public String toString() {
      StringBuilder objString = new StringBuilder(40);

      objString.append("com.vmware.vim.binding.impl.test.vim.host.FlagInfoImpl");
      objString.append(":\n");

      objString.append("backgroundSnapshotsEnabled");
      objString.append(" = ");
      // Prints true, false or null.
      objString.append(this.backgroundSnapshotsEnabled);
      objString.append("\ninherited from ");
      objString.append(super.toString());


      return objString.toString();
   }
}

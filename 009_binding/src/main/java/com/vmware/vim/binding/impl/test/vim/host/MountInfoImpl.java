/*
 * Carries three nullable properties of a mount, set through the full constructor or through
 * setters, and renders them in toString ahead of the DynamicDataImpl text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.MountInfo;

public class MountInfoImpl extends DynamicDataImpl implements MountInfo {
   private static final long serialVersionUID = 1L;
   private String path;
   private String accessMode;
   /**
    * A boxed Boolean, so it has three states: true, false, or null when never set.
    */
   private Boolean accessible;

   public MountInfoImpl() {
   }

   public MountInfoImpl(String path,
                        String accessMode,
                        Boolean accessible) {
      this.path = path;
      this.accessMode = accessMode;
      this.accessible = accessible;
   }

   public String getPath() {
      return this.path;
   }

   public void setPath(String path) {
      this.path = path;
   }

   public String getAccessMode() {
      return this.accessMode;
   }

   public void setAccessMode(String accessMode) {
      this.accessMode = accessMode;
   }

   /**
    * isAccessible and getAccessible return the same field. Neither unboxes it, so a null value
    * comes back as null instead of causing a NullPointerException.
    */
   public Boolean isAccessible() {
      return this.accessible;
   }

   public Boolean getAccessible() {
      return this.accessible;
   }

   public void setAccessible(Boolean accessible) {
      this.accessible = accessible;
   }

   @Override
   public String toString() {
      // Fields print in declaration order, separated by a comma and newline; a null field prints
      // as null.
      StringBuilder objString = new StringBuilder(120);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.MountInfoImpl");
      objString.append(":\n");
      objString.append("path = ");
      objString.append(this.path);
      objString.append(",\n");
      objString.append("accessMode = ");
      objString.append(this.accessMode);
      objString.append(",\n");
      objString.append("accessible = ");
      objString.append(this.accessible);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

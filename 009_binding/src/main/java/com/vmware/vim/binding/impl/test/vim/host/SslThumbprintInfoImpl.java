/*
 * Holds a principal string and an array of thumbprint strings as a mutable data object built on
 * DynamicDataImpl. Values come in through the all-arguments constructor or the setters and leave
 * unchanged through the getters. toString renders both fields, one per line, and then appends the
 * superclass's own text.
 */
package com.vmware.vim.binding.impl.test.vim.host;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.host.SslThumbprintInfo;

public
class SslThumbprintInfoImpl extends DynamicDataImpl
                           implements SslThumbprintInfo {

   private static final long serialVersionUID = 1L;

   private String principal;

   /**
    * Stored by reference: the constructor and setter keep the caller's array and the getter hands
    * back that same array, so edits to its elements show through this object.
    */
   private String[] sslThumbprints;

   /**
    * Generated constructor. Initialize all fields to their default values.
    */
   public SslThumbprintInfoImpl() {}

   /**
    * Generated constructor. Initialize all fields with the given arguments.
    */
   public SslThumbprintInfoImpl(String principal, String[] sslThumbprints) {
      this.principal = principal;
      this.sslThumbprints = sslThumbprints;
   }

   public String getPrincipal() {
      return this.principal;
   }

   public void setPrincipal(String principal) {
      this.principal = principal;
   }

   public String[] getSslThumbprints() {
      return this.sslThumbprints;
   }

   public void setSslThumbprints(String[] sslThumbprints) {
      this.sslThumbprints = sslThumbprints;
   }

   public String toString() {
      final StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.host.SslThumbprintInfoImpl");
      objString.append(":\n");
      objString.append("principal");
      objString.append(" = ");
      objString.append(this.principal);
      objString.append(",\n");
      objString.append("sslThumbprints");
      objString.append(" = ");
      // append(Object) on an array prints the array's identity string rather than its elements; a
      // null array prints as null.
      objString.append(this.sslThumbprints);
      objString.append("\n");
      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }

}

/*
 * Bean over DynamicDataImpl holding one string, a string array, an array of Linkable and one
 * Wrong, plus two static nested beans, LinkableImpl and WrongImpl, each holding a single string
 * key. The outer fields accept any Linkable or Wrong implementation, the nested classes among
 * them. Setters and the full constructor store references as passed, and each toString lists its
 * fields before the superclass text.
 */
package com.vmware.vim.binding.impl.test;

public class LinkUtilImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl
      implements com.vmware.vim.binding.test.LinkUtil {
   private static final long serialVersionUID = 1L;

   private java.lang.String link;
   private java.lang.String[] links;
   /**
    * Typed by the interface, so the array may mix LinkableImpl with other Linkable
    * implementations.
    */
   private com.vmware.vim.binding.test.LinkUtil.Linkable[] linkables;
   private com.vmware.vim.binding.test.LinkUtil.Wrong wrong;

   public LinkUtilImpl() {
   }

   /**
    * Stores all four arguments unchanged; null in any position is kept, and the arrays stay shared
    * with the caller.
    */
   public LinkUtilImpl(
         java.lang.String link,
         java.lang.String[] links,
         com.vmware.vim.binding.test.LinkUtil.Linkable[] linkables,
         com.vmware.vim.binding.test.LinkUtil.Wrong wrong) {
      this.link = link;
      this.links = links;
      this.linkables = linkables;
      this.wrong = wrong;
   }

   /**
    * Static nested bean whose only state is key; the constructor and setter accept any value, null
    * or duplicate included.
    */
   public static class LinkableImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl
         implements com.vmware.vim.binding.test.LinkUtil.Linkable {
      private static final long serialVersionUID = 1L;

      private java.lang.String key;

      public LinkableImpl() {
      }

      public LinkableImpl(
            java.lang.String key) {
         this.key = key;
      }

      public java.lang.String getKey() {
         return this.key;
      }

      public void setKey(java.lang.String key) {
         this.key = key;
      }

      public java.lang.String toString() {
         StringBuilder objString = new StringBuilder(0x28);
         objString.append("com.vmware.vim.binding.impl.test.LinkUtilImpl.LinkableImpl");
         objString.append(":\n");

         objString.append("key = ");
         objString.append(this.key);
         objString.append("\n");

         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Same shape as LinkableImpl but implements Wrong rather than Linkable, so an instance fits the
    * wrong field.
    */
   public static class WrongImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl
         implements com.vmware.vim.binding.test.LinkUtil.Wrong {
      private static final long serialVersionUID = 1L;

      private java.lang.String key;

      public WrongImpl() {
      }

      public WrongImpl(
            java.lang.String key) {
         this.key = key;
      }

      public java.lang.String getKey() {
         return this.key;
      }

      public void setKey(java.lang.String key) {
         this.key = key;
      }

      public java.lang.String toString() {
         StringBuilder objString = new StringBuilder(0x28);
         objString.append("com.vmware.vim.binding.impl.test.LinkUtilImpl.WrongImpl");
         objString.append(":\n");

         objString.append("key = ");
         objString.append(this.key);
         objString.append("\n");

         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   public java.lang.String getLink() {
      return this.link;
   }

   public void setLink(java.lang.String link) {
      this.link = link;
   }

   public java.lang.String[] getLinks() {
      return this.links;
   }

   public void setLinks(java.lang.String[] links) {
      this.links = links;
   }

   public com.vmware.vim.binding.test.LinkUtil.Linkable[] getLinkables() {
      return this.linkables;
   }

   public void setLinkables(com.vmware.vim.binding.test.LinkUtil.Linkable[] linkables) {
      this.linkables = linkables;
   }

   public com.vmware.vim.binding.test.LinkUtil.Wrong getWrong() {
      return this.wrong;
   }

   public void setWrong(com.vmware.vim.binding.test.LinkUtil.Wrong wrong) {
      this.wrong = wrong;
   }

   public java.lang.String toString() {
      // 160 chars is only the starting capacity; the builder grows as needed.
      StringBuilder objString = new StringBuilder(0xa0);
      objString.append("com.vmware.vim.binding.impl.test.LinkUtilImpl");
      objString.append(":\n");

      objString.append("link = ");
      // link is a String but prints as its class name and hash, not its characters: "a" appends
      // java.lang.String@61, since the hash of "a" is 97, hex 61; a negative hash gives eight hex
      // digits.
      if (this.link == null) {
         objString.append("null");
      } else {
         objString.append(this.link.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.link.hashCode()));
      }
      objString.append(",");
      objString.append("\n");

      objString.append("links = ");
      // Arrays print as type and identity hash, so the entries of links and linkables do not
      // appear.
      objString.append(this.links);
      objString.append(",");
      objString.append("\n");

      objString.append("linkables = ");
      objString.append(this.linkables);
      objString.append(",");
      objString.append("\n");

      objString.append("wrong = ");
      // A nested instance shows as com.vmware.vim.binding.impl.test.LinkUtilImpl$WrongImpl@ and
      // its hex hash, without calling WrongImpl.toString.
      if (this.wrong == null) {
         objString.append("null");
      } else {
         objString.append(this.wrong.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(this.wrong.hashCode()));
      }
      // No comma after the last field, before the inherited text.
      objString.append("\n");

      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

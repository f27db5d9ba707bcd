/*
 * Two small mutable beans over DynamicDataImpl: the outer one holds an int and the static nested
 * one a boolean. Each has a value constructor, accessors and a toString that prints its own field
 * and then the superclass text.
 */
package com.vmware.vim.binding.impl.test;

public class InternalDataImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl
      implements com.vmware.vim.binding.test.InternalData {
   private static final long serialVersionUID = 1L;

   private int foo;

   public InternalDataImpl() {
   }

   public InternalDataImpl(
         int foo) {
      this.foo = foo;
   }

   /**
    * Static nested class, so it needs no enclosing InternalDataImpl instance and holds no
    * reference to one.
    */
   public static class PublicNestedDataImpl extends com.vmware.vim.binding.impl.vmodl.DynamicDataImpl
         implements com.vmware.vim.binding.test.InternalData.PublicNestedData {
      private static final long serialVersionUID = 1L;

      private boolean baz;

      /**
       * baz starts as false when this constructor is used.
       */
      public PublicNestedDataImpl() {
      }

      public PublicNestedDataImpl(
            boolean baz) {
         this.baz = baz;
      }

      public boolean isBaz() {
         return this.baz;
      }

      public void setBaz(boolean baz) {
         this.baz = baz;
      }

      public java.lang.String toString() {
         StringBuilder objString = new StringBuilder(0x28);
         objString.append("com.vmware.vim.binding.impl.test.InternalDataImpl.PublicNestedDataImpl");
         objString.append(":\n");

         objString.append("baz = ");
         // Appends the boolean as the text true or false.
         objString.append(this.baz);
         objString.append("\n");

         objString.append("inherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   public int getFoo() {
      return this.foo;
   }

   public void setFoo(int foo) {
      this.foo = foo;
   }

   public java.lang.String toString() {
      // 40 chars is only a starting capacity; the builder grows to fit the inherited text.
      StringBuilder objString = new StringBuilder(0x28);
      objString.append("com.vmware.vim.binding.impl.test.InternalDataImpl");
      objString.append(":\n");

      objString.append("foo = ");
      objString.append(this.foo);
      objString.append("\n");

      objString.append("inherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

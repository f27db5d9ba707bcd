/*
 * Wraps a nested data class holding one int, foo, which implements
 * PublicButSecret.InternalNestedData; the outer class has no members of its own.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.PublicButSecret;

public class PublicButSecret_Impl {

    public static class InternalNestedDataImpl extends DynamicDataImpl implements PublicButSecret.InternalNestedData {
    private static final long serialVersionUID = 1L;

       private int foo;
       
       /**
        * foo starts at 0 when this constructor is used.
        */
       public InternalNestedDataImpl() {}
       
       public InternalNestedDataImpl(
          int foo
       ) {
          this.foo = foo;
       }
       /**
        * A scalar field.
        */
       public int getFoo() {
          return this.foo;
       }
       
       /**
        * A scalar field.
        */
       public void setFoo(int foo) {
          this.foo = foo;
       }

       public String toString() {
          StringBuilder objString = new StringBuilder(40);
          // The printed name joins the outer and nested class with a dot, whereas
          // getClass().getName() would put a $ between them.
          objString.append("com.vmware.vim.binding.impl.test.PublicButSecret_Impl.InternalNestedDataImpl");
          objString.append(":\n");
          objString.append("foo = ");
          objString.append(this.foo);
          objString.append("\n");
          objString.append("inherited from ");
          objString.append(super.toString());
          return objString.toString();
       }
    }
}

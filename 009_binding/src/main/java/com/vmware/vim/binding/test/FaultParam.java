/*
 * Defines a method fault carrying a required String foo and an optional Integer bar, set through
 * the constructor or the setters, and a toString that prints both ahead of the text produced by
 * MethodFault.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass( version1.class )
@wsdlName("FaultParam")
@propertyOrder({
   "foo", "bar"
})
public class FaultParam extends MethodFault {
   private static final long serialVersionUID = 1L;

   // Required instance fields
   @versionClass( version1.class )
   private String foo;

   // Optional instance fields
   @optional @versionClass( version1.class )
   private Integer bar;

   // Required no-arg default constructor
   public FaultParam() {
      super();
   }

   // Sets both fields in one step; bar is a boxed Integer, so null is accepted for the optional
   // value.
   public FaultParam(String foo, Integer bar) {
      super();
      this.foo = foo;
      this.bar = bar;
   }

   public @versionClass( version1.class ) String getFoo() {
      return foo;
   }

   @versionClass( version1.class )
   public void setFoo(String foo) {
      this.foo = foo;
   }

   public @optional @versionClass( version1.class ) Integer getBar() {
      return bar;
   }

   @optional @versionClass( version1.class )
   public void setBar(Integer bar) {
      this.bar = bar;
   }

   // For foo "x" and bar 5 the result starts "com.vmware.vim.binding.test.FaultParam:\nfoo =
   // x,\nbar = 5\ninherited from ", followed by super.toString(). A null field prints as "null".
   // The 80 is only the starting capacity, and the builder grows past it.
   public String toString() {
      StringBuilder objString = new StringBuilder(80);
      objString.append("com.vmware.vim.binding.test.FaultParam");
      objString.append(":\n");
      objString.append("foo = ");
      objString.append(foo);
      objString.append(",\n");
      objString.append("bar = ");
      objString.append(bar);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

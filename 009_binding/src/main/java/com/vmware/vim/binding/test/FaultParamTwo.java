/*
 * Defines a method fault with one optional Dynamo field, duo, and a toString that identifies duo
 * by its class name and hash code rather than by its contents.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.MethodFault;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass( version1.class )
@wsdlName("FaultParamTwo")
@propertyOrder({
   "duo"
})
public class FaultParamTwo extends MethodFault {
   private static final long serialVersionUID = 1L;

   // Optional instance fields
   @optional @versionClass( version1.class )
   private Dynamo duo;

   // Required no-arg default constructor
   public FaultParamTwo() {
      super();
   }

   public FaultParamTwo(Dynamo duo) {
      super();
      this.duo = duo;
   }
   
   public @optional @versionClass( version1.class ) Dynamo getDuo() {
      return duo;
   }

   @optional @versionClass( version1.class )
   public void setDuo(Dynamo duo) {
      this.duo = duo;
   }

   public String toString() {
      StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.test.FaultParamTwo");
      objString.append(":\n");
      objString.append("duo = ");
      // The null check has to come first, because duo.getClass() would throw NullPointerException
      // when the field is unset.
      if (duo == null) {
         objString.append("null");
      } else {
         // Prints the class name, "@" and the hash code in hex, so a hash of 255 appears as "ff".
         // Duo's own toString is never called here.
         objString.append(duo.getClass().getName());
         objString.append("@");
         objString.append(Integer.toHexString(duo.hashCode()));
      }
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

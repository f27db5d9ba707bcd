/*
 * Defines a fault class extending MethodFault that carries one int, magicNumber, set through the
 * constructor or the setter. toString prints the class name and the value, then the parent's text.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("TestFault")
@propertyOrder({
   "magicNumber"
})
@versionClass(version1.class)
public class TestFault extends com.vmware.vim.binding.vmodl.MethodFault {
   private static final long serialVersionUID = 1L;

   // Leaves magicNumber at 0, the int default.
   public TestFault() {
   }

   public TestFault(int magicNumber) {
      this.magicNumber = magicNumber;
   }

   private @versionClass(version1.class) int magicNumber;

   @versionClass(version1.class)
   public int getMagicNumber() {
      return this.magicNumber;
   }

   @versionClass(version1.class)
   public void setMagicNumber(int magicNumber) {
      this.magicNumber = magicNumber;
   }

   public String toString() {
      // For magicNumber 7 the result is the class name and a colon, a new line, magicNumber = 7, a
      // new line, then "inherited from" and the parent's string. The 40 is only the starting
      // capacity, which grows as needed.
      StringBuilder objString = new StringBuilder(40);
      objString.append("com.vmware.vim.binding.test.TestFault");
      objString.append(":\n");
      objString.append("magicNumber");
      objString.append(" = ");
      objString.append(this.magicNumber);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

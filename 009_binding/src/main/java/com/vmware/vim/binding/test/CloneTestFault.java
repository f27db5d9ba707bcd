/*
 * A RuntimeFault subclass that carries a single String property, fubar. Its value is set through
 * the constructor or the setter and shown by toString before the superclass text.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.RuntimeFault;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("CloneTestFault")
@propertyOrder({"fubar"})
@versionClass(version1.class)
public class CloneTestFault extends RuntimeFault
{
   /** Serial version UID */
   private static final long serialVersionUID = 1L;

   // This field has no @optional, unlike the fields of AggregatorFault, but nothing in the class
   // rejects null.
   @versionClass(version1.class)
   private String fubar;

   public CloneTestFault()
   {
   }

   public CloneTestFault(String fubar)
   {
      this.fubar = fubar;
   }

   @versionClass(version1.class)
   public String getFubar()
   {
      return fubar;
   }

   @versionClass(version1.class)
   public void setFubar(String fubar)
   {
      this.fubar = fubar;
   }

   @Override
   public String toString()
   {
      // The 40-character starting capacity is only a hint; the superclass text is appended after
      // fubar and makes the builder grow.
      StringBuilder objString = new StringBuilder(40);
      objString.append(CloneTestFault.class.getName());
      objString.append(":\n");
      objString.append("fubar = ");
      objString.append(fubar);
      objString.append("\ninherited from ");
      objString.append(super.toString());
      return objString.toString();
   }
}

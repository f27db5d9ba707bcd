/*
 * Pairs a product line id with a version string in a mutable bean extending DynamicDataImpl, with
 * no validation or parsing of either value. Its toString prints the class name, both fields, and
 * the parent's text; for example ("abc", "1.0") gives "productLineId = abc,\nversion = 1.0"
 * between the header and "\ninherited from ".
 */
package com.vmware.vim.binding.impl.test.vim.dvs;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.dvs.HostProductSpec;

public class HostProductSpecImpl extends DynamicDataImpl
                                   implements HostProductSpec {

   private static final long serialVersionUID = 1L;



   public HostProductSpecImpl() {
   }

   /**
    * Stores both strings as given; null is kept and later printed as "null".
    */
   public HostProductSpecImpl(String productLineId,
                          String version) {
      this.productLineId = productLineId;
      this.version = version;
   }


   private String                     productLineId;
   private String                     version;


   public String getProductLineId() {
      return this.productLineId;
   }

   public void setProductLineId(String productLineId) {
      this.productLineId = productLineId;
   }

   public String getVersion() {
      return this.version;
   }

   public void setVersion(String version) {
      this.version = version;
   }


   /**
    * The 80-character capacity is only a starting size; longer values simply grow the builder.
    */
   public String toString() {
      final StringBuilder objString =
         new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.dvs.HostProductSpecImpl");
      objString.append(":\n");

      objString.append("productLineId");
      objString.append(" = ");
      objString.append(this.productLineId);
      objString.append(",\n");

      objString.append("version");
      objString.append(" = ");
      objString.append(this.version);
      objString.append("\ninherited from ");
      objString.append(super.toString());

      return objString.toString();
   }
}

/*
 * Holds one key and an opaque data string in a mutable bean extending DynamicDataImpl; the data is
 * kept and printed exactly as given, with no decoding. HostMemberImpl's ConfigSpecImpl and
 * ConfigInfoImpl keep arrays of these as vendor-specific configuration.
 */
package com.vmware.vim.binding.impl.test.vim.dvs;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.dvs.KeyedOpaqueBlob;

public class KeyedOpaqueBlobImpl extends DynamicDataImpl
                                   implements KeyedOpaqueBlob {

   private static final long serialVersionUID = 1L;



   public KeyedOpaqueBlobImpl() {
   }

   /**
    * Stores both values without checks; neither key uniqueness nor a non-null key is enforced.
    */
   public KeyedOpaqueBlobImpl(String key,
                          String opaqueData) {
      this.key = key;
      this.opaqueData = opaqueData;
   }


   private String                     key;
   private String                     opaqueData;


   public String getKey() {
      return this.key;
   }

   public void setKey(String key) {
      this.key = key;
   }

   public String getOpaqueData() {
      return this.opaqueData;
   }

   public void setOpaqueData(String opaqueData) {
      this.opaqueData = opaqueData;
   }


   /**
    * Appends opaqueData in full, so a long blob makes this text long.
    */
   public String toString() {
      final StringBuilder objString =
         new StringBuilder(80);
      objString.append("com.vmware.vim.binding.impl.test.vim.dvs.KeyedOpaqueBlobImpl");
      objString.append(":\n");

      objString.append("key");
      objString.append(" = ");
      objString.append(this.key);
      objString.append(",\n");

      objString.append("opaqueData");
      objString.append(" = ");
      objString.append(this.opaqueData);
      objString.append("\ninherited from ");
      objString.append(super.toString());

      return objString.toString();
   }
}

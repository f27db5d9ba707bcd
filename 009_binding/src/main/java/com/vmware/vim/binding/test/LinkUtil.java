/*
 * Declares a data object for links. link and links are String references whose link type is the
 * nested Linkable, linkables holds Linkable objects those strings can point at, and wrong holds a
 * linkable Wrong object.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.link;
import com.vmware.vim.binding.vmodl.linkType;
import com.vmware.vim.binding.vmodl.linkable;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass( version1.class )
@wsdlName("LinkUtil")
@data
@propertyOrder({
   "link",
   "links",
   "linkables",
   "wrong"
})
public interface LinkUtil extends DynamicData {
   // link is required while links is optional. The link type uses the binary name with $ before
   // Linkable, the form Class.getName returns for a nested type, not the dotted source name.
   @link
   @linkType("com.vmware.vim.binding.test.LinkUtil$Linkable")
   @versionClass( version1.class )
   String getLink();

   @link
   @linkType("com.vmware.vim.binding.test.LinkUtil$Linkable")
   @versionClass( version1.class )
   void setLink(String link);

   @link
   @linkType("com.vmware.vim.binding.test.LinkUtil$Linkable")
   @map @optional
   @versionClass( version1.class )
   String[] getLinks();

   @link
   @linkType("com.vmware.vim.binding.test.LinkUtil$Linkable")
   @map @optional
   @versionClass( version1.class )
   void setLinks(String[] links);

   @linkable
   @map @optional
   @versionClass( version1.class )
   Linkable[] getLinkables();

   @linkable
   @map @optional
   @versionClass( version1.class )
   void setLinkables(Linkable[] linkables);

   // No link property here names Wrong as its link type. Wrong differs from Linkable only in that
   // its key is required rather than optional.
   @linkable
   @optional
   @versionClass( version1.class )
   Wrong getWrong();

   @linkable
   @optional
   @versionClass( version1.class )
   void setWrong(Wrong wrong);

   @versionClass( version1.class )
   @wsdlName("LinkUtilLinkable")
   @data
   @propertyOrder("key")
   public interface Linkable extends DynamicData {
      /**
       * The key is optional, so a Linkable can exist without one.
       */
      @optional @versionClass( version1.class )
      String getKey();

      @optional @versionClass( version1.class )
      void setKey(String key);
   }

   @versionClass( version1.class )
   @wsdlName("LinkUtilWrong")
   @data
   @propertyOrder("key")
   public interface Wrong extends DynamicData {
      @versionClass( version1.class )
      String getKey();

      @versionClass( version1.class )
      void setKey(String key);
   }
}

/*
 * Declares a data object with properties of many value kinds: int, float, String, TypeName, a
 * String ppath value, the nested enum and Calendar. Each comes both as a single value and as an
 * array, alongside nested, linkable and linked GrabBag values, an array of the nested Unkeyed type
 * and a boxed optional int. The 22 names in @propertyOrder match the getter and setter pairs in
 * declaration order. Values can nest to any depth, since nested, nestedArray, linked and linkedTwo
 * all hold further GrabBag objects.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.TypeName;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.link;
import com.vmware.vim.binding.vmodl.linkType;
import com.vmware.vim.binding.vmodl.linkable;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.util.Calendar;

@versionClass( version1.class )
@wsdlName("GrabBag")
@data
@propertyOrder({
   "key",
   "intValue", "intArray",
   "floatValue", "floatArray",
   "stringValue", "stringArray",
   "typenameValue", "typenameArray",
   "ppathValue", "ppathArray",
   "enumValue", "enumArray",
   "dateTimeValue", "dateTimeArray",
   "nested", "nestedArray",
   "linked", "linkedTwo",
   "linkedArray",
   "unkeyedArray",
   "optionalInt"
})
public interface GrabBag extends DynamicData {
   // key is a required String. The GrabBag array tagged @map below holds objects of this keyed
   // type, while Unkeyed, which declares no key, is the only array of data objects here tagged
   // @list.
   @versionClass( version1.class )
   String getKey();

   @versionClass( version1.class )
   void setKey(String strValue);

   @versionClass( version1.class )
   int getIntValue();

   @versionClass( version1.class )
   void setIntValue(int intValue);

   // Primitive arrays carry both tags: intArray is @map while floatArray is @list, so the element
   // type alone does not settle which tag a property carries.
   @map
   @versionClass( version1.class )
   int[] getIntArray();

   @map
   @versionClass( version1.class )
   void setIntArray(int[] intArray);

   @versionClass( version1.class )
   float getFloatValue();

   @versionClass( version1.class )
   void setFloatValue(float intValue);

   @list
   @versionClass( version1.class )
   float[] getFloatArray();

   @list
   @versionClass( version1.class )
   void setFloatArray(float[] intArray);

   @versionClass( version1.class )
   String getStringValue();

   @versionClass( version1.class )
   void setStringValue(String strValue);

   @map
   @versionClass( version1.class )
   String[] getStringArray();

   @map
   @versionClass( version1.class )
   void setStringArray(String[] strArray);

   @versionClass( version1.class )
   TypeName getTypenameValue();

   @versionClass( version1.class )
   void setTypenameValue(TypeName value);

   @list
   @versionClass( version1.class )
   TypeName[] getTypenameArray();

   @list
   @versionClass( version1.class )
   void setTypenameArray(TypeName[] array);

   // The ppath value is a plain String with no link or linkType annotation.
   @versionClass( version1.class )
   String getPpathValue();

   @versionClass( version1.class )
   void setPpathValue(String value);

   @list
   @versionClass( version1.class )
   String[] getPpathArray();

   @list
   @versionClass( version1.class )
   void setPpathArray(String[] array);

   @versionClass( version1.class )
   GrabBagEnum getEnumValue();

   @versionClass( version1.class )
   void setEnumValue(GrabBagEnum value);

   @list
   @versionClass( version1.class )
   GrabBagEnum[] getEnumArray();

   @list
   @versionClass( version1.class )
   void setEnumArray(GrabBagEnum[] array);

   @versionClass( version1.class )
   Calendar getDateTimeValue();

   @versionClass( version1.class )
   void setDateTimeValue(Calendar strValue);

   @list
   @versionClass( version1.class )
   Calendar[] getDateTimeArray();

   @list
   @versionClass( version1.class )
   void setDateTimeArray(Calendar[] dateTimeArray);

   // Optional and of the enclosing type, so GrabBag values can nest inside one another to any
   // depth.
   @optional @versionClass( version1.class )
   GrabBag getNested();

   @optional @versionClass( version1.class )
   void setNested(GrabBag value);

   @map @optional @versionClass( version1.class )
   GrabBag[] getNestedArray();

   @map @optional @versionClass( version1.class )
   void setNestedArray(GrabBag[] array);

   // linked and linkedTwo hold GrabBag objects that the Strings in linkedArray can refer to, since
   // linkedArray's @linkType names GrabBag.
   @linkable @optional @versionClass( version1.class )
   GrabBag getLinked();

   @linkable @optional @versionClass( version1.class )
   void setLinked(GrabBag value);

   @linkable @optional @versionClass( version1.class )
   GrabBag getLinkedTwo();

   @linkable @optional @versionClass( version1.class )
   void setLinkedTwo(GrabBag value);

   @link @linkType( "com.vmware.vim.binding.test.GrabBag" )
   @map @optional @versionClass( version1.class )
   String[] getLinkedArray();

   @link @linkType( "com.vmware.vim.binding.test.GrabBag" )
   @map @optional @versionClass( version1.class )
   void setLinkedArray(String[] array);

   @list @optional @versionClass( version1.class )
   Unkeyed[] getUnkeyedArray();

   @list @optional @versionClass( version1.class )
   void setUnkeyedArray(Unkeyed[] unkeyedArray);

   // A boxed Integer, unlike the primitive intValue, so this optional property can hold null.
   @optional @versionClass( version1.class )
   Integer getOptionalInt();

   @optional @versionClass( version1.class )
   void setOptionalInt(Integer optionalInt);

   // The enum's wire name joins the outer and inner names, GrabBag plus GrabBagEnum. Unkeyed
   // follows the same pattern with GrabBagUnkeyed.
   @versionClass( version1.class )
   @wsdlName("GrabBagGrabBagEnum")
   enum GrabBagEnum {
      A, B, C
   }

   @versionClass( version1.class )
   @wsdlName("GrabBagUnkeyed")
   @data @propertyOrder("nokey")
   public interface Unkeyed extends DynamicData {
      @optional @versionClass( version1.class )
      String getNokey();

      @optional @versionClass( version1.class )
      void setNokey(String nokey);
   }
}

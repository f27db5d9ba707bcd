/*
 * Declares a managed object with two version6 operations, plus three nested version1 data types
 * that exercise collection annotations. Data holds fifteen array properties: five element kinds
 * (String, int, URI, Unkeyed, Keyed), each in a plain, a list and a set-or-map form. Keyed has one
 * key property and Unkeyed has none. Both operations deliver results only through a Future
 * argument.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version6;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.list;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.privilege;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.set;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@managed
@wsdlName("CollectionTests")
@versionClass(version6.class)
public interface CollectionTests extends ManagedObject
{
   @versionClass(version6.class)
   @wsdlName("SendList")
   @privilege("System.View")
   void sendList(@name("string")
   @optional
   @list
   @versionClass(version6.class) String[] strings,
                 Future<Void> result);

   @versionClass(version6.class)
   @wsdlName("RetrieveSet")
   @privilege("System.View")
   @set
   void retrieveSet(@name("data")
   @optional
   @versionClass(version6.class) Data data,
                    @set
                    Future<java.net.URI[]> result);


   /**
    * Each Java type is a triple in propertyOrder: the plain, list and set-or-map forms for one
    * element kind, in that order.
    */
   @versionClass(version1.class)
   @wsdlName("CollectionTestsData")
   @data
   @propertyOrder({"plainStringArray", "stringList", "stringSet", "plainIntArray", "intList", "intSet", "plainUriArray", "uriList", "uriSet", "plainUnkeyedArray", "unkeyedList", "unkeyedSet", "plainKeyedArray", "keyedList", "keyedMap"})
   public interface Data extends DynamicData
   {
      // The plain String array is annotated @map, the same as plainIntArray and plainKeyedArray.
      @map
      @versionClass(version1.class)
      String[] getPlainStringArray();

      @map
      @versionClass(version1.class)
      void setPlainStringArray(String[] plainStringArray);

      @list
      @versionClass(version1.class)
      String[] getStringList();

      @list
      @versionClass(version1.class)
      void setStringList(String[] stringList);

      @set
      @versionClass(version1.class)
      String[] getStringSet();

      @set
      @versionClass(version1.class)
      void setStringSet(String[] stringSet);

      @map
      @versionClass(version1.class)
      int[] getPlainIntArray();

      @map
      @versionClass(version1.class)
      void setPlainIntArray(int[] plainIntArray);

      @list
      @versionClass(version1.class)
      int[] getIntList();

      @list
      @versionClass(version1.class)
      void setIntList(int[] intList);

      @set
      @versionClass(version1.class)
      int[] getIntSet();

      @set
      @versionClass(version1.class)
      void setIntSet(int[] intSet);

      // Unlike the plain String and int arrays, the plain URI array is annotated @list, as is
      // plainUnkeyedArray.
      @list
      @versionClass(version1.class)
      java.net.URI[] getPlainUriArray();

      @list
      @versionClass(version1.class)
      void setPlainUriArray(java.net.URI[] plainUriArray);

      @list
      @versionClass(version1.class)
      java.net.URI[] getUriList();

      @list
      @versionClass(version1.class)
      void setUriList(java.net.URI[] uriList);

      @set
      @versionClass(version1.class)
      java.net.URI[] getUriSet();

      @set
      @versionClass(version1.class)
      void setUriSet(java.net.URI[] uriSet);

      // Unkeyed elements have no properties, so plain and list forms both use @list here.
      @list
      @versionClass(version1.class)
      Unkeyed[] getPlainUnkeyedArray();

      @list
      @versionClass(version1.class)
      void setPlainUnkeyedArray(Unkeyed[] plainUnkeyedArray);

      @list
      @versionClass(version1.class)
      Unkeyed[] getUnkeyedList();

      @list
      @versionClass(version1.class)
      void setUnkeyedList(Unkeyed[] unkeyedList);

      @set
      @versionClass(version1.class)
      Unkeyed[] getUnkeyedSet();

      @set
      @versionClass(version1.class)
      void setUnkeyedSet(Unkeyed[] unkeyedSet);

      // Keyed elements expose a key property; the plain array and keyedMap both carry @map.
      @map
      @versionClass(version1.class)
      Keyed[] getPlainKeyedArray();

      @map
      @versionClass(version1.class)
      void setPlainKeyedArray(Keyed[] plainKeyedArray);

      @list
      @versionClass(version1.class)
      Keyed[] getKeyedList();

      @list
      @versionClass(version1.class)
      void setKeyedList(Keyed[] keyedList);

      // For Keyed the third variant is @map rather than @set, unlike the other four element kinds.
      @map
      @versionClass(version1.class)
      Keyed[] getKeyedMap();

      @map
      @versionClass(version1.class)
      void setKeyedMap(Keyed[] keyedMap);
   }

   @versionClass(version1.class)
   @wsdlName("CollectionTestsKeyed")
   @data
   @propertyOrder({"key"})
   public interface Keyed extends DynamicData
   {
      @versionClass(version1.class)
      String getKey();

      @versionClass(version1.class)
      void setKey(String key);
   }

   @versionClass(version1.class)
   @wsdlName("CollectionTestsUnkeyed")
   @data
   public interface Unkeyed extends DynamicData
   {
   }
}

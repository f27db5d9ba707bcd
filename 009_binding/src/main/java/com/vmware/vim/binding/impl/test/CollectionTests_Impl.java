/*
 * Groups three data classes as static nested types: one with no fields of its own, one with a
 * single string key, and one holding fifteen arrays. Those arrays combine five element types
 * (String, int, URI, the unkeyed type and the keyed type) with three shapes each, named plain
 * array, list and set or map. The outer class has no members of its own and serves only as a
 * namespace. Each nested class extends the dynamic-data base and chains its toString into the base
 * output.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.CollectionTests.Data;
import com.vmware.vim.binding.test.CollectionTests.Keyed;
import com.vmware.vim.binding.test.CollectionTests.Unkeyed;

public class CollectionTests_Impl {
   /**
    * Carries no properties of its own; everything it holds comes from the dynamic-data base class,
    * and only toString is overridden.
    */
   public static class UnkeyedImpl
         extends DynamicDataImpl
         implements Unkeyed {
      private static final long serialVersionUID = 1L;

      @Override
      public String toString() {
         // Capacity 0 is just the starting size, and the builder grows on the first append. The
         // header ends with ":\n" and the next piece starts with "\n", so the output contains an
         // empty line: "...UnkeyedImpl:\n\ninherited from " followed by the base text.
         final StringBuilder objString = new StringBuilder(0);
         objString.append("com.vmware.vim.binding.impl.test.CollectionTests_Impl.UnkeyedImpl");
         objString.append(":\n");
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   /**
    * Adds a single string key to the base data; instances can fill the keyed arrays of DataImpl,
    * including the one named keyedMap.
    */
   public static class KeyedImpl
         extends DynamicDataImpl
         implements Keyed {
      private static final long serialVersionUID = 1L;

      /**
       * Not checked for null here, and this class does nothing to keep keys distinct across
       * elements of a keyed array.
       */
      private String key;

      public KeyedImpl() {
      }

      public KeyedImpl(String key) {
         this.key = key;
      }

      public String getKey() {
         return this.key;
      }

      public void setKey(String key) {
         this.key = key;
      }

      @Override
      public String toString() {
         final StringBuilder objString = new StringBuilder(40);
         objString.append("com.vmware.vim.binding.impl.test.CollectionTests_Impl.KeyedImpl");
         objString.append(":\n");
         objString.append("key = ");
         objString.append(this.key);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }

   public static class DataImpl
         extends DynamicDataImpl
         implements Data {
      private static final long serialVersionUID = 1L;

      /**
       * All fifteen properties are plain arrays, whatever their names say. Nothing in this class
       * removes duplicates from the set-named arrays, and each array defaults to null rather than
       * to an empty array.
       */
      private String[] plainStringArray;

      private String[] stringList;

      private String[] stringSet;

      private int[] plainIntArray;

      private int[] intList;

      private int[] intSet;

      private java.net.URI[] plainUriArray;

      private java.net.URI[] uriList;

      private java.net.URI[] uriSet;

      private Unkeyed[] plainUnkeyedArray;

      private Unkeyed[] unkeyedList;

      private Unkeyed[] unkeyedSet;

      private Keyed[] plainKeyedArray;

      private Keyed[] keyedList;

      /**
       * Typed as an array of the keyed interface, not a Map; any lookup by key is left to code
       * that reads it.
       */
      private Keyed[] keyedMap;

      public DataImpl() {
      }

      /**
       * The fifteen parameters are assigned in the order the fields are declared. Several adjacent
       * parameters share a type, so swapping two of them, such as a set array passed in the list
       * position, compiles silently. The arrays are stored by reference, not copied.
       */
      public DataImpl(String[] plainStringArray, String[] stringList,
                      String[] stringSet, int[] plainIntArray, int[] intList,
                      int[] intSet, java.net.URI[] plainUriArray,
                      java.net.URI[] uriList, java.net.URI[] uriSet,
                      Unkeyed[] plainUnkeyedArray, Unkeyed[] unkeyedList,
                      Unkeyed[] unkeyedSet, Keyed[] plainKeyedArray,
                      Keyed[] keyedList, Keyed[] keyedMap) {
         this.plainStringArray = plainStringArray;
         this.stringList = stringList;
         this.stringSet = stringSet;
         this.plainIntArray = plainIntArray;
         this.intList = intList;
         this.intSet = intSet;
         this.plainUriArray = plainUriArray;
         this.uriList = uriList;
         this.uriSet = uriSet;
         this.plainUnkeyedArray = plainUnkeyedArray;
         this.unkeyedList = unkeyedList;
         this.unkeyedSet = unkeyedSet;
         this.plainKeyedArray = plainKeyedArray;
         this.keyedList = keyedList;
         this.keyedMap = keyedMap;
      }

      /**
       * Returns the stored array itself, so element changes made by the caller are visible through
       * this object; the same holds for every getter and setter below.
       */
      public String[] getPlainStringArray() {
         return this.plainStringArray;
      }

      public void setPlainStringArray(String[] plainStringArray) {
         this.plainStringArray = plainStringArray;
      }

      public String[] getStringList() {
         return this.stringList;
      }

      public void setStringList(String[] stringList) {
         this.stringList = stringList;
      }

      public String[] getStringSet() {
         return this.stringSet;
      }

      public void setStringSet(String[] stringSet) {
         this.stringSet = stringSet;
      }

      public int[] getPlainIntArray() {
         return this.plainIntArray;
      }

      public void setPlainIntArray(int[] plainIntArray) {
         this.plainIntArray = plainIntArray;
      }

      public int[] getIntList() {
         return this.intList;
      }

      public void setIntList(int[] intList) {
         this.intList = intList;
      }

      public int[] getIntSet() {
         return this.intSet;
      }

      public void setIntSet(int[] intSet) {
         this.intSet = intSet;
      }

      public java.net.URI[] getPlainUriArray() {
         return this.plainUriArray;
      }

      public void setPlainUriArray(java.net.URI[] plainUriArray) {
         this.plainUriArray = plainUriArray;
      }

      public java.net.URI[] getUriList() {
         return this.uriList;
      }

      public void setUriList(java.net.URI[] uriList) {
         this.uriList = uriList;
      }

      public java.net.URI[] getUriSet() {
         return this.uriSet;
      }

      public void setUriSet(java.net.URI[] uriSet) {
         this.uriSet = uriSet;
      }

      public Unkeyed[] getPlainUnkeyedArray() {
         return this.plainUnkeyedArray;
      }

      public void setPlainUnkeyedArray(Unkeyed[] plainUnkeyedArray) {
         this.plainUnkeyedArray = plainUnkeyedArray;
      }

      public Unkeyed[] getUnkeyedList() {
         return this.unkeyedList;
      }

      public void setUnkeyedList(Unkeyed[] unkeyedList) {
         this.unkeyedList = unkeyedList;
      }

      public Unkeyed[] getUnkeyedSet() {
         return this.unkeyedSet;
      }

      public void setUnkeyedSet(Unkeyed[] unkeyedSet) {
         this.unkeyedSet = unkeyedSet;
      }

      public Keyed[] getPlainKeyedArray() {
         return this.plainKeyedArray;
      }

      public void setPlainKeyedArray(Keyed[] plainKeyedArray) {
         this.plainKeyedArray = plainKeyedArray;
      }

      public Keyed[] getKeyedList() {
         return this.keyedList;
      }

      public void setKeyedList(Keyed[] keyedList) {
         this.keyedList = keyedList;
      }

      public Keyed[] getKeyedMap() {
         return this.keyedMap;
      }

      public void setKeyedMap(Keyed[] keyedMap) {
         this.keyedMap = keyedMap;
      }

      @Override
      public String toString() {
         // Every field is an array, and arrays do not override toString. Each line therefore shows
         // the JVM type name and a hash, such as "[I@..." for an int array or
         // "[Ljava.lang.String;@..." for a string array, or null; element values never appear.
         final StringBuilder objString = new StringBuilder(600);
         objString.append("com.vmware.vim.binding.impl.test.CollectionTests_Impl.DataImpl");
         objString.append(":\n");
         objString.append("plainStringArray = ");
         objString.append(this.plainStringArray);
         objString.append(",\n");
         objString.append("stringList = ");
         objString.append(this.stringList);
         objString.append(",\n");
         objString.append("stringSet = ");
         objString.append(this.stringSet);
         objString.append(",\n");
         objString.append("plainIntArray = ");
         objString.append(this.plainIntArray);
         objString.append(",\n");
         objString.append("intList = ");
         objString.append(this.intList);
         objString.append(",\n");
         objString.append("intSet = ");
         objString.append(this.intSet);
         objString.append(",\n");
         objString.append("plainUriArray = ");
         objString.append(this.plainUriArray);
         objString.append(",\n");
         objString.append("uriList = ");
         objString.append(this.uriList);
         objString.append(",\n");
         objString.append("uriSet = ");
         objString.append(this.uriSet);
         objString.append(",\n");
         objString.append("plainUnkeyedArray = ");
         objString.append(this.plainUnkeyedArray);
         objString.append(",\n");
         objString.append("unkeyedList = ");
         objString.append(this.unkeyedList);
         objString.append(",\n");
         objString.append("unkeyedSet = ");
         objString.append(this.unkeyedSet);
         objString.append(",\n");
         objString.append("plainKeyedArray = ");
         objString.append(this.plainKeyedArray);
         objString.append(",\n");
         objString.append("keyedList = ");
         objString.append(this.keyedList);
         objString.append(",\n");
         // The last field gets no trailing comma, and the base section follows after "\ninherited
         // from ".
         objString.append("keyedMap = ");
         objString.append(this.keyedMap);
         objString.append("\ninherited from ");
         objString.append(super.toString());
         return objString.toString();
      }
   }
}

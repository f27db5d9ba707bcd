/*
 * A managed object with one read-only Byte property, plus two nested version1 types: a managed
 * NestedManaged with a Long property and a data type Nested with a short property. The two
 * read-only properties are delivered through a Future argument. Nested uses a plain getter and
 * setter pair instead.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@managed
@wsdlName("Container")
@versionClass(version1.class)
public interface Container extends ManagedObject
{
   /**
    * A boxed Byte arrives in the Future.
    */
   @readonly
   @name("byteField")
   @versionClass(version1.class)
   void getByteField(Future<Byte> byteField);


   /**
    * Although it is nested, this has its own wsdlName, ContainerNestedManaged.
    */
   @managed
   @wsdlName("ContainerNestedManaged")
   @versionClass(version1.class)
   public interface NestedManaged extends ManagedObject
   {
      @readonly
      @name("longField")
      @versionClass(version1.class)
      void getLongField(Future<Long> longField);
   }


   /**
    * Unlike the managed types, this data type uses a direct getter and setter, and its primitive
    * short defaults to 0.
    */
   @versionClass(version1.class)
   @wsdlName("ContainerNested")
   @data
   @propertyOrder({"shortField"})
   public interface Nested extends DynamicData
   {
      @versionClass(version1.class)
      short getShortField();

      @versionClass(version1.class)
      void setShortField(short shortField);
   }


}

/*
 * Declares a session-specific managed test type with two operations that return nothing, one
 * marked @internal and one not, and a nested data type holding a single int property, foo. Each
 * operation reports completion through the Future<Void> completer passed in, not through a return
 * value.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.internal;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.sessionSpecific;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

/**
 * Test object that has both a public method and an internal one.
 */
@managed
@sessionSpecific
@wsdlName("PublicButSecret")
@versionClass(version1.class)
public interface PublicButSecret extends com.vmware.vim.binding.vmodl.ManagedObject {
   @data
   @wsdlName("PublicButSecretInternalNestedData")
   @propertyOrder({
      "foo"
   })
   @versionClass(version1.class)
   public interface InternalNestedData extends com.vmware.vim.binding.vmodl.DynamicData {
      @versionClass(version1.class)
      int getFoo();
   
      @versionClass(version1.class)
      void setFoo(int _arg);
   }

   @internal
   @versionClass(version1.class)
   @wsdlName("NotInWsdl")
   void notInWsdl(Future<Void> _completer);

   @versionClass(version1.class)
   @wsdlName("InWsdl")
   void inWsdl(Future<Void> _completer);




}

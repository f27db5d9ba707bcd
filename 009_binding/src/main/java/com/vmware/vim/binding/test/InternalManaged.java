/*
 * Declares a session-specific managed object with a read-only Integer property, foo, delivered
 * through a Future. It also has one method, bar, whose Future<Void> can carry no value other than
 * null.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.sessionSpecific;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@managed
@versionClass( version1.class )
@wsdlName("InternalManaged")
@sessionSpecific
public interface InternalManaged extends ManagedObject {

   @readonly
   @name("foo")
   @versionClass( version1.class )
   void getFoo(Future<Integer> _returnValue);

   @versionClass( version1.class )
   @wsdlName("Bar")
   void bar(Future<Void> _returnValue);
}

/*
 * A managed object type tagged version3 that declares no properties or operations of its own
 * beyond those of ManagedObject.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version3;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version3.class)
@wsdlName("Version3ManagedObject")
@managed
public interface Version3ManagedObject extends ManagedObject {

}

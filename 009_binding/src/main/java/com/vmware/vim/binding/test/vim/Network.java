/*
 * Declares a version1 managed type, named Network in its wsdlName, that adds nothing to
 * ManagedObject.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version1.class)
@managed
@wsdlName("Network")
public interface Network extends ManagedObject {}

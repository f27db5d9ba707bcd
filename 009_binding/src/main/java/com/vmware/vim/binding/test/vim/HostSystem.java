/*
 * Declares one managed type with a single read-only property accessor whose result arrives through
 * a Future argument instead of a return value. Its ConfigInfo is the one imported from the host
 * subpackage, not DistributedVirtualSwitch.ConfigInfo.
 */
package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.vim.host.ConfigInfo;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.name;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.readonly;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;
import com.vmware.vim.vmomi.core.Future;

@versionClass(version1.class)
@managed
@wsdlName("HostSystem")
public interface HostSystem extends ManagedObject {
   @versionClass(version1.class)
   @readonly
   @name("config")
   @optional
   public abstract void getConfig(@optional Future<ConfigInfo> _result_);
}

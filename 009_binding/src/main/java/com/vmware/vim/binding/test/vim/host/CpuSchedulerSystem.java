/*
 * Declares a managed-object interface with no methods of its own. Its only member is a nested data
 * type, which ConfigInfo.getHyperThread returns.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("HostCpuSchedulerSystem")
@versionClass(version1.class)
@managed
public interface CpuSchedulerSystem extends ManagedObject {
   @wsdlName("HostHyperThreadScheduleInfo")
   @data
   @versionClass(version1.class)
   @propertyOrder({ "available", "active", "config" })
   public interface HyperThreadScheduleInfo extends DynamicData {
      // available, active and config are primitive booleans without @optional, so none of them can
      // be null; is-form getters are used for all three.
      @versionClass(version1.class)
      boolean isAvailable();      
      @versionClass(version1.class)
      void setAvailable(boolean available);
      @versionClass(version1.class)
      boolean isActive();
      @versionClass(version1.class)
      void setActive(boolean active);
      @versionClass(version1.class)
      boolean isConfig();      
      @versionClass(version1.class)
      void setConfig(boolean config);
   }
}

/*
 * Declares a managed-object interface with no methods of its own. Its nested Capabilities data
 * type, returned by ConfigInfo.getDatastoreCapabilities, holds datastore support flags.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version2;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.ManagedObject;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.managed;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@wsdlName("HostDatastoreSystem")
@versionClass(version1.class)
@managed
public interface DatastoreSystem extends ManagedObject {
   /**
    * Capabilities is tagged version2 although the enclosing interface is tagged version1. Its last
    * property is tagged version5.
    */
   @wsdlName("HostDatastoreSystemCapabilities")
   @data
   @versionClass(version2.class)
   @propertyOrder({ "nfsMountCreationRequired",
         "nfsMountCreationSupported", "localDatastoreSupported",
         "vmfsExtentExpansionSupported" })
   public interface Capabilities extends DynamicData {
      // The three version2 flags are primitive booleans without @optional, so they always hold
      // true or false.
      @versionClass(version2.class)
      boolean isNfsMountCreationRequired();
      @versionClass(version2.class)
      void setNfsMountCreationRequired(boolean nfsMountCreationRequired);
      @versionClass(version2.class)
      boolean isNfsMountCreationSupported();
      @versionClass(version2.class)
      void setNfsMountCreationSupported(boolean nfsMountCreationSupported);
      @versionClass(version2.class)
      boolean isLocalDatastoreSupported();
      @versionClass(version2.class)
      void setLocalDatastoreSupported(boolean localDatastoreSupported);

      // Unlike the other flags, vmfsExtentExpansionSupported is a boxed, optional Boolean. It has
      // a deprecated is-form beside getVmfsExtentExpansionSupported, and callers must check for
      // null before unboxing.
      @Deprecated
      @optional
      @versionClass(version5.class)
      Boolean isVmfsExtentExpansionSupported();
      @optional
      @versionClass(version5.class)
      Boolean getVmfsExtentExpansionSupported();
      @optional
      @versionClass(version5.class)
      void setVmfsExtentExpansionSupported(Boolean vmfsExtentExpansionSupported);
   }
}

/*
 * Carries a single optional host flag, backgroundSnapshotsEnabled, as a version1 data object.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object FlagInfo, the interface its implementation class
 * FlagInfoImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostFlagInfo")
@data
@propertyOrder({"backgroundSnapshotsEnabled"})
public interface FlagInfo extends DynamicData {
   // The property is a boxed Boolean reachable through both isBackgroundSnapshotsEnabled and
   // getBackgroundSnapshotsEnabled. Because it is @optional it may be null, and unboxing a null
   // throws NullPointerException.
   @optional
   @versionClass(version1.class)
   Boolean isBackgroundSnapshotsEnabled();

   @optional
   @versionClass(version1.class)
   Boolean getBackgroundSnapshotsEnabled();

   @optional
   @versionClass(version1.class)
   void setBackgroundSnapshotsEnabled(Boolean backgroundSnapshotsEnabled);
}

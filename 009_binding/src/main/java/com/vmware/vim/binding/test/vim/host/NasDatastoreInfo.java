package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.vim.Datastore;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object NasDatastoreInfo, the interface its implementation class
 * NasDatastoreInfoImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostNasDatastoreInfo")
@data
@propertyOrder({"nas"})
public interface NasDatastoreInfo extends Datastore.Info {
   @versionClass(version1.class)
   NasVolume getNas();

   @versionClass(version1.class)
   void setNas(NasVolume nas);
}

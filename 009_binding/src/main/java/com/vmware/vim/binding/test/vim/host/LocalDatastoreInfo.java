package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.vim.Datastore;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Data object LocalDatastoreInfo, the interface its implementation class
 * LocalDatastoreInfoImpl implements; members are those the implementation carries.
 */
@versionClass(version1.class)
@wsdlName("HostLocalDatastoreInfo")
@data
@propertyOrder({"path"})
public interface LocalDatastoreInfo extends Datastore.Info {
   @versionClass(version1.class)
   String getPath();

   @versionClass(version1.class)
   void setPath(String path);
}

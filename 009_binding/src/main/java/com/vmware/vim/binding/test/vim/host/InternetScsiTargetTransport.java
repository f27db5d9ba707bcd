package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/*
 * The <code>InternetScsiTargetTransport</code> data object type
 * contains information about a single target available through an
 * iSCSI HBA.
 */
@versionClass( version1.class )
@wsdlName( "HostInternetScsiTargetTransport" )
@data
@propertyOrder({ "iScsiName", "iScsiAlias", "address" })
public interface InternetScsiTargetTransport extends TargetTransport {
   // The iSCSI name of the target.
   @versionClass( version1.class )
   String getIScsiName();

   // The name and the alias are both required; only the address list is optional.
   @versionClass( version1.class )
   void setIScsiName(String iScsiName);

   // The alias assigned to the target.
   @versionClass( version1.class )
   String getIScsiAlias();

   @versionClass( version1.class )
   void setIScsiAlias(String iScsiAlias);

   // The IP addresses at which the target can be accessed.  If there are
   // multiple addresses, they refer to the same target.
   // Note: This address list has map semantics.
   @map
   @optional
   @versionClass( version1.class )
   String[] getAddress();

   // Addresses use map semantics, and every entry reaches the same target; null means no address
   // is listed.
   @map
   @optional
   @versionClass( version1.class )
   void setAddress(String[] address);
}

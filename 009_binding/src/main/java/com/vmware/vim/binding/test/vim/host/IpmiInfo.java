/*
 * Declares the BMC IPMI information data object as an interface of getter and setter pairs over
 * DynamicData, with wire name HostIpmiInfo, a fixed property order and version5 on every accessor;
 * all four properties are optional, so any of them may be unset.
 */
package com.vmware.vim.binding.test.vim.host;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.secret;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

// BMC IPMI information
@versionClass( version5.class )
@wsdlName( "HostIpmiInfo" )
@data
@propertyOrder({ "bmcIpAddress", "bmcMacAddress", "login", "password" })
public interface IpmiInfo extends DynamicData {
   // BMC IP address
   @optional
   @versionClass( version5.class )
   String getBmcIpAddress();

   @optional
   @versionClass( version5.class )
   void setBmcIpAddress(String bmcIpAddress);

   // BMC MAC address
   @optional
   @versionClass( version5.class )
   String getBmcMacAddress();

   @optional
   @versionClass( version5.class )
   void setBmcMacAddress(String bmcMacAddress);

   // BMC login
   @optional
   @versionClass( version5.class )
   String getLogin();

   @optional
   @versionClass( version5.class )
   void setLogin(String login);

   // BMC password
   @secret
   @optional
   @versionClass( version5.class )
   String getPassword();

   // Carries @secret, as its getter does, so both password accessors are marked the same way; keep
   // the two annotations in step if either changes.
   @secret
   @optional
   @versionClass( version5.class )
   void setPassword(String password);
}

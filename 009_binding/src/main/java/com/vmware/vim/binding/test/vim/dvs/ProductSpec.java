/*
 * Describes a product with seven String properties: name, vendor, version, build, forwardingClass,
 * bundleId and bundleUrl. HostMember's productInfo slot is typed with it. Only name and vendor are
 * marked @localizable.
 */
package com.vmware.vim.binding.test.vim.dvs;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.localizable;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

@versionClass(version5.class)
@wsdlName(value = "DistributedVirtualSwitchProductSpec")
@data
@propertyOrder(value = { "name", "vendor", "version", "build",
"forwardingClass", "bundleId", "bundleUrl", })
public interface ProductSpec extends DynamicData {

   // Every accessor here is @optional, so an instance with all seven properties left null is
   // allowed by these declarations.
   @optional
   @versionClass(version5.class)
   @localizable
   public String getName();

   @optional
   @versionClass(version5.class)
   @localizable
   public void setName(String name);

   @optional
   @versionClass(version5.class)
   @localizable
   public String getVendor();

   @optional
   @versionClass(version5.class)
   @localizable
   public void setVendor(String vendor);

   // version and build are separate strings, and nothing in the type joins or compares them.
   @optional
   @versionClass(version5.class)
   public String getVersion();

   @optional
   @versionClass(version5.class)
   public void setVersion(String version);

   @optional
   @versionClass(version5.class)
   public String getBuild();

   @optional
   @versionClass(version5.class)
   public void setBuild(String build);

   // forwardingClass and bundleId are free strings with no enum declared for either.
   @optional
   @versionClass(version5.class)
   public String getForwardingClass();

   @optional
   @versionClass(version5.class)
   public void setForwardingClass(String forwardingClass);

   @optional
   @versionClass(version5.class)
   public String getBundleId();

   @optional
   @versionClass(version5.class)
   public void setBundleId(String bundleId);

   // Typed as a plain String, not java.net.URL, so the compiler accepts any text here.
   @optional
   @versionClass(version5.class)
   public String getBundleUrl();

   @optional
   @versionClass(version5.class)
   public void setBundleUrl(String bundleUrl);

}

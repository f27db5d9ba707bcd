package com.vmware.vim.binding.test.vim;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.localizable;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * The AboutInfo data object type provides version and other information about
 * some type of service instance.
 */
@data
@versionClass(version1.class)
@wsdlName("AboutInfo")
@propertyOrder({
   "name", "fullName", "vendor", "version", "build",
   "localeVersion", "localeBuild", "osType",
   "productLineId", "apiType", "apiVersion",
   "instanceUuid",
   "licenseProductName", "licenseProductVersion"})
public interface AboutInfo extends DynamicData {
   /** Name of the product, without version information. */
   @localizable
   @versionClass(version1.class)
   public String getName();
   // The setter carries the same localizable and version1 annotations as its getter, and the two
   // must stay in step.
   @localizable
   @versionClass(version1.class)
   public void setName(String name);

   /**
    * Name of the product including version information.
    */
   @localizable
   @versionClass(version1.class)
   public String getFullName();
   // The annotations match getFullName, and fullName is localizable like name.
   @localizable
   @versionClass(version1.class)
   public void setFullName(String fullName);

   /**
    * Company that produced the product.
    */
   @localizable
   @versionClass(version1.class)
   public String getVendor();
   // The annotations match getVendor.
   @localizable
   @versionClass(version1.class)
   public void setVendor(String vendor);

   /**
    * Dot-separated product version, like 2.0.0
    */
   @versionClass(version1.class)
   public String getVersion();
   // Unlike name, fullName and vendor, version is not marked localizable.
   @versionClass(version1.class)
   public void setVersion(String version);

   /** Build number for the product */
   @versionClass(version1.class)
   public String getBuild();
   // Build is not localizable either; localeBuild is the localizable field.
   @versionClass(version1.class)
   public void setBuild(String build);

   /**
    * (Optional)
    * Locale-specific dot-separated product version
    */
   @optional
   @localizable
   @versionClass(version1.class)
   public String getLocaleVersion();
   // This field is optional, so it may be left null, and it is also localizable.
   @optional
   @localizable
   @versionClass(version1.class)
   public void setLocaleVersion(String localeVersion);

   /**
    * (Optional)
    * Locale-specific build number for the product
    */
   @optional
   @localizable
   @versionClass(version1.class)
   public String getLocaleBuild();
   // The annotations match getLocaleBuild: optional, localizable and version1.
   @optional
   @localizable
   @versionClass(version1.class)
   public void setLocaleBuild(String localeBuild);

   /**
    * Operating system product type, like Linux.
    */
   @versionClass(version1.class)
   public String getOsType();
   // This is required and not localizable, so osType is expected to be set.
   @versionClass(version1.class)
   public void setOsType(String osType);

   /**
    * Product line ID, like "esx" or "vpx".
    */
   @versionClass(version1.class)
   public String getProductLineId();
   // The annotations match getProductLineId.
   @versionClass(version1.class)
   public void setProductLineId(String productLineId);

   /**
    * VMODL API that implemented this version (vim or vmodl).
    */
   @versionClass(version1.class)
   public String getApiType();
   // The annotations match getApiType.
   @versionClass(version1.class)
   public void setApiType(String apiType);

   /**
    * VMODL API version. This is a dot-separated version, like 2.0.
    */
   @versionClass(version1.class)
   public String getApiVersion();
   // This is a plain String, so a dot-separated value such as 2.0 is kept exactly as given.
   @versionClass(version1.class)
   public void setApiVersion(String apiVersion);

   /**
    * (Optional)
    * Instance UUID of this server instance if it has one.
    */
   @optional
   @versionClass(version5.class)
   public String getInstanceUuid();
   // instanceUuid and the two license fields belong to version5 and sit last in propertyOrder,
   // after every version1 property.
   @optional
   @versionClass(version5.class)
   public void setInstanceUuid(String instanceUuid);

   /**
    * (Optional)
    * Product name used for licensing.
    */
   @optional
   @versionClass(version5.class)
   public String getLicenseProductName();
   // This optional version5 field may be null when it is not set.
   @optional
   @versionClass(version5.class)
   public void setLicenseProductName(String licenseProductName);

   /**
    * (Optional)
    * Product version used for licensing.
    */
   @optional
   @versionClass(version5.class)
   public String getLicenseProductVersion();
   // The annotations match getLicenseProductVersion.
   @optional
   @versionClass(version5.class)
   public void setLicenseProductVersion(String licenseProductVersion);
}

package com.vmware.vim.binding.test.vim.vApp;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.DynamicData;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>VAppProductInfo</code>
 *
 * @see version#version5
 * @see data
 * @see DynamicData
 */
@versionClass(version5.class)
@wsdlName("VAppProductInfo")
@data
@propertyOrder({"key", "classId", "instanceId", "name", "vendor", "version", "fullVersion", "vendorUrl", "productUrl", "appUrl"})
public interface ProductInfo extends DynamicData {

	/**
	 * Get Key
	 * @see version#version5
	 */
	@versionClass(version5.class)
	int getKey();

	/**
	 * Set Key
	 * @see version#version5
	 */
	@versionClass(version5.class)
	void setKey(int key);

	/**
	 * Get ClassId
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	String getClassId();

	/**
	 * Set ClassId
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	void setClassId(String classId);

	/**
	 * Get InstanceId
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	String getInstanceId();

	/**
	 * Set InstanceId
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	void setInstanceId(String instanceId);

	/**
	 * Get Name
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	String getName();

	/**
	 * Set Name
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	void setName(String name);

	/**
	 * Get Vendor
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	String getVendor();

	/**
	 * Set Vendor
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	void setVendor(String vendor);

	/**
	 * Get Version
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	String getVersion();

	/**
	 * Set Version
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	void setVersion(String version);

	/**
	 * Get FullVersion
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	String getFullVersion();

	/**
	 * Set FullVersion
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	void setFullVersion(String fullVersion);

	/**
	 * Get VendorUrl
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	String getVendorUrl();

	/**
	 * Set VendorUrl
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	void setVendorUrl(String vendorUrl);

	/**
	 * Get ProductUrl
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	String getProductUrl();

	/**
	 * Set ProductUrl
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	void setProductUrl(String productUrl);

	/**
	 * Get AppUrl
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	String getAppUrl();

	/**
	 * Set AppUrl
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@optional
	void setAppUrl(String appUrl);

}

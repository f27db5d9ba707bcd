package com.vmware.vim.binding.test.vim.vApp;

import com.vmware.vim.binding.test.version.version5;
import com.vmware.vim.binding.vmodl.data;
import com.vmware.vim.binding.vmodl.map;
import com.vmware.vim.binding.vmodl.optional;
import com.vmware.vim.binding.vmodl.propertyOrder;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * <code>VAppConfigInfo</code>
 * 
 * @see version#version5
 * @see data
 * @see VmConfigInfo
 */
@versionClass(version5.class)
@wsdlName("VAppConfigInfo")
@data
@propertyOrder({"entityConfig", "annotation"})
public interface VAppConfigInfo extends VmConfigInfo {

	/**
	 * Get EntityConfig
	 * 
	 * @see EntityConfigInfo
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@map
	@optional
	EntityConfigInfo[] getEntityConfig();

	/**
	 * Set EntityConfig
	 * 
	 * @see EntityConfigInfo
	 * @see version#version5
	 */
	@versionClass(version5.class)
	@map
	@optional
	void setEntityConfig(EntityConfigInfo[] entityConfig);

	/**
	 * Get Annotation
	 * 
	 * @see version#version5
	 */
	@versionClass(version5.class)
	String getAnnotation();

	/**
	 * Set Annotation
	 * 
	 * @see version#version5
	 */
	@versionClass(version5.class)
	void setAnnotation(String annotation);

}

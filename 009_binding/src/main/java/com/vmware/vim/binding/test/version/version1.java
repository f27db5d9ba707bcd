/*
 * Defines the base test version as a runtime-retained annotation readable by reflection, with WSDL
 * name test, compatible with the vmodl query version3, in service test, namespace test2.
 */
package com.vmware.vim.binding.test.version;

import com.vmware.vim.binding.vmodl.compatible;
import com.vmware.vim.binding.vmodl.service;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@wsdlName("test")
@compatible( { com.vmware.vim.binding.vmodl.query.version.version3.class })
@service (name = "test", namespace = "test2")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version1 {
}

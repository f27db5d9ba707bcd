/*
 * Declares the internal test-service annotation with versionId "4" and WSDL name internaltest2,
 * compatible with the public version4 and version3 annotations.
 */
package com.vmware.vim.binding.test.version.internal;

import com.vmware.vim.binding.vmodl.compatible;
import com.vmware.vim.binding.vmodl.internal;
import com.vmware.vim.binding.vmodl.service;
import com.vmware.vim.binding.vmodl.versionId;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Among these internal annotations, only version1 and this one set a wsdlName, and the two names
 * differ.
 */
@internal
@service(name = "test", namespace = "test2")
@compatible({com.vmware.vim.binding.test.version.version4.class,
      com.vmware.vim.binding.test.version.version3.class})
@versionId("4")
@wsdlName("internaltest2")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version4 { };

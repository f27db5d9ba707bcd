/*
 * Declares a runtime-retained annotation with no elements for the internal test service, listing
 * two public version annotations as compatible and setting the WSDL name internaltest.
 */
package com.vmware.vim.binding.test.version.internal;

import com.vmware.vim.binding.vmodl.compatible;
import com.vmware.vim.binding.vmodl.internal;
import com.vmware.vim.binding.vmodl.service;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The compatible types are fully qualified because test.version.version1 has the same simple name
 * as this annotation.
 */
@internal
@service(name = "test", namespace = "test2")
@wsdlName("internaltest")
@compatible({com.vmware.vim.binding.test.version.version1.class,
      com.vmware.vim.binding.vmodl.query.version.version3.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version1 { };

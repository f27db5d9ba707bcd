/*
 * Declares an internal test-service version annotation that is compatible with the public version1
 * and version2 annotations and sets neither a versionId nor a WSDL name.
 */
package com.vmware.vim.binding.test.version.internal;

import com.vmware.vim.binding.vmodl.compatible;
import com.vmware.vim.binding.vmodl.internal;
import com.vmware.vim.binding.vmodl.service;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retained at runtime, so reflection can read this marker and its service and compatibility
 * settings.
 */
@internal
@service(name = "test", namespace = "test2")
@compatible({com.vmware.vim.binding.test.version.version1.class,
      com.vmware.vim.binding.test.version.version2.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version2 { };

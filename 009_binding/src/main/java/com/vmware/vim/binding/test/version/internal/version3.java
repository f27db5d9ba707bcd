/*
 * Declares the internal test-service annotation with versionId "3", which lists the public
 * version3 and version2 annotations as compatible.
 */
package com.vmware.vim.binding.test.version.internal;

import com.vmware.vim.binding.vmodl.compatible;
import com.vmware.vim.binding.vmodl.internal;
import com.vmware.vim.binding.vmodl.service;
import com.vmware.vim.binding.vmodl.versionId;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Both compatible entries are fully qualified so they don't clash with the internal annotations of
 * the same simple names.
 */
@internal
@service(name = "test", namespace = "test2")
@compatible({com.vmware.vim.binding.test.version.version3.class,
      com.vmware.vim.binding.test.version.version2.class})
@versionId("3")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version3 { };

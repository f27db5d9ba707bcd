/*
 * Declares the internal test-service annotation with versionId "5", compatible with the public
 * version4 and version5 annotations.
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
 * The public version4 entry also appears in internal version4's compatible list, so the two
 * declarations overlap.
 */
@internal
@service(name = "test", namespace = "test2")
@compatible({com.vmware.vim.binding.test.version.version4.class,
      com.vmware.vim.binding.test.version.version5.class})
@versionId("5")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version5 { };

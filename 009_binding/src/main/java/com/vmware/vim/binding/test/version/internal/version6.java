/*
 * Declares the internal test-service annotation with versionId "6", compatible with three
 * annotations: public version6 and version5, plus the query-package version4.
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
 * Like version1, it puts a vmodl.query version into its compatible list, while the other internal
 * versions list only test.version annotations.
 */
@internal
@service(name = "test", namespace = "test2")
@compatible({com.vmware.vim.binding.test.version.version6.class,
      com.vmware.vim.binding.vmodl.query.version.version4.class,
      com.vmware.vim.binding.test.version.version5.class})
@versionId("6")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version6 { };

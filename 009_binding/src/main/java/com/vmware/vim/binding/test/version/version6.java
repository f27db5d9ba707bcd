/*
 * Defines test version6 with version id 6, the only test version listing two compatible versions,
 * the vmodl query version4 and version5, within service test.
 */
package com.vmware.vim.binding.test.version;

import com.vmware.vim.binding.vmodl.compatible;
import com.vmware.vim.binding.vmodl.service;
import com.vmware.vim.binding.vmodl.versionId;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@versionId("6")
@compatible( { com.vmware.vim.binding.vmodl.query.version.version4.class, version5.class })
@service (name = "test", namespace = "test2")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version6 {
}

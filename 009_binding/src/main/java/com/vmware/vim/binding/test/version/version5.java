/*
 * Defines test version5 with version id 5, compatible with version4; in VersionedProperties it
 * tags only the version5MoRefPub pair.
 */
package com.vmware.vim.binding.test.version;

import com.vmware.vim.binding.vmodl.compatible;
import com.vmware.vim.binding.vmodl.service;
import com.vmware.vim.binding.vmodl.versionId;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@versionId("5")
@compatible( { version4.class })
@service (name = "test", namespace = "test2")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version5 {
}

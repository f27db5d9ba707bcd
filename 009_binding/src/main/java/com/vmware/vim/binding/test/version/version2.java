/*
 * Defines test version2, compatible with version1 in the same service, and the only test version
 * carrying neither wsdlName nor versionId.
 */
package com.vmware.vim.binding.test.version;

import com.vmware.vim.binding.vmodl.compatible;
import com.vmware.vim.binding.vmodl.service;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@compatible( { version1.class })
@service (name = "test", namespace = "test2")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version2 {
}

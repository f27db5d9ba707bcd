/*
 * Defines test version4 with version id 4 and WSDL name test2, compatible with version3;
 * VersionedProperties tags its first two managed-object reference properties with it.
 */
package com.vmware.vim.binding.test.version;

import com.vmware.vim.binding.vmodl.compatible;
import com.vmware.vim.binding.vmodl.service;
import com.vmware.vim.binding.vmodl.versionId;
import com.vmware.vim.binding.vmodl.wsdlName;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@versionId("4")
@wsdlName("test2")
@compatible( { version3.class })
@service (name = "test", namespace = "test2")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version4 {
}

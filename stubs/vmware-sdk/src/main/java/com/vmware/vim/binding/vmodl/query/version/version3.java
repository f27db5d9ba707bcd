/*
 * Stand-in for the query service version annotation "version3" of the VMware vmomi binding library
 * (not served by any registry): a version the test versions declare themselves compatible with.
 */
package com.vmware.vim.binding.vmodl.query.version;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface version3 {
}

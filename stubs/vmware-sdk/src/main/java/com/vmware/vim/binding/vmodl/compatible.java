/*
 * Stand-in for the vmodl binding annotation "compatible" of the VMware vmomi binding library (not served
 * by any registry): the versions a version class is compatible with.
 */
package com.vmware.vim.binding.vmodl;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface compatible {
   Class<?>[] value();
}

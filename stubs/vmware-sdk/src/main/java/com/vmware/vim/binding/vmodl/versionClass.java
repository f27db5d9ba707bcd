/*
 * Stand-in for the vmodl binding annotation "versionClass" of the VMware vmomi binding library (not served
 * by any registry): the version annotation class a type or member belongs to.
 */
package com.vmware.vim.binding.vmodl;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface versionClass {
   Class<?> value();
}

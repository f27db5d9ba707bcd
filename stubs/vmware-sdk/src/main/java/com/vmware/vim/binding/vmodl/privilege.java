/*
 * Stand-in for the vmodl binding annotation "privilege" of the VMware vmomi binding library (not served
 * by any registry): the privileges a method or property needs.
 */
package com.vmware.vim.binding.vmodl;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface privilege {
   String[] value();
}

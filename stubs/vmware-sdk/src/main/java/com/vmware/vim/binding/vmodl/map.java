/*
 * Stand-in for the vmodl binding annotation "map" of the VMware vmomi binding library (not served
 * by any registry): marker, no members.
 */
package com.vmware.vim.binding.vmodl;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface map {
}

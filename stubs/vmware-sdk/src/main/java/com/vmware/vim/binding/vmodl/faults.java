/*
 * Stand-in for the vmodl binding annotation "faults" of the VMware vmomi binding library (not served
 * by any registry): the faults a method may throw, by wire name.
 */
package com.vmware.vim.binding.vmodl;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface faults {
   String[] value();
}

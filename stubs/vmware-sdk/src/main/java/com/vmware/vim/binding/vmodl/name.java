/*
 * Stand-in for the vmodl binding annotation "name" of the VMware vmomi binding library (not served
 * by any registry): the wire name of a parameter or property.
 */
package com.vmware.vim.binding.vmodl;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface name {
   String value();
}

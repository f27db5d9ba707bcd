/*
 * Stand-in for the vmodl binding annotation "propertyOrder" of the VMware vmomi binding library (not served
 * by any registry): the order of a data object's properties on the wire.
 */
package com.vmware.vim.binding.vmodl;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface propertyOrder {
   String[] value();
}

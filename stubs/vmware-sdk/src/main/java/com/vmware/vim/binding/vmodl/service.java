/*
 * Stand-in for the vmodl binding annotation "service" of the VMware vmomi binding library (not served
 * by any registry): the service and namespace of a version.
 */
package com.vmware.vim.binding.vmodl;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface service {
   String name();

   String namespace();
}

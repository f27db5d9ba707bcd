/*
 * Stand-in for the vmodl binding annotation "wsdlName" of the VMware vmomi binding library (not served
 * by any registry): the type or member name on the wire.
 */
package com.vmware.vim.binding.vmodl;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface wsdlName {
   String value();
}

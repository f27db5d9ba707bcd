/*
 * Declares a four-constant enumeration, published under the WSDL name Seasons, for tests that need
 * enum values.
 */
package com.vmware.vim.binding.test;

import com.vmware.vim.binding.test.version.version1;
import com.vmware.vim.binding.vmodl.versionClass;
import com.vmware.vim.binding.vmodl.wsdlName;

/**
 * Simple enumeration of seasons (for testing).
 */
@wsdlName("Seasons")
@versionClass(version1.class)
public enum Seasons {
   WINTER,
   SPRING,
   SUMMER,
   FALL
}

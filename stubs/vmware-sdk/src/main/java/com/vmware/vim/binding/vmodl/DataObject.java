/*
 * Stand-in for vmodl.DataObject of the VMware vmomi binding library (not served by any registry):
 * the root type of every data object; data objects are serializable.
 */
package com.vmware.vim.binding.vmodl;

import java.io.Serializable;

public interface DataObject extends Serializable {
}

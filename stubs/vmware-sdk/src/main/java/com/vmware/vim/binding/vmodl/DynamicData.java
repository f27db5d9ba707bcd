/*
 * Stand-in for vmodl.DynamicData of the VMware vmomi binding library (not served by any
 * registry): the base interface of the binding's data object interfaces.
 */
package com.vmware.vim.binding.vmodl;

public interface DynamicData extends DataObject {
}

/*
 * Stand-in for vmodl.ManagedObject of the VMware vmomi binding library (not served by any
 * registry): the base interface of the binding's managed object interfaces.
 */
package com.vmware.vim.binding.vmodl;

public interface ManagedObject {
}

/*
 * Concrete data class for Event4 with no fields of its own; toString writes the class name and
 * then the text of the superclass's toString.
 */
package com.vmware.vim.binding.impl.test.events2;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.events2.Event4;

public class Event4Impl
    extends DynamicDataImpl
    implements Event4
{
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        // Capacity 0 is only an initial size hint; appending the name and the inherited text makes
        // the builder grow as needed.
        StringBuilder objString = new StringBuilder(0);
        objString.append("com.vmware.vim.binding.impl.test.events2.Event4Impl");
        objString.append(":\n");
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}

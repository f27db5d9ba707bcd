/*
 * Concrete data class for Event3 with no fields of its own; toString names this class and then
 * appends whatever DynamicDataImpl's toString returns.
 */
package com.vmware.vim.binding.impl.test.events2;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.events2.Event3;

public class Event3Impl
    extends DynamicDataImpl
    implements Event3
{
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder(0);
        objString.append("com.vmware.vim.binding.impl.test.events2.Event3Impl");
        objString.append(":\n");
        // No field lines come before "inherited from" because the class stores nothing itself, so
        // the result is the name, a colon and then the superclass text.
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}

/*
 * Concrete data class for Event2 with no fields of its own; its only override is a toString that
 * puts this class's name before the superclass text.
 */
package com.vmware.vim.binding.impl.test.events;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.events.Event2;

public class Event2Impl
extends DynamicDataImpl
implements Event2
{
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        // A capacity of 0 is only a starting size; the builder grows as the name and the inherited
        // text are appended.
        StringBuilder objString = new StringBuilder(0);
        objString.append("com.vmware.vim.binding.impl.test.events.Event2Impl");
        objString.append(":\n");
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}

/*
 * Concrete data class for Event1 that adds no fields of its own; only toString is overridden, to
 * label the superclass text with this class's name.
 */
package com.vmware.vim.binding.impl.test.events;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.events.Event1;

public class Event1Impl
extends DynamicDataImpl
implements Event1
{
    private static final long serialVersionUID = 1L;

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder(0);
        objString.append("com.vmware.vim.binding.impl.test.events.Event1Impl");
        objString.append(":\n");
        // The output is the class name, a colon, an empty line, then "inherited from" followed by
        // DynamicDataImpl's toString text.
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}

/*
 * Wraps a single int field named unused on top of DynamicDataImpl, with a constructor, getter and
 * setter. toString prints its value followed by the parent's text.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.MyTypeName;

public class MyTypeNameImpl extends DynamicDataImpl implements MyTypeName {

    private static final long serialVersionUID = 1L;

    private int unused;

    public MyTypeNameImpl() {
        super();
    }

    public MyTypeNameImpl(
            int unused) {
        super();
        this.unused = unused;
    }

    public int getUnused() {
        return unused;
    }

    public void setUnused(int unused) {
        this.unused = unused;
    }

    @Override
    public String toString() {
        // 40 is just the starting capacity; output longer than that grows the builder.
        StringBuilder objString = new StringBuilder(40);
        objString.append("com.vmware.vim.binding.impl.test.MyTypeNameImpl").append(":\n");
        objString.append("unused = ").append(unused);
        objString.append("\ninherited from ").append(super.toString());
        return objString.toString();
    }

}

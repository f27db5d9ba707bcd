/*
 * Base policy data class with a single inherited flag; BoolPolicyImpl and LongPolicyImpl extend it
 * and pass the flag up through their constructors.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.InheritablePolicy;

public class InheritablePolicyImpl
extends DynamicDataImpl
implements InheritablePolicy
{
    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so it reads false after the no-arg constructor, including in subclasses built
     * with their no-arg constructors.
     */
    private boolean inherited;

    public InheritablePolicyImpl()
    {
    }

    public InheritablePolicyImpl(
        boolean inherited
    ) {

        this.inherited = inherited;
    }

    @Override
    public boolean isInherited() {
        return inherited;
    }

    @Override
    public void setInherited(boolean inherited) {
        this.inherited = inherited;
    }

    @Override
    public String toString() {
        // Subclass toString output ends by embedding this text, so the "inherited = flag" line
        // appears after the subclass's value line.
        StringBuilder objString = new StringBuilder(40);
        objString.append("com.vmware.vim.binding.impl.test.vim.InheritablePolicyImpl");
        objString.append(":\n");
        objString.append("inherited = ");
        objString.append(inherited);
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}

/*
 * Adds a nullable Long value to the inherited flag kept by InheritablePolicyImpl; unlike
 * BoolPolicyImpl, it offers only getValue and no is-style getter.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.test.vim.LongPolicy;

/**
 * This policy is used to track long values.
 *
**/
public class LongPolicyImpl
extends InheritablePolicyImpl
implements LongPolicy
{
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so null means no value is set; unboxing a null result to long throws
     * NullPointerException.
     */
    private Long value;

    public LongPolicyImpl()
    {
    }

    public LongPolicyImpl(
        boolean inherited,
        Long value
    ) {

        super(
            inherited
        );

        this.value = value;
    }

    @Override
    public Long getValue() {
        return value;
    }

    @Override
    public void setValue(Long value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // For inherited true and value 5, the text is this class name, "value = 5", "inherited
        // from", then InheritablePolicyImpl's "inherited = true" section.
        StringBuilder objString = new StringBuilder(40);
        objString.append("com.vmware.vim.binding.impl.test.vim.LongPolicyImpl");
        objString.append(":\n");
        objString.append("value = ");
        objString.append(value);
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}

/*
 * Adds a nullable Boolean value to the inherited flag kept by InheritablePolicyImpl, with
 * accessors and a toString that puts the value before the parent's output.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.test.vim.BoolPolicy;

/**
 * This policy is used to track boolean values.
 *
**/
public class BoolPolicyImpl
extends InheritablePolicyImpl
implements BoolPolicy
{
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so null stands for "no value"; the no-arg constructor leaves it null.
     */
    private Boolean value;

    public BoolPolicyImpl()
    {
    }

    public BoolPolicyImpl(
        boolean inherited,
        Boolean value
    ) {

        super(
            inherited
        );

        this.value = value;
    }

    /**
     * Reads the same field as getValue, so both can return null, and unboxing that result to
     * boolean throws NullPointerException.
     */
    @Override
    public Boolean isValue() {
        return value;
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    @Override
    public void setValue(Boolean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // For inherited false and value true, the text is this class name, "value = true",
        // "inherited from", then InheritablePolicyImpl's "inherited = false" section.
        StringBuilder objString = new StringBuilder(40);
        objString.append("com.vmware.vim.binding.impl.test.vim.BoolPolicyImpl");
        objString.append(":\n");
        objString.append("value = ");
        objString.append(value);
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}

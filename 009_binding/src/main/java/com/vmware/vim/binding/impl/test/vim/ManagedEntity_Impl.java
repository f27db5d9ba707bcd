/*
 * Holds the concrete data class for the Foo type nested in ManagedEntity; the outer class holds no
 * state and only groups that nested class.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.ManagedEntity;

/**
 * Implementations of the data objects nested in {@link ManagedEntity}.
 *
**/
public class ManagedEntity_Impl
{
    /**
     * Stores a single int bar, which reads 0 after the no-arg constructor and accepts any int
     * value without a range check.
     */
    public static class FooImpl
    extends DynamicDataImpl
    implements ManagedEntity.Foo
    {
        private static final long serialVersionUID = 1L;

        private int bar;

        public FooImpl()
        {
        }

        public FooImpl(
            int bar
        ) {

            this.bar = bar;
        }

        @Override
        public int getBar() {
            return bar;
        }

        @Override
        public void setBar(int bar) {
            this.bar = bar;
        }

        @Override
        public String toString() {
            // For bar 7, the text is the nested class name, a colon and newline, "bar = 7", then
            // "inherited from" and the superclass text.
            StringBuilder objString = new StringBuilder(40);
            objString.append("com.vmware.vim.binding.impl.test.vim.ManagedEntity_Impl.FooImpl");
            objString.append(":\n");
            objString.append("bar = ");
            objString.append(bar);
            objString.append("\ninherited from ");
            objString.append(super.toString());
            return objString.toString();
        }
    }

}

/*
 * Holds two String values, item1 and item2, set through the constructor or setters and returned
 * unchanged. toString reports each by class and hash rather than by its text.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.NestedLinks;

public class NestedLinksImpl extends DynamicDataImpl implements NestedLinks {

    private static final long serialVersionUID = 1L;

    private String item1;
    private String item2;

    public NestedLinksImpl() {
        super();
    }

    public NestedLinksImpl(
            String item1,
            String item2) {
        super();
        this.item1 = item1;
        this.item2 = item2;
    }

    public String getItem1() {
        return item1;
    }

    public void setItem1(String item1) {
        this.item1 = item1;
    }

    public String getItem2() {
        return item2;
    }

    public void setItem2(String item2) {
        this.item2 = item2;
    }

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder(80);
        objString.append("com.vmware.vim.binding.impl.test.NestedLinksImpl").append(":\n");
        // Because the String goes through getClass().getName() and hashCode(), the line reads
        // java.lang.String@ plus the hex of the text's hash, never the text itself. For the string
        // a, whose hash is 97, that is java.lang.String@61; a null field prints null.
        objString.append("item1 = ").append(item1 == null ? "null" : item1.getClass().getName() + "@" + Integer.toHexString(item1.hashCode())).append(",\n");
        objString.append("item2 = ").append(item2 == null ? "null" : item2.getClass().getName() + "@" + Integer.toHexString(item2.hashCode()));
        objString.append("\ninherited from ").append(super.toString());
        return objString.toString();
    }

}

/*
 * Holds two Item references, item1 and item2, set by the constructor or setters and returned as
 * stored. toString prints each only as its class name plus hex hashCode, or null, so the items'
 * own fields do not appear.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.Item;
import com.vmware.vim.binding.test.NestedItem;

public class NestedItemImpl extends DynamicDataImpl implements NestedItem {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields start null after the no-arg constructor.
     */
    private Item item1;
    private Item item2;

    public NestedItemImpl() {
        super();
    }

    public NestedItemImpl(
            Item item1,
            Item item2) {
        super();
        this.item1 = item1;
        this.item2 = item2;
    }

    public Item getItem1() {
        return item1;
    }

    public void setItem1(Item item1) {
        this.item1 = item1;
    }

    public Item getItem2() {
        return item2;
    }

    public void setItem2(Item item2) {
        this.item2 = item2;
    }

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder(80);
        objString.append("com.vmware.vim.binding.impl.test.NestedItemImpl").append(":\n");
        // For example, an item whose hashCode is 4096 prints as its class name followed by @1000.
        objString.append("item1 = ").append(item1 == null ? "null" : item1.getClass().getName() + "@" + Integer.toHexString(item1.hashCode())).append(",\n");
        objString.append("item2 = ").append(item2 == null ? "null" : item2.getClass().getName() + "@" + Integer.toHexString(item2.hashCode()));
        objString.append("\ninherited from ").append(super.toString());
        return objString.toString();
    }

}

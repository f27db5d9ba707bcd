/*
 * Holds a String key with an array of Item values on top of DynamicDataImpl. The array is stored
 * and returned as the same reference, so edits to it by the caller or a reader change this
 * object's contents.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.Item;
import com.vmware.vim.binding.test.NestedArrayItem;

public class NestedArrayItemImpl extends DynamicDataImpl implements NestedArrayItem {

    private static final long serialVersionUID = 1L;

    private String key;
    private Item[] items;

    public NestedArrayItemImpl() {
        super();
    }

    public NestedArrayItemImpl(
            String key,
            Item[] items) {
        super();
        this.key = key;
        this.items = items;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Item[] getItems() {
        return items;
    }

    public void setItems(Item[] items) {
        this.items = items;
    }

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder(80);
        objString.append("com.vmware.vim.binding.impl.test.NestedArrayItemImpl").append(":\n");
        objString.append("key = ").append(key).append(",\n");
        // The array appends via its default toString (type code and identity hash), so element
        // contents never show; a null array prints null.
        objString.append("items = ").append(items);
        objString.append("\ninherited from ").append(super.toString());
        return objString.toString();
    }

}

/*
 * Nests one NestedItem and one NestedLinks value under a single DynamicDataImpl object, set
 * through the two-argument constructor or the setters. Both parts are stored and returned as the
 * same references. toString names each by class and hex hash instead of expanding it.
 */
package com.vmware.vim.binding.impl.test;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.NestedItem;
import com.vmware.vim.binding.test.NestedLinks;
import com.vmware.vim.binding.test.NestedNested;

public class NestedNestedImpl extends DynamicDataImpl implements NestedNested {

    private static final long serialVersionUID = 1L;

    private NestedItem items;
    private NestedLinks links;

    public NestedNestedImpl() {
        super();
    }

    public NestedNestedImpl(
            NestedItem items,
            NestedLinks links) {
        super();
        this.items = items;
        this.links = links;
    }

    public NestedItem getItems() {
        return items;
    }

    public void setItems(NestedItem items) {
        this.items = items;
    }

    public NestedLinks getLinks() {
        return links;
    }

    public void setLinks(NestedLinks links) {
        this.links = links;
    }

    @Override
    public String toString() {
        StringBuilder objString = new StringBuilder(80);
        objString.append("com.vmware.vim.binding.impl.test.NestedNestedImpl").append(":\n");
        // Showing only class and hash means printing this object does not also print the nested
        // items and links; call toString on them directly to see their fields.
        objString.append("items = ").append(items == null ? "null" : items.getClass().getName() + "@" + Integer.toHexString(items.hashCode())).append(",\n");
        objString.append("links = ").append(links == null ? "null" : links.getClass().getName() + "@" + Integer.toHexString(links.hashCode()));
        objString.append("\ninherited from ").append(super.toString());
        return objString.toString();
    }

}

/*
 * Adds a string key to the label and summary kept by DescriptionImpl; the full constructor hands
 * label and summary up to DescriptionImpl before it stores the key.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.test.vim.ElementDescription;

/**
 * A description identified by a key.
 *
**/
public class ElementDescriptionImpl
extends DescriptionImpl
implements ElementDescription
{
    private static final long serialVersionUID = 1L;

    private String key;

    public ElementDescriptionImpl()
    {
    }

    public ElementDescriptionImpl(
        String label,
        String summary,
        String key
    ) {

        // Java requires the superclass call first; it sets label and summary, so only key is
        // assigned here.
        super(
            label,
            summary
        );

        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        // The output nests: first the key line, then "inherited from", then DescriptionImpl's
        // label and summary lines, then DescriptionImpl's own inherited section.
        StringBuilder objString = new StringBuilder(40);
        objString.append("com.vmware.vim.binding.impl.test.vim.ElementDescriptionImpl");
        objString.append(":\n");
        objString.append("key = ");
        objString.append(key);
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}

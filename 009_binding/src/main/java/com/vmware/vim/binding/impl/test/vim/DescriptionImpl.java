/*
 * Holds a label and a summary string with plain accessors; ElementDescriptionImpl extends it, so
 * this class's toString output is nested inside that subclass's text.
 */
package com.vmware.vim.binding.impl.test.vim;

import com.vmware.vim.binding.impl.vmodl.DynamicDataImpl;
import com.vmware.vim.binding.test.vim.Description;

public class DescriptionImpl
extends DynamicDataImpl
implements Description
{
    private static final long serialVersionUID = 1L;

    /**
     * Both fields may be null; the no-arg constructor leaves them null and toString prints them as
     * "null".
     */
    private String label;
    private String summary;

    public DescriptionImpl()
    {
    }

    /**
     * Order is label then summary; ElementDescriptionImpl forwards its first two arguments here in
     * that same order.
     */
    public DescriptionImpl(
        String label,
        String summary
    ) {

        this.label = label;
        this.summary = summary;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getSummary() {
        return summary;
    }

    @Override
    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String toString() {
        // With label "A" and summary "B", the body reads "label = A", a comma and newline,
        // "summary = B", then "inherited from" and the DynamicDataImpl text.
        StringBuilder objString = new StringBuilder(80);
        objString.append("com.vmware.vim.binding.impl.test.vim.DescriptionImpl");
        objString.append(":\n");
        objString.append("label = ");
        objString.append(label);
        objString.append(",\n");
        objString.append("summary = ");
        objString.append(summary);
        objString.append("\ninherited from ");
        objString.append(super.toString());
        return objString.toString();
    }
}

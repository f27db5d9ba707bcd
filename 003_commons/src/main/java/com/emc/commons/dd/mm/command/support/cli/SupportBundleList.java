/*
 * Bundle list command; format() equals get(), so the template has no placeholders at all.
 */
package com.emc.commons.dd.mm.command.support.cli;

public class SupportBundleList extends SupportBundle {

    @Override
    public String get() {
        return super.get() + " " + Keywords.LIST.keyword();
    }

    @Override
    public String format() {
        return get();
    }

}

/*
 * Adds the DELETE keyword after the bundle prefix; format() appends one %s placeholder for the
 * argument to delete.
 */
package com.emc.commons.dd.mm.command.support.cli;

public class SupportBundleDelete extends SupportBundle {

    @Override
    public String get() {
        return super.get() + " " + Keywords.DELETE.keyword();
    }

    @Override
    public String format() {
        return get() + " %s";
    }

}

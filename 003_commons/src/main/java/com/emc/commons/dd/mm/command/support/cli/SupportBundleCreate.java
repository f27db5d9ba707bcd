/*
 * Appends the CREATE keyword after the support and bundle keywords, in that order.
 */
package com.emc.commons.dd.mm.command.support.cli;

public abstract class SupportBundleCreate extends SupportBundle {

    @Override
    public String get() {
        return super.get() + " " + Keywords.CREATE.keyword();
    }

}

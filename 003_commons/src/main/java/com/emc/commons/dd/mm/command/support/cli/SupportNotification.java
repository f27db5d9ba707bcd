/*
 * Adds the NOTIFICATION keyword after the support prefix, for notification commands to extend.
 */
package com.emc.commons.dd.mm.command.support.cli;

public abstract class SupportNotification extends Support {

    @Override
    public String get() {
        return super.get() + " " + Keywords.NOTIFICATION.keyword();
    }

}

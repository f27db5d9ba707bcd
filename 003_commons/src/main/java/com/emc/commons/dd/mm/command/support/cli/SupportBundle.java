/*
 * Extends the support command text with the BUNDLE keyword, separated by one space.
 */
package com.emc.commons.dd.mm.command.support.cli;

public abstract class SupportBundle extends Support {

    @Override
    public String get() {
        return super.get() + " " + Keywords.BUNDLE.keyword();
    }

}

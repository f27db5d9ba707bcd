/*
 * Creates a bundle with a literal default suffix in its format; get() keeps the inherited command
 * text unchanged.
 */
package com.emc.commons.dd.mm.command.support.cli;

public class SupportBundleCreateDefault extends SupportBundleCreate {

    @Override
    public String get() {
        return super.get();
    }

    @Override
    public String format() {
        return get() + " default";
    }

}

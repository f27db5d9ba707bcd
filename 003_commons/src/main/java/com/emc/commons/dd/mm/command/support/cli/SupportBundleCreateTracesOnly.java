/*
 * Create command ending in the literal traces-only, so its format has no placeholder to fill.
 */
package com.emc.commons.dd.mm.command.support.cli;

public class SupportBundleCreateTracesOnly extends SupportBundleCreate {

    @Override
    public String get() {
        return super.get();
    }

    @Override
    public String format() {
        return get() + " traces-only";
    }

}

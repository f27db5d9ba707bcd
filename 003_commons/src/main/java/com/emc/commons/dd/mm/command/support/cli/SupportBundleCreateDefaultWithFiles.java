/*
 * Create command template with the default and with-files words, ending in one %s placeholder for
 * the value that follows.
 */
package com.emc.commons.dd.mm.command.support.cli;

public class SupportBundleCreateDefaultWithFiles extends SupportBundleCreate {

    @Override
    public String get() {
        return super.get();
    }

    @Override
    public String format() {
        return get() + " default with-files %s";
    }

}

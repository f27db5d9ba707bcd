/*
 * Create command template with the files-only word, ending in one %s placeholder for the value
 * that follows.
 */
package com.emc.commons.dd.mm.command.support.cli;

public class SupportBundleCreateFilesOnly extends SupportBundleCreate {

    @Override
    public String get() {
        return super.get();
    }

    @Override
    public String format() {
        return get() + " files-only %s";
    }

}

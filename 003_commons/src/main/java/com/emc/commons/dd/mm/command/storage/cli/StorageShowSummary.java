/*
 * Produces "storage show summary" by appending the summary keyword to the show prefix. format has
 * no placeholders, so StorageCli calls command without arguments.
 */
package com.emc.commons.dd.mm.command.storage.cli;

import com.emc.commons.dd.mm.command.CLI;

public class StorageShowSummary extends StorageShow {

    @Override
    public String get() {
        return super.get() + " " + CLI.Keywords.SUMMARY.keyword();
    }

    @Override
    public String format() {
        return get();
    }
}

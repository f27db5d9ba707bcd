/*
 * Produces "storage show all" by appending the all keyword to the show prefix. format has no
 * placeholders, so StorageCli calls command without arguments.
 */
package com.emc.commons.dd.mm.command.storage.cli;

import com.emc.commons.dd.mm.command.CLI;

public class StorageShowAll extends StorageShow {

    @Override
    public String get() {
        return super.get() + " " + CLI.Keywords.ALL.keyword();
    }

    @Override
    public String format() {
        return get();
    }
}

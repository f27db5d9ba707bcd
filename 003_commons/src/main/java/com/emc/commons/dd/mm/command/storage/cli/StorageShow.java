/*
 * Abstract middle layer that appends the show keyword after storage. format takes no arguments,
 * and concrete subclasses append all or summary.
 */
package com.emc.commons.dd.mm.command.storage.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class StorageShow extends Storage {

    @Override
    public String get() {
        return super.get() + " " + CLI.Keywords.SHOW.keyword();
    }

    @Override
    public String format() {
        return get();
    }
}

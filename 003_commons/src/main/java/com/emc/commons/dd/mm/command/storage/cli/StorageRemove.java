/*
 * Builds the "storage remove" command. format appends one %s placeholder for the single device
 * argument that StorageCli passes to command.
 */
package com.emc.commons.dd.mm.command.storage.cli;

import com.emc.commons.dd.mm.command.CLI;

public class StorageRemove extends Storage {

    @Override
    public String get() {
        return super.get() + " " + CLI.Keywords.REMOVE.keyword();
    }

    @Override
    public String format() {
        return get() + " %s";
    }
}

/*
 * Base for the storage subcommands. get returns the storage keyword, and each subclass extends it
 * by appending its own keyword.
 */
package com.emc.commons.dd.mm.command.storage.cli;

import com.emc.commons.dd.mm.command.CLI;

public abstract class Storage extends CLI {

    @Override
    public String get() {
        return CLI.Keywords.STORAGE.keyword();
    }
}

/*
 * Runs the storage add, remove, show summary and show all commands through the inherited helper's
 * ddoscli call, building each command line from the storage.cli command classes. Each method logs
 * entry, executes, checks the result and throws CLIException on failure. The two show methods then
 * pass stdout to CLIObjectFactory, which parses it into StorageSummary or StorageAll. The
 * constructor is private, so instances come from createStorageCli.
 */
package com.emc.commons.dd.mm.command.storage;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.CLIObjectFactory;
import com.emc.commons.dd.mm.command.storage.cli.StorageAdd;
import com.emc.commons.dd.mm.command.storage.cli.StorageRemove;
import com.emc.commons.dd.mm.command.storage.cli.StorageShowAll;
import com.emc.commons.dd.mm.command.storage.cli.StorageShowSummary;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

public class StorageCli extends CLIBase {

    public static StorageCli createStorageCli(CLIHelper ddr) throws CLIException {
        return new StorageCli(ddr);
    }

    @Override
    public String name() {
        return CLI.Keywords.STORAGE.keyword();
    }

    /**
     * Unlike the other methods here, add detects failure with ThrowCLIExceptionUtil.isFailure
     * instead of a nonzero result code. The catch logs the device and message, then rethrows the
     * same exception, so callers still receive it.
     */
    public void add(String dev) throws CLIException {
        loggerEntry(name(), "add", new Object[]{dev});
        try {
            CommandResults results = helper.ddoscli(new StorageAdd().command(dev), false);
            if (ThrowCLIExceptionUtil.isFailure(results)) {
                ThrowCLIExceptionUtil.throwCLIException(results);
            }
            return;
        } catch (CLIException e) {
            logger.error("Failed to add storage device {}. reason: {}", dev, e.getMessage());
            throw e;
        }
    }

    public void remove(String dev) throws CLIException {
        loggerEntry(name(), "remove", new Object[]{dev});
        CommandResults results = helper.ddoscli(new StorageRemove().command(dev), false);
        // Any nonzero result code counts as failure. A zero code returns without looking at the
        // output.
        if (results.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
    }

    public StorageSummary showSummary() throws CLIException {
        loggerEntry(name(), "show", new String[]{"summary"});
        CommandResults results = helper.ddoscli(new StorageShowSummary().command(), false);
        if (results.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
        // Only a zero result code gets this far. Turning stdout into a StorageSummary is left
        // entirely to CLIObjectFactory.
        return CLIObjectFactory.createStorageSummary(results.getStdout());
    }

    public StorageAll showAll() throws CLIException {
        loggerEntry(name(), "show", new String[]{"all"});
        CommandResults results = helper.ddoscli(new StorageShowAll().command(), false);
        if (results.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
        return CLIObjectFactory.createStorageAll(results.getStdout());
    }

    private StorageCli(CLIHelper ddr) throws CLIException {
        super(ddr);
    }
}

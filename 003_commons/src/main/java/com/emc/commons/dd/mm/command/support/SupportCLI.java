/*
 * Drives the support bundle and core dump commands through the helper's ddoscli call, with one
 * method per command. Methods that take file, bundle or core names join the list with single
 * spaces and pass the joined string as one command argument. Bundle create and delete methods
 * detect failure with ThrowCLIExceptionUtil.isFailure, while bundle list and all core dump methods
 * treat any nonzero result code as failure. Both checks end in throwCLIException. The two list
 * methods pass stdout to CLIObjectFactory, which parses it into Bundle or Coredump lists.
 */
package com.emc.commons.dd.mm.command.support;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.CLIObjectFactory;
import com.emc.commons.dd.mm.command.support.cli.SupportBundleCreateDefault;
import com.emc.commons.dd.mm.command.support.cli.SupportBundleCreateDefaultWithFiles;
import com.emc.commons.dd.mm.command.support.cli.SupportBundleCreateFilesOnly;
import com.emc.commons.dd.mm.command.support.cli.SupportBundleCreateTracesOnly;
import com.emc.commons.dd.mm.command.support.cli.SupportBundleDelete;
import com.emc.commons.dd.mm.command.support.cli.SupportBundleList;
import com.emc.commons.dd.mm.command.support.cli.SupportCoreDumpDelete;
import com.emc.commons.dd.mm.command.support.cli.SupportCoreDumpDeleteAll;
import com.emc.commons.dd.mm.command.support.cli.SupportCoreDumpList;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SupportCLI extends CLIBase {

    public static SupportCLI createSupportCLI(CLIHelper ddr) throws CLIException {
        return new SupportCLI(ddr);
    }

    @Override
    public String name() {
        return CLI.Keywords.SUPPORT.keyword();
    }

    private SupportCLI(CLIHelper ddr) throws CLIException {
        super(ddr);
    }

    /**
     * Takes no arguments, because the traces-only command class supplies the whole command line.
     * Failure is judged by isFailure on the full results object rather than by the result code
     * alone.
     */
    public void bundleCreateTracesOnly() throws CLIException {
        loggerEntry(name(), "bundle", new String[]{"create", "trace-only"});
        CommandResults results =
                helper.ddoscli(new SupportBundleCreateTracesOnly().command(), false);
        if (ThrowCLIExceptionUtil.isFailure(results)) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
    }

    public void bundleCreateFilesOnly(List<String> files) throws CLIException {
        // StringUtils.join with a space separator turns ["a.log","b.log"] into "a.log b.log". A
        // null list gives null and an empty list gives an empty string, and both are passed on
        // unchecked.
        String _files = StringUtils.join(files, " ");
        loggerEntry(name(), "bundle", new String[]{"create", "file-only", _files});
        CommandResults results =
                helper.ddoscli(new SupportBundleCreateFilesOnly().command(_files), false);
        if (ThrowCLIExceptionUtil.isFailure(results)) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
    }

    public void bundleCreateDefaultWithFiles(List<String> files) throws CLIException {
        // Joins the files the same way as bundleCreateFilesOnly. The default-with-files command
        // class then places the joined string into its single argument slot.
        String _files = StringUtils.join(files, " ");
        loggerEntry(name(), "bundle", new String[]{"create", "default", "with-files", _files});
        CommandResults results =
                helper.ddoscli(new SupportBundleCreateDefaultWithFiles().command(_files), false);
        if (ThrowCLIExceptionUtil.isFailure(results)) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
    }

    public void bundleCreateDefault() throws CLIException {
        loggerEntry(name(), "bundle", new String[]{"create", "default"});
        CommandResults results = helper.ddoscli(new SupportBundleCreateDefault().command(), false);
        if (ThrowCLIExceptionUtil.isFailure(results)) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
    }

    /**
     * The result code is checked before parsing, so a failed listing throws instead of handing
     * partial stdout to CLIObjectFactory.createBundleList.
     */
    public List<Bundle> bundleList() throws CLIException {
        loggerEntry(name(), "bundle", new String[]{"list"});
        CommandResults results = helper.ddoscli(new SupportBundleList().command(), false);
        if (results.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
        return CLIObjectFactory.createBundleList(results.getStdout());
    }

    public void bundleDelete(List<String> bundles) throws CLIException {
        // Bundle names are joined with single spaces, so ["b1","b2"] becomes "b1 b2" and one
        // command deletes both.
        String _files = StringUtils.join(bundles, " ");
        loggerEntry(name(), "bundle", new String[]{"delete", _files});
        CommandResults results = helper.ddoscli(new SupportBundleDelete().command(_files), false);
        if (ThrowCLIExceptionUtil.isFailure(results)) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
    }

    /**
     * Any nonzero result code throws before stdout is read. Otherwise
     * CLIObjectFactory.createCoredumpList parses stdout into the returned list.
     */
    public List<Coredump> coredumpList() throws CLIException {
        loggerEntry(name(), "coredump", new String[]{"List"});
        CommandResults results = helper.ddoscli(new SupportCoreDumpList().command(), false);
        if (results.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
        return CLIObjectFactory.createCoredumpList(results.getStdout());
    }

    public void coreDumpDelete(List<String> cores) throws CLIException {
        // Core names are joined with single spaces, so ["c1","c2"] becomes "c1 c2" and one delete
        // command covers both.
        String _cores = StringUtils.join(cores, " ");
        loggerEntry(name(), "coredump", new String[]{"delete", _cores});
        CommandResults results = helper.ddoscli(new SupportCoreDumpDelete().command(_cores), false);
        // Unlike bundleDelete, this checks the raw result code rather than isFailure, so any
        // nonzero code throws.
        if (results.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
    }

    /**
     * Takes no names, because the delete-all command class supplies the complete command line. Any
     * nonzero result code throws.
     */
    public void coreDumpDeleteAll() throws CLIException {
        loggerEntry(name(), "coredump", new String[]{"delete", "all"});
        CommandResults results =
                helper.ddoscli(new SupportCoreDumpDeleteAll().command(), false);
        if (results.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(results);
        }
    }
}

/*
 * Runs the appliance's system commands and turns their output into Java values. Each public method
 * follows the same path: log the entry through loggerEntry, build the command text from one of the
 * system cli classes, and run it through the shared helper's ddoscli. A bad exit code goes to
 * ThrowCLIExceptionUtil, and otherwise the method parses or trims stdout. Instances come only from
 * createSystemCLI, which passes the helper to the private constructor. Structured output goes to
 * CLIObjectFactory, while single values are cut out of stdout with string replacement.
 */
package com.emc.commons.dd.mm.command.system;

import com.emc.commons.dd.mm.command.CLI;
import com.emc.commons.dd.mm.command.CLIBase;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.CLIObjectFactory;
import com.emc.commons.dd.mm.command.system.cli.SystemPassphraseChange;
import com.emc.commons.dd.mm.command.system.cli.SystemPassphraseSet;
import com.emc.commons.dd.mm.command.system.cli.SystemPowerOff;
import com.emc.commons.dd.mm.command.system.cli.SystemReboot;
import com.emc.commons.dd.mm.command.system.cli.SystemShowHardware;
import com.emc.commons.dd.mm.command.system.cli.SystemShowManagingSystem;
import com.emc.commons.dd.mm.command.system.cli.SystemShowModelNo;
import com.emc.commons.dd.mm.command.system.cli.SystemShowSerialNo;
import com.emc.commons.dd.mm.command.system.cli.SystemShowUptime;
import com.emc.commons.dd.mm.command.system.cli.SystemShowVersion;
import com.emc.commons.dd.mm.command.system.cli.SystemStatus;
import com.emc.commons.dd.mm.command.system.cli.SystemUpgrade;
import com.emc.commons.dd.mm.command.system.cli.SystemUpgradeHistory;
import com.emc.commons.dd.mm.command.system.cli.SystemUpgradePrecheck;
import com.emc.commons.dd.mm.command.system.cli.SystemUpgradeStatus;
import com.emc.commons.dd.mm.command.util.ThrowCLIExceptionUtil;
import com.emc.commons.exec.CommandResults;

import java.util.List;

public class SystemCLI extends CLIBase {

    /**
     * Static factory and the only public way to build an instance; the helper is handed on to
     * CLIBase.
     */
    public static SystemCLI createSystemCLI(CLIHelper dd) throws CLIException {
        return new SystemCLI(dd);
    }

    @Override
    public String name() {
        return CLI.Keywords.SYSTEM.keyword();
    }

    public void reboot() throws CLIException {
        loggerEntry(name(), "reboot");
        CommandResults cr = helper.ddoscli(new SystemReboot().command(), false);
        // Any nonzero exit code counts as failure, and the full results are passed to
        // ThrowCLIExceptionUtil.
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
    }

    public void powerOff() throws CLIException {
        loggerEntry(name(), "poweroff");
        CommandResults cr = helper.ddoscli(new SystemPowerOff().command(), false);
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
    }

    public Uptime uptime() throws CLIException {
        loggerEntry(name(), "show", new String[] { "uptime" });
        CommandResults cr = helper.ddoscli(new SystemShowUptime().command(), false);
        // Exit code 51 is let through as well as 0, so its stdout is still parsed into an Uptime.
        if (cr.getResultCode() != 0 && cr.getResultCode() != 51) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
        // Trimming removes surrounding whitespace and newlines before the factory parses the text.
        return CLIObjectFactory.createUptime(cr.getStdout().trim());
    }

    public String modelno() throws CLIException {
        loggerEntry(name(), "show", new String[] { "modelno" });
        CommandResults cr = helper.ddoscli(new SystemShowModelNo().command(), false);
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
        // Drops the label and trims, so stdout of 'Model number: X' plus a newline returns 'X';
        // output without the label is only trimmed.
        return cr.getStdout().replace("Model number:", "").trim();
    }

    public String serialno() throws CLIException {
        loggerEntry(name(), "show", new String[] { "serialno" });
        CommandResults cr = helper.ddoscli(new SystemShowSerialNo().command(), false);
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
        return cr.getStdout().replace("Serial number:", "").trim();
    }

    public String version() throws CLIException {
        loggerEntry(name(), "show", new String[] { "version" });
        CommandResults cr = helper.ddoscli(new SystemShowVersion().command(), false);
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
        // Removes the OS name prefix and every newline, then trims; multi-line output is therefore
        // joined into one line with no separator.
        return cr.getStdout().replace("Data Domain OS ", "").replace("\n", "").trim();
    }

    public Status status() throws CLIException {
        loggerEntry(name(), "status");
        CommandResults cr = helper.ddoscli(new SystemStatus().command(), false);
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
        // Passes the raw, untrimmed stdout to the factory, as hardware, upgradeStatus and
        // upgradeHistory also do.
        return CLIObjectFactory.createStatus(cr.getStdout());
    }

    public List<Hardware> hardware() throws CLIException {
        loggerEntry(name(), "show", new String[] { "hardware" });
        CommandResults cr = helper.ddoscli(new SystemShowHardware().command(), false);
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
        return CLIObjectFactory.createHardware(cr.getStdout());
    }

    public void upgrade(boolean precheck, String file, boolean force) throws CLIException {
        // The log gets empty strings for unset flags and the file wrapped in double quotes; the
        // quotes are added only for logging.
        loggerEntry(name(), "upgrade",
                new String[] { precheck ? "precheck" : "", '"' + file + '"', force ? "force true" : "" });
        CommandResults cr;
        // precheck selects the precheck command instead of the upgrade itself, and force goes to
        // the constructor of either one. Unlike the other methods, this calls the one-argument
        // ddoscli overload.
        if (precheck) {
            cr = helper.ddoscli(new SystemUpgradePrecheck(force).command(file));
        } else {
            cr = helper.ddoscli(new SystemUpgrade(force).command(file));
        }
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
    }

    public UpgradeStatus upgradeStatus() throws CLIException {
        loggerEntry(name(), "upgrade", new String[] { "status" });
        CommandResults cr = helper.ddoscli(new SystemUpgradeStatus().command(), false);
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
        return CLIObjectFactory.createUpgradeStatus(cr.getStdout());
    }

    public List<UpgradeHistory> upgradeHistory() throws CLIException {
        loggerEntry(name(), "upgrade", new String[] { "history" });
        CommandResults cr = helper.ddoscli(new SystemUpgradeHistory().command(), false);
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
        return CLIObjectFactory.createUpgradeHistory(cr.getStdout());
    }

    public String managing_system() throws CLIException {
        loggerEntry(name(), "show", new String[] { "managing-system" });
        CommandResults cr = helper.ddoscli(new SystemShowManagingSystem().command(), false);
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
        // Every newline is removed before trimming, so multi-line output is joined into one
        // string.
        return cr.getStdout().replace("\n", "").trim();
    }

    public void passphraseSet(String passphrase) throws CLIException {
        // Only the subcommand name is logged; the passphrase itself goes only into the command
        // text.
        loggerEntry(name(), "passphrase", new String[] { "set" });
        CommandResults cr = helper.ddoscli(new SystemPassphraseSet().command(passphrase), false);
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
    }

    public void passphraseChange(String passphrase) throws CLIException {
        loggerEntry(name(), "passphrase", new String[] { "change" });
        CommandResults cr = helper.ddoscli(new SystemPassphraseChange().command(passphrase), false);
        if (cr.getResultCode() != 0) {
            ThrowCLIExceptionUtil.throwCLIException(cr);
        }
    }

    /**
     * Private, so construction goes through createSystemCLI.
     */
    private SystemCLI(CLIHelper ddr) throws CLIException {
        super(ddr);
    }

}

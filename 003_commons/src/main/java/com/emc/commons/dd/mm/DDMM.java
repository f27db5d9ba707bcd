package com.emc.commons.dd.mm;

import com.emc.commons.dd.DataDomain;
import com.emc.commons.dd.mm.command.CLIException;
import com.emc.commons.dd.mm.command.CLIHelper;
import com.emc.commons.dd.mm.command.alerts.Alert;
import com.emc.commons.dd.mm.command.alerts.AlertsCLI;
import com.emc.commons.dd.mm.command.alerts.LastScope;
import com.emc.commons.dd.mm.command.config.ConfigCLI;
import com.emc.commons.dd.mm.command.ddboost.DDBoostCLI;
import com.emc.commons.dd.mm.command.disk.BenchmarkRequirements;
import com.emc.commons.dd.mm.command.disk.BenchmarkShowDetailed;
import com.emc.commons.dd.mm.command.disk.DiskCLI;
import com.emc.commons.dd.mm.command.disk.DiskHardware;
import com.emc.commons.dd.mm.command.disk.DiskStatus;
import com.emc.commons.dd.mm.command.filesys.FSStatus;
import com.emc.commons.dd.mm.command.filesys.FSUptime;
import com.emc.commons.dd.mm.command.filesys.FilesysCli;
import com.emc.commons.dd.mm.command.help.HelpCLI;
import com.emc.commons.dd.mm.command.license.Feature;
import com.emc.commons.dd.mm.command.license.LicenseCLI;
import com.emc.commons.dd.mm.command.license.LicenseDetail;
import com.emc.commons.dd.mm.command.nfs.NFSPorts;
import com.emc.commons.dd.mm.command.nfs.NfsCLI;
import com.emc.commons.dd.mm.command.priv.PrivCLI;
import com.emc.commons.dd.mm.command.storage.StorageAll;
import com.emc.commons.dd.mm.command.storage.StorageCli;
import com.emc.commons.dd.mm.command.storage.StorageSummary;
import com.emc.commons.dd.mm.command.support.Bundle;
import com.emc.commons.dd.mm.command.support.Coredump;
import com.emc.commons.dd.mm.command.support.SupportCLI;
import com.emc.commons.dd.mm.command.system.Hardware;
import com.emc.commons.dd.mm.command.system.Status;
import com.emc.commons.dd.mm.command.system.SystemCLI;
import com.emc.commons.dd.mm.command.system.UpgradeHistory;
import com.emc.commons.dd.mm.command.system.UpgradeStatus;
import com.emc.commons.dd.mm.command.system.Uptime;
import com.emc.commons.dd.mm.command.user.UserCLI;
import com.emc.commons.dd.mm.command.user.UserDetail;
import com.emc.commons.dd.mm.command.user.options.IUserCreateOption;
import com.emc.commons.dd.mm.i18n.DDManagementServiceResource;
import com.emc.commons.dd.mm.util.DDMMFileSysStatus;
import com.emc.commons.dd.mm.util.DDMMUserRole;

import java.net.ConnectException;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is the actual implementation to manage a DDR machine.
 */
public class DDMM implements IDDMM {
    /**
     * The log manager.
     */
    protected static Logger logger = LoggerFactory.getLogger(DDMM.class);

    /**
     * The error message that indicates a wrong spindle group number.
     **/
    private static final String BAD_SPINDLE_GROUP_NUM = DDManagementServiceResource
	    .getString("ddr.disk.set.spindle.group.range.check.failed");

    /**
     * The data domain for which the session instance holds data.
     */
    private final DataDomain ddr;

    /**
     * The specialized classes to get data.
     */
    private CLIHelper helper = null;
    /**
     * The shutdown hook registered by open().
     */
    private Thread shutdownHook = null;
    /**
     * These handler fields stay null until open() assigns them.
     */
    private AlertsCLI alerts = null;
    private ConfigCLI config = null;
    private DDBoostCLI ddboost = null;
    private DiskCLI disk = null;
    private FilesysCli filesys = null;
    private HelpCLI help = null;
    private LicenseCLI license = null;
    private NfsCLI nfs = null;
    private PrivCLI priv = null;
    private StorageCli storage = null;
    private SupportCLI support = null;
    private SystemCLI system = null;
    private UserCLI user = null;

    /**
     * The constructor.
     * 
     * @param ddr The data domain for which the session instance holds data.
     */
    public DDMM(final DataDomain ddr) {
	this.ddr = ddr;
    }

    /**
     * Connects to the data domain and creates the command handlers.
     * 
     * @throws DDMMException when it fails to connect to DD systems management server
     */
    public void open() throws DDMMException {
	// Each call registers a fresh shutdown hook below, so calling open() repeatedly leaves one
	// hook per call, and each of them invokes close() when the JVM exits.
	try {
	    // The helper has to exist and be connected before any handler is built, because every
	    // handler below is created from this same helper instance.
	    helper = CLIHelper.createDDSHCli(ddr);
	    // If connect() throws, none of the handler fields are assigned and they stay null; the
	    // command methods therefore depend on open() having completed without an exception.
	    helper.connect();
	    // All handlers share the one connection owned by the helper, so disconnecting the helper
	    // in close() ends the session for every handler at once.
	    alerts = AlertsCLI.createAlertsCLI(helper);
	    config = ConfigCLI.createConfigCLI(helper);
	    ddboost = DDBoostCLI.createDDBoostCLI(helper);
	    disk = DiskCLI.createDiskCLI(helper);
	    filesys = FilesysCli.createFilesysCli(helper);
	    help = HelpCLI.createHelpCLI(helper);
	    license = LicenseCLI.createLicenseCLI(helper);
	    nfs = NfsCLI.createNfsCLI(helper);
	    priv = PrivCLI.createPrivCLI(helper);
	    storage = StorageCli.createStorageCli(helper);
	    support = SupportCLI.createSupportCLI(helper);
	    system = SystemCLI.createSystemCLI(helper);
	    user = UserCLI.createUserCLI(helper);

	    // the hook to call close()
	    final Thread hook = new Thread() {
		@Override
		public void run() {
		    close();
		}
	    };
	    // The hook thread is never started here. The runtime starts it at shutdown.
	    Runtime.getRuntime().addShutdownHook(hook);
	    shutdownHook = hook;
	    hook.join();
	} catch (final CLIException e) {
	    // Only the message is carried into the DDMMException; the CLIException is not attached as
	    // its cause. The same mapping is used by every command method below.
	    throw new DDMMException(e.getMessage());
	} catch (final ConnectException e) {
	    throw new DDMMException(e.getMessage());
	} catch (final InterruptedException ignore) {
	}
    }

    /**
     * This overload passes the password bytes on to the privilege handler, while the overload
     * below sets the privilege without one.
     */
    public void privilegeSet(final String privilege, final byte[] passwd) throws DDMMException {
	try {
	    priv.set(privilege, passwd);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    public void privilegeSet(final String privilege) throws DDMMException {
	try {
	    priv.set(privilege);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Disconnect the session and release all resources occupied by it..
     */
    public void close() {
	// The null check lets close() be called before open() or after a failed open(). An explicit
	// close() removes the shutdown hook, so close() does not run again when the JVM exits.
	if (shutdownHook != null) {
	    try {
		Runtime.getRuntime().removeShutdownHook(shutdownHook);
	    } catch (final IllegalStateException ignore) {
		// the JVM is already shutting down
	    }
	    shutdownHook = null;
	}
	if (helper != null) {
	    helper.disconnect();
	}
    }

    /**
     * Implements the "alerts clear" command.
     */
    public void alertsClear(final int[] alertId) throws DDMMException {
	try {
	    alerts.clear(alertId);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "alerts show current detailed" command.
     */
    public List<Alert> alertsShowCurrentDetailed() throws DDMMException {
	try {
	    return alerts.currentDetailed();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "alerts show current detailed" command.
     * 
     * @param alertId The IDs of the current alerts to be shown.
     */
    public List<Alert> alertsShowCurrentDetailed(final int[] alertId) throws DDMMException {
	try {
	    return alerts.currentDetailed(alertId);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "alerts show history" command.
     */
    public List<Alert> alertsShowHistoryDetailed() throws DDMMException {
	try {
	    return alerts.historyDetailed();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "alerts show history" command.
     * 
     * @param n The amount of time in the past for which all alerts should be shown.
     * @param scope The time scope (hours, days, weeks).
     */
    public List<Alert> alertsShowHistoryDetailed(final int n, final LastScope scope) throws DDMMException {
	try {
	    return alerts.historyDetailed(n, scope);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "alerts show history" command.
     * 
     * @param start The start timestamp.
     * @param end The end timestamp.
     */
    public List<Alert> alertsShowHistoryDetailed(final String start, final String end) throws DDMMException {
	try {
	    return alerts.historyDetailed(start, end);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config reset admin-email" command.
     */
    public void configResetAdminEmail() throws DDMMException {
	try {
	    // The keyword is passed as the command argument, so it must match the system's spelling
	    // exactly, hyphen included.
	    config.reset("admin-email");
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config reset admin-host" command.
     */
    public void configResetAdminHost() throws DDMMException {
	try {
	    // Same rule as above: the keyword is sent verbatim and must keep its hyphenated form.
	    config.reset("admin-host");
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config reset location" command.
     */
    public void configResetLocation() throws DDMMException {
	try {
	    config.reset("location");
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config reset mailserver" command.
     **/
    public void configResetMailServer() throws DDMMException {
	try {
	    config.reset("mailserver");
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config reset timezone" command.
     */
    public void configResetTimezone() throws DDMMException {
	try {
	    config.reset("timezone");
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config set location" command.
     * 
     * @param location The location of this data domain.
     */
    public void configSetLocation(final String location) throws DDMMException {
	try {
	    config.location(location);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config show location" command.
     */
    public String configShowLocation() throws DDMMException {
	try {
	    return config.location();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config set mailserver" command.
     * 
     * @param mailserver The address of the mail server.
     */
    public void configSetMailServer(final String mailserver) throws DDMMException {
	try {
	    config.mailserver(mailserver);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config show mailserver" command.
     */
    public String configShowMailServer() throws DDMMException {
	try {
	    return config.mailserver();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config set timezone" command.
     * 
     * @param timezone The name of the timezone.
     */
    public void configSetTimezone(final String timezone) throws DDMMException {
	try {
	    config.timezone(timezone);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config show timezone" command.
     */
    public String configShowTimezone() throws DDMMException {
	try {
	    return config.timezone();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config set admin-host" command.
     * 
     * @param adminhost
     */
    public void configSetAdminHost(final String adminhost) throws DDMMException {
	try {
	    config.admin_host(adminhost);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config show admin-host" command.
     */
    public String configShowAdminHost() throws DDMMException {
	try {
	    return config.admin_host();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config set admin-email" command.
     * 
     * @param adminemail
     */
    public void configSetAdminEmail(final String adminemail) throws DDMMException {
	try {
	    config.admin_email(adminemail);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "config show admin-email" command.
     */
    public String configShowAdminEmail() throws DDMMException {
	try {
	    return config.admin_email();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "ddboost disable" command.
     */
    public void ddboostDisable() throws DDMMException {
	try {
	    ddboost.disable();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "ddboost set user-name" command.
     * 
     * @param username
     */
    public void ddboostSetUserName(final String username) throws DDMMException {
	try {
	    ddboost.setUserName(username);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "ddboost show user-name" command.
     */
    public String ddboostShowUserName() throws DDMMException {
	try {
	    return ddboost.showUserName();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "ddboost enable" command.
     */
    public void ddboostEnable() throws DDMMException {
	try {
	    ddboost.enable();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "ddboost status" command.
     */
    public DDMMFileSysStatus ddboostStatus() throws DDMMException {
	try {
	    // The handler reports a boolean, which is mapped onto the two-state enum: true becomes
	    // ENABLED and false becomes DISABLED.
	    return ddboost.status() ? DDMMFileSysStatus.ENABLED : DDMMFileSysStatus.DISABLED;
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "ddboost user assign" command.
     */
    public void ddboostUserAssign(final List<String> users) throws DDMMException {
	try {
	    ddboost.userAssign(users);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "ddboost user option reset" command.
     */
    public void ddboostUserOptionReset(final String userName, final String tenantUnit) throws DDMMException {
	try {
	    ddboost.userOptionReset(userName, tenantUnit);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "ddboost user option set" command.
     */
    public void ddboostUserOptionSet(final String userName, final String tenantUnit) throws DDMMException {
	try {
	    ddboost.userOptionSet(userName, tenantUnit);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "ddboost user show" command.
     */
    public List<String> ddboostUserShow() throws DDMMException {
	try {
	    return ddboost.userShow();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "ddboost user show" command.
     */
    public List<String> ddboostUserShow(final String tenantUnit) throws DDMMException {
	try {
	    return ddboost.userShow(tenantUnit);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "ddboost user unassign" command.
     */
    public void ddboostUserUnassign(final List<String> users) throws DDMMException {
	try {
	    ddboost.userUnassign(users);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "disk benchmark show requirements" command.
     */
    public List<BenchmarkRequirements> diskBenchmarkShowRequirements() throws DDMMException {
	try {
	    return disk.showRequirements();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "disk rescan" command.
     */
    public void diskRescan() throws DDMMException {
	try {
	    disk.rescan();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "disk set" command.
     * 
     * @param deviceName The device name.
     * @param spindleGroup The spindle group number.
     */
    public void diskSet(final String deviceName, final int spindleGroup) throws DDMMException {
	// the spindle group must lie within 1..16
	if (spindleGroup < 1 || spindleGroup > 16) {
	    // The range check runs before anything is sent, so a value such as 0 or 17 never reaches
	    // the system. The rejected number is inserted into the localized message through
	    // MessageFormat.
	    throw new DDMMException(MessageFormat.format(BAD_SPINDLE_GROUP_NUM, spindleGroup));
	}
	try {
	    // The device name is not checked here; only the spindle group number is validated locally.
	    disk.set(deviceName, spindleGroup);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "disk show hardware" command.
     */
    public List<DiskHardware> diskShowHardware() throws DDMMException {
	try {
	    return disk.hardware();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "disk status" command.
     */
    public DiskStatus diskStatus() throws DDMMException {
	try {
	    return disk.status();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "disk benchmark start" command.
     */
    public void diskBenchmarkStart(final String devices) throws DDMMException {
	try {
	    disk.startBenchmark(devices);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "disk benchmark stop" command.
     */
    public void diskBenchmarkStop() throws DDMMException {
	try {
	    disk.stopBenchmark();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "disk benchmark watch" command.
     */
    public void diskBenchmarkWatch() throws DDMMException {
	try {
	    disk.watchBenchmark();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "disk benchmark show detailed" command.
     */
    public BenchmarkShowDetailed diskBenchmarkShowDetailed() throws DDMMException {
	try {
	    // This command always requests the detailed form by passing true.
	    return disk.showDetail(true);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "filesys create" command.
     */
    public void filesysCreate() throws DDMMException {
	try {
	    filesys.create();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "filesys destroy" command.
     */
    public void filesysDestroy(final boolean andZero) throws DDMMException {
	try {
	    filesys.destroy(andZero);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "filesys enable" command.
     */
    public void filesysEnable() throws DDMMException {
	try {
	    filesys.enable();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "filesys disable" command.
     */
    public void filesysDisable() throws DDMMException {
	try {
	    filesys.disable();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "filesys expand" command.
     */
    public void filesysExpand() throws DDMMException {
	try {
	    filesys.expand();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "filesys restart" command.
     */
    public void filesysRestart() throws DDMMException {
	try {
	    filesys.restart();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "filesys status" command.
     */
    public FSStatus filesysStatus() throws DDMMException {
	try {
	    return filesys.status();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "filesys uptime" command.
     */
    public FSUptime filesysUptime() throws DDMMException {
	try {
	    return filesys.uptime();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "license add" command.
     */
    public void licenseAdd(final String[] licenses) throws DDMMException {
	try {
	    license.add(licenses);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "license show" command.
     */
    public List<LicenseDetail> licenseShow() throws DDMMException {
	try {
	    return license.show();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "nfs enable" command.
     */
    public void nfsEnable() throws DDMMException {
	try {
	    nfs.enable();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "nfs disable" command.
     */
    public void nfsDisable() throws DDMMException {
	try {
	    nfs.disable();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "nfs add" command.
     */
    public void nfsAdd(final Path path, final List<String> clients) throws DDMMException {
	// Delegates to the three-argument form with an empty, new options list, so the export is added
	// with no extra options.
	nfsAdd(path, clients, new ArrayList<String>());
    }

    /**
     * Implements the "nfs add" command.
     */
    public void nfsAdd(final Path path, final List<String> clients, final List<String> options) throws DDMMException {
	try {
	    nfs.add(path, clients, options);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "nfs del" command.
     */
    public int nfsDel(final Path path, final List<String> clients) throws DDMMException {
	try {
	    // The count comes straight from the handler and is returned unchanged.
	    return nfs.del(path, clients);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "nfs show ports" command.
     */
    public NFSPorts nfsShowPort() throws DDMMException {
	try {
	    return nfs.showPort();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "license capacity" command.
     */
    public long licenseCapacity() throws DDMMException {
	try {
	    return license.capacity();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "license del" command.
     */
    public void licenseDel(final Feature feature, final String licenseCode) throws DDMMException {
	try {
	    license.del(feature, licenseCode);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "license del" command.
     */
    public void licenseDel(final String[] licenses) throws DDMMException {
	try {
	    license.del(licenses);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "license reset" command.
     */
    public void licenseReset() throws DDMMException {
	try {
	    license.reset();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "storage show summary" command.
     */
    public StorageSummary storageShowSummary() throws DDMMException {
	try {
	    return storage.showSummary();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "storage show all" command.
     */
    public StorageAll storageShowAll() throws DDMMException {
	try {
	    return storage.showAll();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "storage add" command.
     */
    public void storageAdd(final String device) throws DDMMException {
	try {
	    storage.add(device);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "storage remove" command.
     */
    public void storageRemove(final String device) throws DDMMException {
	try {
	    storage.remove(device);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "support bundle create" command.
     */
    public void supportBundleCreate() throws DDMMException {
	try {
	    // The no-argument form calls the traces-only variant, while the overload below calls the
	    // files-only variant with the given list.
	    support.bundleCreateTracesOnly();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "support bundle create" command.
     */
    public void supportBundleCreate(final List<String> files) throws DDMMException {
	try {
	    support.bundleCreateFilesOnly(files);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "support bundle create default" command.
     */
    public void supportBundleCreateDefault() throws DDMMException {
	try {
	    // The default bundle without files; the overload below adds the given files to the default
	    // content.
	    support.bundleCreateDefault();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "support bundle create default" command.
     */
    public void supportBundleCreateDefault(final List<String> files) throws DDMMException {
	try {
	    support.bundleCreateDefaultWithFiles(files);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "support bundle list" command.
     */
    public List<Bundle> supportBundleList() throws DDMMException {
	try {
	    return support.bundleList();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "support bundle delete" command.
     */
    public void supportBundleDelete(final List<String> bundles) throws DDMMException {
	try {
	    support.bundleDelete(bundles);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "support coredump list" command.
     */
    public List<Coredump> supportCoreDumpList() throws DDMMException {
	try {
	    return support.coredumpList();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "support coredump delete" command.
     */
    public void supportCoreDumpDelete(final List<String> cores) throws DDMMException {
	try {
	    support.coreDumpDelete(cores);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system show uptime" command.
     */
    public Uptime systemShowUptime() throws DDMMException {
	try {
	    return system.uptime();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system passphrase change" command.
     */
    public void systemPassphraseChange(final String passphrase) throws DDMMException {
	try {
	    system.passphraseChange(passphrase);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system passphrase set" command.
     */
    public void systemPassphraseSet(final String passphrase) throws DDMMException {
	try {
	    system.passphraseSet(passphrase);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system poweroff" command.
     */
    public void systemPowerOff() throws DDMMException {
	try {
	    system.powerOff();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system reboot" command.
     */
    public void systemReboot() throws DDMMException {
	try {
	    system.reboot();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system show serialno" command.
     */
    public String systemShowSerialNo() throws DDMMException {
	try {
	    return system.serialno();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system show modelno" command.
     */
    public String systemShowModelNo() throws DDMMException {
	try {
	    return system.modelno();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system show version" command.
     */
    public String systemShowVersion() throws DDMMException {
	try {
	    return system.version();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system show managing-system" command.
     */
    public String systemShowManagingSystem() throws DDMMException {
	try {
	    return system.managing_system();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system status" command.
     */
    public Status systemStatus() throws DDMMException {
	try {
	    return system.status();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system upgrade" command.
     */
    public void systemUpgrade(final Boolean precheck, final String file, final Boolean force) throws DDMMException {
	try {
	    // The Boolean arguments are boxed and passed through as they are, including null.
	    system.upgrade(precheck, file, force);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system upgrade status" command.
     */
    public UpgradeStatus systemUpgradeStatus() throws DDMMException {
	try {
	    return system.upgradeStatus();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system upgrade history" command.
     */
    public List<UpgradeHistory> systemUpgradeHistory() throws DDMMException {
	try {
	    return system.upgradeHistory();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "system show hardware" command.
     */
    public List<Hardware> systemShowHardware() throws DDMMException {
	try {
	    return system.hardware();
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "user change password" command.
     */
    public void userChangePassword(final String username, final byte[] newPassword) throws DDMMException {
	try {
	    // The password bytes are turned into a String with the platform default charset before
	    // being sent. userAdd, by contrast, passes its byte array on unchanged.
	    user.changePassword(username, new String(newPassword));
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "user change role" command.
     */
    public void userChangeRole(final String username, final DDMMUserRole role) throws DDMMException {
	try {
	    user.changeRole(username, role);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "user add" command.
     */
    public void userAdd(final String username, final byte[] password, final DDMMUserRole role, final IUserCreateOption[] options)
	    throws DDMMException {
	try {
	    // The password stays a byte array here, and the role and options go to the handler as
	    // given.
	    user.add(username, password, role, options);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "user show detailed" command.
     */
    public UserDetail userShowDetail(final String username) throws DDMMException {
	try {
	    return user.showDetailed(username);
	} catch (final CLIException e) {
	    throw new DDMMException(e.getMessage());
	}
    }

    /**
     * Implements the "help" command.
     */
    public String help() {
	// Unlike the other commands, help declares no checked exception and performs no exception
	// mapping.
	return help.help();
    }

    /**
     * Implements the "help" command.
     */
    public String help(final String keyword) {
	return help.help(keyword);
    }

}

package com.emc.commons.dd.mm;

import com.emc.commons.dd.mm.command.alerts.Alert;
import com.emc.commons.dd.mm.command.alerts.LastScope;
import com.emc.commons.dd.mm.command.disk.BenchmarkRequirements;
import com.emc.commons.dd.mm.command.disk.BenchmarkShowDetailed;
import com.emc.commons.dd.mm.command.disk.DiskHardware;
import com.emc.commons.dd.mm.command.disk.DiskStatus;
import com.emc.commons.dd.mm.command.filesys.FSStatus;
import com.emc.commons.dd.mm.command.filesys.FSUptime;
import com.emc.commons.dd.mm.command.license.Feature;
import com.emc.commons.dd.mm.command.license.LicenseDetail;
import com.emc.commons.dd.mm.command.nfs.NFSPorts;
import com.emc.commons.dd.mm.command.storage.StorageAll;
import com.emc.commons.dd.mm.command.storage.StorageSummary;
import com.emc.commons.dd.mm.command.support.Bundle;
import com.emc.commons.dd.mm.command.support.Coredump;
import com.emc.commons.dd.mm.command.system.Hardware;
import com.emc.commons.dd.mm.command.system.Status;
import com.emc.commons.dd.mm.command.system.UpgradeHistory;
import com.emc.commons.dd.mm.command.system.UpgradeStatus;
import com.emc.commons.dd.mm.command.system.Uptime;
import com.emc.commons.dd.mm.command.user.UserDetail;
import com.emc.commons.dd.mm.command.user.options.IUserCreateOption;
import com.emc.commons.dd.mm.util.DDMMFileSysStatus;
import com.emc.commons.dd.mm.util.DDMMUserRole;

import java.nio.file.Path;
import java.util.List;

/**
 * Method names follow the command groups listed under help(), such as alerts, disk, filesys, nfs,
 * system and user. Every operation reports failure as DDMMException.
 */
public interface IDDMM {

//    [type] <string>  common subcommands. enter ‘help misc’ for more details
//
// alerts [command]            view and modify the current status of alerts
// config [command]            configure parameters of system
// ddboost [command]           control DDBoost
// disk [command]              perform disk operations
// filesys [command]           perform operations
// license [command]           add, delete, and show licenses
// log [command]               refresh a system’s log message display
// nfs [command]               administrate NFS clients
// ntp [command]               view and manage ntp peers
// perf [command]              performance status commands
// pool [command]              create/modify storage pools
// scsitarget [command]        perform scsi target operations
// snapshot [command]          manage snapshots
// space [command]             space capacity commands
// storage [command]           configure storage devices
// support [command]           generate support bundles and view system logs
// system [command]            administrate system
// user [command]              manage users
// vdisk [command]             vdisk management
// vtl [command]               configure VTL
String help();

//    [type]  <string>  [argument]
//    [where]           common subcommands. enter ‘help misc’ for more details
//    [key]             [argument]
//    alerts            view and modify the current status of alerts
//    config            configure parameters of system
//    ddboost           control DDBoost
//    disk              perform disk operations
//    filesys           perform operations
//    license           add, delete, and show licenses
//    log               refresh a system’s log message display
//    nfs               administrate NFS clients
//    ntp               view and manage ntp peers
//    perf              performance status commands
//    pool              create/modify storage pools
//    scsitarget        perform scsi target operations
//    snapshot          manage snapshots
//    space             space capacity commands
//    storage           configure storage devices
//    support           generate support bundles and view system logs
//    system            administrate system
//    user              manage users
//    vdisk             vdisk management
//    vtl               configure VTL
String help(String command);

/**
 * DDMMService calls this once, before it caches the module. If it throws, nothing is cached.
 */
void open() throws DDMMException;

/**
 * The password is passed as bytes, the same form DDCredentials keeps it in.
 */
void privilegeSet(String userName, byte[] pwd) throws DDMMException;

/**
 * Single-argument form that takes only the system password as a string.
 */
void privilegeSet(String sysPasswd) throws DDMMException;

/**
 * Declares no checked exception, so it can be called during cleanup without a catch. DDMMService
 * calls it when removing a module.
 */
void close();

/** delete alert with given alertIds
 *
 * @param alertIds   list of alerts to delete
 */
void alertsClear(int[] alertIds) throws DDMMException;

/** display details of all current alerts */
List<Alert> alertsShowCurrentDetailed() throws DDMMException;

/** display details of specific alerts
 *
 * @param alertIds   list of alerts to display
 */
List<Alert> alertsShowCurrentDetailed(int[] alertIds) throws DDMMException;

/** Display details of all alerts in the alerts history list */
List<Alert> alertsShowHistoryDetailed() throws DDMMException;

/** display details of alerts
 *
 * @param n the number of items
 * @param spec last n hours|days
 */
List<Alert> alertsShowHistoryDetailed(int n, LastScope spec) throws DDMMException;

/** display details of alerts
 *
 * @param startDate of the report date range
 * @param prt for formatted output (paging/no-paging)
 */
List<Alert> alertsShowHistoryDetailed(String startDate, String prt) throws DDMMException;

/** reset the administration email address of the system to its default value; */
void configResetAdminEmail() throws DDMMException;

/** reset the administration host of the system to its default value; */
void configResetAdminHost() throws DDMMException;

/** reset the location string to its default value */
void configResetLocation() throws DDMMException;

/** reset the mail server to its default value */
void configResetMailServer() throws DDMMException;

/** reset the timezone to its default value*/
void configResetTimezone() throws DDMMException;

/** set the location of the system to location */
void configSetLocation(String location) throws DDMMException;

/** show the location of the system*/
String configShowLocation() throws DDMMException;

/** set the mail server of the system to mail server */
void configSetMailServer(String mailServer) throws DDMMException;

/** show the mail server of the system */
String configShowMailServer() throws DDMMException;

/** set the timezone to timezone */
void configSetTimezone(String timezone) throws DDMMException;

/** show the timezone */
String configShowTimezone() throws DDMMException;

/** set the administration host of the system to host */
void configSetAdminHost(String adminHost) throws DDMMException;

/** show the administration host of the system */
String configShowAdminHost() throws DDMMException;

/** set the administration email address of the system to email*/
void configSetAdminEmail(String adminEmail) throws DDMMException;

/** show the administration email address of the system */
String configShowAdminEmail() throws DDMMException;

/** set DDBoost user on local DDR */
@Deprecated
void ddboostSetUserName(String username) throws DDMMException;

/** show the current user of DDBoost */
@Deprecated
String ddboostShowUserName() throws DDMMException;

/** enable the ddboost service on DDR instance */
void ddboostEnable() throws DDMMException;

/** disable the ddboost service on DDR instance */
void ddboostDisable() throws DDMMException;

/** display current ddboost status */
DDMMFileSysStatus ddboostStatus() throws DDMMException;

/** assign list of users to DDBoost configuration */
void ddboostUserAssign(List<String> user) throws DDMMException;

/** resets ddboost configuration by removing specified property from user
 * examples:
 * ddboostUserOptionReset("*", "dfc");
 * ddboostUserOptionReset("user9", "encryptionStrength");
 */
void ddboostUserOptionReset(String username, String prop) throws DDMMException;

/** configures specified option to given value for user(s) of ddboost
 * examples:
 * ddboostUserOptionSet("*", "dfc=false")
 * ddboostUserOptionSet("user9", "encryptionStrength=none")
 */
void ddboostUserOptionSet(String username, String properties) throws DDMMException;

/** display list of user configurations for ddboost */
List<String> ddboostUserShow() throws DDMMException;

/** display configuration & options for specified ddboost user */
List<String> ddboostUserShow(String username) throws DDMMException;

/** removes mapping of ddboost configuration list of users */
void ddboostUserUnassign(List<String> user) throws DDMMException;

/** prerequisites for running benchmarks */
List<BenchmarkRequirements> diskBenchmarkShowRequirements() throws DDMMException;

/** rescan disks for changes in storage */
void diskRescan() throws DDMMException;

/** sets the power saving time for specified disk
 * examples:
 * disk spindown set l2.d0 60
 * disk spindown set disk * 30
 */
void diskSet(String parameter, int value) throws DDMMException;

/**
 * Returns one entry per disk, while diskStatus returns a single summary.
 */
List<DiskHardware> diskShowHardware() throws DDMMException;

DiskStatus diskStatus() throws DDMMException;

/**
 * Takes fileTarget as a plain string. The benchmark calls that follow are start, watch, stop and
 * show-detailed.
 */
void diskBenchmarkStart(String fileTarget) throws DDMMException;

void diskBenchmarkStop() throws DDMMException;

void diskBenchmarkWatch() throws DDMMException;

BenchmarkShowDetailed diskBenchmarkShowDetailed() throws DDMMException;


void filesysCreate() throws DDMMException;

/**
 * bypassPrompt decides whether the destroy proceeds without the confirmation prompt.
 */
void filesysDestroy(boolean bypassPrompt) throws DDMMException;

void filesysEnable() throws DDMMException;

void filesysDisable() throws DDMMException;

void filesysExpand() throws DDMMException;

void filesysRestart() throws DDMMException;

FSStatus filesysStatus() throws DDMMException;

FSUptime filesysUptime() throws DDMMException;

/**
 * Several license strings can be added in one call.
 */
void licenseAdd(String[] licenses) throws DDMMException;

List<LicenseDetail> licenseShow() throws DDMMException;

void nfsEnable() throws DDMMException;

void nfsDisable() throws DDMMException;

/**
 * Adds the path for the listed clients. The three-argument form also takes a protocol list.
 */
void nfsAdd(Path path, List<String> clients) throws DDMMException;

void nfsAdd(Path path, List<String> clients, List<String> protocol) throws DDMMException;

/**
 * Unlike nfsAdd, this returns an int result.
 */
int nfsDel(Path path, List<String> clients) throws DDMMException;

NFSPorts nfsShowPort() throws DDMMException;

/**
 * Returned as a long, so values beyond the int range do not overflow.
 */
long licenseCapacity() throws DDMMException;

/**
 * Takes a Feature together with the string feature1. The array form below removes several features
 * in one call.
 */
void licenseDel(Feature feature, String feature1) throws DDMMException;

void licenseDel(String[] feature) throws DDMMException;

void licenseReset() throws DDMMException;

StorageSummary storageShowSummary() throws DDMMException;

StorageAll storageShowAll() throws DDMMException;

void storageAdd(String tierGroup) throws DDMMException;

void storageRemove(String disk) throws DDMMException;

/**
 * The list-taking variants pass contents to choose what goes into the bundle. The Default variants
 * are separate commands.
 */
void supportBundleCreate() throws DDMMException;

void supportBundleCreate(List<String> contents) throws DDMMException;

void supportBundleCreateDefault() throws DDMMException;

void supportBundleCreateDefault(List<String> contents) throws DDMMException;

List<Bundle> supportBundleList() throws DDMMException;

/**
 * Bundles are named as strings, in the form supportBundleList reports them.
 */
void supportBundleDelete(List<String> bundles) throws DDMMException;

List<Coredump> supportCoreDumpList() throws DDMMException;

/**
 * Core dumps are named as strings, in the form supportCoreDumpList reports them.
 */
void supportCoreDumpDelete(List<String> coredumps) throws DDMMException;

Uptime systemShowUptime() throws DDMMException;

/**
 * Changing and setting the passphrase are separate calls, each taking the passphrase as a plain
 * string.
 */
void systemPassphraseChange(String passphrase) throws DDMMException;

void systemPassphraseSet(String passphrase) throws DDMMException;

/** shutdown a DDR instance */
void systemPowerOff() throws DDMMException;

/** reboot a DDR instance */
void systemReboot() throws DDMMException;

/**
 * Serial number, model number and version all come back as unparsed strings.
 */
String systemShowSerialNo() throws DDMMException;

String systemShowModelNo() throws DDMMException;

String systemShowVersion() throws DDMMException;

Status systemStatus() throws DDMMException;

/**
 * The flags are boxed Booleans, so they can be null, unlike primitive booleans.
 */
void systemUpgrade(Boolean isEsm, String path, Boolean isComplete) throws DDMMException;

UpgradeStatus systemUpgradeStatus() throws DDMMException;

List<UpgradeHistory> systemUpgradeHistory() throws DDMMException;

List<Hardware> systemShowHardware() throws DDMMException;

String systemShowManagingSystem() throws DDMMException;

/**
 * The new password travels as a byte array, as it does in privilegeSet and userAdd.
 */
void userChangePassword(String username, byte[] pwd) throws DDMMException;

void userChangeRole(String username, DDMMUserRole role) throws DDMMException;

/**
 * opts carries any extra creation options. The role is fixed by DDMMUserRole.
 */
void userAdd(String username, byte[] pwd, DDMMUserRole role, IUserCreateOption[] opts) throws DDMMException;

UserDetail userShowDetail(String username) throws DDMMException;
}

/*
 * Parses the plain-text output of appliance command-line commands into model objects for hardware,
 * alerts, bundles, licenses, storage, network, uptime and benchmark results. Most create methods
 * split their input on LINE_SEP and trim each line. They skip header and separator rows by prefix,
 * then build the result from the groups of precompiled patterns or from fixed label prefixes,
 * usually letting a later matching line overwrite an earlier one. Some methods compose others:
 * createStatus and createEnclosure slice text between section headings, createStorageAll slices
 * tier sections, and createEthernet groups lines per interface. Every field is a constant, so
 * calls share no state and may run in any order.
 */
package com.emc.commons.dd.mm.command;

import com.emc.commons.dd.mm.command.alerts.Alert;
import com.emc.commons.dd.mm.command.disk.BenchmarkRequirements;
import com.emc.commons.dd.mm.command.disk.BenchmarkShow;
import com.emc.commons.dd.mm.command.disk.BenchmarkShowAll;
import com.emc.commons.dd.mm.command.disk.BenchmarkShowDetailed;
import com.emc.commons.dd.mm.command.disk.BenchmarkShowDetailedPerformance;
import com.emc.commons.dd.mm.command.disk.BenchmarkShowDetailedSummary;
import com.emc.commons.dd.mm.command.disk.BenchmarkWatch;
import com.emc.commons.dd.mm.command.disk.DiskHardware;
import com.emc.commons.dd.mm.command.disk.DiskStatus;
import com.emc.commons.dd.mm.command.filesys.FSStatus;
import com.emc.commons.dd.mm.command.filesys.FSUptime;
import com.emc.commons.dd.mm.command.i18n.DDOSCliResource;
import com.emc.commons.dd.mm.command.license.Feature;
import com.emc.commons.dd.mm.command.license.LicenseCapacity;
import com.emc.commons.dd.mm.command.license.LicenseDetail;
import com.emc.commons.dd.mm.command.license.LicenseFeature;
import com.emc.commons.dd.mm.command.net.DNS;
import com.emc.commons.dd.mm.command.net.Ethernet;
import com.emc.commons.dd.mm.command.nfs.NFSPorts;
import com.emc.commons.dd.mm.command.nfs.NFSState;
import com.emc.commons.dd.mm.command.nfs.NfsStatus;
import com.emc.commons.dd.mm.command.route.Gateway;
import com.emc.commons.dd.mm.command.storage.DeviceGroup;
import com.emc.commons.dd.mm.command.storage.SpindleGroup;
import com.emc.commons.dd.mm.command.storage.StorageAll;
import com.emc.commons.dd.mm.command.storage.StorageSummary;
import com.emc.commons.dd.mm.command.support.Bundle;
import com.emc.commons.dd.mm.command.support.Coredump;
import com.emc.commons.dd.mm.command.system.Controller;
import com.emc.commons.dd.mm.command.system.Cpu;
import com.emc.commons.dd.mm.command.system.Device;
import com.emc.commons.dd.mm.command.system.Enclosure;
import com.emc.commons.dd.mm.command.system.Hardware;
import com.emc.commons.dd.mm.command.system.IOCard;
import com.emc.commons.dd.mm.command.system.Memory;
import com.emc.commons.dd.mm.command.system.Status;
import com.emc.commons.dd.mm.command.system.UpgradeHistory;
import com.emc.commons.dd.mm.command.system.UpgradeStatus;
import com.emc.commons.dd.mm.command.system.Uptime;
import com.emc.commons.dd.mm.command.user.UserDetail;
import com.emc.commons.dd.mm.command.util.DDMMCliUtil;
import com.emc.commons.dd.mm.command.util.OpType;
import com.emc.commons.dd.mm.util.DDMMAlertSeverity;
import com.emc.commons.dd.mm.util.DDMMAlertStatus;
import com.emc.commons.dd.mm.util.DDMMDiskStatus;
import com.emc.commons.dd.mm.util.DDMMFileSysStatus;
import com.emc.commons.dd.mm.util.DDMMUserRole;
import com.emc.commons.exec.CommandResults;
import com.emc.commons.net.NetworkUtility;
import com.emc.commons.regex.RegExUtil;
import com.emc.commons.utils.Day;
import com.emc.commons.utils.SizeUtil;
import com.emc.commons.utils.Time;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Has only static members and a private constructor, so callers use
 * CLIObjectFactory.createX(output) without creating an instance.
 */
public class CLIObjectFactory {

    private static final Logger logger = LoggerFactory.getLogger(CLIObjectFactory.class);

    /**
     * Splits on CRLF, a lone CR or a lone LF. The optional "\n" after "\r" is tried first, so a
     * CRLF pair counts as one break and leaves no empty line between its halves.
     */
    private static final String LINE_SEP = "\\r\\n?|\\n";

    /**
     * Every Pattern.compile in the class and every RegExUtil.matches call uses these flags.
     * Case-insensitive matching lets "TiB" satisfy the lower-case unit class [kmgtpib]. DOTALL
     * lets "." also match line-break characters.
     */
    private static final int FLAGS = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;
    private static final String WHITE_SPACE = "\\p{Space}+";
    private static final String ALPHA_PLUS = "\\p{Alpha}+";
    private static final String ALNUM_PLUS = "\\p{Alnum}+";
    private static final String DIGIT_PLUS = "\\p{Digit}+";
    /**
     * A size with a fractional part, exactly one whitespace character and a two- or three-letter
     * unit, such as "3.64 TiB". A whole number such as "4 TiB", or a unit glued to the number,
     * does not match.
     */
    private static final String SIZE_TB_TIB = "\\p{Digit}+\\.\\p{Digit}+" + "\\p{Space}" + "[kmgtpib]{2,3}";
    private static final String COMMON_PATTERN = ",";
    private static final String DISK_PATTERN = "(\\w+)";
    private static final String DISK_SLOT_PATTERN = "(\\w.*?)";
    private static final String DISK_MODEL_PATTERN = "(.*)";
    private static final String DISK_FIRMWARE_PATTERN = "(\\p{Digit}+\\.\\p{Digit}+)";
    private static final String DISK_SERIALNO_PATTERN = "(\\s.*?.*?)";
    private static final String DISK_CAPACITY_PATTERN = "(" + SIZE_TB_TIB + ")";
    private static final String DISK_TYPE_PATTERN = "(\\w+)";
    private static final String DISK_SPINDLE_GROUP_PATTERN = "(\\p{Graph}+|\\p{Digit}+)";
    /**
     * Eight groups, in order: device, slot, model, firmware (digits.digits), serial, capacity
     * (SIZE_TB_TIB), type and spindle group. Slot and serial are lazy and the model group is
     * greedy. The engine therefore first tries the rightmost digits.digits token as firmware that
     * still leaves a serial, a capacity, a type and a spindle group after it, so spaces inside a
     * model stay in group 3.
     */
    private static final Pattern DISK_LINE_PATTERN = Pattern.compile(
            "^" + DISK_PATTERN + WHITE_SPACE +
                    DISK_SLOT_PATTERN + WHITE_SPACE +
                    DISK_MODEL_PATTERN + WHITE_SPACE +
                    DISK_FIRMWARE_PATTERN + WHITE_SPACE +
                    DISK_SERIALNO_PATTERN + WHITE_SPACE +
                    DISK_CAPACITY_PATTERN + WHITE_SPACE +
                    DISK_TYPE_PATTERN + WHITE_SPACE +
                    DISK_SPINDLE_GROUP_PATTERN
            , FLAGS);
    /**
     * Five groups on a numbered line: the leading number, three lazy columns and a last column
     * that takes the rest of the line. Group 4 must itself contain a literal space, as a size such
     * as "2.00 TiB" does. licenseKey, feature and isCapacity test whether group 4 is exactly one
     * space to tell which column layout the row has.
     */
    private static final Pattern LICENSE_FEATURE_CAPACITY = Pattern.compile(
            "(\\d+)\\s+(\\s*?.*?)"
                    + "\\s+(\\s*?.*?)"
                    + "\\s+(\\s*?.*? \\s*?.*?)"
                    + "\\s+(\\s*?.*?)"
            , FLAGS);
    /**
     * Group 1 is the capacity after "Capacity: ", for example "100.00 TiB". createLicenseDetails
     * turns such a line into one capacity license with key "OEM".
     */
    private static final Pattern LICENSE_OEM = Pattern.compile(
            "System is in license oem mode. Capacity: (" + SIZE_TB_TIB + ")"
            , FLAGS);

    private static final String BUNDLE_FILENAME = "(\\s*?.*?)";
    /**
     * A whole number, one space and a unit, such as "12 MiB". BUNDLE_SIZE below is a bare number
     * whose unit createBundleList supplies.
     */
    private static final String BUNDLE_SIZE_UNIT = "([0-9]+ [kmgtpib]{2,3})";
    private static final String BUNDLE_SIZE = "([0-9]+)";
    private static final String BUNDLE_CREATED = "(\\s*?.*?)";
    /**
     * Groups: 1 filename, 2 the upload status column between filename and size with the whitespace
     * around it, 3 size with unit such as "12 MiB", 4 created.
     */
    private static final Pattern BUNDLE_PATTERN = Pattern.compile(
            "^" + BUNDLE_FILENAME + "(" + WHITE_SPACE + ".*?)" +
                    BUNDLE_SIZE_UNIT + WHITE_SPACE +
                    BUNDLE_CREATED
            , FLAGS);
    /**
     * Same groups as BUNDLE_PATTERN, but group 3 is a bare number. createBundleList tries this
     * pattern only after BUNDLE_PATTERN fails, then appends the unit taken from the Status header,
     * or KiB.
     */
    private static final Pattern BUNDLE_PATTERN_1 = Pattern.compile(
            "^" + BUNDLE_FILENAME + "(" + WHITE_SPACE + ".*?)" +
                    BUNDLE_SIZE + WHITE_SPACE +
                    BUNDLE_CREATED
            , FLAGS);
    /**
     * Unlike the bundle patterns, there is no upload status column. The groups are 1 filename, 2
     * size with unit, 3 created.
     */
    private static final Pattern COREDUMP_PATTERN = Pattern.compile(
            "^" + BUNDLE_FILENAME + WHITE_SPACE +
                    BUNDLE_SIZE_UNIT + WHITE_SPACE +
                    BUNDLE_CREATED
            , FLAGS);

    /**
     * Slot and vendor are runs of letters, digits and underscores ending in exactly one whitespace
     * character; the case-insensitive flag lets upper-case letters through. An "(empty)" vendor
     * needs VENDOR_EMPTY_PATTERN because parentheses are outside this character class.
     */
    static final String SLOT_PATTERN = "([a-z0-9_]*\\s)";
    static final String VENDOR_PATTERN = "([a-z0-9_]*\\s)";
    static final String VENDOR_EMPTY_PATTERN = "(\\(empty\\)\\s+)";
    /**
     * The device name may hold up to 24 letters, digits or spaces before a final whitespace
     * character. Multi-word names fit, but a name with other punctuation makes HARDWARE_PATTERN
     * fail.
     */
    static final String HARDWARE_DEVICE_PATTERN = "([a-z0-9\\s]{0,24}\\s)";
    static final String DEVICE_EMPTY_PATTERN = "(\\(empty\\))";
    static final String PORTS_PATTERN = "([a-z0-9].*$)";
    /**
     * Groups: 1 slot, 2 vendor, 3 device, 4 ports. The ports group must start with a letter or
     * digit and runs to the end of the line. createHardware trims every group.
     */
    private static final Pattern HARDWARE_PATTERN = Pattern.compile(
            SLOT_PATTERN + WHITE_SPACE
                    + VENDOR_PATTERN + WHITE_SPACE
                    + HARDWARE_DEVICE_PATTERN + WHITE_SPACE
                    + PORTS_PATTERN
            , FLAGS);
    /**
     * Matches a row for an unoccupied slot: the slot, "(empty)" as vendor and "(empty)" as device,
     * with no ports column.
     */
    private static final Pattern HARDWARE_PATTERN_EMPTY = Pattern.compile(
            SLOT_PATTERN + WHITE_SPACE
                    + VENDOR_EMPTY_PATTERN+ WHITE_SPACE
                    + DEVICE_EMPTY_PATTERN
            , FLAGS);

    private static final Pattern UPGRADE_CURRENT_STATUS = Pattern.compile("^" + "Current upgrade status: (.*?)$",FLAGS);
    private static final Pattern UPGRADE_END_TIME = Pattern.compile("^" + "End time: (.*?)$",FLAGS);
    /**
     * A line such as "Stage(3/7): Installing" yields current stage 3, total stages 7 and the
     * description "Installing".
     */
    private static final Pattern UPGRADE_STAGES = Pattern.compile("^" + "Stage\\((\\d+)/(\\d+)\\): (.*?)$",FLAGS);
    private static final Pattern UPGRADE_STATUS = Pattern.compile("^" + "Status: (.*?)$",FLAGS);
    private static final Pattern UPGRADE_FAILURE = Pattern.compile("^" + "Failure: (.*?)$",FLAGS);
    /**
     * Four lazy groups split on whitespace runs. Under matches() the first three take the earliest
     * tokens and the last takes the rest, so "A B C D E" with single spaces gives "A", "B", "C"
     * and "D E". createUpgradeHistory passes group 2 before group 1 to the constructor.
     */
    private static final Pattern UPGRADE_HISTORY = Pattern.compile("(.*?)"+WHITE_SPACE+"(.*?)"+WHITE_SPACE+"(.*?)"+WHITE_SPACE+"(.*?)",FLAGS);

    private static final String UPGRADE_FAILED_WITH_ERRORS = "DDOS upgrade failed with error!";
    /**
     * This and UPGRADE_SAME_VERSION_USE_FORCE are plain strings used with String.matches. That
     * match spans the whole line and is case-sensitive, because FLAGS is not applied to them.
     */
    private static final String UPGRADE_SAME_VERSION_PATTERN = "^" + "\\[UPGRADE]:\\p{Space}(\\s*?.*?)"
            + "\\[SAME\\p{Space}VERSION]$";
    private static final String UPGRADE_SAME_VERSION_USE_FORCE = "^" + "\\[UPGRADE]:\\p{Space}"
            + "\\s*?.*?"
            + "same version,\\s*?.*?force"
            + "\\s*?.*?"
            + "$";

    /**
     * Groups: 1 model, 2 stepping, 3 speed, 4 cores, 5 hyperthreading text. The literal space
     * after WHITE_SPACE needs at least two whitespace characters after the model. Single spaces
     * inside a model name therefore stay in group 1.
     */
    private static final Pattern CPUS_PATTERN = Pattern.compile(
            "^(\\s*?.*?)" + WHITE_SPACE +
                    " " + "([0-9]+)" + WHITE_SPACE +
                    "([0-9]+)" + WHITE_SPACE +
                    "([0-9]+)" + WHITE_SPACE +
                    "(\\s*?.*?)" + "$",
            FLAGS);

    /**
     * Six columns; the gaps before columns 2 and 3 need at least three whitespace characters.
     * createIOCard builds the card from groups 1 to 4 and reads groups 5 and 6 as its first port
     * pair.
     */
    private static final Pattern IO_CARD_PATTERN_1 = Pattern.compile(
            "^(\\s*?.*?)" + WHITE_SPACE +
                    "  " + "(\\s*?.*?)" + WHITE_SPACE +
                    "  " + "(\\s*?.*?)" + WHITE_SPACE +
                    "(\\s*?.*?)" + WHITE_SPACE +
                    "(\\s*?.*?)" + WHITE_SPACE +
                    "(\\s*?.*?)" + "$",
            FLAGS);
    /**
     * A continuation row of exactly two whitespace-free tokens, read as one more port pair for the
     * card above it.
     */
    private static final Pattern IO_CARD_PATTERN_2 = Pattern.compile("^(\\S+)\\s+" + "(\\S+)$", FLAGS);

    /**
     * Groups: 1 locator, 2 the next column, 3 an integer size, 4 and 5 the remaining columns. The
     * first gap needs at least two whitespace characters, and createMemory multiplies group 3 by
     * 1024.
     */
    private static final Pattern MEM_DIMM_PATTERN = Pattern.compile(
            "^(\\s*?.*?)" + WHITE_SPACE +
                    " " + "(\\s*?.*?)" + WHITE_SPACE +
                    "([0-9]+)" + WHITE_SPACE +
                    "(\\s*?.*?)" + WHITE_SPACE +
                    "(\\s*?.*?)" + "$",
            FLAGS);

    /**
     * Eight columns for createDevice with wide minimum gaps: two whitespace characters before most
     * columns and four before the fourth. Values containing single spaces therefore stay in one
     * column.
     */
    private static final Pattern DEVICE_PATTERN = Pattern.compile(
            "^(\\s*?.*?)" + WHITE_SPACE +
                    " " + "(\\s*?.*?)" + WHITE_SPACE +
                    " " + "(\\s*?.*?)" + WHITE_SPACE +
                    "  " + " " + "(\\s*?.*?)" + WHITE_SPACE +
                    " " + "(\\s*?.*?)" + WHITE_SPACE +
                    " " + "(\\s*?.*?)" + WHITE_SPACE +
                    " " + "(\\s*?.*?)" + WHITE_SPACE +
                    " " + "(\\s*?.*?)" + "$",
            FLAGS);

    private static final Pattern MODEL_PATTERN = Pattern.compile("^Model" + WHITE_SPACE + "(\\s*?.*?)$", FLAGS);
    private static final Pattern SERIAL_NO_PATTERN = Pattern.compile("^Serial No" + WHITE_SPACE + "(\\s*?.*?)$", FLAGS);

    /**
     * Interface header row: group 1 is the interface name and group 2 the hardware address. The
     * gaps are fixed at five spaces after the name and two before "HWaddr".
     */
    private static final Pattern ETH_LINE1 = Pattern.compile("^(\\S+)     Link encap:Ethernet  HWaddr (\\S+)$", FLAGS);
    /**
     * Groups: 1 IPv4 address, 2 broadcast, 3 netmask, separated by exactly two spaces.
     */
    private static final Pattern ETH_LINE2 = Pattern.compile(
            "^.*inet addr:(\\S+)  Bcast:(\\S+)  Mask:(\\S+)$", FLAGS);
    /**
     * Captures only the part of a link-local /64 address that follows "fe80::". Other IPv6
     * addresses do not match and leave ip6str null in parse.
     */
    private static final Pattern ETH_LINE3 = Pattern.compile(
            "^.*inet6 addr: fe80::(\\S+)/64.* Scope:Link.*$", FLAGS);
    /**
     * Group 1 is the MTU; the line must also carry "Metric:1" after two spaces.
     */
    private static final Pattern ETH_LINE4 = Pattern.compile(
            "^.*MTU:(\\d+)  Metric:1.*$", FLAGS);

    /**
     * A word of letters, " - " and a description, all in group 1. createDiskStatus hands the whole
     * trimmed line to DDMMDiskStatus.valueOfDescription, not just the leading word.
     */
    private static final Pattern DISK_STATUS_PATTERN =
            Pattern.compile("([a-z]+\\p{Space}\\-\\p{Space}.*?)", FLAGS);

    private static final String CURRENT_HH_MM_SS_PATTERN = "(" + DIGIT_PLUS + "):"
            + "(" + DIGIT_PLUS + "):"
            + "(" + DIGIT_PLUS + ")";
    private static final String HH_MM_PATTERN = "(" + DIGIT_PLUS + "):"
            + "(" + DIGIT_PLUS + ")";
    private static final String FS_UP_DAYS_PATTERN = "(\\d+) days?";
    private static final String MIN_PATTERN = "(" + DIGIT_PLUS + ") min";
    private static final String UP_DAYS_PATTERN = "up" + WHITE_SPACE + "(" + DIGIT_PLUS + ") days?";
    private static final String UP_HOURS_MINUTES_PATTERN = "up" + WHITE_SPACE + HH_MM_PATTERN;
    private static final String UP_MINUTES_PATTERN = "up" + WHITE_SPACE + MIN_PATTERN;
    /**
     * Accepts one or two digits, so a user count of 100 or more makes the whole uptime line fail
     * to match.
     */
    private static final String USERS_PATTERN = "(\\d{1,2}) users?";
    /**
     * Each average needs a decimal point, as in "0.05". A whole number such as "1" fails the whole
     * uptime line.
     */
    private static final String LOAD_AVERAGE_PATTERN = "load average:"
            + WHITE_SPACE + "([+-]?\\d*\\.\\d+),"
            + WHITE_SPACE + "([+-]?\\d*\\.\\d+),"
            + WHITE_SPACE + "([+-]?\\d*\\.\\d+)";

    /**
     * A clock at the start of the line followed by anything. Both a bare clock line and a full
     * uptime line match it.
     */
    private static final Pattern CURRENT_TIME_PATTERN = Pattern.compile(CURRENT_HH_MM_SS_PATTERN + "(.*?)", FLAGS);
    /**
     * For "10:15:30 up 3 days, 4:05, 2 users, load average: 0.10, 0.20, 0.30" the groups are: 1–3
     * the clock 10, 15, 30; 4 days 3; 5–6 uptime hours 4 and minutes 5; 7 users 2; 8–10 the three
     * loads.
     */
    private static final Pattern UPTIME_PATTERN = Pattern.compile(
            CURRENT_HH_MM_SS_PATTERN + WHITE_SPACE +
                    UP_DAYS_PATTERN + COMMON_PATTERN + WHITE_SPACE +
                    HH_MM_PATTERN + COMMON_PATTERN + WHITE_SPACE +
                    USERS_PATTERN + COMMON_PATTERN + WHITE_SPACE +
                    LOAD_AVERAGE_PATTERN,
            FLAGS);
    /**
     * The "up 3 days, 12 min," form: group 4 days, group 5 minutes, group 6 users, groups 7–9
     * loads.
     */
    private static final Pattern UPTIME_PATTERN_1 = Pattern.compile(
            CURRENT_HH_MM_SS_PATTERN + WHITE_SPACE +
                    UP_DAYS_PATTERN + COMMON_PATTERN + WHITE_SPACE +
                    MIN_PATTERN + COMMON_PATTERN + WHITE_SPACE +
                    USERS_PATTERN + COMMON_PATTERN + WHITE_SPACE +
                    LOAD_AVERAGE_PATTERN,
            FLAGS);
    /**
     * The "up 4:05," form with no days: groups 4 and 5 are hours and minutes, 6 users, 7–9 loads.
     */
    private static final Pattern UPTIME_PATTERN_2 = Pattern.compile(
            CURRENT_HH_MM_SS_PATTERN + WHITE_SPACE +
                    UP_HOURS_MINUTES_PATTERN + COMMON_PATTERN + WHITE_SPACE +
                    USERS_PATTERN + COMMON_PATTERN + WHITE_SPACE +
                    LOAD_AVERAGE_PATTERN,
            FLAGS);
    /**
     * The "up 12 min," form: group 4 minutes, group 5 users, groups 6–8 loads.
     */
    private static final Pattern UPTIME_PATTERN_3 = Pattern.compile(
            CURRENT_HH_MM_SS_PATTERN + WHITE_SPACE +
                    UP_MINUTES_PATTERN + COMMON_PATTERN + WHITE_SPACE +
                    USERS_PATTERN + COMMON_PATTERN + WHITE_SPACE +
                    LOAD_AVERAGE_PATTERN,
            FLAGS);

    /**
     * For "Filesystem has been up 5 days, 3:20" followed by any text, the groups are days 5, hours
     * 3 and minutes 20. Both createFSUptime and createUptime use this pattern.
     */
    private static final Pattern FILESYSTEM_UPTIME_PATTERN = Pattern.compile(
            "Filesystem has been up" + WHITE_SPACE + FS_UP_DAYS_PATTERN + COMMON_PATTERN + WHITE_SPACE
                    + HH_MM_PATTERN + ".*$", FLAGS);

    /**
     * A service name of letters and digits, then a port number. A name containing a hyphen or
     * other punctuation does not match, and createNFSPorts skips that row.
     */
    private static final Pattern NFS_SERVICE_PORT_PATTERN = Pattern.compile(
            "(" + ALNUM_PLUS + ")" + WHITE_SPACE +
                    "(" + DIGIT_PLUS + ")",
            FLAGS);

    /**
     * Splits at the first colon followed by whitespace. "Last Login Time: Mon 10:20:30" gives key
     * "Last Login Time" and value "Mon 10:20:30", because the colons inside the time have no
     * whitespace after them.
     */
    private static final Pattern USER_DETAIL_PATTERN = Pattern.compile("^(\\s*?.*?):" + WHITE_SPACE + "(\\s*?.*?)$", FLAGS);

    private static final Pattern BENCHMARK_REQUIREMENTS_PATTERN = Pattern.compile(
            "^(" + DIGIT_PLUS + ")" + WHITE_SPACE +
                    "(" + DIGIT_PLUS + ")" + WHITE_SPACE +
                    "(" + DIGIT_PLUS + ")" + WHITE_SPACE +
                    "(" + DIGIT_PLUS + ")" + "$", FLAGS);
    /**
     * Groups: 1 id, 2 status, 3 count or "-", 4 start time, 5 duration or "-", 6 the remaining
     * text. The dash alternatives let rows without a count or duration parse; toInteger later
     * turns "-" into -1.
     */
    private static final Pattern BENCHMARK_SHOW_ALL_NOT_COMPLETE = Pattern.compile(
            "(" + DIGIT_PLUS + ")" + WHITE_SPACE +
                    "(completed|terminated|error|in-progress)" + WHITE_SPACE +
                    "(" + DIGIT_PLUS + "|-)" + WHITE_SPACE +
                    "(" + DIGIT_PLUS + "/" + DIGIT_PLUS + "/" + DIGIT_PLUS + WHITE_SPACE + DIGIT_PLUS + ":" + DIGIT_PLUS + ":" + DIGIT_PLUS + ")" + WHITE_SPACE + // Start time
                    "(" + DIGIT_PLUS + ":" + DIGIT_PLUS + ":" + DIGIT_PLUS + "|-)" + WHITE_SPACE + // Test Duration
                    "(\\s*?.*?)$",
            FLAGS);
    /**
     * Same six groups with fixed digit widths, and status "completed" only.
     */
    private static final Pattern BENCHMARK_SHOW_ALL = Pattern.compile(
            "(\\p{Digit}{1,3})" + WHITE_SPACE +
                    "(completed)" + WHITE_SPACE +
                    "(\\p{Digit}{1,2})" + WHITE_SPACE +
                    "(\\p{Digit}{4}/\\p{Digit}{2}/\\p{Digit}{2}" + WHITE_SPACE + "\\d{1,2}:\\d{1,2}:\\d{1,2})" + WHITE_SPACE + // Start time
                    "(\\d{1,2}:\\d{1,2}:\\d{1,2})" + WHITE_SPACE + // Test Duration
                    "(\\s*?.*?)$",
            FLAGS);

    /**
     * For example, "Benchmark 4 progress: 37%" gives id 4 and progress 37.
     */
    private static final String BENCHMARK_WATCH_PROGRESS = "Benchmark (" + DIGIT_PLUS + ") progress: (" + DIGIT_PLUS + ")%";
    /**
     * Eleven groups: 1 test id, 2 count (digits or a whitespace run), 3 status, 4 digits or "-", 5
     * operation name or whitespace, 6 start time, 7 duration or "-", 8–10 digits or "-", 11 the
     * rest, read as the device list. It is passed to RegExUtil.matches together with FLAGS.
     */
    private static final String BENCHMARK_SHOW_DETAILED_SUMMARY =
            "(" + DIGIT_PLUS + ")" + WHITE_SPACE + // Test ID
                    "(" + DIGIT_PLUS + "|" + WHITE_SPACE + ")" + WHITE_SPACE + // Count
                    "(completed|error|failed|in-progress)" + WHITE_SPACE + // Status
                    "(" + DIGIT_PLUS + "|-)" + WHITE_SPACE +
                    "(" + ALPHA_PLUS + "|" + WHITE_SPACE + ")" + WHITE_SPACE +
                    "(\\p{Digit}{4}\\/\\p{Digit}{2}\\/\\p{Digit}{2}" + WHITE_SPACE + "\\d{1,2}\\:\\d{1,2}\\:\\d{1,2})" + WHITE_SPACE +
                    "(\\d{1,2}\\:\\d{1,2}\\:\\d{1,2}|-)" + WHITE_SPACE +
                    "(" + DIGIT_PLUS + "|-)" + WHITE_SPACE +
                    "(" + DIGIT_PLUS + "|-)" + WHITE_SPACE +
                    "(" + DIGIT_PLUS + "|-)" + WHITE_SPACE +
                    "(\\s*?.*?)$";

    /**
     * Thirteen groups: two alphabetic columns (device and IO type), then eleven letter-or-digit
     * columns, of which groups 8–10 may be "-". createBenchmarkShowDetail converts these with
     * toInteger, so "-" becomes -1.
     */
    private static final String BENCHMARK_SHOW_DETAILED_PERFORMANCE =
            "(" + ALPHA_PLUS + ")" + WHITE_SPACE + // Devices Name
                    "(" + ALPHA_PLUS + ")" + WHITE_SPACE + // IO Type
                    "(" + ALNUM_PLUS + ")" + WHITE_SPACE +
                    "(" + ALNUM_PLUS + ")" + WHITE_SPACE +
                    "(" + ALNUM_PLUS + ")" + WHITE_SPACE +
                    "(" + ALNUM_PLUS + ")" + WHITE_SPACE +
                    "(" + ALNUM_PLUS + ")" + WHITE_SPACE +
                    "(" + ALNUM_PLUS + "|-)" + WHITE_SPACE +
                    "(" + ALNUM_PLUS + "|-)" + WHITE_SPACE +
                    "(" + ALNUM_PLUS + "|-)" + WHITE_SPACE +
                    "(" + ALNUM_PLUS + ")" + WHITE_SPACE +
                    "(" + ALNUM_PLUS + ")" + WHITE_SPACE +
                    "(" + ALNUM_PLUS + ")";

    /**
     * "Progress: 45%" gives 45.
     */
    private static final String BENCHMARK_PROGRESS = "Progress\\:" + WHITE_SPACE + "(" + DIGIT_PLUS + ")%";

    /**
     * Accepts both "Last benchmark test 12 was completed." and "Benchmark test 12 is running.",
     * with the id in group 1 and the state in group 2. The state must be one word of letters and
     * digits, so a hyphenated state fails both this pattern and BENCHMARK_SHOW_1.
     */
    private static final String BENCHMARK_SHOW = "(?:Last benchmark|Benchmark) test (" + DIGIT_PLUS + ") (?:was|is) (" + ALNUM_PLUS + ")\\.";
    /**
     * The same sentence without "was" or "is".
     */
    private static final String BENCHMARK_SHOW_1 = "Last benchmark test (" + DIGIT_PLUS + ") (" + ALNUM_PLUS + ")\\.";
    private static final String BENCHMARK_SHOW_DEVICES = "Devices\\:" + WHITE_SPACE + "(\\s*?.*?)$";
    private static final String BENCHMARK_SHOW_START_TIME = "Start Time\\:" + WHITE_SPACE + "(\\p{Digit}{4}\\/\\p{Digit}{2}\\/\\p{Digit}{2}" + WHITE_SPACE + "\\d{1,2}\\:\\d{1,2}\\:\\d{1,2})";
    private static final String BENCHMARK_SHOW_DURATION = "Duration"+WHITE_SPACE+"\\(hh\\:mm\\:ss\\)\\:"+WHITE_SPACE+"(\\d{1,2}\\:\\d{1,2}\\:\\d{1,2})";
    /**
     * Three integers separated by whitespace. createBenchmarkShow reads them as throughput,
     * random-read IOPS and random-read latency.
     */
    private static final String BENCHMARK_SHOW_VALUES = "(" + DIGIT_PLUS + ")" + WHITE_SPACE + "(" + DIGIT_PLUS + ")" + WHITE_SPACE + "(" + DIGIT_PLUS + ")";

    /**
     * Nine groups, traced on "dev1 test: 2 of 3, sequential write, duration: 60s, blk-size:
     * 128KiB, test-size: 10GiB, threads: 4, offset: 0GiB". They are: device, test 2, total 3,
     * type, seconds 60, block size, test size, threads 4, offset. The units have no space before
     * them.
     */
    private static final String BENCHMARK_WATCH_DETAILS = "(dev" + DIGIT_PLUS + ")" + WHITE_SPACE +
            "test\\:" + WHITE_SPACE + "(" + DIGIT_PLUS + ")" + WHITE_SPACE +
            "of" + WHITE_SPACE + "(" + DIGIT_PLUS + ")" + COMMON_PATTERN + WHITE_SPACE +
            "(sequential write|sequential read|random read)" + COMMON_PATTERN + WHITE_SPACE +
            "duration\\:" + WHITE_SPACE + "(" + DIGIT_PLUS + ")s" + COMMON_PATTERN + WHITE_SPACE +
            "blk-size\\:" + WHITE_SPACE + "(" + DIGIT_PLUS + "[KiB]{2,3})" + COMMON_PATTERN + WHITE_SPACE +
            "test-size\\:" + WHITE_SPACE + "(" + DIGIT_PLUS + "[GiB]{2,3})" + COMMON_PATTERN + WHITE_SPACE +
            "threads\\:" + WHITE_SPACE + "(" + DIGIT_PLUS + ")" + COMMON_PATTERN + WHITE_SPACE +
            "offset\\:" + WHITE_SPACE + "(" + DIGIT_PLUS + "[GiB]{2,3})";
    /**
     * createBenchmarkShow and createBenchmarkShowDetail skip this line. createBenchmarkWatch does
     * not check for it, so there it reaches the IllegalArgumentException.
     */
    private static final String USE_WATCH = "Use 'disk benchmark watch' to monitor its progress.";

    /**
     * Used with String.matches, so the whole trimmed line must match, case-sensitively.
     * createBenchmarkShowDetail then throws a CLIException carrying that line.
     */
    private static final String BENCHMARK_TEST_TERMINATED = "Benchmark test" + WHITE_SPACE + "(?:" + DIGIT_PLUS + ")" + WHITE_SPACE +
            "terminated due to error and additional information is not available";


    /**
     * This and FS_DOWN are compared with equalsIgnoreCase against the whole trimmed line. Any
     * extra text on the line means neither state is set from it.
     */
    private static final String FS_UP = "The filesystem is enabled and running.";
    private static final String FS_DOWN = "The filesystem is disabled and shutdown. [filesys disable]";

    private static final String THE_NFS_SYSTEM_IS_CURRENTLY = "The NFS system is currently ";
    private static final String TOTAL_NUMBER_OF_NFS_REQUESTS_HANDLED = "Total number of NFS requests handled = ";

    private static final String DEV = "Dev";
    private static final String TOTAL = "TOTAL";
    /**
     * createStorageSummary tests lines with TOTAL but strips TOTAL_DEVICES. createDiskStatus tests
     * and strips TOTAL_DEVICES, so other TOTAL lines fall through to its status pattern there.
     */
    private static final String TOTAL_DEVICES = "TOTAL Devices";
    /**
     * Used only as a prefix test. Any line starting with "In" is read as the in-use count after
     * "In Use" is removed, so "In Use 12" gives 12.
     */
    private static final String IN = "In";
    private static final String IN_USE = "In Use";
    private static final String UNKNOWN = "Unknown";
    private static final String SYSTEM = "System";
    private static final String SLOT = "Slot";
    private static final String ENCLOSURE = "Enclosure ";
    private static final String CONTROLLER = "Controller:";
    private static final String DEVICES = "Devices:";
    private static final String CPUS = "CPUs:";
    private static final String DISK = "Disk";
    private static final String MEMORY_DIMMS = "Memory DIMMs:";
    private static final String LOCATOR = "Locator";
    private static final String NUMBER_OF_DIMMS = "Number of DIMMS :";
    private static final String MEMORY_SIZE = "Memory Size:";
    private static final String MI_B = "MiB";
    private static final String IO_CARDS = "IO Cards:";
    private static final String MODEL = "Model";
    private static final String ENABLED = "enabled";
    private static final String VERSION = "Version";

    private static final String ALERT_ID = "Alert Id";
    private static final String TIME = "Time";
    private static final String POST_TIME = "Post Time";
    private static final String SEVERITY = "Severity";
    private static final String CLASS = "Class";
    private static final String OBJECT = "Object";
    private static final String STATUS = "Status";
    private static final String MESSAGE = "Message";
    private static final String ADDITIONAL_INFORMATION = "Additional Information";
    private static final String EVENT_NAME = "Event Name";
    private static final String DESCRIPTION = "Description";
    private static final String ACTION = "Action";

    private static final String FILE = "File";
    private static final String KI_B = "KiB";
    private static final String YES = "yes";

    /**
     * Groups: 1 a name of letters and digits or a parenthesised word, 2 a device count, 3 a size
     * with a fractional part and unit. Both active-tier rows and addable-device rows are parsed
     * with it.
     */
    private static final String ACTIVE_TIER_PATTERN = "(\\(" + ALPHA_PLUS + "\\)|" + ALNUM_PLUS + ")" + WHITE_SPACE +
            "(" + DIGIT_PLUS + ")" + WHITE_SPACE +
            "(" + DIGIT_PLUS + "\\." + DIGIT_PLUS + "\\p{Space}" + "[kmgtpib]{2,3})";

    /**
     * Groups: 1 spindle group, 2 devices as one number or a range such as "1-4", 3 count, 4 size.
     * When the single number leaves a "-" behind, matches() backtracks into the range alternative.
     */
    private static final String SPINDLE_GROUP_PATTERN = "(" + DIGIT_PLUS + ")" + WHITE_SPACE +
            "(" + DIGIT_PLUS + "|" + DIGIT_PLUS + "-" + DIGIT_PLUS + ")" + WHITE_SPACE +
            "(" + DIGIT_PLUS + ")" + WHITE_SPACE +
            "(" + DIGIT_PLUS + "\\." + DIGIT_PLUS + "\\p{Space}" + "[kmgtpib]{2,3})";

    /**
     * Each section parser finds its own heading with indexOf. The text must therefore hold "IO
     * Cards:", "Controller:", "Devices:", "CPUs:" and "Memory DIMMs:" in that order. A missing or
     * out-of-order heading gives substring -1 or a reversed range, which throws
     * StringIndexOutOfBoundsException.
     */
    public static Enclosure createEnclosure(String lines){
        List<IOCard> io_cards = createIOCard(lines);
        Controller controller = createController(lines);
        List<Device> devices = createDevice(lines);
        List<Cpu> cpus = createCpu(lines);
        Memory memory = createMemory(lines);

        return new Enclosure(io_cards, controller, devices, cpus, memory);
    }

    /**
     * Cuts the text at each "Enclosure " heading and parses each piece. With two headings, the
     * first pass parses from the first heading up to the second and keeps the text from the second
     * onward. The next pass finds no further heading and parses the remainder. Text with no
     * heading yields an empty list.
     */
    public static Status createStatus(String lines) {
        List<Enclosure> enclosures = new ArrayList<>();

        // split the lines based on where you have Enclosure starts and that it does not repeat
        boolean finished = false;
        while (!finished){
            int sIndex = lines.indexOf(ENCLOSURE);
            // Searching from just past the found heading keeps the same heading from being found
            // as the end of its own slice.
            int eIndex = lines.indexOf(ENCLOSURE,sIndex+ENCLOSURE.length());
            Enclosure enclosure = null;
            // Last or only enclosure: all remaining text is parsed. On the first pass this
            // includes any text before the heading.
            if (sIndex != -1 && eIndex == -1) {
                finished = true;
                enclosure = createEnclosure(lines);
            }else if (sIndex != -1) {
                // After parsing this slice, the text is cut at the next heading, so on the next
                // pass that heading is at index 0.
                enclosure = createEnclosure(lines.substring(sIndex, eIndex));
                lines = lines.substring(eIndex);
            }else {
                finished = true;
            }
            if (enclosure != null)
                enclosures.add(enclosure);
        }
        return new Status(enclosures);
    }

    /**
     * Model and serial default to "<not detected>". When several lines in the slice match, the
     * last one wins.
     */
    public static Controller createController(String lines) {
        String model = "<not detected>";
        String serialNo = "<not detected>";

        int sIndex = lines.indexOf(CONTROLLER);
        int eIndex = lines.indexOf(DEVICES);

        String ls = lines.substring(sIndex,eIndex);
        for (String l : Arrays.asList(ls.split(LINE_SEP))) {
            String lx = l.trim();
            Matcher mmatcher = MODEL_PATTERN.matcher(lx);
            if (mmatcher.matches())
                model = mmatcher.group(1);
            Matcher smatcher = SERIAL_NO_PATTERN.matcher(lx);
            if (smatcher.matches())
                serialNo = smatcher.group(1);
        }

        return new Controller(model, serialNo);
    }

    /**
     * Reads the slice between "Devices:" and "CPUs:". Rows that fail DEVICE_PATTERN are dropped
     * silently, and capacity text goes through SizeUtil.parseSize.
     */
    public static List<Device> createDevice(String lines) {
        List<Device> devices = new ArrayList<>();

        int sIndex = lines.indexOf(DEVICES);
        int eIndex = lines.indexOf(CPUS);
        String ls = lines.substring(sIndex,eIndex);
        for (String l : Arrays.asList(ls.split(LINE_SEP))) {
            String lx = l.trim();
            if (lx.startsWith(DEVICES) || lx.startsWith(DISK) || lx.startsWith("-")
                    || lx.startsWith("(enc/disk)") || lx.length()<=0)
                continue;
            Matcher matcher = DEVICE_PATTERN.matcher(lx);
            if (matcher.matches()) {
                String disk = matcher.group(1);
                String slot = matcher.group(2);
                String model = matcher.group(3);
                String firmware = matcher.group(4);
                String serialNo = matcher.group(5);
                String capacity = matcher.group(6);
                String type = matcher.group(7);
                String spindleGroup = matcher.group(8);
                devices.add(new Device(disk, slot, model, firmware, serialNo,SizeUtil.parseSize(capacity),type,spindleGroup));
            }
        }
        return devices;
    }

    /**
     * The Memory object exists only once a "Memory Size:" line is read, so the method returns null
     * if there is none. DIMM rows before that line are dropped. The DIMM count must also come
     * earlier, since it is fixed when Memory is built.
     */
    public static Memory createMemory(String lines) {
        Memory memory = null;

        int noDimms = 0;
        int sIndex = lines.indexOf(MEMORY_DIMMS);
        String ls = lines.substring(sIndex);
        for (String l : Arrays.asList(ls.split(LINE_SEP))) {
            String lx = l.trim();
            if (lx.startsWith(LOCATOR) || lx.startsWith("----") || lx.startsWith(MEMORY_DIMMS) || lx.length() <= 0)
                continue;
            if (lx.startsWith(NUMBER_OF_DIMMS)) {
            	noDimms = new Integer(lx.replace(NUMBER_OF_DIMMS,"").trim());
            	continue;
            }
            if (lx.startsWith(MEMORY_SIZE)){
            	String temp = lx.replace(MEMORY_SIZE,"").trim();
            	// "Memory Size: 16384 MiB" gives 16384 × 1024 = 16777216. A value that is not an
            	// integer after the label and unit are removed throws NumberFormatException.
            	long size = new Long(temp.replace(MI_B,"").trim()) * 1024;
            	memory = new Memory(noDimms, size);
            	continue;
            }
            Matcher matcher = MEM_DIMM_PATTERN.matcher(lx);
            if (matcher.matches() && memory!=null) {
            	memory.add(matcher.group(1), matcher.group(2), new Long(matcher.group(3).trim())*1024, matcher.group(4),matcher.group(5));
            }
        }

        return memory;
    }

    /**
     * A row matching IO_CARD_PATTERN_1 opens a new card; a two-token row matching
     * IO_CARD_PATTERN_2 adds a port pair to the open card. Rows of either kind before the first
     * card are ignored.
     */
    public static List<IOCard> createIOCard(String lines) {
        List<IOCard> iocards = new ArrayList<>();

        int sIndex = lines.indexOf(IO_CARDS);
        int eIndex = lines.indexOf(CONTROLLER);
        String ls = lines.substring(sIndex,eIndex);
        IOCard iocard = null;
        for (String l : Arrays.asList(ls.split(LINE_SEP))) {
            String lx = l.trim();
            if (lx.startsWith(IO_CARDS) || lx.startsWith(SLOT) || lx.startsWith("-") || lx.length()<=0)
                continue;
            {
                Matcher fmatcher = IO_CARD_PATTERN_1.matcher(lx);
                if (fmatcher.matches()) {
                    // Opening a new card first stores the card built so far.
                    if (iocard != null)
                        iocards.add(iocard);
                    iocard = new IOCard(fmatcher.group(1),
                            fmatcher.group(2),
                            fmatcher.group(3),
                            fmatcher.group(4));
                    iocard.ports(fmatcher.group(5),
                            fmatcher.group(6));
                }
            }
            {
                Matcher pmatcher = IO_CARD_PATTERN_2.matcher(lx);
                if (pmatcher.matches() && iocard!=null) {
                    iocard.ports(pmatcher.group(1),pmatcher.group(2));
                }
            }
        }
        // The last card never has a following row to store it, so it is added here.
        if (iocard != null)
            iocards.add(iocard);
        return iocards;
    }

    /**
     * Reads the slice between "CPUs:" and "Memory DIMMs:". It returns null rather than an empty
     * list when no row matches CPUS_PATTERN.
     */
    public static List<Cpu> createCpu(String lines) {
        List<Cpu> cpus = null;

        int sIndex = lines.indexOf(CPUS);
        int eIndex = lines.indexOf(MEMORY_DIMMS);
        String ls = lines.substring(sIndex,eIndex);
        for (String l : Arrays.asList(ls.split(LINE_SEP))) {
            String lx = l.trim();
            if (lx.startsWith(MODEL) || lx.startsWith("-"))
                continue;
            Matcher matcher = CPUS_PATTERN.matcher(lx);
            if (matcher.matches()) {
                String model = matcher.group(1).trim();
                int stepping = new Integer(matcher.group(2).trim());
                int speed = new Integer(matcher.group(3).trim());
                int cores = new Integer(matcher.group(4).trim());
                // Hyperthreading is true only when the fifth column reads "enabled", ignoring
                // case.
                boolean hyperthreading = matcher.group(5).trim().equalsIgnoreCase(ENABLED);
                if (cpus == null)
                    cpus = new ArrayList<>();

                cpus.add(new Cpu(model, stepping, speed, cores, hyperthreading));
            }
        }
        return cpus;
    }

    /**
     * Returns null for every input; it only writes recognised lines to the trace log. It splits on
     * System.lineSeparator() rather than LINE_SEP.
     */
    public static Object createUpgrade(String lines) {
        for(String line: lines.split(System.lineSeparator())){
            if (line.length()==0)
                continue;
            String lx = line.trim();
            if (lx.matches(UPGRADE_SAME_VERSION_PATTERN))
                logger.trace(lx);
            else if (lx.equalsIgnoreCase(UPGRADE_FAILED_WITH_ERRORS))
                logger.trace(lx);
            else if (lx.matches(UPGRADE_SAME_VERSION_USE_FORCE))
                logger.trace(lx.replace("DDOS","").trim());
        }
        return null;
    }

    /**
     * Skips the header row starting "Version" and separator rows. Each remaining row is split into
     * four columns by UPGRADE_HISTORY, and rows that do not match are dropped.
     */
    public static List<UpgradeHistory> createUpgradeHistory(String lines){
        List<UpgradeHistory> lhistory = new ArrayList<>();

        for (String l: Arrays.asList(lines.split(LINE_SEP))){
            String lx = l.trim();
            if (lx.startsWith(VERSION) || lx.startsWith("--") )
                continue;
            Matcher matcher = UPGRADE_HISTORY.matcher(lx);
            if (matcher.matches()) {
                lhistory.add(new UpgradeHistory(matcher.group(2), matcher.group(1), matcher.group(3), matcher.group(4)));
            }
        }

        return lhistory;
    }

    /**
     * Builds alerts from labelled blocks in the command's standard output, one label per line,
     * with blocks separated by blank lines. Scalar fields are kept in local variables. Additional
     * information, description and action are gathered in builders, because their text may
     * continue on unlabelled lines.
     */
    public static List<Alert> createAlert(CommandResults results) {
        List<Alert> alerts = new ArrayList<>();

        int ID = -1;
        String posted = null;
        DDMMAlertSeverity severity = null;
        String className = StringUtils.EMPTY;
        String objectName = StringUtils.EMPTY;
        DDMMAlertStatus status = null;
        String message = null;
        StringBuilder additionalInfo = new StringBuilder();
        String eventId = null;
        String eventName = null;
        StringBuilder description = new StringBuilder();
        StringBuilder action = new StringBuilder();

        boolean moreAdditionalInfo = false;
        boolean moreDescription = false;
        boolean moreAction = false;

        List<String> lines = results.getStdoutLines();

        // Empty output goes to the else branch and yields an empty list. Exactly one line is taken
        // as a status message rather than a block. A single alert is built with ID 0, the current
        // date from DDMMCliUtil and status CLEARED; its event id and severity are looked up from
        // the message text, and its additional information comes from the command line.
        if (!lines.isEmpty() && lines.size() == 1) {
            ID = 0;
            posted = DDMMCliUtil.getCurrentDateInDDOSFormat();
            message = lines.get(0).trim();
            eventId = DDMMCliUtil.getEventIdFromByText(message).getName();
            status = DDMMAlertStatus.CLEARED;
            severity = DDMMCliUtil.getSeverityFromByText(message);
            additionalInfo.append(DDMMCliUtil.getAdditionalInfo(results.getCommandLine()));

            Alert alert = new Alert(ID, posted, severity, className, objectName, status, message);
            alert.setAdditionalInfo(additionalInfo.toString());
            alert.setEventId(eventId);
            alert.setName(StringUtils.EMPTY);
            alert.setDescription(StringUtils.EMPTY);
            alert.setAction(StringUtils.EMPTY);

            alerts.add(alert);
        } else {
        	for (String l: results.getStdoutLines()){
                String lx = l.trim();
                if (lx==null || lx.length()<=0) {
                	// An alert is emitted when a blank line follows a block that has set an Alert
                	// Id, and a last block with no trailing blank line is emitted after the loop. Only
                	// the three multi-line buffers are cleared afterwards. The scalar fields keep
                	// their values into the next block until a later line overwrites them.
                	if (ID!=-1) {
                		Alert alert = new Alert(ID, posted, severity, className, objectName, status, message);
                		alert.setAdditionalInfo(additionalInfo.toString());
                		alert.setEventId(eventId);
                		alert.setName(eventName);
                		alert.setDescription(description.toString());
                		alert.setAction(action.toString());

                		additionalInfo.delete(0, additionalInfo.length());
		                description.delete(0, description.length());
		                action.delete(0, action.length());

		            	alerts.add(alert);
		            }
                    continue;
                }

                // Each label branch uses Scanner.findInLine to move just past the label, so next,
                // nextInt or nextLine read what follows. "Alert Id   42" gives ID 42. A
                // non-integer there throws InputMismatchException.
                if (lx.startsWith(ALERT_ID)) {
	            	Scanner scanner = new Scanner(lx);
	            	scanner.findInLine(ALERT_ID);
	            	ID = scanner.nextInt();
	            } else if (lx.startsWith(TIME)) {
	            	Scanner scanner = new Scanner(lx);
	            	scanner.findInLine(TIME);
	            	posted = scanner.nextLine().trim();
	            } else if (lx.startsWith(POST_TIME)) {
	            	Scanner scanner = new Scanner(lx);
	            	scanner.findInLine(POST_TIME);
	            	posted = scanner.nextLine().trim();
	            } else if (lx.startsWith(SEVERITY)) {
	            	Scanner scanner = new Scanner(lx);
	            	scanner.findInLine(SEVERITY);
	            	// The text is upper-cased to an enum constant name. Text naming no
	            	// DDMMAlertSeverity constant makes valueOf throw IllegalArgumentException,
	            	// which ends the whole parse; the same holds for Status below.
	            	severity = DDMMAlertSeverity.valueOf(scanner.nextLine().trim().toUpperCase());
	            } else if (lx.startsWith(CLASS)) {
	            	Scanner scanner = new Scanner(lx);
	            	scanner.findInLine(CLASS);
	            	// next() takes only the first whitespace-separated token, so a multi-word
	            	// class keeps its first word only.
	            	className = scanner.next();
	            } else if (lx.startsWith(OBJECT)) {
	            	Scanner scanner = new Scanner(lx);
	            	scanner.findInLine(OBJECT);
	            	if (scanner.hasNext())
                		objectName = scanner.next();
	            } else if (lx.startsWith(STATUS)) {
	            	Scanner scanner = new Scanner(lx);
	            	scanner.findInLine(STATUS);
	            	status = DDMMAlertStatus.valueOf(scanner.nextLine().trim().toUpperCase());
	            } else if (lx.startsWith(MESSAGE)) {
	            	Scanner scanner = new Scanner(lx);
	            	scanner.findInLine(MESSAGE);
	            	message = scanner.nextLine().trim();
	            } else if (lx.startsWith(ADDITIONAL_INFORMATION)) {
	                // This label and Description and Action each switch on exactly one
	                // continuation flag. The unlabelled lines that follow are then appended to
	                // that builder until another of the three labels appears.
	                moreAdditionalInfo = true;
	                moreDescription = false;
	                moreAction = false;
            		Scanner scanner = new Scanner(lx);
            		scanner.findInLine(ADDITIONAL_INFORMATION);
            		if (scanner.hasNext())
            			additionalInfo.append(scanner.nextLine().trim());
	            } else if (lx.startsWith("Event Id")) {
	            	Scanner scanner = new Scanner(lx);
	            	scanner.findInLine("Event Id");
	            	if (scanner.hasNext())
	            		eventId = scanner.nextLine().trim();
	            } else if (lx.startsWith(EVENT_NAME)) {
	            	Scanner scanner = new Scanner(lx);
	            	scanner.findInLine(EVENT_NAME);
	            	if (scanner.hasNext())
	            		eventName = scanner.nextLine().trim();
	            } else if (lx.startsWith(DESCRIPTION)) {
	                moreAdditionalInfo = false;
	                moreDescription = true;
	                moreAction = false;
	            	Scanner scanner = new Scanner(lx);
	            	scanner.findInLine(DESCRIPTION);
	            	if (scanner.hasNext())
	            		description.append(scanner.nextLine().trim());
	            } else if (lx.startsWith(ACTION)) {
	                moreAdditionalInfo = false;
	                moreDescription = false;
	                moreAction = true;
	            	Scanner scanner = new Scanner(lx);
	            	scanner.findInLine(ACTION);
	            	if (scanner.hasNext())
	            		action.append(scanner.nextLine().trim());
	            }else if (moreAdditionalInfo) {
	            	additionalInfo.append(" ").append(lx.trim());
	            }else if (moreDescription) {
	            	description.append(" ").append(lx.trim());
	            }else if (moreAction) {
	            	action.append(" ").append(lx.trim());
	            }
        	}
        	// Emits a last block only when the final line is not blank. A trailing blank line has
        	// already emitted it inside the loop, and this check avoids adding it twice.
        	if (ID!=-1 && !lines.isEmpty() && lines.get(lines.size()-1).trim().length()>0) {
        		Alert alert = new Alert(ID, posted, severity, className, objectName, status, message);
        		alert.setAdditionalInfo(additionalInfo.toString());
        		alert.setEventId(eventId);
        		alert.setName(eventName);
        		alert.setDescription(description.toString());
        		alert.setAction(action.toString());
        		alerts.add(alert);
        	}
        }

        return alerts;
    }

    /**
     * Reads bundle rows of filename, upload status, size and creation time. A size with its own
     * unit goes straight to SizeUtil.parseSize. A bare number gets the unit from the "Status"
     * header line, which must come before the rows, or KiB when there is none.
     */
    public static List<Bundle> createBundleList(String lines) {
        List<Bundle> bundles = new ArrayList<>();

        String bytes_unit = null;

        for (String l : Arrays.asList(lines.split(LINE_SEP))) {
            String lx = l.trim();
            if (lx.length()<=0)
                continue;
            if (lx.startsWith(FILE) || lx.startsWith(STATUS) || lx.startsWith("----")) {
                if (lx.startsWith(STATUS)){
                    // The rest of a header line starting with "Status", with parentheses removed,
                    // becomes the unit. "Status (MiB)" gives "MiB".
                    bytes_unit = lx.replace(STATUS,"").replace("(","").replace(")","").trim();
                }
                continue;
            }
            Matcher unit = BUNDLE_PATTERN.matcher(lx);
            if (unit.matches()){
                String filename = unit.group(1);
                String uploadStatus = unit.group(2).trim();
                String sSize = unit.group(3);
                String created = unit.group(4);
                bundles.add(new Bundle(filename, uploadStatus, SizeUtil.parseSize(sSize), created));
                continue;
            }
            Matcher no_unit = BUNDLE_PATTERN_1.matcher(lx);
            if (no_unit.matches()) {
                String filename = no_unit.group(1);
                String uploadStatus = no_unit.group(2).trim();
                String sSize = no_unit.group(3);
                String created = no_unit.group(4);

                String size = sSize;
                // The unit is glued on without a space: with unit "MiB", "512" becomes "512MiB"
                // before parsing.
                if (StringUtils.isNumeric(sSize))
                    size = size + (bytes_unit != null ? bytes_unit : KI_B);

                bundles.add(new Bundle(filename, uploadStatus, SizeUtil.parseSize(size), created));
            }
        }

        return bundles;
    }

    /**
     * Like createBundleList but with no status column: each row needs a filename, a size with unit
     * and a creation time. Rows that do not match are dropped.
     */
    public static List<Coredump> createCoredumpList(String lines) {
        List<Coredump> bundles = new ArrayList<>();

        for (String l: Arrays.asList(lines.split(LINE_SEP))){
            String lx = l.trim();
            if (lx.length()<=0 || lx.startsWith(FILE) || lx.startsWith("-"))
                continue;
            Matcher matcher = COREDUMP_PATTERN.matcher(lx);
            if (matcher.matches()) {
                String filename = matcher.group(1);
                String sSize = matcher.group(2);
                String created = matcher.group(3);

                bundles.add(new Coredump(filename, SizeUtil.parseSize(sSize), created));
            }
        }

        return bundles;
    }

    /**
     * Skips blank rows and header rows starting "Disk", "(enc" or "-". It trims every group and
     * converts the capacity with SizeUtil.parseSize.
     */
    public static List<DiskHardware> createDiskHardware(String lines){
        List<DiskHardware> disks = new ArrayList<>();

        for (String l : Arrays.asList(lines.split(LINE_SEP))){
            String lx = l.trim();
            if (lx.length()<=0 || lx.startsWith(DISK) || lx.startsWith("(enc") || lx.startsWith("-"))
                continue;
            Matcher diskMatcher = DISK_LINE_PATTERN.matcher(lx);
            if (diskMatcher.matches()) {
                String devName = diskMatcher.group(1).trim();
                String slot = diskMatcher.group(2).trim();
                String model = diskMatcher.group(3).trim();
                String firmware = diskMatcher.group(4).trim();
                String serialNo = diskMatcher.group(5).trim();
                long capacity = SizeUtil.parseSize(diskMatcher.group(6).trim());
                String type = diskMatcher.group(7).trim();
                String spindleGroup = diskMatcher.group(8).trim();

                disks.add(new DiskHardware(capacity, devName, slot, model, firmware, serialNo, type, spindleGroup));
            }
        }

        return disks;
    }

    /**
     * Starts at UNKNOWN and not running. The last line that exactly matches FS_UP or FS_DOWN
     * decides the result.
     */
    public static FSStatus createFSStatus(String lines) {
        DDMMFileSysStatus state = DDMMFileSysStatus.UNKNOWN;
        boolean running = false;

        for (String line : Arrays.asList(lines.split(LINE_SEP))){
            String lx = line.trim();
            if (lx.length()==0)
                continue;
            if (lx.equalsIgnoreCase(FS_UP)){
                state = DDMMFileSysStatus.ENABLED;
                running = true;
                continue;
            }
            if (lx.equalsIgnoreCase(FS_DOWN)){
                state = DDMMFileSysStatus.DISABLED;
                running = false;
                continue;
            }
        }

        return new FSStatus(state, running);
    }

    /**
     * All three parts stay 0 when no line matches, and a later matching line overwrites an earlier
     * one.
     */
    public static FSUptime createFSUptime(String lines){
        int days=0, hours=0, minutes=0;
        for (String l : Arrays.asList(lines.split(LINE_SEP))){
            String lx = l.trim();
            Matcher matcher = FILESYSTEM_UPTIME_PATTERN.matcher(lx);
            if (matcher.matches()) {
                days = Integer.valueOf(matcher.group(1));
                hours = Integer.valueOf(matcher.group(2));
                minutes = Integer.valueOf(matcher.group(3));
            }
        }

        return new FSUptime(days,hours,minutes);
    }

    /**
     * An "oem mode" line gives one capacity license when it matches LICENSE_OEM, and is skipped
     * when it does not. Other lines count only when they start with a number and whitespace. Rows
     * whose fourth column is a size become LicenseCapacity, the rest become LicenseFeature, and
     * the last column "yes" marks the license activated.
     */
    public static List<LicenseDetail> createLicenseDetails(String line){
        List<LicenseDetail> licenses = new ArrayList<>();

        for (String l : Arrays.asList(line.split(LINE_SEP))){
            String lx = l.trim();

            if (lx.contains("oem mode")){
                Matcher capacity = LICENSE_OEM.matcher(lx);
                if (capacity.matches()){
                    String licenseKey = "OEM";
                    boolean activated = true;
                    Feature feature = Feature.OEM;
                    licenses.add(new LicenseCapacity(licenseKey, activated, feature, capacity(capacity.group(1))));
                }
                continue;
            }
            if (lx.matches("\\d+\\s+.*$")){
                Matcher capacity = LICENSE_FEATURE_CAPACITY.matcher(lx);
                if (capacity.matches()){
                    String licenseKey = licenseKey(capacity);
                    boolean activated = capacity.group(5).equalsIgnoreCase(YES);
                    Feature feature = feature(capacity);

                    if (isCapacity(capacity.group(4))){
                        long size = capacity(capacity.group(4));
                        licenses.add(new LicenseCapacity(licenseKey, activated, feature, size));
                    }else{
                        licenses.add(new LicenseFeature(licenseKey, activated, feature));
                    }
                }
            }
        }

        return licenses;
    }

    /**
     * When the fourth column is a single space, the feature name sits in group 3; otherwise it
     * sits in group 2. licenseKey picks the other of the two groups.
     */
    private static Feature feature(Matcher matcher) {
        if (matcher.group(4).equalsIgnoreCase(" "))
            return Feature.byName(matcher.group(3));

        return Feature.byName(matcher.group(2));
    }

    /**
     * Any fourth column other than exactly one space is treated as a size and passed to
     * SizeUtil.parseSize.
     */
    private static boolean isCapacity(String s) {
        return !s.equalsIgnoreCase(" ");
    }

    private static String licenseKey(Matcher matcher){
        if (matcher.group(4).equalsIgnoreCase(" "))
            return matcher.group(2);

        return matcher.group(3);
    }

    /**
     * A single space means no size and gives 0; any other text goes to SizeUtil.parseSize.
     */
    private static long capacity(String s){
        if (s.equalsIgnoreCase(" "))
            return 0;
        return SizeUtil.parseSize(s);
    }

    /**
     * Only lines starting with a digit or "+" are considered, and each is split on single spaces.
     * Exactly four fields are needed, so a row with wider gaps yields more fields and is skipped.
     * Position 1 becomes the primary address, and every other position is added to the secondaries
     * in the order read.
     */
    public static DNS createDNS(String results){
        String primary = null;
        List<String> secondaries = new ArrayList<String>();

        String[] split = results.split(LINE_SEP);
        for(String s: split) {
            if (s.matches("^[\\d+].*$")) {
                String[] lsplit = s.split(" ");
                if (lsplit.length == 4) {
                    int position = Integer.valueOf(lsplit[0].trim());
                    String ip = lsplit[3].trim();
                    switch (position) {
                        case 1:
                            primary = ip;
                            break;
                        default:
                            secondaries.add(ip);
                            break;
                    }
                }
            }
        }
        return new DNS(primary, secondaries);
    }

    /**
     * interfaceLists groups the lines per interface under keys 0, 1, 2 and so on. parse turns each
     * group into one Ethernet, and empty input gives an empty list.
     */
    public static List<Ethernet> createEthernet(String lines) {
        Map<Integer, List<String>> intf = interfaceLists(lines);
        List<Ethernet> ethernets = new ArrayList<Ethernet>();

        if (intf != null && !intf.isEmpty()) {
            Set<Integer> keys = intf.keySet();
            for (Integer key : keys.toArray(new Integer[intf.size()])) {
                ethernets.add(parse(intf.get(key)));
            }
        }
        return ethernets;
    }

    /**
     * Each trimmed line is tested as an IPv4 and then as an IPv6 address, and the last of each
     * kind wins. A kind with no such line stays "No Default".
     */
    public static Gateway createGateway(String lines){
        String ipv4 = "No Default", ipv6 = "No Default";

        String[] split = lines.split(LINE_SEP);
        for (String s : split){
            if (NetworkUtility.isIPv4Address(s.trim())) {
                ipv4 = s.trim();
            }else if (NetworkUtility.isIPv6Address(s.trim())) {
                ipv6 = s.trim();
            }
        }
        return new Gateway(ipv4, ipv6);
    }

    /**
     * Locates the five section headings and chooses a layout from which of them are present. Each
     * section parser then receives the text between its heading and the next heading.
     */
    public static StorageAll createStorageAll(String lines) {
        int sActiveIndex = lines.indexOf("Active tier details");
        int sSpindleIndex = lines.indexOf("Spindle   Devices   Count   Total Size");
        int sActiveSizeIndex = lines.indexOf("Current active tier size");
        int sActiveMaxIndex = lines.indexOf("Active tier maximum capacity");
        int sAddableIndex = lines.indexOf("Storage addable devices");

        // Only the active-tier heading, at position 0: the second line is logged and an empty tier
        // list returned. Text with fewer than two lines throws ArrayIndexOutOfBoundsException on
        // the index 1.
        if (sActiveIndex ==0 && sSpindleIndex ==-1 && sActiveSizeIndex==-1 && sActiveMaxIndex==-1 && sAddableIndex==-1) {
            logger.info(lines.split(LINE_SEP)[1]);
            return new StorageAll(new ArrayList<DeviceGroup>());
        }else if (sActiveIndex ==0 && sSpindleIndex ==-1 && sActiveSizeIndex==-1 && sActiveMaxIndex==-1 && sAddableIndex>0) {
            return new StorageAll(addableParser(lines.substring(sAddableIndex)));
        }else if (sAddableIndex != -1){
            return new StorageAll(activeTierDetailParser(lines.substring(sActiveIndex,sSpindleIndex)),
                    spindleParser(lines.substring(sSpindleIndex,sActiveSizeIndex)),
                    addableParser(lines.substring(sAddableIndex)),
                    currentActiveSizeParser(lines.substring(sActiveSizeIndex,sActiveMaxIndex)),
                    maxActiveSizeParser(lines.substring(sActiveMaxIndex,sAddableIndex)));
        }else {
            return new StorageAll(activeTierDetailParser(lines.substring(sActiveIndex, sSpindleIndex)),
                    spindleParser(lines.substring(sSpindleIndex, sActiveSizeIndex)),
                    new ArrayList<DeviceGroup>(),
                    currentActiveSizeParser(lines.substring(sActiveSizeIndex, sActiveMaxIndex)),
                    maxActiveSizeParser(lines.substring(sActiveMaxIndex)));
        }
    }

    private static List<DeviceGroup> activeTierDetailParser(String lines){
        List<DeviceGroup> list = new ArrayList<>();

        for(String line: lines.split(LINE_SEP)){
            // The prefix tests run on the untrimmed line, so a header row is skipped only when it
            // begins at column 0. The code treats a null from RegExUtil.matches as no match.
            if (line.startsWith("Active ") || line.startsWith("Device ") || line.startsWith("Group") || line.startsWith("---"))
                continue;
            String l = line.trim();

            Matcher matcher = RegExUtil.matches(ACTIVE_TIER_PATTERN, l, FLAGS);
            if (matcher != null && matcher.matches()) {
                list.add(new DeviceGroup(matcher.group(1), Integer.valueOf(matcher.group(2)), SizeUtil.parseSize(matcher.group(3))));
            }
        }

        return list;
    }

    private static List<SpindleGroup> spindleParser(String lines){
        List<SpindleGroup> list = new ArrayList<>();

        for(String line: lines.split(LINE_SEP)){
            if (line.startsWith("Spindle ") || line.startsWith("Group ") || line.startsWith("---"))
                continue;

            String l = line.trim();
            Matcher matcher = RegExUtil.matches(SPINDLE_GROUP_PATTERN, l, FLAGS);
            if (matcher != null && matcher.matches()) {
                // The constructor takes the count first, then the device text, then the spindle
                // group number, then the size; the first three are the reverse of their column
                // order.
                list.add(new SpindleGroup(Integer.valueOf(matcher.group(3)),
                        matcher.group(2),
                        Integer.valueOf(matcher.group(1)),
                        SizeUtil.parseSize(matcher.group(4))));
            }
        }
        return list;
    }

    private static List<DeviceGroup> addableParser(String lines) {
        List<DeviceGroup> list = new ArrayList<>();

        for (String line : lines.split(LINE_SEP)) {
            // Skips the section heading and table headers, then reads each row with the same
            // pattern as the active-tier rows.
            if (line.startsWith("Storage") || line.startsWith("Device") || line.startsWith("Type") || line.startsWith("---"))
                continue;

            String l = line.trim();

            Matcher matcher = RegExUtil.matches(ACTIVE_TIER_PATTERN, l, FLAGS);
            if (matcher != null && matcher.matches()) {
                list.add(new DeviceGroup(matcher.group(1), Integer.valueOf(matcher.group(2)), SizeUtil.parseSize(matcher.group(3))));
            }
        }

        return list;
    }

    /**
     * "Current active tier size: 10.50 TiB" leaves "10.50 TiB" for SizeUtil.parseSize. An empty
     * remainder gives -1.
     */
    private static long currentActiveSizeParser(String line){
        String trimmed = line.replace("Current active tier size:","").trim();
        if (trimmed.length()>0)
            return SizeUtil.parseSize(trimmed);
        return -1;
    }

    /**
     * Only the slice's first line is read, with the label and any "**" markers removed. "Active
     * tier maximum capacity: 100.00 TiB **" gives "100.00 TiB", and an empty remainder gives -1.
     */
    private static long maxActiveSizeParser(String line){
        String trimmed = line.split(LINE_SEP)[0].replace("Active tier maximum capacity:","").replace("**","").trim();
        if (trimmed.length()>0)
            return SizeUtil.parseSize(trimmed);
        return -1;
    }

    /**
     * Each count line is found by prefix and its label removed, so "Unknown 2" gives 2. Counts
     * with no line stay 0. A remainder that is not an integer throws NumberFormatException.
     */
    public static StorageSummary createStorageSummary(String lines){
        int inUse = 0, unknown = 0, available = 0, system = 0, total = 0;

        for (String line: Arrays.asList(lines.split(LINE_SEP))){
            if (line==null || line.length()<=0)
                continue;
            String trimmed = line.trim();
            if (trimmed.startsWith(DEV) || trimmed.startsWith("-"))
                continue;
            if (trimmed.startsWith(IN)){
                inUse =  Integer.valueOf(trimmed.replace(IN_USE,"").trim());
                continue;
            }
            if (trimmed.startsWith(UNKNOWN)){
                unknown = Integer.valueOf(trimmed.replace(UNKNOWN, "").trim());
                continue;
            }
            if (trimmed.startsWith("Available")) {
                available = Integer.valueOf(trimmed.replace("Available", "").trim());
                continue;
            }
            if (trimmed.startsWith(SYSTEM)) {
                system = Integer.valueOf(trimmed.replace(SYSTEM, "").trim());
                continue;
            }
            // The test uses TOTAL but the removal uses TOTAL_DEVICES. "TOTAL Devices 24" gives 24,
            // while any other line starting with TOTAL throws NumberFormatException.
            if (trimmed.startsWith(TOTAL)){
                total = Integer.valueOf(trimmed.replace(TOTAL_DEVICES,"").trim());
                continue;
            }
        }

        return new StorageSummary(total, inUse, system, unknown, available);
    }

    /**
     * Same counting as createStorageSummary, with one more line kind: a "word - description" line
     * sets the disk state. The state stays UNDEFINED when no such line exists.
     */
    public static DiskStatus createDiskStatus(String lines){
        int total = 0, inUse = 0, available = 0, unknown = 0, system = 0;
        DDMMDiskStatus state = DDMMDiskStatus.UNDEFINED;

        for (String line: Arrays.asList(lines.split(LINE_SEP))){
            if (line==null || line.length()<=0)
                continue;
            String trimmed = line.trim();
            if (trimmed.startsWith(DEV) || trimmed.startsWith("-"))
                continue;
            if (trimmed.startsWith(IN)){
                inUse =  Integer.valueOf(trimmed.replace(IN_USE,"").trim());
                continue;
            }
            if (trimmed.startsWith(UNKNOWN)){
                unknown = Integer.valueOf(trimmed.replace(UNKNOWN, "").trim());
                continue;
            }
            if (trimmed.startsWith("Available")) {
                available = Integer.valueOf(trimmed.replace("Available", "").trim());
                continue;
            }
            if (trimmed.startsWith(SYSTEM)) {
                system = Integer.valueOf(trimmed.replace(SYSTEM, "").trim());
                continue;
            }
            if (trimmed.startsWith(TOTAL_DEVICES)){
                total = Integer.valueOf(trimmed.replace(TOTAL_DEVICES,"").trim());
                continue;
            }

            // Reached only by lines that no count branch took. The last matching line decides the
            // state.
            Matcher matcher = DISK_STATUS_PATTERN.matcher(trimmed);
            if (matcher.matches())
                state = DDMMDiskStatus.valueOfDescription(matcher.group(1));
        }

        return new DiskStatus(total, inUse, system, unknown, available, state);
    }

    /**
     * Skips rows starting "Slot" or "-". An occupied slot yields four trimmed columns, and an
     * empty slot gets an empty ports string. Rows matching neither pattern are dropped.
     */
    public static List<Hardware> createHardware(String lines){
        List<Hardware> lHardware = new ArrayList<>();

        for (String l: Arrays.asList(lines.split(LINE_SEP))){
            String lx = l.trim();
            if (lx.startsWith(SLOT) || lx.startsWith("-"))
                continue;
            Matcher hardware = HARDWARE_PATTERN.matcher(lx);
            if (hardware.matches()){
                lHardware.add(new Hardware(hardware.group(1).trim(),
                        hardware.group(2).trim(),
                        hardware.group(3).trim(),
                        hardware.group(4).trim()));
            }else{
                Matcher empty = HARDWARE_PATTERN_EMPTY.matcher(lx);
                if (empty.matches())
                    lHardware.add(new Hardware(empty.group(1).trim(),
                            empty.group(2).trim(),
                            empty.group(3).trim(),
                            ""));
            }
        }

        return lHardware;
    }

    /**
     * Each line is tested against the five patterns in turn and the first match sets its fields.
     * Fields with no line keep "" or 0.
     */
    public static UpgradeStatus createUpgradeStatus(String lines){
        String cStatus = "";
        String endTime = "";
        int cStage = 0;
        String sDescription = "";
        int tStage = 0;
        String status = "";
        String failure = "";

        for (String l : Arrays.asList(lines.split(LINE_SEP))){
            String lx = l.trim();
            Matcher currentStatus = UPGRADE_CURRENT_STATUS.matcher(lx);
            if (currentStatus.matches()){
                cStatus = currentStatus.group(1);
                continue;
            }
            Matcher _endTime = UPGRADE_END_TIME.matcher(lx);
            if (_endTime.matches()){
                endTime = _endTime.group(1);
                continue;
            }
            Matcher stages = UPGRADE_STAGES.matcher(lx);
            if (stages.matches()){
                cStage = Integer.valueOf(stages.group(1));
                tStage = Integer.valueOf(stages.group(2));
                sDescription = stages.group(3);
                continue;
            }
            Matcher _status = UPGRADE_STATUS.matcher(lx);
            if (_status.matches()){
                status = _status.group(1);
                continue;
            }
            Matcher _failure = UPGRADE_FAILURE.matcher(lx);
            if (_failure.matches()){
                failure = _failure.group(1);
                continue;
            }
        }

        return new UpgradeStatus(cStatus, endTime, cStage, sDescription, tStage, status, failure);
    }

    /**
     * Derives the boot time from the clock and uptime on an uptime line, and the filesystem start
     * from a "Filesystem has been up" line. Users and the three load averages come from the uptime
     * line, and the last matching line wins.
     */
    public static Uptime createUptime(String line) {
        long currentTimeInMillis = -1;

        boolean filesystem = false;
        long fsBootTime = 0;
        long bootTime = 0;
        int users = 0;
        double[] load = new double[3];

        for (String l : Arrays.asList(line.split(LINE_SEP))){
            String lx = l.trim();
            if (lx.length()==0)
                continue;

            Matcher currentTime = CURRENT_TIME_PATTERN.matcher(lx);
            // The first line that starts with a clock fixes currentTimeInMillis, and later clock
            // lines are ignored. This check runs before the uptime patterns, so an uptime line
            // that comes first supplies its own clock. Without a clock line, the Day below is
            // built from -1.
            if (currentTime.matches() && currentTimeInMillis==-1) {
                int hours = Integer.valueOf(currentTime.group(1));
                int minutes = Integer.valueOf(currentTime.group(2));
                int seconds = Integer.valueOf(currentTime.group(3));
                Time time = new Time();
                time.setHours(hours);
                time.setMinutes(minutes);
                time.setSeconds(seconds);
                time.setMilliSeconds(0);

                currentTimeInMillis = time.getCalendar().getTimeInMillis();
            }

            // Each line fits at most one of the four uptime forms, so the order of these checks
            // does not change the result.
            Matcher uptime_3 = UPTIME_PATTERN_3.matcher(lx);
            if (uptime_3.matches()) {
                int hours = Integer.valueOf(uptime_3.group(1));
                int minutes = Integer.valueOf(uptime_3.group(2));
                int seconds = Integer.valueOf(uptime_3.group(3));
                int upMinutes = Integer.valueOf(uptime_3.group(4));
                users = Integer.valueOf(uptime_3.group(5));
                load[0] = Double.valueOf(uptime_3.group(6));
                load[1] = Double.valueOf(uptime_3.group(7));
                load[2] = Double.valueOf(uptime_3.group(8));

                Day day = new Day(currentTimeInMillis);
                Time time = new Time(day, hours, minutes, seconds);
                time.setMilliSeconds(0);
                time.addMinutes(-upMinutes);

                bootTime = time.getCalendar().getTimeInMillis();

                continue;
            }
            Matcher uptime_2 = UPTIME_PATTERN_2.matcher(lx);
            if (uptime_2.matches()) {
                int hours = Integer.valueOf(uptime_2.group(1));
                int minutes = Integer.valueOf(uptime_2.group(2));
                int seconds = Integer.valueOf(uptime_2.group(3));
                int upHours = Integer.valueOf(uptime_2.group(4));
                int upMinutes = Integer.valueOf(uptime_2.group(5));
                users = Integer.valueOf(uptime_2.group(6));
                load[0] = Double.valueOf(uptime_2.group(7));
                load[1] = Double.valueOf(uptime_2.group(8));
                load[2] = Double.valueOf(uptime_2.group(9));

                Day day = new Day(currentTimeInMillis);
                Time time = new Time(day, hours, minutes, seconds);
                time.setMilliSeconds(0);
                time.addHours(-upHours);
                time.addMinutes(-upMinutes);

                bootTime = time.getCalendar().getTimeInMillis();
                continue;
            }
            Matcher uptime_1 = UPTIME_PATTERN_1.matcher(lx);
            if (uptime_1.matches()) {
                int hours = Integer.valueOf(uptime_1.group(1));
                int minutes = Integer.valueOf(uptime_1.group(2));
                int seconds = Integer.valueOf(uptime_1.group(3));
                int upDays = Integer.valueOf(uptime_1.group(4));
                int mm = Integer.valueOf(uptime_1.group(5));
                users = Integer.valueOf(uptime_1.group(6));
                load[0] = Double.valueOf(uptime_1.group(7));
                load[1] = Double.valueOf(uptime_1.group(8));
                load[2] = Double.valueOf(uptime_1.group(9));

                Day day = new Day(currentTimeInMillis);
                Time time = new Time(day, hours, minutes, seconds);
                time.setMilliSeconds(0);
                time.subtractDays(upDays);
                time.addMinutes(-mm);

                bootTime = time.getCalendar().getTimeInMillis();
                continue;
            }
            Matcher uptime = UPTIME_PATTERN.matcher(lx);
            if (uptime.matches()){
                int hours = Integer.valueOf(uptime.group(1));
                int minutes = Integer.valueOf(uptime.group(2));
                int seconds = Integer.valueOf(uptime.group(3));
                int upDays = Integer.valueOf(uptime.group(4));
                int hh = Integer.valueOf(uptime.group(5));
                int mm = Integer.valueOf(uptime.group(6));
                users = Integer.valueOf(uptime.group(7));
                load[0] = Double.valueOf(uptime.group(8));
                load[1] = Double.valueOf(uptime.group(9));
                load[2] = Double.valueOf(uptime.group(10));

                // For the UPTIME_PATTERN example: 10:15:30 minus 3 days, 4 hours and 5 minutes is
                // 06:10:30 three days earlier, stored as bootTime.
                Day day = new Day(currentTimeInMillis);
                Time time = new Time(day, hours, minutes, seconds);
                time.setMilliSeconds(0);
                time.subtractDays(upDays);
                time.addHours(-hh);
                time.addMinutes(-mm);

                bootTime = time.getCalendar().getTimeInMillis();

                continue;
            }

            if (lx.startsWith("Filesystem")){
                Matcher fs_up_matcher = FILESYSTEM_UPTIME_PATTERN.matcher(lx);
                // Days come off the Day first. Hours and minutes then come off a fresh Time placed
                // on that day, without the clock of the uptime line.
                if (fs_up_matcher.matches()){
                    filesystem = true;

                    int upDays = Integer.valueOf(fs_up_matcher.group(1));
                    int hours = Integer.valueOf(fs_up_matcher.group(2));
                    int minutes = Integer.valueOf(fs_up_matcher.group(3));
                    Day day = new Day(currentTimeInMillis);
                    day.subtractDays(upDays);

                    Time time = new Time();
                    time.setDay(day);
                    time.addHours(-hours);
                    time.addMinutes(-minutes);

                    fsBootTime = time.getCalendar().getTimeInMillis();
                }
            }
        }

        return new Uptime(filesystem,fsBootTime,bootTime,users,load);
    }

    /**
     * Skips header rows starting "service" and separator rows. Each remaining row adds a service
     * name and its port. A port too large for an int throws NumberFormatException.
     */
    public static NFSPorts createNFSPorts(String line) {
        NFSPorts ports = new NFSPorts();

        for (String l : Arrays.asList(line.split(LINE_SEP))){
            String lx = l.trim();
            if (lx.length()==0 || lx.startsWith("service") || lx.startsWith("----"))
                continue;

            Matcher service = NFS_SERVICE_PORT_PATTERN.matcher(lx);
            if (service.matches())
                ports.add(service.group(1), Integer.valueOf(service.group(2)));
        }

        return ports;
    }

    public static NfsStatus createNFSStatus(String line) {
        Integer handle = 0;
        NFSState state = NFSState.UNKNOWN;

        for (String l : Arrays.asList(line.split(LINE_SEP))){
            String lx = l.trim();
            if (lx.length()==0)
                continue;
            if (lx.startsWith(THE_NFS_SYSTEM_IS_CURRENTLY)){
                // Every "." is removed literally, so "The NFS system is currently active." gives
                // "active" for NFSState.byText. The request count line is treated the same way, so
                // "= 1234." gives 1234.
                String text = lx.replace(THE_NFS_SYSTEM_IS_CURRENTLY,"").replace(".","").trim();
                state = NFSState.byText(text);
                continue;
            }
            if (lx.startsWith(TOTAL_NUMBER_OF_NFS_REQUESTS_HANDLED)){
                String rest = lx.replace(TOTAL_NUMBER_OF_NFS_REQUESTS_HANDLED,"").replace(".","").trim();
                handle = Integer.valueOf(rest);
                continue;
            }
        }
        return new NfsStatus(handle, state);
    }

    /**
     * Reads "Key: value" lines and sets the field whose label matches exactly, case-sensitively.
     * Fields with no line keep null, -1 or NONE. Unknown labels are logged as warnings, and lines
     * without a colon and whitespace are ignored.
     */
    public static UserDetail createUserDetail(String line){
        String username = null;
        int uid = -1;
        DDMMUserRole role = DDMMUserRole.NONE;
        String status = null;
        String lastLoginFrom = null;
        String lastLoginTime = null;
        String passwdLastChanged = null;
        String disableDate = null;
        int minDaysBetweenPasswdChange = -1;
        int maxDaysBetweenPasswdChange = -1;
        int warnDaysBetweenPasswdChange = -1;
        String disableDaysAfterExpire = null;

        for (String l : Arrays.asList(line.split(LINE_SEP))){
            String lx = l.trim();
            if (lx.length()==0)
                continue;
            Matcher matcher = USER_DETAIL_PATTERN.matcher(lx);
            if (matcher.matches()){
                switch (matcher.group(1)){
                    case "User": {
                        username = matcher.group(2);
                        break;
                    }
                    case "Uid": {
                        uid = Integer.valueOf(matcher.group(2));
                        break;
                    }
                    case "Role": {
                        // The role is upper-cased with hyphens turned into underscores, so "a-b"
                        // looks up constant A_B. Text naming no DDMMUserRole constant throws
                        // IllegalArgumentException.
                        role = DDMMUserRole.valueOf(matcher.group(2).toUpperCase().replace("-", "_"));
                        break;
                    }
                    case "Status": {
                        status = matcher.group(2);
                        break;
                    }
                    case "Last Login From": {
                        lastLoginFrom = matcher.group(2);
                        break;
                    }
                    case "Last Login Time": {
                        lastLoginTime = matcher.group(2);
                        break;
                    }
                    case "Password Last Changed": {
                        passwdLastChanged = matcher.group(2);
                        break;
                    }
                    case "Disable Date": {
                        disableDate = matcher.group(2);
                        break;
                    }
                    case "Minimum Days Between Password Change": {
                        minDaysBetweenPasswdChange = Integer.valueOf(matcher.group(2));
                        break;
                    }
                    case "Maximum Days Between Password Change": {
                        maxDaysBetweenPasswdChange = Integer.valueOf(matcher.group(2));
                        break;
                    }
                    case "Warning Days Between Password Change": {
                        warnDaysBetweenPasswdChange = Integer.valueOf(matcher.group(2));
                        break;
                    }
                    case "Disable Days After Expire": {
                        disableDaysAfterExpire = matcher.group(2);
                        break;
                    }
                    default: {
                        logger.warn(String.format("Unexpected '%s' with a value of '%s'",matcher.group(1),matcher.group(2)));
                        break;
                    }
                }
                continue;
            }
        }
        return new UserDetail(username, uid, role, lastLoginFrom, lastLoginTime, status, passwdLastChanged, disableDate, minDaysBetweenPasswdChange, maxDaysBetweenPasswdChange, warnDaysBetweenPasswdChange, disableDaysAfterExpire);
    }

    /**
     * Skips blank, separator and header rows. Only rows of exactly four integers become entries.
     */
    public static List<BenchmarkRequirements> createBenchmarkRequirements(String line){
        List<BenchmarkRequirements> requirements = new ArrayList<>();

        for (String l : Arrays.asList(line.split(LINE_SEP))){
            String lx = l.trim();
            if (lx.length()==0 || lx.startsWith("--") ||lx.startsWith("File System") || lx.startsWith("Capacity"))
                continue;
            Matcher matched = BENCHMARK_REQUIREMENTS_PATTERN.matcher(lx);
            if (matched.matches()){
                requirements.add(new BenchmarkRequirements(Integer.valueOf(matched.group(1)),
                        Integer.valueOf(matched.group(2)),
                        Integer.valueOf(matched.group(3)),
                        Integer.valueOf(matched.group(4))));
            }
        }

        return requirements;
    }

    /**
     * The constructor takes the count first, then the id, status, start time and duration. The
     * list comes from splitting the last column on single spaces, and toInteger turns a "-" count
     * into -1.
     */
    public static List<BenchmarkShowAll> createBenchmarkShowAll(String line){
        List<BenchmarkShowAll> all = new ArrayList<>();

        for(String l : Arrays.asList(line.split(LINE_SEP))){
            String lx = l.trim();
            if (lx.length()==0 || lx.startsWith("--") || lx.startsWith("(TiB)") || lx.startsWith("ID"))
                continue;

            Matcher in_progress = BENCHMARK_SHOW_ALL_NOT_COMPLETE.matcher(lx);
            if (in_progress.matches()){
                all.add(new BenchmarkShowAll(toInteger(in_progress.group(3)),
                        toInteger(in_progress.group(1)),
                        in_progress.group(2),
                        in_progress.group(4),
                        in_progress.group(5),
                        Arrays.asList(in_progress.group(6).split(" "))));
                continue;
            }

            Matcher completed = BENCHMARK_SHOW_ALL.matcher(lx);
            if (completed.matches()){
                all.add(new BenchmarkShowAll(toInteger(completed.group(3)),
                        toInteger(completed.group(1)),
                        completed.group(2),
                        completed.group(4),
                        completed.group(5),
                        Arrays.asList(completed.group(6).split(" "))));
                continue;
            }
            System.out.println("no match '"+lx+"'");
        }

        return all;
    }

    /**
     * Classifies each line by pattern: id and state, devices, start time, duration, progress, the
     * three value columns, and a note starting "This set of". A later line overwrites an earlier
     * one, and a date or duration that fails to parse is logged and left at null or 0.
     */
    public static BenchmarkShow createBenchmarkShow(String line){
        int id = -1;
        String state = null, devices = null;
        int progress = -1;
        Date startDate = null;
        long duration = 0;
        int readRandomIOPS = 0;
        long sequentialThroughput = 0;
        int readRandomLatency = 0;

        String tag = null;

        for (String l : Arrays.asList(line.split(LINE_SEP))){
            String lx = l.trim();
            if (lx.length()==0 || lx.startsWith("---") || lx.startsWith("Sequential") || lx.startsWith("Throughput") || lx.equalsIgnoreCase(USE_WATCH))
                continue;

            Matcher matcher;
            if ((matcher = RegExUtil.matches(BENCHMARK_SHOW, lx, FLAGS)) != null && matcher.matches()){
                id = Integer.valueOf(matcher.group(1));
                state = matcher.group(2);
                continue;
            }
            if ((matcher = RegExUtil.matches(BENCHMARK_SHOW_1, lx, FLAGS)) != null && matcher.matches()){
                id = Integer.valueOf(matcher.group(1));
                state = matcher.group(2);
                continue;
            }
            if ((matcher= RegExUtil.matches(BENCHMARK_SHOW_DEVICES, lx, FLAGS)) != null && matcher.matches()){
                devices = matcher.group(1);
                continue;
            }
            if ((matcher = RegExUtil.matches(BENCHMARK_SHOW_START_TIME, lx, FLAGS)) != null && matcher.matches()){
                try {
                    // The start time must have the "yyyy/MM/dd HH:mm:ss" layout. DateUtils reads
                    // it in the host's default time zone.
                    startDate = DateUtils.parseDate(matcher.group(1),new String[]{"yyyy/MM/dd HH:mm:ss"});
                } catch (ParseException e) {
                    logger.warn("Unexpected 'start date' format {}",matcher.group(1));
                    logger.error(e.getMessage(),e);
                }
                continue;
            }
            if ((matcher = RegExUtil.matches(BENCHMARK_SHOW_DURATION, lx, FLAGS)) != null && matcher.matches()){
                try {
                    duration = durationMillis(matcher.group(1));
                } catch (ParseException e) {
                    logger.warn("Unexpected 'duration' format {}",matcher.group(1));
                    logger.error(e.getMessage(),e);
                }
                continue;
            }
            if ((matcher = RegExUtil.matches(BENCHMARK_PROGRESS, lx, FLAGS)) != null && matcher.matches()){
                progress = Integer.valueOf(matcher.group(1));
            }
            if ((matcher = RegExUtil.matches(BENCHMARK_SHOW_VALUES, lx, FLAGS)) != null && matcher.matches()){
                // Multiplying by 1048576 (2^20) turns a column value of 250 into 262144000. The
                // cast to long happens before the multiplication, so large values do not overflow
                // int.
                sequentialThroughput = (long)Long.valueOf(matcher.group(1)) * 1048576;
                readRandomIOPS = Integer.valueOf(matcher.group(2));
                readRandomLatency = Integer.valueOf(matcher.group(3));
                continue;
            }
            if (lx.startsWith("This set of") || lx.startsWith("** This set of"))
                tag = lx;
        }

        return new BenchmarkShow(id,state,devices,progress,startDate,duration,readRandomIOPS,
                sequentialThroughput,readRandomLatency,tag);
    }

    /**
     * Summary rows become BenchmarkShowDetailedSummary entries, and the first one also sets the
     * test id and devices. Performance rows become BenchmarkShowDetailedPerformance entries, and a
     * progress line sets progress. Any other line is logged and skipped, but the terminated-test
     * message aborts with a CLIException.
     */
    public static BenchmarkShowDetailed createBenchmarkShowDetail(String line) throws CLIException {
        List<BenchmarkShowDetailedSummary> summaries = new ArrayList<>();
        List<BenchmarkShowDetailedPerformance> performances = new ArrayList<>();

        int testId = 0;
        String devices = null;
        int progress = -1;

        for (String l: Arrays.asList(line.split(LINE_SEP))){
            String lx = l.trim();
            if (lx.length()==0 || lx.startsWith("Summary") || lx.startsWith("ID") || lx.startsWith("Latency") ||
                    lx.startsWith("(TiB)") || lx.startsWith("Performance") || lx.startsWith("Devices") ||
                    lx.startsWith("Op") || lx.startsWith("(KB)") || lx.startsWith("-") ||
                    lx.equalsIgnoreCase(USE_WATCH))
                continue;

            if (lx.matches(BENCHMARK_TEST_TERMINATED))
                throw new CLIException(lx);

            Matcher matcher;
            if ((matcher = RegExUtil.matches(BENCHMARK_SHOW_DETAILED_SUMMARY, lx, FLAGS)) != null && matcher.matches()) {
                // Only the first summary row sets the test id and device list; later rows are
                // still added as summaries.
                if (summaries.isEmpty()){
                    testId = Integer.valueOf(matcher.group(1));
                    devices = matcher.group(11);
                }
                try {
                    String groupFour = matcher.group(4);
                    String groupSeven= matcher.group(7);
                    String groupEight= matcher.group(8);
                    String groupNine = matcher.group(9);
                    String groupTen  = matcher.group(10);

                    // A "-" in groups 4, 8, 9 or 10 becomes 0, and in group 7 it becomes -1. Other
                    // non-numeric text becomes -1 through toInteger or toLong. A ParseException
                    // from the date or duration drops this row only, after logging.
                    BenchmarkShowDetailedSummary summary = new BenchmarkShowDetailedSummary(
                            Integer.valueOf(matcher.group(1)), //id
                            matcher.group(2), //count
                            matcher.group(3), //state
                            groupFour.equals("-") ? (long)0 : toLong(groupFour),
                            OpType.byDisplay(matcher.group(5)),
                            DateUtils.parseDate(matcher.group(6), new String[]{"yyyy/MM/dd HH:mm:ss"}),
                            groupSeven.equals("-") ? -1 : durationMillis(matcher.group(7)),
                            groupEight.equals("-") ? 0 : toInteger(groupEight),
                            groupNine.equals("-") ? 0 : toInteger(groupNine),
                            groupTen.equals("-") ? (long)0 : toLong(groupTen));
                    summary.setDevices(matcher.group(11));
                    summaries.add(summary);
                } catch (ParseException e) {
                    logger.warn("Unexpected format {}",lx);
                    logger.error(e.getMessage(),e);
                }
                continue;
            }
            if ((matcher = RegExUtil.matches(BENCHMARK_SHOW_DETAILED_PERFORMANCE, lx, FLAGS)) != null && matcher.matches()) {
                System.out.println("PERFORMANCE: '"+lx+"'");
                BenchmarkShowDetailedPerformance performance = new BenchmarkShowDetailedPerformance(
                        matcher.group(1), // device
                        matcher.group(2), // type
                        toLong(matcher.group(3)),
                        toInteger(matcher.group(4)),
                        toInteger(matcher.group(5)),
                        toInteger(matcher.group(6)),
                        toInteger(matcher.group(7)),
                        toInteger(matcher.group(8)),
                        toInteger(matcher.group(9)),
                        toInteger(matcher.group(10)),
                        toLong(matcher.group(11)),
                        toLong(matcher.group(12)),
                        toLong(matcher.group(13))
                );
                performances.add(performance);
                continue;
            }
            if ((matcher = RegExUtil.matches(BENCHMARK_PROGRESS, lx, FLAGS)) != null && matcher.matches()) {
                progress = Integer.valueOf(matcher.group(1));
                continue;
            }
            logger.warn("Unable to parse format '{}'",lx);
        }

        BenchmarkShowDetailed details = new BenchmarkShowDetailed(testId, devices);
        details.setProgress(progress);
        details.setSummaries(summaries);
        details.setPerformances(performances);

        return details;
    }

    /**
     * Returns -1 for any text Integer.valueOf rejects, such as "-" or "3000000000", which is
     * larger than an int.
     */
    private static int toInteger(String i) {
        int iRetCode;
        try {
            iRetCode = Integer.valueOf(i);
        } catch (NumberFormatException e) {
            iRetCode = -1;
        }
        return iRetCode;
    }

    /**
     * Returns -1 for any text Long.valueOf rejects, such as "-".
     */
    private static long toLong(String l) {
        long iRetCode;
        try {
            iRetCode = Long.valueOf(l);
        } catch (NumberFormatException e) {
            iRetCode = -1;
        }
        return iRetCode;
    }

    /**
     * Reads an H:M:S duration as milliseconds, independent of the host time zone.
     */
    private static long durationMillis(String hms) throws ParseException {
        // A new formatter per call, because SimpleDateFormat holds mutable parse state. "00:01:30"
        // gives 90000, since the parsed instant falls on the epoch day in UTC.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(hms).getTime();
    }

    /**
     * Every line, including a blank one, must match either the progress pattern or the details
     * pattern, or IllegalArgumentException is thrown. Empty input is one empty line, so it throws
     * too. Fields with no matching line stay -1 or null.
     */
    public static BenchmarkWatch createBenchmarkWatch(String line) {
        int id = -1, progress = -1;

        String device = null;
        int test = -1, testTotal = -1;
        Object type = null;
        long duration = -1, blockSize = -1, size = -1;
        int thread = -1;
        long offset = -1;

        for (String l : Arrays.asList(line.split(LINE_SEP))){
            String currentLine = l.trim();

            Matcher matcher;

            if ((matcher = RegExUtil.matches(BENCHMARK_WATCH_PROGRESS, currentLine, FLAGS)) != null && matcher.matches()){
                id = Integer.valueOf(matcher.group(1));
                progress = Integer.valueOf(matcher.group(2));
                continue;
            }
            if ((matcher = RegExUtil.matches(BENCHMARK_WATCH_DETAILS, currentLine, FLAGS)) != null && matcher.matches()) {

                // The group index counts up in the order of BENCHMARK_WATCH_DETAILS, so adding or
                // moving a group there shifts every read after it.
                int i = 1;
                device = matcher.group(i++);
                test = Integer.valueOf(matcher.group(i++).trim());
                testTotal = Integer.valueOf(matcher.group(i++));
                type = matcher.group(i++);
                // Seconds become milliseconds: "60s" gives 60000.
                duration = Long.valueOf(matcher.group(i++)) * 1000;
                blockSize = SizeUtil.parseSize(matcher.group(i++));
                size = SizeUtil.parseSize(matcher.group(i++));
                thread = Integer.valueOf(matcher.group(i++));
                offset = SizeUtil.parseSize(matcher.group(i));

                continue;
            }

            throw new IllegalArgumentException(String.format(DDOSCliResource.getString("parse.unexpected.format"),currentLine));
        }
        return new BenchmarkWatch(blockSize,id,progress,device,test,testTotal,type,duration,size,thread,offset);
    }

    /**
     * Tests every line of one interface group against all four interface patterns, and a later
     * match overwrites an earlier one. Any value that no line supplies stays null, including the
     * MTU.
     */
    private static Ethernet parse(List<String> ethMx) {
        String name = null;
        String hwaddr = null;
        Integer mtu = null;
        String ip4str = null;
        String ip6str = null;
        String broadcast = null;
        String netmask = null;

        for (String l : ethMx) {
            Matcher line_one = ETH_LINE1.matcher(l);
            if (line_one.matches()) {
                name = line_one.group(1);
                hwaddr = line_one.group(2);
            }
            Matcher line_two = ETH_LINE2.matcher(l);
            if (line_two.matches()) {
                ip4str = line_two.group(1);
                broadcast = line_two.group(2);
                netmask = line_two.group(3);
            }
            Matcher line_three = ETH_LINE3.matcher(l);
            if (line_three.matches()) {
                ip6str = line_three.group(1);
            }
            Matcher line_four = ETH_LINE4.matcher(l);
            if (line_four.matches()) {
                mtu = Integer.valueOf( line_four.group(1));
            }
        }
        InetAddress ipv4 = null;
        if (ip4str != null) {
            try {
                // InetAddress.getByName on the captured literal address. An UnknownHostException
                // is logged and leaves ipv4 null, while the other fields are still returned.
                ipv4 = InetAddress.getByName(ip4str);
                ipv4.getHostName();
            } catch (UnknownHostException e) {
                logger.error("the IP/hostname (" + ip4str + ") could not be resolved - " + e.getMessage(), e);
            }
        }

        Ethernet ethernet = new Ethernet(name, ipv4, ip6str, broadcast, netmask, mtu, hwaddr);
        return ethernet;
    }

    /**
     * Only an untrimmed line starting with "eth" opens a new group and stores the previous one.
     * Any later line longer than one character joins the open group trimmed, even an unindented
     * one. Lines before the first "eth" line are ignored, so "eth0 …", "  inet addr…", "eth1 …"
     * gives {0: eth0 lines, 1: eth1 lines}.
     */
    private static Map<Integer, List<String>> interfaceLists(String lines) {
        Map<Integer, List<String>> intf = new HashMap<Integer, List<String>>();
        int i = 0;
        List<String> ethList = null;
        for (String line : lines.split(LINE_SEP)) {
            if (line.startsWith("eth")) {
                if (ethList != null && !ethList.isEmpty()) {
                    intf.put(i++, ethList);
                    ethList = null;
                }
                if (ethList == null) {
                    ethList = new ArrayList<String>();
                    ethList.add(line.trim());
                }
            } else if (line.length() > 1 && ethList != null) {
                ethList.add(line.trim());
            }
        }
        if (ethList != null && !ethList.isEmpty()) {
            intf.put(i, ethList);
        }
        return intf;
    }

    /**
     * Private so that the class is never instantiated.
     */
    private CLIObjectFactory() {

    }

}

/*
 * Feeds literal CLI output to the static CLIObjectFactory parsers and checks what they build: boot
 * times, sizes in bytes, table columns and counts. Each input is chosen so that a parser taking
 * the wrong branch (wrong unit, wrong section, wrong line shape) gives a different value. The
 * uptime lines carry only a time of day, so expected boot times are built from today's date with
 * the today helper.
 */
package com.emc.commons.dd.mm.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.emc.commons.dd.mm.command.alerts.Alert;
import com.emc.commons.dd.mm.command.disk.BenchmarkShow;
import com.emc.commons.dd.mm.command.disk.DiskStatus;
import com.emc.commons.dd.mm.command.filesys.FSUptime;
import com.emc.commons.dd.mm.command.license.LicenseCapacity;
import com.emc.commons.dd.mm.command.license.LicenseDetail;
import com.emc.commons.dd.mm.command.nfs.NFSPorts;
import com.emc.commons.dd.mm.command.storage.StorageAll;
import com.emc.commons.dd.mm.command.support.Bundle;
import com.emc.commons.dd.mm.command.system.Uptime;
import com.emc.commons.dd.mm.util.DDMMDiskStatus;
import com.emc.commons.exec.CommandResults;
import com.emc.commons.exec.util.Command;

/**
 * The rules by which the storage-appliance CLI output is turned into values, where taking the
 * wrong branch gives a wrong value.
 */
class CLIObjectFactoryTest {

    /**
     * Binary units: MIB is 2^20 and TIB = MIB * MIB = 2^40, both in long.
     */
    private static final long MIB = 1024L * 1024;
    private static final long TIB = MIB * MIB;

    /** Today at the given time, minus the given days, hours and minutes. */
    private static long today(int h, int m, int s, int minusDays, int minusHours, int minusMinutes) {
        // Fixes the clock time and zeroes the milliseconds first, then steps back. Calendar.add
        // carries into earlier days, months and years, so going 5 hours 30 minutes back from 10:15
        // gives 04:45 today.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, h);
        c.set(Calendar.MINUTE, m);
        c.set(Calendar.SECOND, s);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -minusDays);
        c.add(Calendar.HOUR_OF_DAY, -minusHours);
        c.add(Calendar.MINUTE, -minusMinutes);
        return c.getTimeInMillis();
    }

    @Test
    void uptimeTakesTheBranchOfItsShape() {
        // The shape "up N days, H:MM": 2 days, 3 hours and 5 minutes before 10:15:00 today.
        Uptime daysHoursMinutes = CLIObjectFactory.createUptime(
                "10:15:00 up 2 days, 3:05, 4 users, load average: 0.10, 0.20, 0.30");
        assertEquals(today(10, 15, 0, 2, 3, 5), daysHoursMinutes.getBootTime());
        assertEquals(4, daysHoursMinutes.getUsers());
        // All three load averages are kept in order; index 2 is the last, 0.30.
        assertEquals(0.30, daysHoursMinutes.getLoad()[2]);
        assertFalse(daysHoursMinutes.isFilesystem());

        // Singular day followed by a minute count: 1 day and 7 minutes back.
        assertEquals(today(10, 15, 0, 1, 0, 7), CLIObjectFactory.createUptime(
                "10:15:00 up 1 day, 7 min, 1 user, load average: 0.00, 0.01, 0.05").getBootTime());
        // No days: 5:30 is read as 5 hours 30 minutes, not 5 minutes 30 seconds.
        assertEquals(today(10, 15, 0, 0, 5, 30), CLIObjectFactory.createUptime(
                "10:15:00 up 5:30, 2 users, load average: 1.00, 1.50, 2.00").getBootTime());
        // Minutes only: 9 minutes back.
        assertEquals(today(10, 15, 0, 0, 0, 9), CLIObjectFactory.createUptime(
                "10:15:00 up 9 min, 2 users, load average: 1.00, 1.50, 2.00").getBootTime());

        // A second line starting "Filesystem has been up" sets the flag. The same line parsed
        // alone gives 5 days, and reads 03:20 as 3 hours 20 minutes.
        Uptime withFilesystem = CLIObjectFactory.createUptime(
                "10:15:00 up 9 min, 2 users, load average: 1.00, 1.50, 2.00\nFilesystem has been up 5 days, 03:20");
        assertTrue(withFilesystem.isFilesystem());
        FSUptime fs = CLIObjectFactory.createFSUptime("Filesystem has been up 5 days, 03:20");
        assertEquals(5, fs.getDays());
        assertEquals(3, fs.getHours());
        assertEquals(20, fs.getMinutes());
    }

    @Test
    void bundleSizesTakeTheirUnitFromTheRowOrTheStatusHeading() {
        // a.tgz has a bare size under a header without a unit and is read as KiB: 512 * 1024 =
        // 524288. After the "Status (MiB)" heading, a bare 3 counts as MiB, and b.tgz's own 12 MiB
        // is read as given. The heading and dash lines produce no bundles, leaving three.
        List<Bundle> bundles = CLIObjectFactory.createBundleList(
                "File          Size   Created\n"
                + "a.tgz   512   Mon Jan 6 10:00:00 2020\n"
                + "Status (MiB)\n"
                + "------------\n"
                + "b.tgz   12 MiB   Tue Jan 7 10:00:00 2020\n"
                + "c.tgz   3   Wed Jan 8 10:00:00 2020\n");

        assertEquals(3, bundles.size());
        assertEquals(512L * 1024, bundles.get(0).getSize());
        assertEquals("b.tgz", bundles.get(1).getFilename());
        assertEquals(12 * MIB, bundles.get(1).getSize());
        // The created column is kept whole, with its inner spaces.
        assertEquals("Tue Jan 7 10:00:00 2020", bundles.get(1).getCreated());
        assertEquals(3 * MIB, bundles.get(2).getSize());
    }

    @Test
    void bundleRowsKeepTheUploadStatusColumn() {
        // Here "Status" and "(MiB)" sit on the second header line, under Upload and Size. Each row
        // keeps its upload status word as a column of its own, and a bare 3 is still read as MiB.
        List<Bundle> bundles = CLIObjectFactory.createBundleList(
                "File      Upload     Size    Created\n"
                + "          Status     (MiB)\n"
                + "-------   --------   -----   ------------------------\n"
                + "a.tgz     uploaded   12 MiB   Mon Jan 6 10:00:00 2020\n"
                + "b.tgz     failed     3       Tue Jan 7 10:00:00 2020\n");

        assertEquals("a.tgz", bundles.get(0).getFilename());
        assertEquals("uploaded", bundles.get(0).getUploadStatus());
        assertEquals(12 * MIB, bundles.get(0).getSize());
        assertEquals("b.tgz", bundles.get(1).getFilename());
        assertEquals("failed", bundles.get(1).getUploadStatus());
        assertEquals(3 * MIB, bundles.get(1).getSize());
    }

    @Test
    void storageSectionsAreSplitAndSpindleColumnsKept() {
        // Three parts in order: the active tier table, the spindle group table under its own
        // header, then the summary lines and the addable table. 14.5 TiB is rounded to
        // 15942918602752 bytes, and the ** after the maximum does not stop 100.0 TiB from being
        // read.
        StorageAll all = CLIObjectFactory.createStorageAll(
                "Active tier details:\n"
                + "Device   Device   Size\n"
                + "Group    Count\n"
                + "------   ------   --------\n"
                + "dg1      4        14.5 TiB\n"
                + "Spindle   Devices   Count   Total Size\n"
                + "Group\n"
                + "-------   -------   -----   ----------\n"
                + "1         1-4       4       14.5 TiB\n"
                + "Current active tier size: 14.5 TiB\n"
                + "Active tier maximum capacity: 100.0 TiB **\n"
                + "Storage addable devices:\n"
                + "Device   Device   Size\n"
                + "------   ------   ----\n"
                + "(enc)    2        3.5 TiB\n");

        assertEquals("dg1", all.getActiveTier().get(0).getGroup());
        assertEquals(4, all.getActiveTier().get(0).getCount());
        assertEquals(1, all.getSpindleGroup().get(0).getGroup());
        assertEquals("1-4", all.getSpindleGroup().get(0).getDevices());
        assertEquals(4, all.getSpindleGroup().get(0).getCount());
        assertEquals(Math.round(14.5 * TIB), all.getSize());
        assertEquals(100 * TIB, all.getMax());
        // (enc) is kept as the group name, parentheses included.
        assertEquals("(enc)", all.getAddable().get(0).getGroup());
        assertEquals(Math.round(3.5 * TIB), all.getAddable().get(0).getSize());

        // An empty active tier section is followed directly by the addable heading, so the tier
        // list comes back empty. The addable table has no dash line and still gives its one row.
        StorageAll onlyAddable = CLIObjectFactory.createStorageAll(
                "Active tier details:\nStorage addable devices:\nDevice   Device   Size\n(enc)    2        3.5 TiB\n");
        assertTrue(onlyAddable.getActiveTier().isEmpty());
        assertEquals(1, onlyAddable.getAddable().size());
    }

    @Test
    void diskStatusCountsAndState() {
        // Counts are read by their row labels, and the final "Normal - Storage operational" line
        // maps to NORMAL.
        DiskStatus status = CLIObjectFactory.createDiskStatus(
                "Dev   State\n"
                + "---\n"
                + "In Use      10\n"
                + "Unknown     1\n"
                + "Available   2\n"
                + "System      3\n"
                + "TOTAL Devices  16\n"
                + "Normal - Storage operational\n");
        assertEquals(Integer.valueOf(10), status.inUse());
        assertEquals(Integer.valueOf(1), status.unknown());
        assertEquals(Integer.valueOf(2), status.available());
        assertEquals(Integer.valueOf(3), status.system());
        assertEquals(Integer.valueOf(16), status.total());
        assertEquals(DDMMDiskStatus.NORMAL, status.getState());
    }

    @Test
    void oemLicenseCarriesItsCapacityAndPortsTheirNumbers() {
        // In OEM mode, one line stands for the whole licence list: a single entry with the key OEM
        // and 1.5 TiB = 1649267441664 bytes.
        List<LicenseDetail> licenses = CLIObjectFactory.createLicenseDetails(
                "System is in license oem mode. Capacity: 1.5 TiB");
        assertEquals(1, licenses.size());
        assertEquals("OEM", licenses.get(0).getLicenseKey());
        assertEquals(Math.round(1.5 * TIB), ((LicenseCapacity) licenses.get(0)).getCapacity());

        // The header and dash lines are not ports, and the three-column nlm row is not kept, which
        // leaves two entries.
        NFSPorts ports = CLIObjectFactory.createNFSPorts(
                "service   port\n-------   ----\nnfs       2049\nmountd    2052\nnlm 4001 udp\n");
        assertEquals(Integer.valueOf(2049), ports.getPort("nfs"));
        assertEquals(Integer.valueOf(2052), ports.getPort("mountd"));
        assertEquals(2, ports.getPorts().size());
    }

    @Test
    void theLastAlertBlockCountsWithoutATrailingBlankLine() {
        // One alert as label and value lines; the three %d fill in the id and the disk number.
        String block = "Alert Id        %d\n"
                + "Post Time       Mon Jan 6 10:00:00 2020\n"
                + "Severity        WARNING\n"
                + "Class           Storage\n"
                + "Object          disk=dev%d\n"
                + "Status          ACTIVE\n"
                + "Message         Disk dev%d is not in use\n";
        // Two blocks joined by one blank line, the second ending without a blank line after it;
        // both must come back.
        List<Alert> alerts = CLIObjectFactory.createAlert(new CommandResults(new Command("alerts show current-detailed"),
                String.format(block, 1, 1, 1) + "\n" + String.format(block, 2, 2, 2), "", 0, null));
        assertEquals(2, alerts.size());
        assertEquals(2, alerts.get(1).getId());
        assertEquals("Disk dev2 is not in use", alerts.get(1).getMessage());
    }

    @Test
    void benchmarkStartTimeIsOnA24HourClockAndTheDurationIsElapsedTime() {
        // The start hour 12 must read as noon on a 24-hour clock. The duration 12:05:00 is elapsed
        // time, (12*60+5)*60*1000 = 43500000 ms, not a time of day.
        BenchmarkShow show = CLIObjectFactory.createBenchmarkShow(
                "Last benchmark test 3 completed.\n"
                + "Devices: dev3\n"
                + "Start Time: 2020/01/06 12:30:00\n"
                + "Duration (hh:mm:ss): 12:05:00\n");
        // Converted through a Calendar to read the hour of the parsed start date.
        Calendar start = Calendar.getInstance();
        start.setTime(show.getStartDate());
        assertEquals(12, start.get(Calendar.HOUR_OF_DAY));
        assertEquals((12 * 60 + 5) * 60 * 1000L, show.getDuration());
    }
}

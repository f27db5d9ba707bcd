/*
 * Checks a range of small utilities, each test on its own, mostly on inputs written into a
 * per-test temp folder through write(). Tests that change process-wide state, the shared date
 * pattern list and the default locale, restore it in a finally block. The ChangeMonitor tests run
 * the monitor's blocking start on a daemon thread, keep writing files until a latch opens, then
 * join the thread to prove the monitor has ended.
 */
package com.emc.commons.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.emc.commons.exception.ExceptionUtil;
import com.emc.commons.exec.util.InputStreamQueueHandler;
import com.emc.commons.io.ChangeMonitor;
import com.emc.commons.io.ChangeMonitorType;
import com.emc.commons.io.StreamGobbler;
import com.emc.commons.queue.MsgQueue;
import com.emc.commons.reflection.TypeUtil;
import com.emc.commons.reflection.filter.ReflectionModifierFilterFinal;
import com.emc.commons.reflection.filter.ReflectionModifierFilterPrivate;
import com.emc.commons.reflection.filter.ReflectionModifierFilterStatic;
import com.emc.commons.utils.date.DatePattern;
import com.emc.commons.utils.date.DatePatternException;
import com.emc.commons.utils.file.DirectoryStreamFind;
import com.emc.commons.utils.file.FileUtils;
import com.emc.commons.utils.file.PropertyFileUtil;
import com.emc.commons.utils.file.exception.DirectoryStreamFindException;
import com.emc.commons.utils.file.visitor.ZipVisitorImpl;
import com.emc.commons.vmware.exception.CommonsVMwareExceptionUtil;
import com.emc.commons.vmware.exception.NoDeviceFoundException;
import com.emc.commons.vmware.exception.VMReConfigException;
import com.emc.commons.vmware.fault.FaultUtil;

/**
 * The utilities.
 */
class UtilitiesTest {

    /**
     * An instance field, so each test gets its own empty folder.
     */
    @TempDir
    Path dir;

    @Test
    void sizesParseAndFormat() {
        // Binary units: 12 MiB is 12 × 1024 × 1024 = 12582912 bytes. As 512KiB and tib show, the
        // space and letter case do not matter.
        assertEquals(12L * 1024 * 1024, SizeUtil.parseSize("12 MiB"));
        assertEquals(512L * 1024, SizeUtil.parseSize("512KiB"));
        assertEquals(Math.round(14.5 * Math.pow(1024, 4)), SizeUtil.parseSize("14.5 tib"));
        // GB is decimal: 10 GB is 10 × 1000³ = 10000000000 bytes, not 10 × 1024³.
        assertEquals(10_000_000_000L, SizeUtil.parseSize("10 GB"));
        assertEquals(42L, SizeUtil.parseSize("42"));
        assertThrows(NumberFormatException.class, () -> SizeUtil.parseSize("twelve MiB"));

        // Sizes under 1024 print as whole bytes; larger ones print with two decimals in a binary
        // unit, for example 1536 / 1024 = 1.50 KiB.
        assertEquals("512 B", SizeUtil.formatSize(512));
        assertEquals("1.50 KiB", SizeUtil.formatSize(1536));
        assertEquals("3.00 GiB", SizeUtil.formatSize(SizeUtil.parseSize("3 GiB")));
    }

    @Test
    void hexRoundTrips() {
        byte[] data = { 0x00, 0x7f, (byte) 0x80, (byte) 0xff };
        // Two lowercase digits per byte, so the signed bytes 0x80 and 0xff print as 80 and ff.
        assertEquals("007f80ff", HexUtil.toHexString(data));
        // Converts only the first 2 bytes, and true adds the 0x prefix.
        assertEquals("0x007f", HexUtil.toHexString(data, 2, true));
        // true lets the parser accept the 0x prefix.
        assertArrayEquals(data, HexUtil.fromHexString("0x007f80ff", true));
        assertThrows(NumberFormatException.class, () -> HexUtil.fromHexString("zz"));
    }

    @Test
    void compressesToZipAndGzip() throws Exception {
        File a = write("a.txt", "alpha");
        File b = write("b.txt", "beta");

        File zip = dir.resolve("out.zip").toFile();
        // Each file becomes one entry named after the file, so b.txt can be looked up by its name.
        CompressUtil.zip(Arrays.asList(a, b), zip);
        try (ZipFile zf = new ZipFile(zip)) {
            assertEquals("beta", IOUtils.toString(zf.getInputStream(zf.getEntry("b.txt")), StandardCharsets.UTF_8));
            assertEquals(2, zf.size());
        }

        File gz = dir.resolve("out.gz").toFile();
        // gzip holds a single stream, so the two files come back joined as alphabeta.
        CompressUtil.gzip(Arrays.asList(a, b), gz);
        try (GZIPInputStream in = new GZIPInputStream(Files.newInputStream(gz.toPath()))) {
            assertEquals("alphabeta", IOUtils.toString(in, StandardCharsets.UTF_8));
        }
    }

    @Test
    void datesParseWithTheBuiltInAndAddedPatterns() throws Exception {
        // The Z suffix fixes the zone to UTC, so the millisecond value does not depend on the
        // machine's zone.
        assertEquals(1577934245000L, DatePattern.parse("2020-01-02T03:04:05.000Z").getTime());
        assertThrows(DatePatternException.class, () -> DatePattern.parse("02.01.2020"));

        // addPattern changes a shared list used by every parse, so finally removes the pattern
        // even when an assertion fails; the second remove returns false because it is already
        // gone.
        DatePattern.addPattern("dd.MM.yyyy");
        try {
            Calendar parsed = Calendar.getInstance();
            parsed.setTime(DatePattern.parse("02.01.2020"));
            assertEquals(2, parsed.get(Calendar.DAY_OF_MONTH));
            assertEquals("2020/01/02", DatePattern.format(parsed.getTime(), "yyyy/MM/dd"));
        } finally {
            assertTrue(DatePattern.removePattern("dd.MM.yyyy"));
        }
        assertFalse(DatePattern.removePattern("dd.MM.yyyy"));
    }

    @Test
    void rfcDatesParseWhateverTheDefaultLocale() throws Exception {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Under a German default locale, Thu and Jan parse only if the RFC pattern carries an
            // English locale of its own.
            assertEquals(1577934245000L, DatePattern.parse("Thu, 02 Jan 2020 03:04:05 +0000").getTime());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    void timeMovesAcrossDays() {
        Calendar noon = Calendar.getInstance();
        noon.set(2020, Calendar.MARCH, 1, 12, 0, 0);
        // The Day comes from noon on the first of March. 0:30:15 minus 45 minutes crosses midnight
        // and the month end back to 23:45 on the 29th of February, the leap day.
        Day day = new Day(noon.getTimeInMillis());

        Time time = new Time(day, 0, 30, 15);
        time.setMilliSeconds(0);
        time.addMinutes(-45);
        Calendar c = time.getCalendar();
        assertEquals(Calendar.FEBRUARY, c.get(Calendar.MONTH));
        assertEquals(29, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, c.get(Calendar.MINUTE));

        // The Day itself moves back to the 29th; a new Time given that Day takes on the date.
        day.subtractDays(1);
        Time now = new Time();
        now.setDay(day);
        assertEquals(29, now.getCalendar().get(Calendar.DAY_OF_MONTH));
    }

    @Test
    void findsFilesAndZipsATreeWithTheVisitor() throws Exception {
        write("one.log", "1");
        write("two.log", "2");
        write("three.txt", "3");
        Files.createDirectories(dir.resolve("sub"));
        write("sub/four.log", "4");

        // Only the top folder is searched, so sub/four.log is left out, and results are relative
        // names. Sorting removes any dependence on listing order.
        List<Path> logs = DirectoryStreamFind.byFilter(dir.toString(), p -> p.toString().endsWith(".log"));
        Collections.sort(logs);
        assertEquals(Arrays.asList(Path.of("one.log"), Path.of("two.log")), logs);
        // A missing folder and a null filter both raise DirectoryStreamFindException.
        assertThrows(DirectoryStreamFindException.class, () -> DirectoryStreamFind.byFilter(dir.resolve("none").toString(), p -> true));
        assertThrows(DirectoryStreamFindException.class, () -> DirectoryStreamFind.byFilter(dir.toString(), null));

        // The zip sits beside the temp folder, not inside it, so walking the tree never meets the
        // archive being written.
        Path zip = dir.getParent().resolve(dir.getFileName() + "-tree.zip");
        // create=true makes the zip file system create the archive.
        try (FileSystem zfs = FileSystems.newFileSystem(URI.create("jar:" + zip.toUri()), Collections.singletonMap("create", "true"))) {
            Files.walkFileTree(dir, FileUtils.newVisitor(new ZipVisitorImpl(zfs, zfs.getPath("/"))));
        }
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            // The visitor stores entries under the file's absolute path without its leading slash,
            // so the entry name is rebuilt the same way.
            String entry = (dir.resolve("sub/four.log").toString()).substring(1);
            assertEquals("4", IOUtils.toString(zf.getInputStream(zf.getEntry(entry)), StandardCharsets.UTF_8));
        } finally {
            Files.delete(zip);
        }
        assertThrows(NullPointerException.class, () -> FileUtils.newVisitor(null));
    }

    @Test
    void readsPropertyFiles() throws Exception {
        // Has a comment line and a backslash continuation: the value a continues onto the next
        // line, whose leading spaces are dropped, giving ab.
        write("app.properties", "# comment\nname = value\nkey=a\\\n  b\n");
        assertEquals("value", PropertyFileUtil.read(dir.resolve("app.properties")).getProperty("name"));
        assertEquals("ab", PropertyFileUtil.read(dir.resolve("app.properties")).getProperty("key"));
        assertThrows(FileNotFoundException.class, () -> PropertyFileUtil.read(dir.resolve("missing.properties")));
    }

    @Test
    void changeMonitorReportsACreatedFile() throws Exception {
        CountDownLatch seen = new CountDownLatch(1);
        // One-element arrays let the anonymous class store what it saw; countDown before await
        // makes the values visible to the test thread.
        ChangeMonitorType[] type = new ChangeMonitorType[1];
        Path[] path = new Path[1];
        ChangeMonitor monitor = new ChangeMonitor() {
            @Override
            protected void action(ChangeMonitorType t, Path p) {
                // a write reports the creation and then the modification: keep the first
                if (type[0] == null) {
                    type[0] = t;
                    path[0] = p;
                }
                // Calling stop() inside the callback ends start(), so the watching thread can
                // finish.
                stop();
                seen.countDown();
            }
        };
        Thread watching = new Thread(() -> {
            try {
                // start blocks while it watches, so it runs on a daemon thread that cannot keep
                // the JVM running if it hangs.
                monitor.start(dir.toString());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        watching.setDaemon(true);
        watching.start();
        // the watch is registered shortly after start; keep creating files until one is seen
        for (int i = 0; i < 50 && !seen.await(100, TimeUnit.MILLISECONDS); i++) {
            write("new-" + i + ".txt", "x");
        }
        assertEquals(ChangeMonitorType.CREATED, type[0]);
        // Only the parent is compared, because whichever file appeared first after registration is
        // the one reported.
        assertEquals(dir, path[0].getParent());
        // The join followed by isAlive shows that stop() really made start return.
        watching.join(5000);
        assertFalse(watching.isAlive());
    }

    @Test
    void changeMonitorEndsWhenItsFolderIsRemoved() throws Exception {
        Path watched = Files.createDirectories(dir.resolve("watched"));
        CountDownLatch seen = new CountDownLatch(1);
        ChangeMonitor monitor = new ChangeMonitor() {
            @Override
            protected void action(ChangeMonitorType t, Path p) {
                seen.countDown();
            }
        };
        Thread watching = new Thread(() -> {
            try {
                monitor.start(watched.toString());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        watching.setDaemon(true);
        watching.start();
        // the watch is registered shortly after start; keep creating files until one is seen
        for (int i = 0; i < 50 && !seen.await(100, TimeUnit.MILLISECONDS); i++) {
            write("watched/new-" + i + ".txt", "x");
        }
        // Deleting the watched folder removes the watch, and the join then checks that start
        // returned by itself.
        org.apache.commons.io.FileUtils.deleteDirectory(watched.toFile());
        watching.join(5000);
        assertFalse(watching.isAlive());
    }

    @Test
    void aGobbledCharacterSplitAcrossReadsStaysWhole() {
        // the stream hands over one byte a read, so the two bytes of the accented letter come apart
        InputStream slow = new ByteArrayInputStream("caf\u00e9".getBytes(StandardCharsets.UTF_8)) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 1));
            }

            @Override
            public synchronized int available() {
                return 0;
            }
        };
        StreamGobbler gobbler = new StreamGobbler(slow, "test");
        // run is called on the test thread, so the output is complete when it returns.
        gobbler.run();
        assertEquals("caf\u00e9", gobbler.getOutput());
    }

    @Test
    void aContinuedLastLineReachesTheQueue() {
        MsgQueue<String> queue = new MsgQueue<String>() { };
        // The text ends in second, a space, a backslash and a newline with nothing after it. The
        // handler still enqueues second, without the space and backslash.
        new InputStreamQueueHandler(new ByteArrayInputStream("first\nsecond \\\n".getBytes(StandardCharsets.UTF_8)), queue).run();
        assertEquals("first", queue.dequeue());
        assertEquals("second", queue.dequeue());
    }

    /**
     * A static final field and a private instance field give the modifier filters known inputs;
     * they are read only through reflection.
     */
    @SuppressWarnings("unused")
    private static final int CONSTANT = 1;
    @SuppressWarnings("unused")
    private int counter;

    @Test
    void reflectionFiltersAndTypes() throws Exception {
        Field constant = getClass().getDeclaredField("CONSTANT");
        Field counter = getClass().getDeclaredField("counter");
        // Each filter receives a field's modifiers and the field, and accepts when its modifier is
        // set.
        assertTrue(new ReflectionModifierFilterStatic().accept(constant.getModifiers(), constant));
        assertFalse(new ReflectionModifierFilterStatic().accept(counter.getModifiers(), counter));
        assertTrue(new ReflectionModifierFilterFinal().accept(constant.getModifiers(), constant));
        assertTrue(new ReflectionModifierFilterPrivate().accept(counter.getModifiers(), counter));

        // A primitive maps to its wrapper, other classes pass through, and void is rejected with
        // the message checked below.
        assertEquals(Integer.class, TypeUtil.toClass(int.class));
        assertEquals(String.class, TypeUtil.toClass(String.class));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> TypeUtil.toClass(void.class));
        assertEquals("void is not a primitive type.", e.getMessage());
        // toType accepts a primitive name in any case, as LONG gives Long, or a fully qualified
        // class name.
        assertEquals(Long.class, TypeUtil.toType("LONG"));
        assertEquals(TimeZone.class, TypeUtil.toType("java.util.TimeZone"));
    }

    @Test
    void faultsAndExceptionsAsText() {
        // With a message, the text is a description of the exception type, two dashes and the
        // message.
        assertEquals("I/O error -- disk gone", ExceptionUtil.toHumanReadable(new IOException("disk gone")));
        // no message: the class name without its first word
        assertEquals("State Exception.", ExceptionUtil.toHumanReadable(new IllegalStateException()));
        // A known fault type maps to its own wording.
        assertEquals("No Permission", FaultUtil.toHumanReadable(new com.vmware.vim25.NoPermission()));
        // not a known fault and no message: falls back to the exception text
        assertEquals("State Exception.", FaultUtil.toHumanReadable(new IllegalStateException()));
    }

    @Test
    void aFaultWithAMessageIsShownAsTextWhenItsClassHasNoFaultText() {
        // IOException has no fault text, so FaultUtil gives the same text ExceptionUtil does.
        assertEquals("I/O error -- disk gone", FaultUtil.toHumanReadable(new IOException("disk gone")));
    }

    @Test
    void aVMwareExceptionWithoutMessageIsNamedInFull() {
        // Unlike ExceptionUtil, every word of the class name is kept, including the first.
        assertEquals("No Device Found Exception.", CommonsVMwareExceptionUtil.toHumanReadable(new NoDeviceFoundException()));
    }

    @Test
    void aReconfigurationFailureIsShownByItsMessage() {
        // With a message, only the message is returned.
        assertEquals("reconfigure failed", CommonsVMwareExceptionUtil.toHumanReadable(new VMReConfigException("reconfigure failed")));
    }

    /**
     * Writes UTF-8 text under the test's temp folder and returns the file. Files.write creates no
     * parent folders, so sub is created beforehand where needed.
     */
    private File write(String name, String text) throws IOException {
        return Files.write(dir.resolve(name), text.getBytes(StandardCharsets.UTF_8)).toFile();
    }
}

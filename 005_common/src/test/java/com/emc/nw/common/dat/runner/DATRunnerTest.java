/*
 * Runs the benchmark program in a separate JVM on a prepared host and reads the results file it
 * writes. Also checks that appending to a truncated results file fails without changing it. Both
 * tests work on fixed system paths, so they skip unless run as root on a host where those paths
 * are absent, and they clean up in finally blocks.
 */
package com.emc.nw.common.dat.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.emc.nw.common.benchmark.helper.BenchmarkResultsManager;
import com.emc.nw.model.benchmark.BenchmarkResult;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import javax.xml.bind.JAXBException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.dattools.DatHost;

/**
 * The DAT benchmark program on two small tmpfs volumes of the dat-tools stand-in host (needs
 * root: the benchmark's paths are fixed under /usr/local and /dataNN).
 */
class DATRunnerTest {

    private static final File RESULTS = new File("/usr/local/vdr/etc/benchmark-result.xml");

    @Test
    void writesCompiledResultOfAllThreePhases(@TempDir Path dir) throws Exception {
        // Skipped rather than failed without root, or when any of the fixed paths already exists,
        // so the test runs only where those paths are its own.
        assumeTrue("root".equals(System.getProperty("user.name")), "needs root");
        assumeTrue(!new File("/data01").exists() && !new File("/usr/local/avamar").exists() && !RESULTS.exists(),
                "host already holds benchmark volumes, tools or results");
        try {
            try {
                DatHost.install(2, 256, 3);
            } catch (IOException e) {
                // A host that cannot be prepared becomes a skipped test rather than a failure, and
                // the finally block still calls remove.
                assumeTrue(false, "cannot set up the benchmark host here: " + e.getMessage());
            }
            File log = dir.resolve("dat.log").toFile();
            // The same JVM and class path run DATRunner's main with the log path as its argument;
            // output and errors go together into out.txt, so the child never blocks on an unread
            // pipe.
            Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                    DATRunner.class.getName(), log.getPath()).redirectErrorStream(true)
                    .redirectOutput(dir.resolve("out.txt").toFile()).start();
            boolean done = run.waitFor(3, TimeUnit.MINUTES);
            // On timeout the child is killed and waited for before the assertion fails, so the
            // finally block does not remove volumes the child is still using.
            if (!done) {
                run.destroyForcibly().waitFor();
            }
            assertTrue(done);
            assertEquals(0, run.exitValue());

            String xml = new String(Files.readAllBytes(RESULTS.toPath()), StandardCharsets.UTF_8);
            assertTrue(xml.contains("<result>1</result>"), xml);
            // Besides a result of 1 and a range from 1 to 2, the file must hold a minSeek value
            // with a nonzero leading digit.
            assertTrue(xml.contains("<startRange>1</startRange>") && xml.contains("<endRange>2</endRange>"), xml);
            assertTrue(xml.matches("(?s).*<minSeek>[1-9][0-9.]*</minSeek>.*"), xml);
            // The benchmark removes its test files after the seek phase.
            assertTrue(!new File("/data01/QA").exists());
        } finally {
            DatHost.remove(2, true);
        }
    }

    @Test
    void appendKeepsAPartlyWrittenResultsFile() throws Exception {
        assumeTrue("root".equals(System.getProperty("user.name")), "needs root");
        File etc = RESULTS.getParentFile();
        // Requires that the parent of etc is absent, so the three deletions in finally remove only
        // what this test creates.
        assumeTrue(!etc.getParentFile().exists(), "host already holds benchmark settings or results");
        // A results file cut off mid-document, as an interrupted write would leave it.
        String partial = "<benchmarkResults><benchmarkResult><result>1</result>";
        try {
            etc.mkdirs();
            Files.write(RESULTS.toPath(), partial.getBytes(StandardCharsets.UTF_8));
            // Parsing the truncated file fails and the append stops before writing anything, as
            // the byte comparison on the next line checks.
            assertThrows(JAXBException.class,
                    () -> new BenchmarkResultsManager().appendBenchmarkResultAndSerialize(new BenchmarkResult(), null));
            assertEquals(partial, new String(Files.readAllBytes(RESULTS.toPath()), StandardCharsets.UTF_8));
        } finally {
            // The file goes first, then the directories from the innermost out, since File.delete
            // removes only empty directories.
            RESULTS.delete();
            etc.delete();
            etc.getParentFile().delete();
        }
    }
}

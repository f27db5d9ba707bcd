/*
 * Runs VdpPhCollector.doUpload over CSV-like files written into its fixed collection folder and
 * checks the JSON payload that the phone-home client records. Each file's first line names the
 * fields, and every later line holds Type:value cells. A file whose first line is not its expected
 * header is skipped, and when no file is left nothing is uploaded. Recorded payloads pile up
 * across tests, so each test counts them before its own upload and compares against that count.
 */
package com.emc.nw.common.phonehome;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.emc.nw.common.options.VdpOptionsServiceImpl;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.common.version.VdpVersionInfoServiceImpl;
import com.vmware.ph.client.api.impl.PhClientBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The phone-home upload of the collected data files (read from the fixed folder
 * /usr/local/avamar/var/vdr/phonehome, which the test makes and removes; needs root) through the
 * phone-home client stand-in, which records the payload.
 */
class VdpPhCollectorTest {

    /**
     * The folder is the collector's static phomefileDir, so the test writes exactly where doUpload
     * reads.
     */
    private final File dir = new File(VdpPhCollector.phomefileDir);
    private final File top = new File("/usr/local/avamar");
    /**
     * Set only when mkdirs created the folder, so cleanup never touches a tree that existed
     * before.
     */
    private boolean made;

    @BeforeEach
    void makeFolder() {
        // Requiring /usr/local/avamar to be absent means everything under it is created here and
        // can be removed afterwards.
        assumeTrue("root".equals(System.getProperty("user.name")) && !top.exists(), "needs root and no /usr/local/avamar");
        made = dir.mkdirs();
    }

    @AfterEach
    void removeFolder() {
        if (!made) {
            return;
        }
        // Files go first, because File.delete removes only empty folders.
        for (File file : dir.listFiles()) {
            file.delete();
        }
        // Walks up from the data folder and deletes each folder, stopping at the parent of
        // /usr/local/avamar, so /usr/local/avamar itself is removed but /usr/local is left.
        for (File folder = dir; !folder.equals(top.getParentFile()); folder = folder.getParentFile()) {
            folder.delete();
        }
    }

    @Test
    void uploadsTheFilesWithTheirHeaderAndSkipsTheOthers() throws Exception {
        try (AnnotationConfigApplicationContext context = context()) {
            VdpPhCollector collector = context.getBean(VdpPhCollector.class);
            // The recorded list is static and shared across tests, so the count taken here is the
            // baseline.
            int before = PhClientBuilder.recorded().size();
            // A file whose first line is not its header is skipped; with nothing left, nothing is sent.
            write("vdp_capacity", "size,capacity\nDouble:0.5,Double:12.5,String:no\n");
            collector.doUpload();
            assertEquals(before, PhClientBuilder.recorded().size());

            write("vdp_appliance", "version,timezone\nString:6.1.0,String:UTC\n");
            write("vdp_vmclient", "vmclients_protected,vmclients_not_protected\nInteger:3,Long:1\nInteger:4,Long:0\n");
            collector.doUpload();
            List<String> sent = PhClientBuilder.recorded();
            assertEquals(before + 1, sent.size());
            // The upload id is 32 random hex digits; it is replaced with ID so the rest can be
            // compared exactly.
            String payload = sent.get(before).replaceAll("\"upload\":\"[0-9a-f]{32}\"", "\"upload\":ID");
            // The vmclient file has two data rows, but the payload holds 4 and 0 from the last
            // row; Integer and Long cells become JSON numbers and String cells become quoted
            // strings.
            assertEquals("{\"collector\":\"vdp.6_0\",\"instance\":\"vdp-instance-id-0-91823\",\"upload\":ID,\"payload\":{\"resources\":["
                    + "{\"@type\":\"vdp_appliance\",\"@id\":\"appliance-010\",\"version\":\"6.1.0\",\"timezone\":\"UTC\"},"
                    + "{\"@type\":\"vdp_vmclient\",\"@id\":\"proxies-291\",\"vmclients_protected\":4,\"vmclients_not_protected\":0}]}}",
                    payload);
        }
    }

    @Test
    void anEmptyFieldLeavesTheOtherValuesOnTheirKeys() throws Exception {
        try (AnnotationConfigApplicationContext context = context()) {
            int before = PhClientBuilder.recorded().size();
            // The version was not collected: its field is empty.
            write("vdp_appliance", "version,timezone\n,String:UTC\n");
            context.getBean(VdpPhCollector.class).doUpload();
            assertEquals(before + 1, PhClientBuilder.recorded().size());
            assertTrue(PhClientBuilder.recorded().get(before).contains(
                    "{\"@type\":\"vdp_appliance\",\"@id\":\"appliance-010\",\"timezone\":\"UTC\"}"),
                    PhClientBuilder.recorded().get(before));
        }
    }

    /**
     * Each call makes a fresh context with the collector, the options and version services, and
     * SpringBeanProvider.
     */
    private static AnnotationConfigApplicationContext context() {
        return new AnnotationConfigApplicationContext(VdpPhCollector.class, VdpOptionsServiceImpl.class,
                VdpVersionInfoServiceImpl.class, SpringBeanProvider.class);
    }

    private static void write(String name, String text) throws Exception {
        // Writes straight into the collector's folder, replacing any file of the same name from an
        // earlier step.
        Files.write(new File(VdpPhCollector.phomefileDir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}

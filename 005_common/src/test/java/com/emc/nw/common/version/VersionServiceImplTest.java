/*
 * Checks VersionServiceImpl through a small Spring context whose bean overrides the two path
 * getters so that it reads files in a temp folder. The test writes the image's properties once,
 * then rewrites the current-version file before each upgrade check, so each check must reread that
 * file. Deleting the image file at the end shows the default used when it is missing.
 */
package com.emc.nw.common.version;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Versions: the current version and the upgrade image's version file (the test makes both in
 * place of the mounted image's), and the upgrade check between them.
 */
class VersionServiceImplTest {

    /**
     * Registers VdpVersionInfoServiceImpl as a class, but supplies VersionServiceImpl as an
     * anonymous subclass so its file paths point at the test's files.
     */
    private static VersionService versions(Path current, Path iso) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.register(VdpVersionInfoServiceImpl.class);
        context.registerBean(VersionServiceImpl.class, () -> new VersionServiceImpl() {
            @Override
            public String getCurrentVersionFile() {
                return current.toString();
            }

            @Override
            public String getUpgradeIsoFile() {
                return iso.toString();
            }
        });
        // refresh must come after every registration; it creates the beans, and getBean then finds
        // the service by its VersionService interface.
        context.refresh();
        return context.getBean(VersionService.class);
    }

    private static void write(Path file, String text) throws Exception {
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void upgradeOnlyFromAnOlderVersionNotListedAsIncompatible(@TempDir Path dir) throws Exception {
        Path current = dir.resolve("current.properties");
        Path iso = dir.resolve("version.properties");
        // The trailing space after 6.1.5 is trimmed, and the incompatible list accepts both ; and
        // a comma followed by a space as separators, giving three entries.
        write(iso, "VDP_DISPLAY_VERSION=6.1.5 \nVDP_INCOMPATIBLE_VERSIONS=5.5;5.8, 6.0\n");
        VersionService versions = versions(current, iso);
        assertEquals("6.1.5", versions.getUpgradeIsoVersion());
        assertArrayEquals(new String[] { "5.5", "5.8", "6.0" }, versions.getIncompatibleVersions());

        // ova-upgrade is the key read as the current version.
        write(current, "ova-upgrade=6.1.0\n");
        assertEquals("6.1.0", versions.getCurrentVersion());
        // 6.1.0 is older than 6.1.5 and not listed, so upgrade is allowed; the next case, 6.1.5,
        // equals the image version and is refused.
        assertTrue(versions.isVersionCompatibleForUpgrade());
        write(current, "ova-upgrade=6.1.5\n");
        assertFalse(versions.isVersionCompatibleForUpgrade());
        write(current, "ova-upgrade=5.8.2.10\n");
        assertFalse(versions.isVersionCompatibleForUpgrade());

        // Without the image's file every version is the default, and equal versions do not upgrade.
        Files.delete(iso);
        assertEquals("5.1.0.0", versions.getUpgradeIsoVersion());
        assertFalse(versions.isVersionCompatibleForUpgrade());
    }
}

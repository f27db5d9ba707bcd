import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The compiled WLST core module runs as a program on Jython 2.2.1.
 */
class WlstModuleCoreTest {

    @Test
    void mainLoadsTheScriptsAndRunsTheExtraModules(@TempDir Path wlstDir) throws Exception {
        Path seen = wlstDir.resolve("seen.txt");
        Files.createDirectories(wlstDir.resolve("extensions"));
        // an extra module sees what the core, offline and module scripts left in the module
        Files.write(wlstDir.resolve("extensions/probe.py"), ("f = open(r'" + seen + "', 'w')\n"
                + "f.write('%s|%s|%s|%s' % (connected, nmConnected, wlstOfflineLoaded, sys.ps1))\n"
                + "f.close()\n").getBytes(StandardCharsets.UTF_8));
        System.setProperty("weblogic.wlst.dir", wlstDir.toString());
        try {
            wlstModule_core$py.main(new String[0]);
        } finally {
            System.clearProperty("weblogic.wlst.dir");
        }
        assertTrue(new File(wlstDir.toFile(), "wlstCore.py").isFile());
        // the module put back the prompt the core script replaced
        assertEquals("false|false|true|>>> ", new String(Files.readAllBytes(seen), StandardCharsets.UTF_8));
    }
}

/*
 * Stand-in for the application server's registry of console extensions (jars that add pages and
 * help to the console).
 */
package weblogic.servlet.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extensions are the jars in the directory named by the weblogic.console.extensionDir setting;
 * a jar is enabled unless a file of the same name with ".disabled" added sits beside it.
 */
public class ConsoleExtensionManager {

    /**
     * The extensions found in the extension directory, by file name; none without the setting.
     */
    public ExtensionDef[] findExtensions() {
        String dir = System.getProperty("weblogic.console.extensionDir");
        List<ExtensionDef> defs = new ArrayList<ExtensionDef>();
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isFile() && f.getName().endsWith(".jar")) {
                    String name = f.getName().substring(0, f.getName().length() - 4);
                    boolean enabled = !new File(f.getPath() + ".disabled").exists();
                    defs.add(new ExtensionDef(name, f.getAbsolutePath(), enabled));
                }
            }
        }
        return defs.toArray(new ExtensionDef[defs.size()]);
    }

    /**
     * One console extension: its name, the path of its jar and whether it is on.
     */
    public static class ExtensionDef {

        private final String extensionName;
        private final String path;
        private final boolean enabled;

        public ExtensionDef(String extensionName, String path, boolean enabled) {
            this.extensionName = extensionName;
            this.path = path;
            this.enabled = enabled;
        }

        public String getExtensionName() {
            return extensionName;
        }

        public String getPath() {
            return path;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}

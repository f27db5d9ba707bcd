/*
 * Stand-in for the server's WLST core helper: gives the WLST module its interpreter, sets the
 * WLST context on it and names the scripts the module runs.
 */
package weblogic.management.scripting.core.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.python.util.InteractiveInterpreter;

/**
 * The scripts live in the WLST directory: the weblogic.wlst.dir setting, else common/wlst under
 * the parent of the weblogic.home setting (as in an installation). The scripts this stand-in
 * brings (wlstCore.py, wlstNM.py, wlstOffline.py) are written there when missing; further
 * modules are the .py files of its "extensions" folder.
 */
public final class WLSTCoreUtil {

    private static InteractiveInterpreter interpreter;

    private WLSTCoreUtil() {
    }

    /**
     * The one interpreter of this process, made on first use.
     */
    public static synchronized InteractiveInterpreter ensureInterpreter() {
        if (interpreter == null) {
            interpreter = new InteractiveInterpreter();
        }
        return interpreter;
    }

    /**
     * Gives the interpreter the WLST context: where WLST lives.
     */
    public static void ensureWLCtx(InteractiveInterpreter interp) {
        interp.set("wlstHome", getWLSTDir().getAbsolutePath());
    }

    public static String getWLSTCoreScriptPath() throws IOException {
        return script("wlstCore.py");
    }

    public static String getWLSTNMScriptPath() throws IOException {
        return script("wlstNM.py");
    }

    public static String getOfflineWLSTScriptPath() throws IOException {
        return script("wlstOffline.py");
    }

    /**
     * The statement that marks the offline commands as loaded into an imported module.
     */
    public static String getOfflineWLSTScriptForModule() {
        return "wlstOfflineLoaded = 'true'\n";
    }

    /**
     * The further module scripts, in name order; none when the folder is missing.
     */
    public static File[] getWLSTModules() {
        List<File> modules = new ArrayList<File>();
        File[] files = new File(getWLSTDir(), "extensions").listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isFile() && f.getName().endsWith(".py")) {
                    modules.add(f);
                }
            }
        }
        return modules.toArray(new File[modules.size()]);
    }

    static File getWLSTDir() {
        String dir = System.getProperty("weblogic.wlst.dir");
        if (dir != null) {
            return new File(dir);
        }
        File home = new File(System.getProperty("weblogic.home", ".")).getAbsoluteFile();
        File parent = home.getParentFile() != null ? home.getParentFile() : home;
        return new File(parent, "common" + File.separator + "wlst");
    }

    /**
     * The path of one script, written from this stand-in's copy when it is not there yet.
     */
    private static synchronized String script(String name) throws IOException {
        File f = new File(getWLSTDir(), name);
        if (!f.exists()) {
            Files.createDirectories(f.getParentFile().toPath());
            InputStream in = WLSTCoreUtil.class.getResourceAsStream(name);
            try {
                Files.copy(in, f.toPath());
            } finally {
                in.close();
            }
        }
        return f.getAbsolutePath();
    }
}

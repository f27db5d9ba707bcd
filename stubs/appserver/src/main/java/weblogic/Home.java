/*
 * Stand-in for the application server's locator of its installation home.
 */
package weblogic;

import java.io.File;

/**
 * The home is the weblogic.home setting (the server directory of an installation, whose parent
 * holds server/lib/...); without it, the working directory.
 */
public final class Home {

    private Home() {
    }

    public static String getPath() {
        return new File(System.getProperty("weblogic.home", ".")).getAbsolutePath();
    }
}

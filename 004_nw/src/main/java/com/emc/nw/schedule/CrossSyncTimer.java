/*
 * Checks for two trigger files on each timer run and deletes the one it handles. checkFiles looks
 * for the rollback file first and the force file second, records a timestamp in crossSyncParam and
 * returns which case applied. run then logs that value and deletes the matching file. Because
 * checkFiles returns as soon as the rollback file loads, at most one file is handled per run. The
 * field is shared between the two methods, so run must only read it after checkFiles has set it.
 */
package com.emc.nw.schedule;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
* TimerTask that checks for rollback / forced cross sync trigger files and
* removes them once handled.
*
*/

public class CrossSyncTimer extends TimerTask {

    private static final Log log = LogFactory.getLog(CrossSyncTimer.class);
    /**
     * Rollback trigger; its "timestamp" property, if present, becomes crossSyncParam.
     */
    private static final String CROSS_SYNC_FILE = "/usr/local/avamar/var/mc/server_log/crossSync.properties";
    /**
     * Force trigger; only its presence and readability matter, since none of its properties are
     * read.
     */
    private static final String FORCE_CROSS_SYNC_FILE = "/usr/local/avamar/var/ebr/server_log/forceCrossSync.properties";
    private enum CrossSyncType {
        ROLLBACK, FORCE, NONE
    }

    /**
     * Set by checkFiles before it returns ROLLBACK or FORCE: epoch milliseconds for a rollback, 0
     * for a forced sync. run reads it only for logging.
     */
    private long crossSyncParam = 0L;

    public CrossSyncTimer() {
    }

    public void run() {
        try {
            CrossSyncType cst = checkFiles();

            switch (cst) {
            case ROLLBACK:
                log.info("Attempting call to Networker cross sync - triggered by rollback : " + crossSyncParam);
                File crossSyncFile = new File(CROSS_SYNC_FILE);

                // Deleting the file is what stops the same trigger from being handled again on the
                // next run; if deletion fails, the next run sees the file and repeats this branch.
                if (!crossSyncFile.delete()) {
                    log.error("Could not delete the cross sync file after cross sync call completed.");
                }
                break;

            case FORCE:
                log.info("Attempting call to Networker cross sync - triggered by force : " + crossSyncParam);
                File forceCrossSyncFile = new File(FORCE_CROSS_SYNC_FILE);

                if (!forceCrossSyncFile.delete()) {
                    log.error("Could not delete the force cross sync file after cross sync call completed.");
                }

                break;

            case NONE:
                break;
            }
        } catch (Throwable e) {
            log.error("Could not trigger cross sync", e);
        }
    }

    /**
     * Picks ROLLBACK, FORCE or NONE in that order of priority. A missing file raises
     * FileNotFoundException and is logged at debug level. Any other failure is logged as an error
     * and falls through to the next check. If both files exist, only the rollback file is reported
     * now; the force file is picked up on a later run once the rollback file is gone.
     */
    private CrossSyncType checkFiles() {
        // Check for rollback first
        try {
            Properties crossSyncProps = new Properties();
            try (FileInputStream in = new FileInputStream(CROSS_SYNC_FILE)) {
                crossSyncProps.load(in);
            }
            String tsProp = crossSyncProps.getProperty("timestamp");
            log.info("Found cross sync file indicating a rollback occurred.");

            Date date;

            // An empty timestamp means "now", so crossSyncParam becomes the current time in
            // milliseconds. If the key is absent, getProperty returns null and the exception from
            // this comparison lands in the generic catch, so the force file is checked instead.
            if (tsProp.equals("")) {
                date = new Date();
            } else {
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz");
                // A text that does not match the pattern makes parse throw ParseException, which
                // is handled by the generic catch below.
                date = formatter.parse(tsProp);
            }
            crossSyncParam = date.getTime();

            return CrossSyncType.ROLLBACK;
        } catch (FileNotFoundException e) {
            log.debug("No rollback cross sync file found");
            // Swallow because we are checking for a file we hope does not exist.
        } catch (Exception e) {
            log.error("Exception while looking for rollback cross sync file : ", e);
        }

        // Check for a force cross sync now
        try {
            Properties crossSyncProps = new Properties();
            try (FileInputStream in = new FileInputStream(FORCE_CROSS_SYNC_FILE)) {
                crossSyncProps.load(in);
            }

            // A forced sync carries no timestamp, so any value left from an earlier rollback run
            // is overwritten with 0.
            crossSyncParam = 0;

            return CrossSyncType.FORCE;
        } catch (FileNotFoundException e) {
            log.debug("No force cross sync file found");
            // Swallow because we are checking for a file we hope does not exist.
        } catch (Exception e) {
            log.error("Exception while looking for force cross sync file : ", e);
        }

        return CrossSyncType.NONE;
    }

}

/*
 * Logs the ebrserver flush command line each time the timer fires, with any throwable caught and
 * logged so it does not reach the timer thread.
 */
package com.emc.nw.schedule;

import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/*
 * Timer task that logs the EBR database flush command.
 */
public class EbrDbFlushJob  extends TimerTask {
    private static final Log log = LogFactory.getLog(EbrDbFlushJob.class);

    @Override
    public void run() {
        try {
            String flushCommand = "/usr/local/avamar/bin/ebrserver.pl --flush";
            log.info("Flush command: " + flushCommand);
        } catch (Throwable e) {
            log.error("Cannot fush ebrdb, caused due to - " + e);
        }
    }

    /**
     * Adds no behaviour of its own; it simply delegates to TimerTask.cancel.
     */
    @Override
    public boolean cancel() {
        return super.cancel();
    }
}

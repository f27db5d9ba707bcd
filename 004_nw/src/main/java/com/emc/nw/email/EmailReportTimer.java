package com.emc.nw.email;

import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.events.EventUtils;
import com.emc.nw.schedule.EmailReportTimerTask;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Maintains the timer used to send the email report.
 * 
 * 
 */
public class EmailReportTimer {
    private static final String TASK_NAME = "VDP-email-report-timer-task";

    private static final Log log = LogFactory.getLog(EmailReportTimer.class);

    private Timer timer = null;

    private EmailReportTimerTask timerTask = null;

    private EventUtils eventUtils = null;

    public EmailReportTimer() {
        eventUtils = SpringBeanProvider.getBean("eventUtils", EventUtils.class);
    }

    /**
     * Stops the current timer task and timer (if they exist), starts a new timer and
     * schedules a new timer task. On failure, an event will be raised.
     */
    public synchronized void startEmailTimer() {
        startEmailTimer(false);
    }

    /**
     * Stops the current timer task and timer (if they exist), starts a new timer and
     * schedules a new timer task at the start time. On failure, an event will be raised.
     * 
     * @param scheduleTomorrow
     */
    public synchronized void startEmailTimer(boolean scheduleTomorrow) {
        try {
            // Shutting down first keeps at most one task pending. A cancelled TimerTask cannot be
            // scheduled again, which is why shutdownTimer drops the reference and getTimerTask
            // builds a new one.
            shutdownTimer();
            // This is a one-shot schedule, not a repeating one, so the task runs once per call.
            getTimer().schedule(getTimerTask(), getStartTime(scheduleTomorrow));
        } catch (Exception ex) {
            String msg = "Failed to initialize the email summary report timer. Reason: " + ex.getMessage();
            log.error(msg);
            eventUtils.emailReportTimerError(msg);
        }
    }

    /**
     * Stops the timer task if it exists then shuts down the timer if it exists.
     * 
     */
    public synchronized void shutdownTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer == null) {
            return;
        }
        // purge removes cancelled tasks from the queue, then cancel stops the timer thread. A task
        // that is already running finishes first.
        timer.purge();
        timer.cancel();
        timer = null;
    }

    /**
     * Returns the start time: the beginning of the current hour, or of the same hour tomorrow.
     * 
     * @param scheduleTomorrow
     * @return startTime
     */

    private Date getStartTime(boolean scheduleTomorrow) throws Exception {
        // Truncates the current time to the top of the hour; for example, 14:37:12.500 becomes
        // 14:00:00.000. That moment has usually passed, and Timer runs a task with a past time at
        // once; a run rescheduling itself asks for tomorrow.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (scheduleTomorrow) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        return cal.getTime();
    }

    /**
     * Returns the timer used by the email summary report.
     * 
     * @return timer
     */
    private Timer getTimer() {
        if (timer == null) {
            // The timer uses a named, non-daemon thread, so it stays alive until cancel is called.
            timer = new Timer(TASK_NAME);
        }
        return timer;
    }

    /**
     * Returns the timer task used by the email summary report.
     * 
     * @return timerTask
     */
    private EmailReportTimerTask getTimerTask() {
        if (timerTask == null) {
            timerTask = new EmailReportTimerTask();
        }
        return timerTask;
    }

}

/*
 * Schedules the HFS-outdated alarm check through the inherited initTimerTask and clears that alarm
 * on request. clearAlarms asks the injected task whether a green event is due for the HFS alarm
 * and, if so, posts the normal event through EventUtils.
 */
package com.emc.nw.schedule;

import com.emc.nw.events.EventUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * This service manages a timer task that detects whether the client HFS is
 * outdated.
 */
@Service
public class HFSValidator extends AlarmValidator {

    public static final String HFS_CHECK_POLLING_INTERVAL_MINUTES = 
            HFSValidatorTimerTask.HFS_ALARM_KEY + ".pollingMinutes";
    /**
     * 1440 minutes is 24 hours, so without a configured value the check runs once a day.
     */
    public static final int DEFAULT_HFS_CHECK_INTERVAL_MINUTES = 1440;
    private static final Log log = LogFactory.getLog(HFSValidator.class);

    @Autowired
    private EventUtils eventUtils;

    protected QueueTimer hfsCheckTimer;

    @Autowired
    @Qualifier("HFSValidatorTimerTask")
    protected AlarmCheckTimerTask timerTask;

    @Override
    public void startAlarmCheckTimerTask() {
        hfsCheckTimer = initTimerTask(this.getClass().getSimpleName(),
                HFS_CHECK_POLLING_INTERVAL_MINUTES,
                DEFAULT_HFS_CHECK_INTERVAL_MINUTES, timerTask);
    }

    @Override
    public void stopAlarmCheckTimerTask() {
        // This expects startAlarmCheckTimerTask to have run first; otherwise hfsCheckTimer is
        // still null.
        hfsCheckTimer.shutdownTimer();
    }

    @Override
    public void clearAlarms() {
        log.debug("Checking to see if HFS alarm needs to be cleared...");
        // Clear the HFS out of date alarm if a green event should be posted
        if (timerTask.shouldPostGreenEvent(HFSValidatorTimerTask.HFS_OUTDATED_ALARM_SYSTEM_NAME)) {
            log.info("Clearing HFS alarm for '" + this.timerTask.getVdpVm()
                    + "'");
            eventUtils.postHFSNormalEvent();
        }
    }
}

/*
 * Schedules the host-license alarm check through the inherited initTimerTask. The polling key is
 * the license alarm key plus ".pollingMinutes", with a fallback of 60 minutes, and the timer is
 * stopped through the stored QueueTimer.
 */
package com.emc.nw.schedule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * This service manages a timer task that detecting various license-related conditions.
 * 
 */
@Service
public class EvalLicenseValidator extends AlarmValidator {
    
    public static final String LICENSE_CHECK_POLLING_INTERVAL_MINUTES = EvalLicenseValidatorTimerTask.NO_HOST_LICENSE_ALARM_KEY + ".pollingMinutes";
    public static final int DEFAULT_LICENSE_CHECK_INTERVAL_MINUTES = 60;
    
    protected QueueTimer hostLicenseCheckTimer = null;
    
    @Autowired
    @Qualifier("evalLicenseValidatorTimerTask")
    protected AlarmCheckTimerTask timerTask;

    @Override
    public void startAlarmCheckTimerTask() {
        hostLicenseCheckTimer = initTimerTask(this.getClass().getSimpleName(),
                LICENSE_CHECK_POLLING_INTERVAL_MINUTES,
                DEFAULT_LICENSE_CHECK_INTERVAL_MINUTES,
                timerTask);
    }
    
    @Override
    public void stopAlarmCheckTimerTask() {
        // There is no null check, so this expects startAlarmCheckTimerTask to have run first;
        // otherwise the field is still null.
        hostLicenseCheckTimer.shutdownTimer();
    }

}

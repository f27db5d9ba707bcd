package com.emc.nw.schedule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Starts and stops the timer that runs the disk capacity check task.
 */
@Service
public class CapacityValidator extends AlarmValidator {

    public static final String CAPACITY_CHECK_POLLING_INTERVAL_MINUTES = CapacityValidatorTimerTask.CAPACITY_WARN_ALARM_KEY + ".pollingMinutes";
    public static final int DEFAULT_CAPACITY_CHECK_INTERVAL_MINUTES = 15;

    protected QueueTimer capacityCheckTimer;
    @Autowired
    @Qualifier("capacityValidatorTimerTask")
    protected AlarmCheckTimerTask timerTask;

    /**
     * Start the task as a new thread.
     */
    @Override
    public void startAlarmCheckTimerTask() {
        
        capacityCheckTimer = initTimerTask(getClass().getSimpleName(), 
                CAPACITY_CHECK_POLLING_INTERVAL_MINUTES, 
                DEFAULT_CAPACITY_CHECK_INTERVAL_MINUTES, 
                timerTask);
    }
    
    /**
     * Stop the thread
     */
    @Override
    public void stopAlarmCheckTimerTask() {
        capacityCheckTimer.shutdownTimer();
    }
}

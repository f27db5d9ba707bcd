package com.emc.nw.schedule;

import com.emc.nw.alarms.VdrAlarmPropertiesService;
import com.emc.nw.common.util.ApplianceTypeProps;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class AlarmValidator {

    protected static final String packageName = ApplianceTypeProps.getPackageName();
    private static final Log log = LogFactory.getLog(AlarmValidator.class);

    @Autowired
    protected VdrAlarmPropertiesService alarmPropertiesService;

    /**
     * Subclasses must implement this 
     */
    public abstract void startAlarmCheckTimerTask();

    /**
     * Subclasses must implement this
     */
    public abstract void stopAlarmCheckTimerTask();

    /**
     * Subclasses may implement this
     */
    public void clearAlarms() {
        // Subclasses that override this method should implement alarm-clearing logic.
    }

    /**
     * template method to start timer
     * @param threadName
     * @param pollingPropName - property holding the interval in minutes
     * @param pollingDefault
     * @param timerTask
     * @return new timer start for this task
     */
    protected QueueTimer initTimerTask(String threadName, String pollingPropName, int pollingDefault, AlarmCheckTimerTask timerTask) {

        int pollingMinutes = getPollingInterval(pollingPropName, pollingDefault);

        log.info("Starting " + threadName + " timer task with interval '" + pollingMinutes + "' minutes");

        QueueTimer checkTimer = new QueueTimer("Timer_" + threadName, pollingMinutes*60*1000L);
        QueueTimerTasks qTasks = new QueueTimerTasks();

        qTasks.addTask(timerTask);
        checkTimer.startTimer(qTasks);

        return checkTimer;
    }

    /**
     * get polling interval value in minutes from the alarm properties
     * 
     * @param propertyName
     * @param defaultMinutes
     * @return interval in minutes
     */
    protected int getPollingInterval(String propertyName, int defaultMinutes) {
        return alarmPropertiesService.getValueAsInt(propertyName, defaultMinutes);
    }
}

package com.emc.nw.schedule;

import com.emc.nw.alarms.VdrAlarm;
import com.emc.nw.events.EventUtils;
import com.vmware.vim25.ManagedEntityStatus;
import com.vmware.vim25.mo.VirtualMachine;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Disk capacity used check that posts events when used space exceeds configurable levels.
 * 
 * set default alarm capacity levels
 * diskApproachingCapacity: warning (yellow) @ 80% and alert (red) @ 95%
 * diskCapacityFull: full alert @ 99.9%
 */
@Component()
public class CapacityValidatorTimerTask extends AlarmCheckTimerTask {

    public static final double DEF_DISK_FULL_PERCENT = 99.9;
    public static final double DEF_DISK_ALERT_PERCENT = 95.0;
    public static final double DEF_DISK_WARNING_PERCENT = 80.0;

    public static final int USED_CAPACITY_OK = 0;
    public static final int USED_CAPACITY_WARN = 1;
    public static final int USED_CAPACITY_ALERT = 2;
    public static final int USED_CAPACITY_FULL = 3;

    public static final String CAPACITY_WARN_ALARM_KEY = "com.vmware." + packageName + ".alarm.diskApproachingCapacity";
    public static final String CAPACITY_FULL_ALARM_KEY = "com.vmware." + packageName + ".alarm.diskCapacityFull";

    public static final String CAPACITY_WARN_ALARM_SYSTEM_NAME = VdrAlarm.formAlarmSystemName(CAPACITY_WARN_ALARM_KEY);
    public static final String CAPACITY_FULL_ALERT_ALARM_SYSTEM_NAME = VdrAlarm.formAlarmSystemName(CAPACITY_FULL_ALARM_KEY);
    
    /**
     * Warning percentage at which the warning event is sent
     */
    public static final String CAPACITY_WARN_PERCENT = CAPACITY_WARN_ALARM_KEY + ".warnPercent";

    /**
     * Alert percentaged at which the alert event is sent
     */    
    public static final String CAPACITY_ALERT_PERCENT = CAPACITY_WARN_ALARM_KEY + ".alertPercent";

    /**
     * Full alarm alert percentage at which the full alarm event is sent
     */
    public static final String CAPACITY_FULL_ALERT_PERCENT = CAPACITY_FULL_ALARM_KEY + ".alertPercent";

    /**
     * Number of times to resend an approaching capacity alarm event in a red/yellow triggered state
     */
    public static final String REPEAT_CAPACITY_WARN_EVENT = CAPACITY_WARN_ALARM_KEY + ".repeatEventPosting";

    private static final Log log = LogFactory.getLog(CapacityValidatorTimerTask.class);
    
	@Autowired
	private EventUtils eventUtils;
	
    /**
     * Logs that the capacity check validator was called.
     */
    @Override
    protected void validate() {
        log.debug("Calling Capacity Check validator...");
    }
    
    /**
     * postAlarm for the appropriate threshold value then return that value from
     * the check.     
     * @param vm
     * @param curPercent
     * @param warnPercent
     * @param alertPercent
     * @param fullAlertPercent
     * @return integer that indicates threshold of capacity used as follows:
     * ok=0;warning=1;alert=2;full=3;
     */
    int checkCapacity(VirtualMachine vm, double curPercent, double warnPercent, double alertPercent, double fullAlertPercent) {
        log.debug("Capacity check: current percent " + curPercent +
            " warnPercent=" + warnPercent + " alertPercent=" + alertPercent + " fullAlertPercent=" + fullAlertPercent);
        
        boolean shouldPostGreenEvent;
        boolean shouldPostEvent;
        if (curPercent < warnPercent) {
            log.debug("Percent disk usage of '" + curPercent + "'is < warning level of '" + warnPercent + "'");
			// must only send when alarm has been triggered
            shouldPostGreenEvent = shouldPostGreenEvent(CAPACITY_WARN_ALARM_SYSTEM_NAME, CAPACITY_FULL_ALERT_ALARM_SYSTEM_NAME);
            if (shouldPostGreenEvent) {
				// post the Capacity OK event here
				log.info("Posting capacity check ok event to reset to green");
				eventUtils.postCapacityOKEvent();
            }
            return USED_CAPACITY_OK;

		} else if (curPercent >= fullAlertPercent) {
            log.warn("Disk usage percent '" + curPercent + "' is full. Posting a capacity-full alert event for VM '" + vm + "'");
			// post the capacity-full event here.
			eventUtils.postCapacityFullEvent();
			return USED_CAPACITY_FULL;

        } else {
            shouldPostEvent = shouldPostEvent(REPEAT_CAPACITY_WARN_EVENT, CAPACITY_WARN_ALARM_SYSTEM_NAME,
                    curPercent >= alertPercent?ManagedEntityStatus.red:ManagedEntityStatus.yellow);
            if (curPercent >= alertPercent) {
                if (shouldPostEvent) {
    				log.warn("Disk usage percent '" + curPercent + " 'is >= alert percent of ''" + alertPercent + "'. Posting a capacity alert event for VM '" + vm + "'");
    				// post the capacity-alert event here.
    				eventUtils.postCapacityAlertEvent(Double.toString(alertPercent));
                } else {
                    log.warn("Disk usage percent '" + curPercent + " 'is >= alert percent of ''" + alertPercent + "'. Not repeating event post since alarm is currently red/yellow for VM '" + vm + "'");
                }
				return USED_CAPACITY_ALERT;
            } else {
                if (shouldPostEvent) {
    				log.warn("Disk usage percent '" + curPercent + "' is >= warning percent of '" + warnPercent
    						+ "'. Posting a capacity warning event for VM '" + vm + "'");
    				// post the capacity-warning event here.
    				eventUtils.postCapacityWarnEvent(Double.toString(warnPercent));
                } else {
                    log.warn("Disk usage percent '" + curPercent + "' is >= warning percent of '" + warnPercent + "'. Not repeating event post since alarm is currently red/yellow for VM '" + vm + "'");
                }

				return USED_CAPACITY_WARN;
            }
        }
    }

    /**
     * get warn percent alarm threshold from vdr properties
     * @return warn percent value
     */
    protected double getWarnPercent() {
        return alarmPropertiesService.getValueAsPercent(CAPACITY_WARN_PERCENT, DEF_DISK_WARNING_PERCENT);
    }

    /**
     * get alert percent alarm threshold from vdr properties
     * @return alert percent value
     */
    protected double getAlertPercent() {
        return alarmPropertiesService.getValueAsPercent(CAPACITY_ALERT_PERCENT, DEF_DISK_ALERT_PERCENT);
    }

    /**
     * get full percent alarm threshold from vdr properties
     * @return full alert percent value
     */
    protected double getFullAlertPercent() {
        return alarmPropertiesService.getValueAsPercent(CAPACITY_FULL_ALERT_PERCENT, DEF_DISK_FULL_PERCENT);
    }
}

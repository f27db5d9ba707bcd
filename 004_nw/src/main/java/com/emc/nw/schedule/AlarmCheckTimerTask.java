package com.emc.nw.schedule;

import com.emc.nw.alarms.VdrAlarmPropertiesService;
import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.common.util.ApplianceUtils;
import com.emc.nw.common.vi.ViJavaAccess;
import com.vmware.vim25.AlarmState;
import com.vmware.vim25.ManagedEntityStatus;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.mo.Alarm;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Parent class of the alarm check timer tasks
 */
public abstract class AlarmCheckTimerTask extends TimerTask {

    public static final String packageName = ApplianceTypeProps.getPackageName();
    
    @Autowired
    protected VdrAlarmPropertiesService alarmPropertiesService;

    @Autowired
    protected ViJavaAccess viJavaAccess;
    protected VirtualMachine vm;
    
    private static final Log log = LogFactory.getLog(AlarmCheckTimerTask.class);

    
    /**
     * Return true if the av boot marker file doesn't exist
     * @return whether the marker file is missing
     */
    protected boolean isSecondBoot() {
        boolean isMarkerFileExisting = ApplianceUtils.isAvBootMarkerFileExisting();
        log.debug("av markerFileExists? " + isMarkerFileExisting);
        if (isMarkerFileExisting == false) {
            return true;
        }
        return false;
    }

    /**
     * get alarm trigger event repeat count from vdr properties
     * @param repeatPostingKey
     * @return number of times to persist posting an event for a triggered alarm
     */
    protected int getRepeatPostingProperty(String repeatPostingKey) {
        return alarmPropertiesService.getValueAsInt(repeatPostingKey);
    }

    /**
     * Returns true if an event post should be persisted for this triggered alarm
     * 
     * If the count is <= 0, return true if (a)  alarm name is not in a triggered state, or
     * return false in if the alarm name is triggered at the expected status.
     * If the count is > 0 persist every time.
     * @param repeatPostingKey
     * @param alarmName
     * @param tState
     * @return whether or not event for a triggered alarm should be continuously persisted
     */
    protected boolean shouldPostEvent(String repeatPostingKey, String alarmName, ManagedEntityStatus tState) {

        int repeatPosting = getRepeatPostingProperty(repeatPostingKey);
        if (repeatPosting <= 0 && isAlarmInTriggeredState(alarmName, tState)) {
            log.debug("Should not repeat event posting for '" + alarmName + "'");
            return false;            
        } 
        if (log.isDebugEnabled() && repeatPosting > 0) {
            log.debug("Should repeat event posting for '" + alarmName + "'");
        }
        return true;
    }
    
    /**
     * test if one of the alarms is still triggered yellow or red. Return true if it is
     * @param alarmNames
     * @return whether or not green event should be posted
     */
    protected boolean shouldPostGreenEvent(String... alarmNames) {
        boolean shouldPostGreen = false;
        for (int i=0; i<alarmNames.length; i++) {
            shouldPostGreen = isAlarmInTriggeredState(alarmNames[i], ManagedEntityStatus.yellow) || 
                isAlarmInTriggeredState(alarmNames[i], ManagedEntityStatus.red);
            if (shouldPostGreen) {
                log.debug("Alarm '" + alarmNames[i] + "' is triggered. Should post green event");
                return shouldPostGreen;
            }
        }
        log.debug("No relevant alarm is triggered. Not posting green event,");
        return false;
    }
    
    /**
     * 
     * @param mobjRef
     * @return the alarm object
     */
    protected Alarm getAlarmObject(ManagedObjectReference mobjRef) {
        return (Alarm) viJavaAccess.getObject(mobjRef);
    }
    
    /**
     * 
     * @return the array of alarm states
     */
    protected AlarmState[] getTriggeredAlarmStates() {
        return vm.getTriggeredAlarmState();
    }
    
    protected String getAlarmSystemName(Alarm alarm) {
        return alarm.getAlarmInfo().getSystemName();
    }

    /**
     * Find and test if an alarm with the systemName string is equal to expected.
     * @param alarmName fully qualified alarm name to test
     * @param status level to test against
     * @return whether or not the expected alarm is triggered
     */
    protected boolean isAlarmInTriggeredState(String alarmName, ManagedEntityStatus status) {

        // without the boot marker file every alarm is treated as triggered
        if (isSecondBoot()) {
            log.debug("av_boot_marker is not in place, alarms won't be triggered.");
            return true;
        }
        AlarmState[] states = getTriggeredAlarmStates();

        if (states == null || states.length == 0) {
            return false;
        }
        
        for (int i=0; i<states.length; i++) {
            Alarm alarm = getAlarmObject(states[i].getAlarm());
            String loopingAlarmSystemName = getAlarmSystemName(alarm);
            log.debug("Looking for '" + alarmName + "': Found alarm[" + i + "]=" + loopingAlarmSystemName +
                    "' with overall status=" + states[i].getOverallStatus().name());
            if (StringUtils.equals(alarmName, loopingAlarmSystemName) && states[i].getOverallStatus() == status) {
                log.debug("Found alarm '" + alarmName + "' has been triggered and stayed " + status);
                return true;
            }
        }
        log.debug("Alarm '" + alarmName + "' has not been triggered");
        return false;
    }

    /**
     * run validation for a specified alarm
     */
    @Override
    public void run() {
        try {
            vm = viJavaAccess.getAveVirtualMachine();
            if (vm == null) {
                log.error("Failed to get aveVM. aveVM is null");
            }
            validate();
        } catch (Exception e) {
            log.error("Exception encountered validating:" + e.getMessage(), e);
        }
    }

    /**
     * Subclasses must implement this.    
     */
    protected abstract void validate();

    /**
     * @return the appliance VM
     */
    public VirtualMachine getVdpVm() {
        return vm;
    }
}

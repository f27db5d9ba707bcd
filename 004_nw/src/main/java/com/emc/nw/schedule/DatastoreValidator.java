/*
 * Starts and stops the periodic datastore-usage check, but only when the appliance VM is
 * thin-provisioned. The polling interval is read under a key derived from the datastore alarm key,
 * with 15 minutes as the fallback passed to initTimerTask. The resulting QueueTimer is kept so
 * stopAlarmCheckTimerTask can shut it down.
 */
package com.emc.nw.schedule;

import com.emc.nw.server.VDPThinProvisionedChecker;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * This service manages a timer task that detects when VDR's datastore is above a preconfigured
 * alarm trigger point.
 * 
 */
@Service
public class DatastoreValidator extends AlarmValidator {
    
    /**
     * Resolves to the datastore alarm key followed by ".pollingMinutes".
     */
    public static final String DATASTORE_CHECK_POLLING_INTERVAL_MINUTES = DatastoreValidatorTimerTask.DATASTORE_ALARM_KEY + ".pollingMinutes";
    public static final int DEFAULT_DATASTORE_CHECK_INTERVAL_MINUTES = 15;
    
    private static final Log log = LogFactory.getLog(DatastoreValidator.class);
    /**
     * Stays null when the VM is thick-provisioned, because startAlarmCheckTimerTask then creates
     * no timer.
     */
    protected QueueTimer datastoreCheckTimer = null;
    
    @Autowired
    private VDPThinProvisionedChecker vdpThinProvisionedChecker;
    
    @Autowired
    @Qualifier("datastoreValidatorTimerTask")
    protected AlarmCheckTimerTask timerTask;
    
    /**
     * On thick-provisioned storage no timer is created, so datastoreCheckTimer remains null.
     */
    @Override
    public void startAlarmCheckTimerTask() {
        // Only need to poll for capacity changes if we are on thin-provisioned VM. 
        if ( !vdpThinProvisionedChecker.isThinProvisioned() ) {
            log.info("VM is thick-provisioned. Do not need to poll for datastore capacity changes.");
        } else {
            log.info("VM is thin-provisioned. Will poll for datastore capacity change");
            datastoreCheckTimer = initTimerTask(this.getClass().getSimpleName(),
                    DATASTORE_CHECK_POLLING_INTERVAL_MINUTES,
                    DEFAULT_DATASTORE_CHECK_INTERVAL_MINUTES,
                    timerTask);
        }
    }

    @Override
    public void stopAlarmCheckTimerTask() {
        // The null check lets stop be called safely after a thick-provisioned start, or before
        // start has run at all.
        if (datastoreCheckTimer != null) {
            datastoreCheckTimer.shutdownTimer();
        }
    }

}

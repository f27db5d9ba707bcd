/*
 * Holds the host-license alarm names: the key from which EvalLicenseValidator derives its polling
 * property, and the alarm-system name built from that key. The injected license and event services
 * are available to validate, but the empty method body leaves them unused.
 */
package com.emc.nw.schedule;

import com.emc.nw.alarms.VdrAlarm;
import com.emc.nw.common.license.LicenseService;
import com.emc.nw.events.EventUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Timer task for license-related alarm checks.
 * 
 */
@Component
public class EvalLicenseValidatorTimerTask extends AlarmCheckTimerTask {
    
    public static final String NO_HOST_LICENSE_ALARM_KEY = "com.vmware.vdp2.alarm.hostLicenseNoVDP";
    public static final String HOST_LICENSE_ALERT_ALARM_SYSTEM_NAME  = VdrAlarm.formAlarmSystemName(NO_HOST_LICENSE_ALARM_KEY);
    /**
     * REPEAT_HOST_LICENSE_ALERT_EVENT and REPEAT_VDPA_LICENSE_ALERT_EVENT are built from the same
     * key and suffix, so both name the same property.
     */
    public static final String REPEAT_HOST_LICENSE_ALERT_EVENT = NO_HOST_LICENSE_ALARM_KEY + ".repeatEventPosting";
    public static final String REPEAT_VDPA_LICENSE_ALERT_EVENT = NO_HOST_LICENSE_ALARM_KEY + ".repeatEventPosting";

    private static final Log log = LogFactory.getLog(EvalLicenseValidatorTimerTask.class);

    @Autowired
    private LicenseService licenseService;
    
    @Autowired
    private EventUtils eventUtils;

    @Override
    protected void validate() {
        // No license conditions are checked.
    }
}

/*
 * Scheduled alarm check for an outdated checkpoint, built on the inherited AlarmCheckTimerTask
 * cycle. One base key, formed from the inherited packageName, yields the alarm system name and two
 * property keys by suffixing. On each validate() call it logs and returns early when the inherited
 * second-boot check is true, and does nothing further otherwise. getHFSValidRangeHours reads the
 * configured window in hours and falls back to 48.
 */
package com.emc.nw.schedule;

import com.emc.nw.alarms.VdrAlarm;
import com.emc.nw.events.EventUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HFSValidatorTimerTask extends AlarmCheckTimerTask {
  
   /**
    * Base key that every other constant in this class extends, so changing it renames the alarm
    * and both property keys together.
    */
   public static final String HFS_ALARM_KEY =   
      "com.vmware." + packageName + ".alarm.checkpointOutdated";
   
   public static final String HFS_OUTDATED_ALARM_SYSTEM_NAME = VdrAlarm.formAlarmSystemName(HFS_ALARM_KEY);
   
   public static final String HFS_EVENT_REPEAT_POSTING = HFS_ALARM_KEY + ".repeatEventPosting";
   
   public static final String HFS_CHECK_VALID_HOURS = HFS_ALARM_KEY + ".validHours";
   
   /**
    * Used whenever the validHours property gives no value.
    */
   public static final int DEFAULT_HFS_CHECK_VALID_HOURS_RANGE = 48;
   
   private static final Log log = LogFactory.getLog(HFSValidatorTimerTask.class);
   
   @Autowired
   private EventUtils eventUtils;
   
  @Override
   protected void validate() {
      log.debug("Calling HFS Check validator...");
      
      // On a second boot the cycle is skipped and the check runs again at the next timer tick.
      if (isSecondBoot()) {
         log.info("Second boot. Skip validating until next cycle");
         return;
      }
   }
   
   int getHFSValidRangeHours() {
      // Reads the validHours property as an int, using 48 when none is set, and logs the value on
      // each call.
      int validRangeHours =
               alarmPropertiesService.getValueAsInt(HFS_CHECK_VALID_HOURS, DEFAULT_HFS_CHECK_VALID_HOURS_RANGE);
      log.info("HFS ValidRangeHours " + validRangeHours);
      return validRangeHours;
   }
}

/*
 * Runs once per scheduled firing to reschedule itself and possibly send the backup summary email.
 * All collaborators are fetched from the Spring context inside run, because this class is not a
 * Spring bean. The next firing is scheduled first, then the kept email configuration is checked: a
 * disabled configuration ends the run quietly. Otherwise the current day of the week is compared
 * with the configured send days. Send failures are logged and reported as events rather than
 * thrown.
 */
package com.emc.nw.schedule;

import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.email.EmailReportTimer;
import com.emc.nw.email.EmailSummaryReport;
import com.emc.nw.events.EventUtils;
import com.emc.nw.model.EmailConfig;
import com.emc.nw.server.TimerTaskManager;
import com.emc.nw.services.EmailConfigServiceWS;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimerTask;

import javax.mail.AuthenticationFailedException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Email Report Timer Task class that will email the backup summary
 * report to all configured recipients on the days enabled in the
 * email configuration.
 *
 */
public class EmailReportTimerTask  extends TimerTask {
    
    private static final Log log = LogFactory.getLog(EmailReportTimerTask.class);
    
    /**
     * Reschedules the email timer, then sends the summary report if
     * today is one of the configured send days.
     */    
    public void run() {

    	EmailSummaryReport emailReportService =
    			SpringBeanProvider.getBean("emailSummaryReport", EmailSummaryReport.class);

    	EventUtils eventUtils =
    			SpringBeanProvider.getBean("eventUtils", EventUtils.class);
    	
        TimerTaskManager timerTaskMgr = SpringBeanProvider.getBean("timerTaskManager", TimerTaskManager.class);
        try {
        	// Rescheduling happens before any checks, so the next firing is set up even when
        	// reporting is disabled or sending fails. A failure here is logged, and the report is
        	// still considered for today.
        	EmailReportTimer timer = timerTaskMgr.getEmailReportTimer();
        		timer.startEmailTimer(true);
        } catch (Throwable t) {
        	log.error(
        		"Unable to schedule the email report to run tomorrow.  " +
        		"Please reset its run time on the email configuration page.",
        			t);
        }
        
    	log.debug("Checking to see if it's the right day to send the email summary report..");

        EmailConfig config = null;
        config = SpringBeanProvider.getBean("emailConfigServiceWS", EmailConfigServiceWS.class).getKeptEmailConfig();
        
        if ( !config.getEnabled() ) {
            // silently return.
            return;
        }
        try {
	        Calendar now = Calendar.getInstance();
	        now.setTime(new Date());
	        // Uses the JVM default time zone, so the weekday is the server's local day.
	        int dayOfWeek = now.get(Calendar.DAY_OF_WEEK);
	
		    // Exactly one clause can match the current day. For example, on a Wednesday the report
		    // is sent only if getSendWednesday() is true; the other six flags have no effect.
		    if (	(dayOfWeek == Calendar.SUNDAY && config.getSendSunday()) ||
		    		(dayOfWeek == Calendar.MONDAY && config.getSendMonday()) ||
		    		(dayOfWeek == Calendar.TUESDAY && config.getSendTuesday()) ||
		    		(dayOfWeek == Calendar.WEDNESDAY && config.getSendWednesday()) ||
		    		(dayOfWeek == Calendar.THURSDAY && config.getSendThursday()) ||
		    		(dayOfWeek == Calendar.FRIDAY && config.getSendFriday()) ||
		    		(dayOfWeek == Calendar.SATURDAY && config.getSendSaturday()) ) {
		            
		    	// The day name is produced only for the debug message, using the US locale so it
		    	// is always in English.
		    	String dayName = now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US);
		        log.debug("It's ["+ dayName +"], send the email summary report if configured.");
		        emailReportService.createAndSendReport(config);
		    } else {
		        log.warn("No email summary report was sent.");
		    }
        } catch (AuthenticationFailedException ex) {
		    String msg = "User Authentication Failure";
		    log.error(msg);
    		eventUtils.emailSendReportError(msg);            
		} catch (Exception ex) {
			String msg = "Failed to send the email summary report. Reason: " + ex.getMessage();
			log.error(msg, ex);
    		eventUtils.emailSendReportError(msg);
		}	   
    }
    
    @Override
    public boolean cancel() {
        log.debug("E M A I L  R E P O R T  T I M E R  C A N C E L L E D");
        return super.cancel();
    }
}

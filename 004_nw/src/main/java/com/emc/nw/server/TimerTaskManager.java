/*
 * Starts and stops the server's periodic jobs, each wrapped in its own QueueTimer built from a
 * QueueTimerTasks list. At start-up, startApplianceSpecificTimers starts the cache reload, vCenter
 * event processor monitor and watchdog, cross-sync and email report timers, and startCommonTimers
 * then starts the custom value timer and the user-log timer. Each started timer is kept in a
 * field. shutdownTimerTasks stops whichever fields are set: it logs a failure on one timer and
 * goes on to the next. Fields of timers that were never started stay null and are skipped on
 * shutdown.
 */
package com.emc.nw.server;

import com.emc.nw.common.cache.CacheServer;
import com.emc.nw.common.proxy.ReloadCacheData;
import com.emc.nw.common.proxy.listener.BackupJobEventListenerImpl;
import com.emc.nw.common.util.ApplianceTypeProps;
import com.emc.nw.common.version.VdpVersionInfoService;
import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.email.EmailReportTimer;
import com.emc.nw.schedule.AlarmValidator;
import com.emc.nw.schedule.CrossSyncTimer;
import com.emc.nw.schedule.EbrDbFlushJob;
import com.emc.nw.schedule.QueueTimer;
import com.emc.nw.schedule.QueueTimerTasks;
import com.emc.nw.schedule.VCenterEventProcessorMonitorTimerTask;
import com.emc.nw.schedule.VCenterEventProcessorWatchdogTimerTask;

import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class TimerTaskManager {

    private static final Log log = LogFactory.getLog(TimerTaskManager.class);

    @Autowired
    private ViJavaAccess viJavaAccess;

    @Autowired
    private VdpVersionInfoService vdpVersionInfoService;

    /**
     * customValueUpdateTimer queues this same injected TimerTask instance, so any state it keeps
     * carries over from one run to the next.
     */
    @Autowired
    @Qualifier("customValueUpdateTimerTask")
    private TimerTask customValueUpdateTimerTask;

    /**
     * Each QueueTimer field is null until the method that starts it runs; shutdownTimerTasks
     * null-checks every one, and none is cleared after shutdown.
     */
    private QueueTimer queueTimerGeneral;

    private QueueTimer queueTimerVcMonitor;

    private QueueTimer queueTimerCache;

    private QueueTimer queueTimerVcMonitorWatchdog;

    private QueueTimer queueTimerUserLog;

    private QueueTimer queueTimerLicenseAudit;

    private QueueTimer queueTimerRetireVirtualMachine;

    private QueueTimer queueTimerCrossSyncMonitor;

    private QueueTimer queueTimerEbrdbFlush;

    private QueueTimer queueTimerCustomValue;

    private QueueTimer queueTimerPhCollect;

    /**
     * Set only by emailReportTimer, so getEmailReportTimer returns null until the
     * appliance-specific timers have started.
     */
    private EmailReportTimer emailReportTimer = null;

    /**
     * The appliance type is read only for the log line; the same EBR networker timers start
     * whatever type is reported.
     */
    public void startApplianceSpecificTimers() {
        String applianceType = ApplianceTypeProps.getApplianceType();
        log.info("Starting Timer's for: [" + applianceType + "]");
        startEBRNetworkerTimers();
    }

    public void startCommonTimers() {
        log.info("Starting common timers.");
        // The custom value timer starts only when the vSphere access bean is present and reports
        // that it is not a real Avamar grid; otherwise only the user-log timer starts here.
        if (viJavaAccess != null && !viJavaAccess.getIsRealAvamarGrid()) {
            customValueUpdateTimer();
		}
        initUserLogMaintenance();
    }

    /**
     * Each QueueTimer is stopped through shutdownTimerTask, which catches its own exceptions, so a
     * failure on one does not keep the later ones from stopping. The email report timer is not a
     * QueueTimer and is stopped last, on its own.
     */
    public void shutdownTimerTasks(){
        shutdownTimerTask(queueTimerGeneral);
        shutdownTimerTask(queueTimerVcMonitor);
        shutdownTimerTask(queueTimerCache);
        shutdownTimerTask(queueTimerVcMonitorWatchdog);
        shutdownTimerTask(queueTimerCrossSyncMonitor);
        shutdownTimerTask(queueTimerEbrdbFlush);
        shutdownTimerTask(queueTimerUserLog);
        shutdownTimerTask(queueTimerLicenseAudit);
        shutdownTimerTask(queueTimerRetireVirtualMachine);
        shutdownTimerTask(queueTimerCustomValue);
        shutdownTimerTask(queueTimerPhCollect);

        if (emailReportTimer != null) {
            try {
                emailReportTimer.shutdownTimer();
            } catch(Exception ex) {
                log.error("Error shutting down email report timer task", ex);
            }
        }
    }

	/**
	 * Does nothing for a null task, and logs any exception from stopping the alarm check rather
	 * than rethrowing it.
	 */
	public void shutdownAlarmValidatorTask(AlarmValidator timerTask) {
		if (timerTask != null) {
			try {
				timerTask.stopAlarmCheckTimerTask();
			} catch (Exception ex) {
				log.error("Error shutting down alarm timer ", ex);
			}
		}
	}

    public void stopTimersForCapacityExpansion() {

    }

    public void startTimersForCapacityExpansion() {

    }

    public EmailReportTimer getEmailReportTimer() {
        return this.emailReportTimer;
    }

    /**
     * Returns true only when shutdownTimer finished without throwing; a null timer or an exception
     * gives false, and the callers here ignore the result.
     */
    private boolean shutdownTimerTask(QueueTimer timerTask) {
        if (timerTask != null) {
            try {
                timerTask.shutdownTimer();
                return true;
            } catch(Exception ex) {
                log.error("Error shutting down timer ", ex);
            }
        }
        return false;
    }

    private void startVdpTimers() {

        serviceHealthValidatorTimer();

        hfsValidatorTimer();

		capacityValidatorTimer();

        datastoreValidatorTimer();
        
        vmLimitValidatorTimer();

        phomeCollectTimer();

        evalLicenseValidatorTimer();
    }

    /**
     * initCaching runs first, so the cache is marked not loaded and its backup-job listener is
     * registered before the other timers start.
     */
    private void startEBRNetworkerTimers() {
        initCaching();
        vCenterEventProcessorMonitorTimer();
        vCenterEventProcessorWatchdogTimer();
        crossSyncTimer();
        emailReportTimer();
    }

    private void startEBRAvamarTimers() {
    }

    private void vCenterEventProcessorMonitorTimer(){
        // This list holds only the monitor task; the watchdog task runs on its own separate timer.
        QueueTimerTasks vcMonitorTasks = new QueueTimerTasks();
        vcMonitorTasks.addTask(new VCenterEventProcessorMonitorTimerTask());

        // 5 minutes
        queueTimerVcMonitor = new QueueTimer("Timer_vc", QueueTimer.INTERVAL_PERIOD_MILLIS_MEDIUM);
        queueTimerVcMonitor.startTimer(vcMonitorTasks);
    }

    private void phomeCollectTimer() {
        QueueTimerTasks phCollectTasks = new QueueTimerTasks();

        queueTimerPhCollect = new QueueTimer("Timer_PhoneHomeCollect", 40, 604800000);
        queueTimerPhCollect.startTimer(phCollectTasks);
    }

    private void vCenterEventProcessorWatchdogTimer() {
        QueueTimerTasks vcMonitorWatchdogTasks = new QueueTimerTasks();
        vcMonitorWatchdogTasks.addTask(new VCenterEventProcessorWatchdogTimerTask());

        // 5 minutes
        queueTimerVcMonitorWatchdog = new QueueTimer("Timer_vcwatchdog", QueueTimer.INTERVAL_PERIOD_MILLIS_MEDIUM);
        queueTimerVcMonitorWatchdog.startTimer(vcMonitorWatchdogTasks);
    }

    private void serviceHealthValidatorTimer() {

    }


    /**
     * Unlike the other timers, this one builds and schedules its own work through startEmailTimer
     * instead of a QueueTimerTasks list.
     */
    private void emailReportTimer() {
        // start email timer
        emailReportTimer = new EmailReportTimer();
        emailReportTimer.startEmailTimer();
    }

    private void hfsValidatorTimer() {

    }


	private void capacityValidatorTimer() {

	}

    private void datastoreValidatorTimer() {

    }

    private void vmLimitValidatorTimer() {

    }


    private void evalLicenseValidatorTimer() {
    }

    private void crossSyncTimer() {
        QueueTimerTasks crossSyncTask = new QueueTimerTasks();
        crossSyncTask.addTask(new CrossSyncTimer());

        // Uses the same medium interval constant as the two vCenter event processor timers.
        queueTimerCrossSyncMonitor = new QueueTimer("Timer_cross_sync", QueueTimer.INTERVAL_PERIOD_MILLIS_MEDIUM);
        queueTimerCrossSyncMonitor.startTimer(crossSyncTask);
    }

    private void ebrdbFlushTimer() {
        QueueTimerTasks ebrdbFlushTasks = new QueueTimerTasks();
        ebrdbFlushTasks.addTask(new EbrDbFlushJob());

        // 20 minutes
        queueTimerEbrdbFlush = new QueueTimer("Timer_ebrdb_flush", QueueTimer.INTERVAL_PERIOD_MILLIS_MEDIUM_LONG);
        queueTimerEbrdbFlush.startTimer(ebrdbFlushTasks);
    }

    private void customValueUpdateTimer() {
        QueueTimerTasks customValueUpdateTasks = new QueueTimerTasks();
        customValueUpdateTasks.addTask(customValueUpdateTimerTask);

        queueTimerCustomValue = new QueueTimer("Timer_CustomValue", 0, QueueTimer.INTERVAL_PERIOD_MILLIS_MEDIUM_LONG);
        queueTimerCustomValue.startTimer(customValueUpdateTasks);
    }

    /**
     * The loaded flag is cleared and the listener is added on the shared CacheServer singleton
     * before the reload timer is created, so both are in place when the reload task is scheduled.
     */
    private void initCaching() {
        CacheServer.getInstance().setLoaded(false);
        CacheServer.getInstance().getCache().addCacheEventListener(new BackupJobEventListenerImpl());

        QueueTimerTasks cacheReloadTasks = new QueueTimerTasks();
        cacheReloadTasks.addTask(ReloadCacheData.reloadCacheTask());

        // Run every 20 mins
        queueTimerCache = new QueueTimer("Timer_cache", 0, QueueTimer.INTERVAL_PERIOD_MILLIS_MEDIUM_LONG);
        queueTimerCache.startTimer(cacheReloadTasks);
    }

    /**
     * Called from startCommonTimers without any condition, so this timer is created whatever the
     * appliance type.
     */
    private void initUserLogMaintenance() {
        QueueTimerTasks userLogMtceTasks = new QueueTimerTasks();
        // no-op task
        userLogMtceTasks.addTask(new TimerTask() {
            @Override
            public void run() {
            }
        });

        // Run every 24 hours starting immediately
        queueTimerUserLog = new QueueTimer("Timer_user_log", 0, QueueTimer.INTERVAL_PERIOD_MILLIS_LONG);
        queueTimerUserLog.startTimer(userLogMtceTasks);
    }
}

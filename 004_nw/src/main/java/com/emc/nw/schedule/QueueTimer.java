/*
 * Runs a set of TimerTasks on one daemon java.util.Timer at a fixed delay and tracks whether they
 * are started. startTimer schedules every task from a QueueTimerTasks once and then ignores
 * further calls until stopTimer cancels the tasks and clears the flag. shutdownTimer also purges
 * and cancels the Timer and drops its reference; only the constructors ever create a Timer. The
 * public methods are synchronized, so start, stop and shutdown do not interleave.
 */
package com.emc.nw.schedule;

import com.emc.nw.common.util.VDRUtils;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueueTimer 
{
	private static final Log log = LogFactory.getLog(QueueTimer.class);

	/**
	 * Intervals in milliseconds: 30 s, 8 s, 5 min, 20 min and 24 h; the default start delay is 5
	 * s.
	 */
	public static final long INTERVAL_PERIOD_MILLIS_STANDARD = 30000L;
	public static final long INTERVAL_PERIOD_MILLIS_SHORT = 8000;
	public static final long INTERVAL_PERIOD_MILLIS_MEDIUM = 300000L;
	public static final long INTERVAL_PERIOD_MILLIS_MEDIUM_LONG = 1200000L;
	public static final long INTERVAL_PERIOD_MILLIS_LONG = 86400000L;
	public static final long START_DELAY_MILLIS_STANDARD = 5000L;
	public static final String QUEUE_TIMER_NAME_PREFIX = "Timer_";

	private Timer timer = null;
	private String timerName = null;
	private long startDelayMillis = 0;
	private long intervalMillis = 0;
	/**
	 * Set only by startTimer and cleared by stop or shutdown; volatile so reads outside the lock
	 * see the latest value.
	 */
	private volatile boolean isStarted = false;
	private QueueTimerTasks queueTimerTasks;

	public QueueTimer (String timerName)
	{
		this(timerName, START_DELAY_MILLIS_STANDARD, INTERVAL_PERIOD_MILLIS_STANDARD);
	}

	public QueueTimer (String timerName, long intervalPeriod)
	{
		this(timerName, START_DELAY_MILLIS_STANDARD, intervalPeriod);
	}

	public QueueTimer (String timerName, long startDelay, long intervalPeriod)
	{
		if (StringUtils.isBlank(timerName))
		{
			// A blank name becomes the prefix plus the current epoch milliseconds, for example
			// "Timer_" followed by a 13-digit number.
			timerName = QUEUE_TIMER_NAME_PREFIX + new Date().getTime();
		}
		this.timerName = timerName;
		// The second argument makes the Timer thread a daemon, so it does not keep the JVM alive.
		timer = new Timer(timerName, true);
		startDelayMillis = startDelay;
		intervalMillis = intervalPeriod;
	}

	public synchronized void startTimer(QueueTimerTasks qTask)
	{
		if(!isStarted)
		{
			if(qTask != null)
			{
				// Cancels the tasks of any earlier task set before replacing it.
				cancelTimerTasks();
				queueTimerTasks = qTask;
				for(TimerTask timerTask:queueTimerTasks.getTasks()){
					// Fixed-delay scheduling: each run starts intervalMillis after the previous
					// run ends. Timer.schedule throws for a task that was already scheduled or
					// cancelled, so each start needs fresh TimerTask instances.
					timer.schedule(timerTask, startDelayMillis, intervalMillis);
					log.info(this.getClass().getSimpleName()+" "+
							VDRUtils.toQuotedStringOrNull(timerName) + " started");
				}
				// Reached only with a non-null task set; a null argument leaves the timer stopped.
				isStarted = true;
			}
		}
	}

	public synchronized void shutdownTimer()
	{
		if (timer != null)
		{
			cancelTimerTasks();
			// purge returns how many cancelled tasks it removed from the queue, and that count is
			// logged below.
			int calTasks = timer.purge();
			timer.cancel();
			timer = null;
			isStarted = false;
			log.info(this.getClass().getSimpleName()+" "+
					VDRUtils.toQuotedStringOrNull(timerName) + 
					" shutdown (tasks-stopped: " + calTasks + ")");
		}
	}

	public synchronized void stopTimer()
	{
		if (isStarted)
		{
			// Returns false when no task set has been given yet, so nothing is logged.
			if(cancelTimerTasks()){
				log.info(this.getClass().getSimpleName()+" "+
						VDRUtils.toQuotedStringOrNull(timerName) + 
						" tasks stopped.");
			}
			isStarted = false;
		}
	}
	
	private boolean cancelTimerTasks(){
		if(queueTimerTasks != null){
			queueTimerTasks.cancel();
			return true;
		}
		return false;
	}

	public synchronized boolean isStopped()
	{
		return !isStarted;
	}
}

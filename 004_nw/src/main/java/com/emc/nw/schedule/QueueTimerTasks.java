/*
 * Holds a list of TimerTasks that a QueueTimer schedules and later cancels. Every method locks the
 * instance, so adding, copying and cancelling do not overlap. cancel tries each task's cancel()
 * repeatedly for up to about two seconds.
 */
package com.emc.nw.schedule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimerTask;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QueueTimerTasks {

	private static final Log log = LogFactory.getLog(QueueTimerTasks.class);

	private List<TimerTask> taskList = new ArrayList<TimerTask>();

	public synchronized void addTask(TimerTask task) {
		taskList.add(task);
	}

	public synchronized List<TimerTask> getTasks() {
		// Returns a copy, so the caller can iterate while other threads add tasks.
		return new ArrayList<TimerTask>(taskList);
	}

	public synchronized void cancel() {

		log.info("Cancelling the timer task...");
		for (TimerTask task : taskList) {
			boolean isCanceled = false;
			// Deadline is two seconds from now; the loop spins on cancel() until it returns true
			// or the deadline passes.
			Calendar start = Calendar.getInstance();
			start.add(Calendar.SECOND, 2);
			do {
				// TimerTask.cancel returns false if the task was never scheduled or was already
				// cancelled, so such a task keeps the loop running until the deadline.
				isCanceled = task.cancel();
			} while (!isCanceled
					&& start.getTimeInMillis() > Calendar.getInstance()
							.getTimeInMillis());
			log.info(task.getClass() + " --> isCanceled: " + isCanceled);
		}
		log.info("Timer Task Canceled.");
	}
}

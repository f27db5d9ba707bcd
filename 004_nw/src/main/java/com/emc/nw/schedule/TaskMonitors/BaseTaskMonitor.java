package com.emc.nw.schedule.TaskMonitors;

import com.emc.nw.common.vi.VICustomFieldDef;
import com.emc.nw.common.vi.ViJavaAccess;
import com.emc.nw.events.EventAdapter;
import com.emc.nw.events.EventCodeConstants;
import com.emc.nw.events.EventUtils;
import com.emc.nw.events.TaskEventHelper;
import com.emc.nw.server.VDRServer;
import com.vmware.vim25.InvalidState;
import com.vmware.vim25.KeyAnyValue;
import com.vmware.vim25.LocalizableMessage;
import com.vmware.vim25.RuntimeFault;
import com.vmware.vim25.TaskFilterSpec;
import com.vmware.vim25.TaskFilterSpecByEntity;
import com.vmware.vim25.TaskFilterSpecByTime;
import com.vmware.vim25.TaskFilterSpecRecursionOption;
import com.vmware.vim25.TaskFilterSpecTimeOption;
import com.vmware.vim25.TaskInfo;
import com.vmware.vim25.mo.Task;
import com.vmware.vim25.mo.TaskHistoryCollector;
import com.vmware.vim25.mo.TaskManager;
import com.vmware.vim25.mo.VirtualMachine;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.annotation.PostConstruct;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The base class uses esx java api to get and update tasks status info
 */
@Component
public class BaseTaskMonitor {

	// Generic error encountered
	public static final String TASK_GENERIC_ERROR_CODE = "10011";

	private static final Log log = LogFactory.getLog(BaseTaskMonitor.class);

	/**
	 * 3 Groups form the work order id key .These are <ucp:businessLineCode> , WorkOrderId and <nwroot:waId> for
	 * example the key is business_line_code:1825816202:793849190 where 1825816202 form the WorkOrderId
	 */
	private static final String WORKORDER_ID_REGEX_EXPR = "^.*:([^:]+):[^:]+$";

	/**
	 * Keys of work orders already handled. Matching is exact string equality, so keys must be
	 * built the same way everywhere they are compared.
	 */
	protected ArrayList<String> processedWorkOrders = new ArrayList<String>();

	protected VDRServer vdrServer;

	@Autowired
	protected ViJavaAccess viJavaAccess;

	@Autowired
	protected EventAdapter eventAdapter;

	@Autowired
	protected EventUtils eventUtils;

	/**
	 * Gets the v i custom field definition object
	 *
	 */
	public VICustomFieldDef getViCustomField() {
		return new VICustomFieldDef(viJavaAccess.defineCustomField(
				EventCodeConstants.VDP_CUSTOM_TASK_FIELD_WORK_ORDER_ID, "Task"));

	}

	public VICustomFieldDef getViCustomFieldTaskType() {
		return new VICustomFieldDef(viJavaAccess.defineCustomField(
				EventCodeConstants.VDP_CUSTOM_TASK_FIELD_TASK_TYPE, "Task"));
	}

	public VICustomFieldDef getViCustomFieldCancel() {
		return new VICustomFieldDef(viJavaAccess.defineCustomField(
				EventCodeConstants.VDP_CUSTOM_TASK_FIELD_CANCEL, "Task"));
	}

	public VICustomFieldDef getViCustomFieldJobName() {
		return new VICustomFieldDef(viJavaAccess.defineCustomField(
				EventCodeConstants.VDP_CUSTOM_TASK_FIELD_JOB_NAME, "Task"));
	}

	@PostConstruct
	public void initialize() {
	}

	/**
	 * Replaces the current list of processed work orders.
	 */
	protected void updateProcessedWorkOrders(final ArrayList<String> newProcessedWorkOrders) {
		// Keeps the caller's list itself, not a copy. Later changes the caller makes to that list
		// are seen here too.
		processedWorkOrders = newProcessedWorkOrders;
	}

	protected String getlocalhostIp() {
		try {
			// Returns null when the local host cannot be resolved, so callers must handle null.
			return InetAddress.getLocalHost().getHostAddress();
		} catch (final UnknownHostException e) {
			BaseTaskMonitor.log.error("Failed to get local host ip address");
		}

		return null;
	}

	/**
	 * True only when the key is absent. A lookup in the list costs time in proportion to its size.
	 */
	protected boolean canCreateTask(final String groupWorkKey) {
		if (!processedWorkOrders.contains(groupWorkKey)) {
			return true;
		}
		return false;
	}

	protected boolean isMissedWorkOrder(final long completedTime) {
		// 172800000 ms = 2 × 24 × 3600 × 1000. A completedTime in the future gives a negative
		// difference, so it also counts as missed.
		boolean isMissed = false;

		/*
		 * Missed work order should detect only recent work order (completed within the last 2 days)
		 */
		isMissed = (Calendar.getInstance().getTimeInMillis() - completedTime) < 172800000L;
		return isMissed;
	}

	/**
	 * Determines whether the task for the given work order key was cancelled.
	 */
	protected boolean isCancelled(final String groupWorkKey, final VirtualMachine vm) {
		BaseTaskMonitor.log.debug(String.format("Entering TaskMonitor#isCancelled(%s)", groupWorkKey));

		final TaskManager taskManager = getTaskManager();

		if (taskManager == null) {
			BaseTaskMonitor.log.error("Unable to get the TaskManager.");
			return false;
		}

		// Limits the search to this VM and its child entities, for tasks started in the last 72
		// hours.
		final TaskFilterSpec taskFilterSpec = createFilterSpec(vm);

		TaskHistoryCollector taskHistoryCollector = null;
		try {
			taskHistoryCollector = taskManager.createCollectorForTasks(taskFilterSpec);
			// The first page holds at most 10 entries. Later reads fetch up to 50 at a time until
			// null marks the end.
			taskHistoryCollector.setCollectorPageSize(10);
			TaskInfo[] taskHistory = taskHistoryCollector.getLatestPage();
			while (taskHistory != null) {
				for (final TaskInfo taskInfo : taskHistory) {
					final String workOrderId = getRecentWorkOrderId(taskInfo);
					// The first TaskInfo whose key matches decides the result. Any later entry
					// with the same key is not looked at.
					if ((workOrderId != null) && workOrderId.equals(groupWorkKey)) {
						if (taskInfo.isCancelled()) {
							BaseTaskMonitor.log.debug(groupWorkKey + " was cancelled.");
							return true;
						}
						BaseTaskMonitor.log.debug(groupWorkKey + " was not cancelled.");
						// False is also returned when the key is never found or reading fails, so
						// false does not tell these cases apart.
						return false;
					}
				}
				taskHistory = taskHistoryCollector.readNextTasks(50);
			}
			BaseTaskMonitor.log.warn("Did not find TaskInfo for " + groupWorkKey);
		} catch (final Exception e) {
			BaseTaskMonitor.log.error("Caught Exception while reading the task history: " + e);
		} finally {
			// Runs on every path, including the early returns above. A failure while destroying
			// the collector is only logged.
			destroyCollector(taskHistoryCollector);
		}
		return false;
	}

	/**
	 * Remove the path and leave behind the file part of the uri
	 */
	protected static String getClientName(final String uri) {
		// uri must not be null. For example "a/b/c.vmdk" gives "c.vmdk", and a trailing '/' gives
		// "".
		String fileName = uri;
		if (fileName.indexOf('/') != -1) {
			fileName = fileName.substring(fileName.lastIndexOf('/') + 1, uri.length());
		}

		return fileName;
	}

	/**
	 * Retrieves the work order ids of the tasks started in the last 3 days for the given virtual machine from the
	 * task history.
	 *
	 */
	protected ArrayList<String> getListOfCompletedWorkOrders(final VirtualMachine vm) {
		// Returns an empty list when no TaskManager is available. Pages read before a remote
		// failure stay in the result, and the same id may appear more than once.
		final TaskManager taskManager = getTaskManager();
		final ArrayList<String> workOrders = new ArrayList<String>();
		if (taskManager != null) {
			final TaskFilterSpec tfs = createFilterSpec(vm);
			TaskInfo tis[] = null;
			TaskHistoryCollector thc = null;

			try {

				thc = taskManager.createCollectorForTasks(tfs);
				thc.setCollectorPageSize(10);

				tis = thc.getLatestPage();
				if (tis != null) {
					BaseTaskMonitor.log.debug("Task info length : " + tis.length);

					workOrders.addAll(getRecentWorkOrders(tis));

				}

				while (true) {
					tis = thc.readNextTasks(50);

					if (tis == null) {
						break;
					}

					BaseTaskMonitor.log.debug(" More task found : " + tis.length);

					workOrders.addAll(getRecentWorkOrders(tis));
				}
			} catch (final InvalidState e) {
				BaseTaskMonitor.log.error("Invalid task state : " + e);
			} catch (final RuntimeFault e) {
				BaseTaskMonitor.log.error("Runtime method fault exception. " + e);
			} catch (final RemoteException e) {
				BaseTaskMonitor.log.error("Remote exception. " + e);
			} finally {
				destroyCollector(thc);
			}
		}

		BaseTaskMonitor.log.debug("Total work orders processed in last 3 days: " + workOrders.size());

		return workOrders;
	}

	/**
	 * Has no entity filter, so this reads every task started in the last 3 days and keeps only
	 * those on the retired VM. The window counts calendar days, while createFilterSpec uses a
	 * fixed 72 hours.
	 */
	protected ArrayList<String> getRetiredAveVirtualMachineCompletedWorkOrders() {
		final TaskManager taskManager = getTaskManager();
		final ArrayList<String> workOrders = new ArrayList<String>();

		if (taskManager != null) {
			final TaskFilterSpec taskFilter = new TaskFilterSpec();
			final Calendar threeDaysAgo = Calendar.getInstance();
			threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);

			final TaskFilterSpecByTime taskFilterByTime = new TaskFilterSpecByTime();
			taskFilterByTime.setBeginTime(threeDaysAgo);
			taskFilterByTime.setTimeType(TaskFilterSpecTimeOption.startedTime);
			taskFilter.setTime(taskFilterByTime);

			TaskHistoryCollector taskHistoryCollector = null;
			try {
				TaskInfo[] filteredTaskInfoCollection;
				taskHistoryCollector = taskManager.createCollectorForTasks(taskFilter);
				taskHistoryCollector.setCollectorPageSize(10);

				filteredTaskInfoCollection = taskHistoryCollector.getLatestPage();

				if (filteredTaskInfoCollection != null) {
					workOrders.addAll(filterRetiredAveVirtualMachineWorkOrders(filteredTaskInfoCollection));
				}

				while (true) {
					filteredTaskInfoCollection = taskHistoryCollector.readNextTasks(50);
					if (filteredTaskInfoCollection == null) {
						break;
					}

					workOrders.addAll(filterRetiredAveVirtualMachineWorkOrders(filteredTaskInfoCollection));
				}

			} catch (final InvalidState e) {
				BaseTaskMonitor.log.error("Invalid task state: " + e);
			} catch (final RuntimeFault e) {
				BaseTaskMonitor.log.error("Runtime method fault exception: " + e);
			} catch (final RemoteException e) {
				BaseTaskMonitor.log.error("Remote exception: " + e);
			} finally {
				destroyCollector(taskHistoryCollector);
			}
		}

		return workOrders;
	}

	/**
	 * Returns an empty map when the helper throws, so a failed fetch looks the same as having no
	 * recent tasks.
	 */
	protected HashMap<String, Task> getRecentTask(final String taskType, final VirtualMachine vm) {
		final HashMap<String, Task> runningTasks = new HashMap<String, Task>();
		try {
			TaskEventHelper.getRecentRunningTasks(taskType, vm, runningTasks);
		} catch (final Exception e) {
			BaseTaskMonitor.log.error("Unable to fetch recent tasks getRecentTask. " + e);
		}
		return runningTasks;
	}

	/**
	 * Iterates through the <code>TaskInfo[]</code> provided looking for the current work orders and
	 * add any found to the <code>workOrders</code> ArrayList.
	 *
	 * @param tis
	 *            - <code>TaskInfo</code> [] containing task information
	 * @return - A filtered <code>ArrayList</code> containing the work orders from the provided
	 *         <code>TaskInfo[]</code>. Will not contain any entries if <code>tis</code> does not contain any recent work
	 *         orders.
	 */
	/**
	 * Destroys a task history collector on the server, if one was made; a failure is only logged.
	 */
	private static void destroyCollector(final TaskHistoryCollector collector) {
		if (collector != null) {
			try {
				collector.destroyCollector();
			} catch (final Exception e) {
				BaseTaskMonitor.log.error("Caught Exception while destroying the TaskHistoryCollector: " + e);
			}
		}
	}

	private ArrayList<String> getRecentWorkOrders(final TaskInfo[] tis) {
		final ArrayList<String> workOrders = new ArrayList<String>();
		String workOrderId;

		// A null array gives an empty list.
		for (int i = 0; (tis != null) && (i < tis.length); i++) {
			workOrderId = getRecentWorkOrderId(tis[i]);
			// Drops the "" that getRecentWorkOrderId returns for task types that carry no work
			// order id.
			if ((workOrderId != null) && (workOrderId.length() > 0)) {
				workOrders.add(workOrderId);
			}
		}

		return workOrders;
	}

	private ArrayList<String> filterRetiredAveVirtualMachineWorkOrders(final TaskInfo[] taskInfoCollection) {
		final ArrayList<String> workOrders = new ArrayList<String>();
		// Read once per page. When the id is null, equalsIgnoreCase never matches and the page
		// adds nothing.
		final String retiredAveVMid = viJavaAccess.getRetiredAveVirtualMachineID();
		for (int i = 0; (taskInfoCollection != null) && (i < taskInfoCollection.length); i++) {
			if ((taskInfoCollection[i].entity != null)
					&& taskInfoCollection[i].entity.val.equalsIgnoreCase(retiredAveVMid)) {
				final String workOrderId = getRecentWorkOrderId(taskInfoCollection[i]);
				if ((workOrderId != null) && (workOrderId.length() > 0)) {
					workOrders.add(workOrderId);
				}
			}
		}
		return workOrders;
	}

	/**
	 * Creates a <code>TaskFilterSpec</code> to retrieve information about the current (last 3 days) tasks for the
	 * <code>VirtualMachine</code> represented by the <code>vdpVirtualMachine</code> parameter.
	 *
	 * @param vdpVirtualMachine
	 *            - The <code>VirtualMachine</code> that a task filter is required for
	 * @return - The <code>TaskFilterSpec</code> that has been generated
	 */
	private TaskFilterSpec createFilterSpec(final VirtualMachine vdpVirtualMachine) {
		final TaskFilterSpec tfs = new TaskFilterSpec();
		final TaskFilterSpecByEntity entFilter = new TaskFilterSpecByEntity();

		entFilter.setEntity(vdpVirtualMachine.getMOR());
		// The "all" recursion also matches tasks on entities below the VM.
		entFilter.setRecursion(TaskFilterSpecRecursionOption.all);
		tfs.setEntity(entFilter);

		// 259200000 ms = 3 × 86400000, a fixed 72 hours before now.
		final Date filterStartDate = new Date(new Date().getTime() - 259200000L); // 3 days ago
		// The pattern only affects the log line. The filter keeps the full time of day.
		final SimpleDateFormat df = new SimpleDateFormat();
		df.applyPattern("dd/MM/yyyy"); // no need to provide time
		BaseTaskMonitor.log.debug("Task History Filter Start Date: " + df.format(filterStartDate));

		final TaskFilterSpecByTime tFilter = new TaskFilterSpecByTime();
		final Calendar cal = Calendar.getInstance();
		cal.setTime(filterStartDate);
		tFilter.setBeginTime(cal);
		// Filters on start time, so a task started 4 days ago that finished yesterday is left out.
		tFilter.setTimeType(TaskFilterSpecTimeOption.startedTime);

		tfs.setTime(tFilter);

		return tfs;
	}

	/**
	 * From the <code>TaskInfo</code> provided extract the corresponding work order id from the iterated description id.
	 *
	 * @param ti
	 *            - The <code>TaskInfo</code> record
	 * @return - The work order id if one was found in the task info description id, otherwise return blank ""
	 */
	private String getRecentWorkOrderId(final TaskInfo ti) {
		/*
		 * Only tasks of the known backup, restore, replication and verification types carry the work order id as the
		 * first argument of their description
		 */
		final String descriptionId = ti.getDescriptionId();
		// Exact, case-sensitive match against the ten task type ids.
		if ((descriptionId != null)
				&& (descriptionId.equals(EventCodeConstants.RESTORE_TASK_TYPE_ID)
						|| descriptionId.equals(EventCodeConstants.REPLICATION_SOURCE_SPECIFIC_TASK_TYPE_ID)
						|| descriptionId.equals(EventCodeConstants.REPLICATION_DESTINATION_TASK_TYPE_ID)
						|| descriptionId.equals(EventCodeConstants.REPLICATION_RECOVERY_TASK_TYPE_ID)
						|| descriptionId
								.equals(EventCodeConstants.SCHEDULED_REPLICATION_SOURCE_SPECIFIC_TASK_TYPE_ID)
						|| descriptionId
								.equals(EventCodeConstants.SCHEDULED_REPLICATION_DESTINATION_TASK_TYPE_ID)
						|| descriptionId.equals(EventCodeConstants.BACKUP_VERIFICATION_TASK_TYPE_ID)
						|| descriptionId.equals(EventCodeConstants.SCHEDULED_BACKUP_VERIFICATION_TASK_TYPE_ID)
						|| descriptionId.equals(EventCodeConstants.BACKUP_TASK_TYPE_ID) || descriptionId
							.equals(EventCodeConstants.SCHEDULED_BACKUP_TASK_TYPE_ID)))
		{
			BaseTaskMonitor.log.debug("Description ID: " + ti.getDescriptionId());
			final Calendar calStart = ti.getStartTime();
			final Date dateStart = (calStart == null) ? null : calStart.getTime();
			BaseTaskMonitor.log.debug("StartTime:" + dateStart);
			final LocalizableMessage lm = ti.getDescription();
			// Only the first argument is used, as a trimmed string. An empty argument array falls
			// through to "".
			final KeyAnyValue[] keyAnyValues = lm.getArg();
			if (keyAnyValues.length > 0) {
				BaseTaskMonitor.log.debug("Description: " + keyAnyValues[0].getValue());

				return keyAnyValues[0].getValue().toString().trim();
			}
		}
		// Returns "" rather than null when no id is found. Callers test for both.
		return "";
	}

	/**
	 * Gets a <code>TaskManager</code> to allow us to retrieve our tasks
	 *
	 * @return - The task manager created or NULL if unable to
	 */
	private TaskManager getTaskManager() {
		// Any exception becomes a null return, and every caller checks for null before use.
		TaskManager taskManager = null;
		try {
			taskManager = viJavaAccess.getTaskManager();
		} catch (final Exception e) {
			BaseTaskMonitor.log.error("Failed To Get TaskManager From ServiceInstance", e);
		}
		return taskManager;
	}

}

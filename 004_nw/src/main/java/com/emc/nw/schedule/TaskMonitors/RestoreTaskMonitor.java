/*
 * Spring component extending BaseTaskMonitor for restore tasks; it holds a restore error code and
 * looks up recent "Restore_Task" tasks on a virtual machine.
 */
package com.emc.nw.schedule.TaskMonitors;

import com.vmware.vim25.mo.Task;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Component;

@Component
public class RestoreTaskMonitor extends BaseTaskMonitor {

	private static final Log log = LogFactory.getLog(RestoreTaskMonitor.class);

	private static final String RESTORE_GENERIC_ERROR_CODE = "30936";

	/**
	 * The map comes from the inherited getRecentTask, so it is empty rather than null when the
	 * fetch fails.
	 */
	private HashMap<String, Task> getRecentRestoreTask(final VirtualMachine vm) {
		return getRecentTask("Restore_Task", vm);
	}

}

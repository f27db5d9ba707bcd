/*
 * Static helpers that test whether an event is a TaskEvent whose TaskInfo has a given description
 * id or name. The Event overloads return false for any other event type, and otherwise cast and
 * delegate to the TaskEvent overloads.
 */
package com.emc.nw.services.vi;

import com.vmware.vim25.Event;
import com.vmware.vim25.TaskEvent;
import com.vmware.vim25.TaskInfo;

import org.apache.commons.lang.StringUtils;

/**
 * This class implements methods to check the value of selected String fields in TaskInfo
 * and TaskEvent instances.
 *
 */
public class TaskInfoStringCheckerUtil {

    public static boolean isEventsTaskInfoDescriptionEqual(Event event, String taskInfoDescriptionId) {
        if (event instanceof TaskEvent) {
            // The cast selects the TaskEvent overload; without it the call would resolve to this
            // same method and recurse.
            return isEventsTaskInfoDescriptionEqual((TaskEvent) event, taskInfoDescriptionId);
        } else {
            return false;
        }
    }

    public static boolean isEventsTaskInfoDescriptionEqual(TaskEvent taskEvent, String taskInfoDescriptionId) {
        TaskInfo taskInfo = taskEvent.getInfo();
        // StringUtils.equals counts two nulls as equal, so a null argument matches a null
        // description id; a missing TaskInfo gives false.
        if (taskInfo != null && StringUtils.equals(taskInfo.getDescriptionId(), taskInfoDescriptionId)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEventsTaskInfoNameEqual(Event event, String taskInfoName) {
        if (event instanceof TaskEvent) {
            return isEventsTaskInfoNameEqual((TaskEvent) event, taskInfoName);
        } else {
            return false;
        }
    }

    public static boolean isEventsTaskInfoNameEqual(TaskEvent taskEvent, String taskInfoName) {
        TaskInfo taskInfo = taskEvent.getInfo();
        // Same null rule as the description check: a null name argument matches a TaskInfo whose
        // name is null.
        if (taskInfo != null && StringUtils.equals(taskInfo.getName(), taskInfoName)) {
            return true;
        } else {
            return false;
        }
    }

}

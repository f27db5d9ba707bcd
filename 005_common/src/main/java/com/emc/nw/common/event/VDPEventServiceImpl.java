/*
 * Builds a vSphere EventEx for a virtual machine and posts it through the event manager from
 * ViJavaAccess, reporting success as a boolean. The shorter postEvent overloads and postTaskEvent
 * look up the appliance VM, and postTaskEvent also resolves a Task from its reference; all of them
 * then delegate to the four-argument postEvent. That method fills in time, user, VM, type id and
 * arguments, and links the event to the task's chain when the task is running or cancelled. Any
 * exception thrown while posting is logged and turned into false, and helpers supply a fallback
 * user name and read task info without throwing.
 */
package com.emc.nw.common.event;

import com.emc.nw.common.vi.ViJavaAccess;
import com.vmware.vim25.EventEx;
import com.vmware.vim25.KeyAnyValue;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.TaskInfo;
import com.vmware.vim25.TaskInfoState;
import com.vmware.vim25.VmEventArgument;
import com.vmware.vim25.mo.Task;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.Calendar;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VDPEventServiceImpl implements VDPEventService {

    private static final Log log = LogFactory.getLog(VDPEventServiceImpl.class);
    /**
     * User name placed on events when reading it from the server connection throws.
     */
    private static final String DEFAULT_EVENT_USER = "root";

    @Autowired
    private ViJavaAccess viJavaAccess;

    @Override
    public boolean postEvent(String eventDescriptorKey) {
        // Passes null properties and a null task, so the event has no arguments and no chain id.
        return postEvent(eventDescriptorKey, null, null);
    }

    @Override
    public boolean postEvent(String eventDescriptorKey, Map<String, String> propertiesMap) {
        return postEvent(eventDescriptorKey, propertiesMap, null);
    }

    /**
     * Returns true without posting anything when no appliance VM is found, so callers cannot tell
     * a skipped event from a posted one.
     */
    @Override
    public synchronized boolean postEvent(String eventDescriptorKey, Map<String, String> propertiesMap, Task task) {
        boolean success = true;
        VirtualMachine vdpVirtualMachine = viJavaAccess.getAveVirtualMachine();
        if (vdpVirtualMachine != null) {
            success = postEvent(eventDescriptorKey, propertiesMap, task, vdpVirtualMachine);
        }
        return success;
    }

    @Override
    public boolean postTaskEvent(String eventDescriptorKey, Map<String, String> propertiesMap,
            ManagedObjectReference taskMoref) {
        boolean success = true;
        VirtualMachine vdpVirtualMachine = viJavaAccess.getAveVirtualMachine();

        Task task = null;
        if (taskMoref != null) {
            // The task is resolved before the VM check, so this lookup runs even when the event is
            // then skipped.
            task = (Task) viJavaAccess.getObject(taskMoref);
        }

        if (vdpVirtualMachine != null) {
            success = postEvent(eventDescriptorKey, propertiesMap, task, vdpVirtualMachine);
        }
        return success;
    }

    /**
     * The vm argument is dereferenced before the try block, so a null vm throws instead of
     * returning false.
     */
    @Override
    public synchronized boolean postEvent(String eventDescriptorKey, Map<String, String> propertiesMap, Task task,
            VirtualMachine vm) {

        EventEx eventEx = new EventEx();

        eventEx.setCreatedTime(Calendar.getInstance());
        eventEx.setKey(0);
        eventEx.setUserName(getServerConnectionUserName());
        eventEx.setVm(createVmEventArgument(vm));
        eventEx.setEventTypeId(eventDescriptorKey);
        eventEx.setObjectType(vm.getMOR().getType());
        eventEx.setArguments(convertPropertiesMapToKeyAnyValueArray(propertiesMap));

        TaskInfo taskInfo = getTaskInfoFromTask(task);
        if (taskInfo != null) {
            TaskInfoState taskState = taskInfo.getState();

            // The chain id is copied only while the task is running or has its cancelled flag set;
            // in any other state the event is posted unchained.
            if (taskState != null && (taskState.equals(TaskInfoState.running) || taskInfo.cancelled)) {
                eventEx.setChainId(taskInfo.getEventChainId());
            }
        }
        try {
            log.info("Posting Event: Key=" + eventEx.getEventTypeId() + ", VM=" + eventEx.getVm().getName());
            // taskInfo may be null here, either because no task was given or because reading it
            // failed.
            viJavaAccess.getEventManager().postEvent(eventEx, taskInfo);
            return true;
        } catch (Exception e) {
            log.error("Failed To Post Event: Key=" + eventEx.getEventTypeId() + ", VM=" + eventEx.getVm().getName(), e);
        }
        return false;
    }

    /**
     * Any failure, including an exception from getServerConnection itself, yields "root" instead
     * of propagating.
     */
    String getServerConnectionUserName() {
        String userName = null;
        try {
            userName = viJavaAccess.getServerConnection().getUsername();
        } catch (Exception e) {
            log.error("Failed To Get ServerConnection UserName - Using Default User \"" + DEFAULT_EVENT_USER
                    + "\"", e);
            userName = DEFAULT_EVENT_USER;
        }
        return userName;
    }

    /**
     * A null or empty map gives null, not an empty array; for example {a=1, b=2} gives two entries
     * in the map's key iteration order.
     */
    private KeyAnyValue[] convertPropertiesMapToKeyAnyValueArray(Map<String, String> propertiesMap) {
        KeyAnyValue[] keyAnyValueArray = null;
        if (propertiesMap != null && !propertiesMap.isEmpty()) {
            int i = 0;
            keyAnyValueArray = new KeyAnyValue[propertiesMap.size()];
            for (String propertyKey : propertiesMap.keySet()) {
                KeyAnyValue keyAnyValue = new KeyAnyValue();
                keyAnyValue.setKey(propertyKey);
                keyAnyValue.setValue(propertiesMap.get(propertyKey));
                keyAnyValueArray[i] = keyAnyValue;
                log.debug("Key = " + keyAnyValue.getKey() + ", Value = " + keyAnyValue.getValue());
                i++;
            }
        }
        return keyAnyValueArray;
    }

    private VmEventArgument createVmEventArgument(VirtualMachine virtualMachine) {
        VmEventArgument vmEventArgument = new VmEventArgument();
        vmEventArgument.setVm(virtualMachine.getMOR());
        vmEventArgument.setName(virtualMachine.getName());
        return vmEventArgument;
    }

    /**
     * Returns null both for a null task and when getTaskInfo throws, so the caller posts without
     * task info in either case.
     */
    private TaskInfo getTaskInfoFromTask(Task task) {
        TaskInfo taskInfo = null;
        if (task != null) {
            try {
                taskInfo = task.getTaskInfo();
            } catch (Exception e) {
                log.warn("Failed To Get TaskInfo From Task \"" + task + "\" (Event Will Not Be Attached)", e);
            }
        }
        return taskInfo;
    }

}

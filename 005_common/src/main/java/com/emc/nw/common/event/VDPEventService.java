package com.emc.nw.common.event;

import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.mo.Task;
import com.vmware.vim25.mo.VirtualMachine;

import java.util.Map;

/**
 * Every overload reports failure only through the returned boolean. Posting errors are logged and
 * absorbed, so callers must check the result to know whether anything was sent.
 */
public interface VDPEventService {
    /**
     * Posts An Event With No Properties
     * 
     * @param eventDescriptorKey
     *            Event Descriptor Key//Id And Unique String Identifier
     * @return True If Posted Successfully, False If Exception Was Thrown While Posting (And Quietly Absorbed)
     */
    public boolean postEvent(String eventDescriptorKey);

    /**
     * Posts An Event With Properties
     * 
     * @param eventDescriptorKey
     *            Event Descriptor Key//Id And Unique String Identifier
     * @param propertiesMap
     *            Map Of Properties And Values To Attach To Event
     * @return True If Posted Successfully, False If Exception Was Thrown While Posting (And Quietly Absorbed)
     */
    public boolean postEvent(String eventDescriptorKey, Map<String, String> propertiesMap);

    /**
     * Posts An Event
     * 
     * @param eventDescriptorKey
     *            Event Descriptor Key//Id And Unique String Identifier
     * @param propertiesMap
     *            Map Of Properties And Values To Attach To Event
     * @param task
     *            Task
     * @return True If Posted Successfully, False If Exception Was Thrown While Posting (And Quietly Absorbed)
     */
    public boolean postEvent(String eventDescriptorKey, Map<String, String> propertiesMap, Task task);

    /**
     * Posts A Task Related Event
     * 
     * @param eventDescriptorKey
     *            Event Descriptor Key//Id And Unique String Identifier
     * @param propertiesMap
     *            Map Of Properties And Values To Attach To Event
     * @param taskMoref
     *            Task Moref
     * @return True If Posted Successfully, False If Exception Was Thrown While Posting (And Quietly Absorbed)
     */
    public boolean postTaskEvent(String eventDescriptorKey, Map<String, String> propertiesMap,
            ManagedObjectReference taskMoref);

    /**
     * Posts An Event With Task And Virtual Machine
     * Sets The Chaining Id Using Task
     * 
     * @param eventDescriptorKey
     *            Event Descriptor Key//Id And Unique String Identifier
     * @param propertiesMap
     *            Map Of Properties And Values To Attach To Event
     * @param task
     *            Task
     * @param vm
     *            VirtualMachine
     * @return True If Posted Successfully, False If Exception Was Thrown While Posting (And Quietly Absorbed)
     */
    public boolean postEvent(String eventDescriptorKey, Map<String, String> propertiesMap, Task task,
            VirtualMachine vm);

}

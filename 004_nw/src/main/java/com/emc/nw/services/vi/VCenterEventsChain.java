package com.emc.nw.services.vi;

import com.vmware.vim25.Event;
import com.vmware.vim25.TaskEvent;
import com.vmware.vim25.TaskInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The VCenterEventsChain class contains the list of vCenter events that share
 * the same chain id, in the order they were added.
 *
 */
public class VCenterEventsChain {

    /**
     * Taken from the first event; addEvent rejects any event with a different chain id.
     */
    private int chainId;
    private ArrayList<Event> eventList = new ArrayList<Event>();
    /**
     * Exact runtime classes of the events held; cleared together with eventList.
     */
    private HashSet<Class<?>> eventTypes = new HashSet<Class<?>>();
    private long createdAtCollectEventsIteration;
    private int collectEventsIterationsWithoutChainIdOccurrence = 0;
    /**
     * Latest created time among events added so far; cleanChainedEvents does not reset it.
     */
    private Calendar latestEventCreatedTime = null;
    private Calendar latestEventCreatedLocalTime = null;
    private int processingExceptionCount = 0;
    private int cleanChainedEventsCount = 0;
    private boolean isActive = true;

    /**
     * The chain id comes from this event before addEvent runs, so its check always passes here.
     */
    protected VCenterEventsChain(Event event, long createdAtIteration) {
        this.chainId = event.getChainId();
        this.createdAtCollectEventsIteration = createdAtIteration;
        addEvent(event);
    }

    /**
     * Each TaskEvent class expands into one entry per distinct class and task name, with a
     * trailing "_Task" dropped. For example, a TaskEvent named "CreateVM_Task" shows as
     * "TaskEvent-CreateVM". The latest event time is formatted, so a created time must have been
     * set.
     */
    @Override
    public synchronized String toString() {
        StringBuilder buff = new StringBuilder();
        StringBuilder typeBuff = new StringBuilder();
        for (Class<?> evtType : eventTypes) {
            if (typeBuff.length() > 0) {
                typeBuff.append(',');
            }
            if (evtType.equals(TaskEvent.class)) {
                HashSet<String> taskEventDescriptions = new HashSet<String>();
                for (Event evt : eventList) {
                    if (evt instanceof TaskEvent) {
                        TaskInfo taskInfo = ((TaskEvent) evt).getInfo();
                        String taskInfoName = taskInfo.getName();
                        String taskEventDesc;
                        if (taskInfoName != null) {
                            if (taskInfoName.endsWith("_Task")) {
                                taskInfoName = StringUtils.substringBeforeLast(taskInfoName, "_Task");
                            }
                            taskEventDesc = evt.getClass().getSimpleName() + "-" + taskInfoName;
                        } else {
                            taskEventDesc = evt.getClass().getSimpleName();
                        }
                        if (!taskEventDescriptions.contains(taskEventDesc)) {
                            if (taskEventDescriptions.size() > 0) {
                                typeBuff.append(',');
                            }
                            typeBuff.append(taskEventDesc);
                            taskEventDescriptions.add(taskEventDesc);
                        }
                    }
                }
            } else {
                typeBuff.append(evtType.getSimpleName());
            }
        }

        buff.append("ChainedEvents ").append(" event-count=").append(getEventCount()).append(" event-types=").
                append(typeBuff.toString()).
                append(" chain-id=").append(getChainId()).append(" created-at-iter=").
                append(getCreatedAtCollectEventsIteration()).append(" iter-no-occur=").
                append(getCollectEventsIterationsWithoutChainIdOccurrence()).append(" latest-event-created-time=").
                append(VCenterEventProcessor.standardDateFormat.format(getLatestEventCreatedTime().getTime())).
                append((getProcessingExceptionCount() > 0 ? " exception-count=" + getProcessingExceptionCount() : "")).
                append((getCleanChainedEventsCount() > 0 ? " cleaned-count=" + getCleanChainedEventsCount() : ""));
        return buff.toString();
    }

    /**
     * Identity equality: two chains with the same id are still different objects. hashCode uses
     * chainId, which keeps equal objects at equal hashes.
     */
    @Override
    public boolean equals(Object o) {
        return o == this;
    }

    @Override
    public int hashCode() {
        return chainId;
    }

    int getChainId() {
        return chainId;
    }

    long getCreatedAtCollectEventsIteration() {
        return createdAtCollectEventsIteration;
    }

    synchronized void incrementCollectEventsIterationsWithoutChainIdOccurrence() {
        ++collectEventsIterationsWithoutChainIdOccurrence;
    }

    synchronized void decrementCollectEventsIterationsWithoutChainIdOccurrence() {
        --collectEventsIterationsWithoutChainIdOccurrence;
    }

    synchronized int getCollectEventsIterationsWithoutChainIdOccurrence() {
        return collectEventsIterationsWithoutChainIdOccurrence;
    }

    synchronized void incrementProcessingExceptionCount() {
        ++processingExceptionCount;
    }

    synchronized int getProcessingExceptionCount() {
        return processingExceptionCount;
    }

    /**
     * Adds an Event to the ChainedEvents event list. Throws an IllegalArgumentException if
     * addEvent does not match the object chain Id value.
     *
     * @param addEvent
     */
    synchronized void addEvent(Event addEvent) {
        if (addEvent.getChainId() != chainId) {
            throw new IllegalArgumentException("addEvent argument does not match object chain-id");
        }
        eventList.add(addEvent);
        eventTypes.add(addEvent.getClass());
        Calendar addEventCreatedTime = addEvent.getCreatedTime();
        // Only a strictly later time replaces the latest, and the local clock records when that
        // happened. Once a time is set, a null created time never replaces it, since
        // Calendar.before returns false for a non-Calendar argument.
        if (latestEventCreatedTime == null || latestEventCreatedTime.before(addEventCreatedTime)) {
            latestEventCreatedTime = addEventCreatedTime;
            latestEventCreatedLocalTime = Calendar.getInstance();
        }
    }

    synchronized int getEventCount() {
        return eventList.size();
    }

    /**
     * Drops events and types but keeps chainId, the latest times and the counters, and counts the
     * cleaning.
     */
    synchronized void cleanChainedEvents() {
        ++cleanChainedEventsCount;
        eventList.clear();
        eventTypes.clear();
    }

    synchronized int getCleanChainedEventsCount() {
        return cleanChainedEventsCount;
    }

    /**
     * Returns the latest event create time of all events added so far, or null
     * if no event with a create time has been added.
     */
    synchronized Calendar getLatestEventCreatedTime() {
        return latestEventCreatedTime;
    }

    /**
     * Returns the local time at which the event with the latest create time was added.
     */
    synchronized Calendar getLatestEventCreatedLocalTime() {
        return latestEventCreatedLocalTime;
    }

    /**
     * Returns the list of events managed by this object.
     */
    synchronized List<Event> getEventList() {
        // Returns the live list, not a copy. Changes made through it skip this object's lock and
        // leave eventTypes unchanged.
        return eventList;
    }

    /**
     * Returns true if the ChainedEvents event list contains at least one event of the
     * specified type, false otherwise.
     *
     * @param eventType
     */
    synchronized boolean hasEventType(Class<?> eventType) {
        return eventTypes.contains(eventType);
    }

    /**
     * Returns the first event that is an instance of the requested type, or null if no
     * instance of the requested type is found.
     *
     * @param eventType
     */
    synchronized <T extends Event> T getFirstEventByType(Class<T> eventType) {
        // isInstance also matches subclasses, unlike getAllEventsByType, which matches the exact
        // class only.
        T matchingEvent = null;
        for (Event event : eventList) {
            if (eventType.isInstance(event)) {
                // The unchecked cast is guarded by the isInstance test above.
                matchingEvent = (T) event;
                break;
            }
        }
        return matchingEvent;
    }

    /**
     * Returns a list of all the events managed by this instance whose class is exactly
     * the Event type specified by the type parameter.
     *
     * @param eventType
     */
    synchronized <T extends Event> List<T> getAllEventsByType(Class<T> eventType) {
        List<T> matchingEvents = new ArrayList<T>();
        for (Event event : eventList) {
            if (eventType.equals(event.getClass())) {
                matchingEvents.add((T) event);
            }
        }
        return matchingEvents;
    }

    /**
     * Returns the TaskEvent from the ChainedEvent event list that contains
     * the specified taskInfoDescriptionId value or null if no matching
     * TaskEvent exists.
     *
     * @param taskInfoDescriptionId
     */
    synchronized TaskEvent getTaskEventByTaskInfoDescriptionId(String taskInfoDescriptionId) {
        TaskEvent matchingEvent = null;
        for (Event evt : eventList) {
            if (TaskInfoStringCheckerUtil.isEventsTaskInfoDescriptionEqual(evt, taskInfoDescriptionId)) {
                // The checker only matches TaskEvent instances, so this cast cannot fail.
                matchingEvent = (TaskEvent) evt;
                break;
            }
        }
        return matchingEvent;
    }

    /**
     * Returns the TaskEvent from the ChainedEvent event list that contains
     * the specified taskInfoName value or null if no matching
     * TaskEvent exists.
     *
     * @param taskInfoName
     */
    synchronized TaskEvent getTaskEventByTaskInfoName(String taskInfoName) {
        TaskEvent matchingEvent = null;
        for (Event evt : eventList) {
            if (TaskInfoStringCheckerUtil.isEventsTaskInfoNameEqual(evt, taskInfoName)) {
                matchingEvent = (TaskEvent) evt;
                break;
            }
        }
        return matchingEvent;
    }

    /**
     * Starts true and can only be set false.
     */
    synchronized boolean isActive() {
        return isActive;
    }

    synchronized void setInactive() {
        isActive = false;
    }

}

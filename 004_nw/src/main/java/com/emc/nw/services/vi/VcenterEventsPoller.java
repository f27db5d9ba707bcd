/*
 * Polls a vCenter for new events through an EventHistoryCollector that is kept open across calls,
 * so each poll reads the next batch after the collector's cursor instead of querying the whole
 * history again. pollForNewEvents goes through getEventHistoryCollector, which rebuilds the
 * collector when the start date moves backwards, when none exists or when the session is inactive.
 * generateNewEventHistoryCollector obtains the session from getViJavaServiceInstance, with one
 * retry on a fresh session. sanitizeEvents then drops events not strictly newer than the start
 * date. Any failure tears the collector down so the next poll starts over, and
 * disconnectPermanentlyFromVCenter ends all further polling on the instance.
 */
package com.emc.nw.services.vi;

import com.emc.nw.common.vi.ViJavaServiceInstanceMonitorImpl;
import com.emc.nw.common.vi.ViJavaServiceInstanceProvider;
import com.vmware.vim25.Event;
import com.vmware.vim25.EventFilterSpec;
import com.vmware.vim25.EventFilterSpecByTime;
import com.vmware.vim25.mo.EventHistoryCollector;
import com.vmware.vim25.mo.ServiceInstance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope gives each injected poller its own session, collector and start-date state; the
 * public methods are synchronized so calls on one instance do not interleave over that state.
 */
@Component
@Scope("prototype")
public class VcenterEventsPoller {

    private static final Log      log                              = LogFactory.getLog(VcenterEventsPoller.class);

    /**
     * Upper bound passed to readNextEvents; events beyond it stay behind the collector's cursor
     * and come back on later polls that reuse the same collector.
     */
    private static final int      MAX_EVENT_BATCH                  = 500;

    @Autowired
    private ViJavaServiceInstanceProvider viJavaServiceInstanceProvider;
    /**
     * Created lazily by getViJavaServiceInstance and replaced when it is found inactive or when a
     * retry forces a reset.
     */
    private ServiceInstance       viJavaServiceInstance            = null;
    /**
     * Null means the next poll must build a new collector; destroyEventHistoryCollector puts it
     * back to null.
     */
    private EventHistoryCollector viEventHistoryCollector;

    /**
     * Last start date seen, used to detect a poll whose start date moves back in time.
     */
    private Calendar              previousStartDateForEventPolling = null;
    
    /**
     * Once set it is never cleared; both pollForNewEvents and getViJavaServiceInstance refuse to
     * work after it.
     */
    private boolean               isPermanentlyDisconnected        = false;  

    public synchronized List<Event> pollForNewEvents(Calendar startDateForEventPolling) throws IOException {
        if (isPermanentlyDisconnected) {
            throw new IOException("Event Poller is permanently disconnected from vcenter, no more polling can occur from this instance.");
        }

        if (startDateForEventPolling == null) {
            throw new NullPointerException("startDateForEventPolling Cannot be null.");
        }
        
        List<Event> eventList = Collections.emptyList();
        try {
            // The return value is not needed here because the method also stores the collector in
            // viEventHistoryCollector.
            getEventHistoryCollector(startDateForEventPolling);
            Event[] events = viEventHistoryCollector.readNextEvents(MAX_EVENT_BATCH);
            // Drop events created before the start time
            eventList = sanitizeEvents(events, startDateForEventPolling);

        } catch (Exception e) {
            // Any failure, including a null collector left by two failed creation attempts, yields
            // an empty list and a destroyed collector, so the next call rebuilds it from the start
            // date it is given.
            log.error("Exception trying to collect events, resetting EventHistoryCollector.", e);
            destroyEventHistoryCollector();
        }
        return eventList;
    }

    public synchronized void disconnectPermanentlyFromVCenter() {
        isPermanentlyDisconnected = true;
        // Releases the collector before handing the session back to the provider; a poller that
        // never polled has no session and skips that step.
        destroyEventHistoryCollector();       
        if (viJavaServiceInstance != null) {        
            viJavaServiceInstanceProvider.disconnectViJavaServiceInstance(viJavaServiceInstance);
        }
    }

    /**
     * Builds a new list of the events created strictly after the start time; a null or empty batch
     * gives an empty list without logging.
     */
    private List<Event> sanitizeEvents(Event[] events, Calendar eventCollectionStartTime) {

        List<Event> eventList = new ArrayList<Event>();
        if (events != null && events.length != 0) {
            for (Event event : events) {

                // If CreationTime is GregorianCalendar, adjust Julian Switch to
                // Ensure Setting It Later Doesn't Have Unintended Time Shift
                if (event.getCreatedTime() instanceof GregorianCalendar && eventCollectionStartTime instanceof GregorianCalendar) {
                    ((GregorianCalendar) event.getCreatedTime()).setGregorianChange(((GregorianCalendar) eventCollectionStartTime).getGregorianChange());
                }
                // before() is strict: with a start of 10:00:00.000 an event stamped exactly
                // 10:00:00.000 is dropped and one at 10:00:00.001 is kept; events without a
                // created time are dropped without a log line.
                if (event.getCreatedTime() != null && eventCollectionStartTime.before(event.getCreatedTime())) {
                    eventList.add(event);
                } else if (event.getCreatedTime() != null) {
                    log.info("Removing event: [" + event.getKey() + "] with created time: [" + event.getCreatedTime().getTimeInMillis() + "] because it is before: ["
                            + eventCollectionStartTime.getTimeInMillis() + "]");
                }
            }
            // The removed count also covers events dropped for a missing created time.
            log.debug("Sanitized vCenter event's, total events kept: [" + eventList.size() + "] total events removed: [" + (events.length - eventList.size()) + "]");
        }
        return eventList;
    }

    private EventHistoryCollector getEventHistoryCollector(Calendar startDateForEventPolling) {
        // Check if EventHistoryCollector needs to be reset:
        if (startDateForEventPolling != null && previousStartDateForEventPolling != null && startDateForEventPolling.before(previousStartDateForEventPolling)) {
            log.info("Received start date for event polling: [" + startDateForEventPolling.getTime().toString() + "] that is prior to previous date: ["
                    + previousStartDateForEventPolling.getTime().toString() + "]. Resetting EventHistoryCollector.");
            destroyEventHistoryCollector();
        } else {
            // Later or equal dates reuse the open collector, so its original begin time stays in
            // force.
            log.debug("Polling for events given date: " + startDateForEventPolling.getTime().toString() + ", but not updating EventHistoryCollector with date.");
        }
        // Stored on every call, so the comparison is always against the immediately preceding
        // poll.
        previousStartDateForEventPolling = startDateForEventPolling;

        // Check if EventHistoryCollector exists and its service instance is active:
        if (viEventHistoryCollector == null || !ViJavaServiceInstanceMonitorImpl.isServiceInstanceActive(viJavaServiceInstance)) {
            // A new collector takes the current start date as its begin time.
            viEventHistoryCollector = generateNewEventHistoryCollector(startDateForEventPolling);
        }
        return viEventHistoryCollector;
    }

    /**
     * Destroying can fail when the session has already ended; the failure is only logged and the
     * field is cleared either way.
     */
    private void destroyEventHistoryCollector() {
        if (viEventHistoryCollector != null) {
            try {
                viEventHistoryCollector.destroyCollector();
            } catch (Exception e) {
                log.warn("Failed to destroy EventHistoryCollector, VI session may have already ended.", e);
            }
        }
        viEventHistoryCollector = null;
    }

    /**
     * Makes at most two attempts: the first on the current or reactivated session, the second
     * after forcing a logout and a new session; if both fail it returns null.
     */
    private EventHistoryCollector generateNewEventHistoryCollector(Calendar startDateForEventPolling) {
        EventHistoryCollector viEventHistoryCollector = null;
        boolean forceVIAccessReset = false;
        boolean attemptCreatingEventManager = true;
        // a failure is tried once more over a new service instance
        while (attemptCreatingEventManager) {
            try {
                viEventHistoryCollector = getViJavaServiceInstance(forceVIAccessReset).getEventManager()
                        .createCollectorForEvents(getEventFilterSpec(startDateForEventPolling));
                attemptCreatingEventManager = false;
            } catch (Exception e) {
                log.warn("Failed to create the EventHistoryCollector (reset=" + forceVIAccessReset + ").", e);
                // Trace: first failure with reset false sets attempt to true and reset to true; a
                // second failure with reset true sets attempt to false, ending the loop.
                attemptCreatingEventManager = !forceVIAccessReset;
                forceVIAccessReset = true;
            }
        }
        return viEventHistoryCollector;
    }

    private ServiceInstance getViJavaServiceInstance(boolean forceReset) throws IOException {

        // Checked here as well so a collector rebuild cannot open a new session after a permanent
        // disconnect.
        if (isPermanentlyDisconnected) {
            throw new IOException("Event Poller is permanently disconnected from vcenter, no more polling can occur from this instance.");
        }

        // Logout if forcing a reset
        if (forceReset && viJavaServiceInstance != null) {
            try {
                // Logout errors are only logged at debug level because the session may already be
                // dead; the field is cleared regardless so a new one is created below.
                viJavaServiceInstance.getSessionManager().logout();
            } catch (Exception e) {
                log.debug("Error attempting to logout VI ServiceInstance.", e);
            }
            viJavaServiceInstance = null;
        }
        // Verify or recreate our service instance:
        if (viJavaServiceInstance == null || !ViJavaServiceInstanceMonitorImpl.isServiceInstanceActive(viJavaServiceInstance)) {
            viJavaServiceInstance = viJavaServiceInstanceProvider.createViJavaServiceInstance(false);
        }
        return viJavaServiceInstance;
    }

    private EventFilterSpec getEventFilterSpec(Calendar startEventCollectStartTime) {
        // Only a begin time is set, with no end time or other filter, so the collector covers
        // every event from the start date onward.
        EventFilterSpecByTime filterTimeSpec = new EventFilterSpecByTime();
        filterTimeSpec.setBeginTime(startEventCollectStartTime);

        EventFilterSpec eventFilter = new EventFilterSpec();
        eventFilter.setTime(filterTimeSpec);
        return eventFilter;
    }
}

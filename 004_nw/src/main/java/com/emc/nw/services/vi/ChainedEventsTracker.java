/*
 * Groups incoming vCenter events into VCenterEventsChain objects held in a map keyed by chain id.
 * The first event with a given id creates a chain, and later events with that id are appended to
 * it. Every method is synchronized on the tracker, so additions, removals and snapshots do not
 * interleave. getChainedEventsList returns a new list sorted by each chain's latest event creation
 * time, and toString prints that list.
 */
package com.emc.nw.services.vi;

import com.vmware.vim25.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the chains of vCenter events, keyed by their chain id.
 *
 */
public class ChainedEventsTracker {

    private HashMap<Integer, VCenterEventsChain> tracker = new HashMap<Integer, VCenterEventsChain>();

    @Override
    public synchronized String toString() {
        StringBuilder buff = new StringBuilder();
        buff.append("ChainedEventsTracker ").append(" count=").append(getChainedEventsCount());
        List<VCenterEventsChain> chainedEventsList = getChainedEventsList();
        for (VCenterEventsChain chainedEvents : chainedEventsList) {
            buff.append("\n   ").append(chainedEvents.toString());
        }
        return buff.toString();
    }

    /**
     * The iteration number is stored only when a new chain is created; later events for the same
     * id keep the chain's first value.
     */
    synchronized VCenterEventsChain addEventToTracker(Event addEvent, long eventProcessorIteration) {
        Integer chainIdKey = addEvent.getChainId();
        VCenterEventsChain chainedEvents = tracker.get(chainIdKey);
        if (chainedEvents == null) {
            chainedEvents = new VCenterEventsChain(addEvent, eventProcessorIteration);
            tracker.put(chainIdKey, chainedEvents);
        } else {
            chainedEvents.addEvent(addEvent);
        }
        return chainedEvents;
    }

    synchronized List<VCenterEventsChain> getChainedEventsList() {
        // A copy of the map values, so the sort and the caller's iteration do not touch the map.
        List<VCenterEventsChain> chainedEventsList = new ArrayList<VCenterEventsChain>(tracker.values());
        Collections.sort(chainedEventsList, new Comparator<VCenterEventsChain>() {
            @Override
            public int compare(VCenterEventsChain o1, VCenterEventsChain o2) {
                // Ascending, oldest first; when only one chain has a time, that chain sorts before
                // the one without, and two chains without a time compare equal.
                if (o1.getLatestEventCreatedTime() != null && o2.getLatestEventCreatedTime() != null) {
                    return o1.getLatestEventCreatedTime().compareTo(o2.getLatestEventCreatedTime());
                } else {
                    if (o1.getLatestEventCreatedTime() != null) {
                        return -1;
                    } else if (o2.getLatestEventCreatedTime() != null) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            }
        });
        return chainedEventsList;
    }

    synchronized int getChainedEventsCount() {
        return tracker.size();
    }

    synchronized void removedChainedEvents(VCenterEventsChain chainedEvents) {
        if (chainedEvents != null) {
            // Removes whatever chain is currently stored under this chain's id.
            tracker.remove(chainedEvents.getChainId());
        }
    }

    /**
     * Empties each chain's event list but keeps the chains in the map, so getChainedEventsCount is
     * unchanged.
     */
    synchronized void cleanAllChainedEvents() {
        for (VCenterEventsChain chainedEvents : tracker.values()) {
            chainedEvents.cleanChainedEvents();
        }
    }

}

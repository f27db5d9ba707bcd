package com.emc.commons.vmware.monitor.event;

import com.emc.commons.thread.ThreadBase;
import com.emc.commons.vmware.i18n.VMwareCommonResource;
import com.emc.commons.vmware.util.EventFilterUtil;
import com.emc.commons.vmware.util.PropertyFilterUtil;
import com.vmware.vim25.ArrayOfEvent;
import com.vmware.vim25.Event;
import com.vmware.vim25.EventFilterSpec;
import com.vmware.vim25.EventFilterSpecByEntity;
import com.vmware.vim25.EventFilterSpecByTime;
import com.vmware.vim25.EventFilterSpecByUsername;
import com.vmware.vim25.ObjectSpec;
import com.vmware.vim25.ObjectUpdate;
import com.vmware.vim25.PropertyChange;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertyFilterUpdate;
import com.vmware.vim25.PropertySpec;
import com.vmware.vim25.SelectionSpec;
import com.vmware.vim25.UpdateSet;
import com.vmware.vim25.VmEvent;
import com.vmware.vim25.WaitOptions;
import com.vmware.vim25.mo.EventHistoryCollector;
import com.vmware.vim25.mo.EventManager;
import com.vmware.vim25.mo.PropertyCollector;
import com.vmware.vim25.mo.PropertyFilter;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.List;

/**
 * The virtualization event monitor class. Starts an event collector
 * for the last set of events and then loops to wait for a new set of events to
 * occur on the monitored entity. Events have to be handled within the extending
 * class in order to take appropriate actions.
 *
 *
 */
public abstract class EventMonitor extends ThreadBase {

    /**
     * Creates the event history collector from eventFilterSpec in createPropertyFilterSpec.
     */
    private final EventManager eventMgr;
    /**
     * Filled in by createFilterSpec. It must be set before createPropertyFilterSpec, because the
     * collector is created from it at that point.
     */
    private final EventFilterSpec eventFilterSpec;
    /**
     * Filled in by createPropertyFilterSpec. run() registers it, so both setup calls must finish
     * before the thread starts.
     */
    private final PropertyFilterSpec propertyFilterSpec;
    /**
     * Created by createPropertyFilterSpec; run() destroys it on the server when the monitor ends.
     */
    private EventHistoryCollector eventHistoryCollector;

    /**
     * Instantiates a new virtual event monitor.
     *
     * @param eventMgr {@link EventManager}
     */
    protected EventMonitor(EventManager eventMgr) {
        this.eventMgr = eventMgr;
        this.eventFilterSpec = EventFilterUtil.createEventFilterSpec();
        this.propertyFilterSpec = PropertyFilterUtil.createPropertyFilterSpec();
    }

    @Override
    public boolean showTimer() {
        return false;
    }

    /**
     * Handle update sets (collection of
     * {@link com.vmware.vim25.PropertyFilterUpdate} objects).
     *
     * @param update
     *            an update set
     */
    protected void updateSet(UpdateSet update) {
        // The filter set is non-null here, because run() skips updates without one.
        for (PropertyFilterUpdate pfu : update.getFilterSet()) {
            for (ObjectUpdate vmi : pfu.getObjectSet()) {
                objectUpdate(vmi);
            }
        }
    }

    /**
     * Handle the object update (collection of {@link PropertyChange} objects)
     * whereas each property change holds {@link ArrayOfEvent} or {@link Event}
     * to be handled.
     *
     * @param oUpdate the object update
     */
    protected void objectUpdate(ObjectUpdate oUpdate) {
        logger.trace("Event update kind: " + oUpdate.getKind());
        for (PropertyChange change : oUpdate.getChangeSet()) {
            // Changes with no value carry no events and are skipped.
            if (change.getVal() == null) {
                continue;
            }
            Object value = change.getVal();
            if (value instanceof ArrayOfEvent) {
            	// An event array with no elements is skipped, because Arrays.asList cannot take
            	// null.
            	if (((ArrayOfEvent) value).getEvent() == null) {
            		continue;
            	}
                List<Event> events = Arrays.asList(((ArrayOfEvent) value).getEvent());
                for (Event event : events) {
                    handle(event);
                }
            } else if (value instanceof Event) {
                handle((Event) value);
            }
        }
    }

    /**
     * Handle the next available event (to be implemented by any extending
     * class).
     *
     * @param event the event
     */
    public abstract void handle(Event event);

    /**
     * Allows to create {@link EventFilterSpec} objects holding the events that
     * are going to listen and the kinds of filters to be used.
     *
     * @param filters collection of EventFilterSpecBy* objects
     * @param types collection of events monitored
     */
    public void createFilterSpec(List<Object> filters, List<String> types) {
        createFilterSpec(filters, types, null);
    }
    /**
     * Allows to create {@link EventFilterSpec} objects holding the events that
     * are going to listen and the kinds of filters to be used.
     *
     * @param filters collection of EventFilterSpecBy* objects
     * @param types collection of events monitored
     * @param categories collection of event categories
     */
    public void createFilterSpec(List<Object> filters, List<String> types, List<String> categories) {

      // At least one event type is required. Otherwise an IllegalArgumentException is thrown
      // before the spec is touched.
      if ((types == null) || (types.isEmpty())) {
        throw new IllegalArgumentException(VMwareCommonResource.getString("vm.commons.event.messages.12"));
      }

      if ((filters == null) || (filters.isEmpty())) {
        throw new IllegalArgumentException(VMwareCommonResource.getString("vm.commons.event.messages.13"));
      }

      // Should event categories be filtered?
      if ((categories != null) && (!categories.isEmpty())) {
        // Categories are set only when given. A null or empty list leaves any earlier categories
        // in place.
        this.eventFilterSpec.setCategory(categories.toArray(new String[categories.size()]));
      }

      // Filter out everything (all types) except those defined.
      this.eventFilterSpec.setType(types.toArray(new String[types.size()]));

      // Specify the different filters (eventFilterSpec) to be used.
      for (Object object : filters) {
        // Each filter kind occupies a single slot, so when the same kind appears twice, the last
        // one wins.
        if (object instanceof EventFilterSpecByTime) {
          this.eventFilterSpec.setTime((EventFilterSpecByTime) object);
        } else if (object instanceof EventFilterSpecByUsername) {
          this.eventFilterSpec.setUserName((EventFilterSpecByUsername) object);
        } else if (object instanceof EventFilterSpecByEntity) {
          this.eventFilterSpec.setEntity((EventFilterSpecByEntity) object);
        } else {
          // Unrecognised filter objects are logged and otherwise ignored.
          this.logger.warn("Unknown filter {}", object.getClass());
        }
      }
    }

    /**
     * Allows to create {@link PropertyFilterSpec} objects holding the objects
     * and properties monitored by the client.
     *
     * @param all
     *            set to true to retrieve all properties
     * @param props
     *            list holding fully qualified property names
     * @param skip
     *            currently ignored; the object spec never skips the object
     * @param selection
     *            list of {@link SelectionSpec} objects
     * @throws RemoteException exception
     */
    public void createPropertyFilterSpec(boolean all, List<String> props, boolean skip, List<SelectionSpec> selection) throws RemoteException {
        // The collector is created on the server from eventFilterSpec as it stands now. Changes
        // made to that spec afterwards do not reach this collector.
        EventHistoryCollector ehc = eventMgr.createCollectorForEvents(this.eventFilterSpec);
        this.eventHistoryCollector = ehc;

        PropertySpec propSpec = new PropertySpec();
        propSpec.setAll(all);
        // props must not be null. An empty list selects no named properties.
        propSpec.setPathSet(props.toArray(new String[props.size()]));
        // The property type is taken from the collector itself, so the path names refer to the
        // collector's properties.
        propSpec.setType(ehc.getMOR().getType());

        PropertySpec[] propSpecAry = { propSpec };

        ObjectSpec objSpec = new ObjectSpec();
        objSpec.setObj(ehc.getMOR());
        // The skip argument is ignored; the collector object itself is always included
        objSpec.setSkip(false);

        if ((selection == null) || (selection.isEmpty())) {
            // An empty array is passed rather than null when no selection is given.
            objSpec.setSelectSet(new SelectionSpec[0]);
        } else {
            objSpec.setSelectSet(selection.toArray(new SelectionSpec[selection.size()]));
        }

        ObjectSpec[] objSpecAry = { objSpec };

        this.propertyFilterSpec.setPropSet(propSpecAry);
        this.propertyFilterSpec.setObjectSet(objSpecAry);
    }

    /**
     * Main run loop: waits for property updates and dispatches them until
     * the thread stops.
     */
    @Override
    public void run() {
        PropertyCollector propertyCollector = eventMgr.getServerConnection().getServiceInstance().getPropertyCollector();
        PropertyFilter propertyFilter = null;
        // Holds the last version received, so each wait returns only changes made after it.
        String version = "";
        try {
            // The filter is created with partial updates enabled.
            propertyFilter = propertyCollector.createFilter(this.propertyFilterSpec, true);
            while (this.isAlive()) {
                WaitOptions waitOption = new WaitOptions();
                // No wait options are set, so the call uses the server defaults.
                UpdateSet update = propertyCollector.waitForUpdatesEx(version, waitOption);
                // An update with no filter set is skipped and leaves the version unchanged.
                if ((update == null) || (update.getFilterSet() == null)) {
                    continue;
                }
                version = update.getVersion();
                updateSet(update);
            }
            // The pending wait is cancelled before the filter is destroyed.
            propertyCollector.cancelWaitForUpdates();
            propertyFilter.destroyPropertyFilter();
        } catch (Exception e) {
            // A failure anywhere in setup or in the loop is logged and ends the monitor. It is not
            // retried.
            logger.error("Caught Exception :\n\tName: " + e.getClass().getName()
                    + "\n\tMessage : " + e.getMessage(), e);
            if (propertyFilter != null) {
                try {
                    propertyFilter.destroyPropertyFilter();
                } catch (Exception de) {
                    logger.warn("Could not destroy property filter: " + de.getMessage(), de);
                }
            }
        } finally {
            // Runs after a normal exit or a failure alike.
            if (eventHistoryCollector != null) {
                try {
                    eventHistoryCollector.destroyCollector();
                } catch (Exception de) {
                    logger.warn("Could not destroy event history collector: " + de.getMessage(), de);
                }
            }
            this.stop();
        }
    }

}

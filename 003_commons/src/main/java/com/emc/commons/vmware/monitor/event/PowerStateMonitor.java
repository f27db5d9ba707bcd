package com.emc.commons.vmware.monitor.event;

import com.emc.commons.vmware.type.EventTypes;
import com.emc.commons.vmware.util.EventFilterUtil;
import com.vmware.vim25.EventFilterSpecRecursionOption;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.SelectionSpec;
import com.vmware.vim25.mo.EventManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * Event monitor for power-on, power-off and suspend events on one entity and its immediate
 * children. Subclasses implement handle().
 */
public abstract class PowerStateMonitor extends EventMonitor {

	private List<Object> eventFilters = new ArrayList<Object>();
	private final ManagedObjectReference moref;

	protected PowerStateMonitor(EventManager eventManager, ManagedObjectReference moref) throws RemoteException {
		super(eventManager);
		this.moref = moref;
		// Setup runs in the constructor. The filter specs are therefore complete before the thread
		// can be started.
		initialize();
	}

	private void initialize() throws RemoteException {

		// Which types of events do we monitor?
	    List<String> eventTypes = new ArrayList<String>();
	    eventTypes.add(EventTypes.VmPoweredOnEvent.getVal());
	    eventTypes.add(EventTypes.VmPoweredOffEvent.getVal());
	    eventTypes.add(EventTypes.VmSuspendedEvent.getVal());

		// Create an entity filter for the monitored entity and its children
	    eventFilters.add(EventFilterUtil.createFilterSpecByEntity(
	    		moref, 
	    		EventFilterSpecRecursionOption.children));

		// Create a time filter starting at the current time
	    eventFilters.add(EventFilterUtil.createFilterSpecByTime(
	    		System.currentTimeMillis(), 
	    		12, 
	    		false));

		// What objects should we get updates on?
	    List<String> pathSet = new ArrayList<String>();
	    // Watching the collector's latest page delivers new events as arrays, which objectUpdate
	    // unpacks.
	    pathSet.add("latestPage");

	    // No additional selection specs are needed
	    List<SelectionSpec> selection = new ArrayList<SelectionSpec>();

	    // Create event history collector and property filter spec based on
	    // the entity, event and time filters
	    this.createFilterSpec(eventFilters, eventTypes, new ArrayList<String>());
	    // Must follow createFilterSpec, because the collector is built from the event spec here.
	    // The skip flag has no effect.
	    this.createPropertyFilterSpec(false, pathSet, true, selection);
	}
	
	@Override
	public String threadName() {
		// The thread name carries the entity's reference value, which tells monitors apart.
		return String.format("Power State Monitor Thread for MoRef %s", this.moref.getVal());
	} 

}

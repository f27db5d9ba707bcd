/*
 * Base for monitors that follow a ManagedEntityStatus property of one managed object. The
 * constructor builds a filter spec on that object for every path in pathSets, subclasses feed
 * statuses in through current(...), and waitForTransition blocks the calling thread until a status
 * reported after the call equals a target. The status fields and the changed flag are reached only
 * through synchronized accessors, so the monitor thread and a waiting thread see each other's
 * writes.
 */
package com.emc.commons.vmware.monitor.heartbeat;

import com.emc.commons.thread.ThreadUtil;
import com.emc.commons.vmware.monitor.property.PropertyMonitor;
import com.emc.commons.vmware.util.PropertyFilterUtil;
import com.vmware.vim25.ManagedEntityStatus;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.mo.PropertyCollector;

public abstract class HeartbeatStatusMonitor extends PropertyMonitor {
	
	/**
	 * Changed flag, read and written through hasChanged. current(...) sets it and
	 * waitForTransition clears it.
	 */
	protected boolean bool = false;
	private ManagedEntityStatus previous = null;
	private ManagedEntityStatus current  = null;
	protected final ManagedObjectReference moref;
	
	protected HeartbeatStatusMonitor(PropertyCollector propertyCollector,ManagedObjectReference moref) {
		
		super(propertyCollector,PropertyFilterUtil.createPropertyFilterSpec(
						PropertyFilterUtil.createObjectSpecs(
								PropertyFilterUtil.createObjectSpec(
												moref,
												Boolean.FALSE.booleanValue(),
												PropertyFilterUtil.createSelectionSpecs(
														PropertyFilterUtil.createSelectionSpec())
										)
								),
						PropertyFilterUtil.createPropertySpecs(
											PropertyFilterUtil.createPropertySpec(
													moref,
													pathSets.toArray(new String[pathSets.size()])
												)
								)
						)
			);
		this.moref = moref;
	}

	public synchronized ManagedEntityStatus previous() {
		return previous;
	}

	public synchronized void previous(ManagedEntityStatus previous) {
		this.previous = previous;
	}

	public synchronized ManagedEntityStatus current() {
		return current;
	}

	public synchronized void current(ManagedEntityStatus current) {
		this.current = current;
		hasChanged(true);
	}
	
	protected synchronized boolean hasChanged() {
		return bool;
	}
	
	protected synchronized void hasChanged(boolean bool) {
		this.bool = bool;
	}
	
	public void waitForTransition(ManagedEntityStatus to) {
		boolean transition = false;
		
		// Clearing the flag first means a status stored before the call is ignored, so only a
		// later current(...) call ends the inner wait.
		hasChanged(false);
		
		logger.trace("Waiting for transition to {}!",to);
		
		while(!transition) {
			
			while(!hasChanged())
				ThreadUtil.sleep(250L);
			
			if (current().equals(to))
				transition = true;
		}
		logger.trace("Detected transition to {}!",current());
		
		hasChanged(false);
	}
}

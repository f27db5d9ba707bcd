/*
 * Follows the guestHeartbeatStatus of one managed object, keeping the latest reported status and
 * the one before it for HeartbeatStatusMonitor's transition wait.
 */
package com.emc.commons.vmware.monitor.heartbeat;

import com.emc.commons.vmware.property.mor.VM_MOR_PROPERTY;
import com.vmware.vim25.ManagedEntityStatus;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.PropertyChange;
import com.vmware.vim25.mo.PropertyCollector;

public class GuestHeartbeatStatus extends HeartbeatStatusMonitor {

	static {
		// Runs at class initialization, before any constructor, so the path is in pathSets when
		// the superclass builds its filter spec.
		pathSets.add(VM_MOR_PROPERTY.guestHeartbeatStatus.getProperty());
	}

	public GuestHeartbeatStatus(PropertyCollector propertyCollector,ManagedObjectReference moref) {
		super(propertyCollector,moref);
	}

	@Override
	public String threadName() {
		return String.format("Guest Heartbeat Monitor Thread for MoRef %s", moref.getVal());
	}

	@Override
	protected void handleChanges(PropertyChange[] propertyChanges) {
		for (PropertyChange propertyChange : propertyChanges) {
			// The old current value moves to previous first, because current(...) also raises the
			// changed flag.
			previous(current());
			current((ManagedEntityStatus) propertyChange.getVal());
			logger.trace("STATUS CHANGED: from '{}' -> to '{}'", previous(),current());
		}
	}

}

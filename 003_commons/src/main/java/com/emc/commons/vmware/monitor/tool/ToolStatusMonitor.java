/*
 * Abstract monitor for the guest toolsRunningStatus property of one managed object. Its static
 * block adds the path to the shared pathSets, and the constructor builds the same single-object
 * filter spec as HeartbeatStatusMonitor. Subclasses supply handleChanges.
 */
package com.emc.commons.vmware.monitor.tool;

import com.emc.commons.vmware.monitor.property.PropertyMonitor;
import com.emc.commons.vmware.property.mor.VM_MOR_PROPERTY;
import com.emc.commons.vmware.util.PropertyFilterUtil;
import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.mo.PropertyCollector;

public abstract class ToolStatusMonitor extends PropertyMonitor {

	protected final ManagedObjectReference moref;

	static {
		// Runs at class initialization, so the path is listed before any constructor reads
		// pathSets.
		pathSets.add(VM_MOR_PROPERTY.guest_toolsRunningStatus.getProperty());
	}

	protected ToolStatusMonitor(PropertyCollector propertyCollector, ManagedObjectReference moref) {
		super(propertyCollector,PropertyFilterUtil.createPropertyFilterSpec(
				PropertyFilterUtil.createObjectSpecs(
						PropertyFilterUtil.createObjectSpec(
								moref,
								Boolean.FALSE.booleanValue(),
								PropertyFilterUtil.createSelectionSpecs(
										PropertyFilterUtil.createSelectionSpec()))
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

	@Override
	public String threadName() {
		return String.format("Tool State Monitor Thread for MoRef %s", moref.getVal());
	}

}

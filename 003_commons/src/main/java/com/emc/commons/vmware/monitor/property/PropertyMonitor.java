/*
 * Runs a vSphere property-collector loop on its own thread. run creates a filter from the spec
 * given at construction, waits for updates again and again, hands each object's change set to the
 * subclass's handleChanges, and destroys the filter when the loop ends. pathSets is static, so one
 * list collects the paths that each subclass's static block adds.
 */
package com.emc.commons.vmware.monitor.property;

import com.emc.commons.thread.ThreadBase;
import com.vmware.vim25.ObjectUpdate;
import com.vmware.vim25.PropertyChange;
import com.vmware.vim25.PropertyFilterSpec;
import com.vmware.vim25.PropertyFilterUpdate;
import com.vmware.vim25.UpdateSet;
import com.vmware.vim25.WaitOptions;
import com.vmware.vim25.mo.PropertyCollector;
import com.vmware.vim25.mo.PropertyFilter;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public abstract class PropertyMonitor extends ThreadBase {

	protected static final List<String> pathSets = new ArrayList<String>();
	private static final long RETRY_DELAY_MS = 1000L;
	private final PropertyCollector collector;
	private final PropertyFilterSpec propertyFilterSpec;
	
	public PropertyMonitor(PropertyCollector collector,PropertyFilterSpec propertyFilterSpec) {
		
		this.collector = collector;
		this.propertyFilterSpec = propertyFilterSpec;
	}
	
	@Override
	public boolean showTimer() {
		return false;
	}
	
	@Override
	public void run() {
		
		PropertyFilter pf = null;
		try {
			
			// Because partialUpdates is false, a change to a nested property reports the whole
			// filtered property value.
			pf = collector.createFilter(propertyFilterSpec,false);
			
			// An empty version asks for the full current state first. Each later pass sends the
			// version of the last update, so only newer changes arrive.
			String version = "";
			
			while(this.isAlive()) {
				
				try {
					
					UpdateSet update = collector.waitForUpdatesEx(version, new WaitOptions());
					if (update == null || update.getFilterSet() == null)
						 continue;
					
					PropertyFilterUpdate[] pfus = update.getFilterSet();
					for(PropertyFilterUpdate pfu : pfus) {
						
						ObjectUpdate[] ous = pfu.getObjectSet();
						for(ObjectUpdate ou : ous) 
							handleChanges(ou.changeSet);
					}
					version = update.getVersion(); 
				} catch (RemoteException e) {
					logger.error(e.getLocalizedMessage(),e);
					// The same version is kept and the call is retried after one second. An
					// interrupt during the pause restores the flag and ends the loop.
					try {
						Thread.sleep(RETRY_DELAY_MS);
					} catch (InterruptedException ie) {
						Thread.currentThread().interrupt();
						break;
					}
				}
				
			}
		} catch (RemoteException e) {
			logger.error(e.getLocalizedMessage(),e);
		} finally {
			if (pf != null) {
				try {
					pf.destroyPropertyFilter();
				} catch (RemoteException ignore) {}
			}
			this.stop();
		}
			
	}
	
	
	protected abstract void handleChanges(PropertyChange[] propertyChanges);

}

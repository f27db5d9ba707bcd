/*
 * Tracks an UpdateEntityState per cache key so one thread can rebuild stale content while others
 * wait on it. getUpdateState creates or reuses the state and bumps its usage count, and each such
 * call must be paired with releaseUpdateState. completeUpdate or a cancel wakes the waiters.
 * Whenever a returned counter reaches zero, the state is dropped from the map. Access locks
 * updateStates first and the state second.
 */
package com.emc.nw.common.cache;

import com.emc.nw.common.cache.event.CacheDispatcher;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class UpdateCache extends CacheDispatcher {
	private static final Log log = LogFactory.getLog(UpdateCache.class);
	/**
	 * A plain HashMap, so each read and write in this class happens while holding this map's
	 * monitor.
	 */
	private Map<String, UpdateEntityState> updateStates;

	public UpdateCache() {
		updateStates = new HashMap<String, UpdateEntityState>();
	}
	
	/**
	 * Callers hold the updateStates lock. The exception is thrown and caught only so the log
	 * carries a stack trace when the removed state is not the expected one.
	 */
	public void checkEntityStateUpdateUsage(String key,UpdateEntityState state,int usageCounter) {
		if (usageCounter == 0) {
			
			UpdateEntityState removedState = updateStates.remove(key);
			//we expect to remove the state we just finished working on
			if (state != removedState) {
				if (log.isErrorEnabled()) {
					try {
						throw new Exception("removed state ["+removedState+"] from key ["+key+"] whereas we expected ["+state+"]");
					} catch (Exception e) {
						log.error(e);
					}
				}
			}
		}
	}

	public void completeUpdate(String key) {
		synchronized (updateStates) {
			UpdateEntityState state = updateStates
					.get(key);
			if (state != null) {
				synchronized (state) {
					// notifyAll wakes every thread blocked in wait on this state so they can
					// reread the new content.
					int usageCounter = state.completeUpdate();
					state.notifyAll();
					checkEntityStateUpdateUsage(key, state, usageCounter);
				}
			}
		}
	}

	public void releaseUpdateState(UpdateEntityState state,String key) {
		synchronized (updateStates) {
			int usageCounter = state.decrementUsageCounter();
			checkEntityStateUpdateUsage(key, state, usageCounter); 
		}
	}

	public UpdateEntityState getUpdateState(String key) {
		UpdateEntityState updateState;
		synchronized (updateStates) {
			updateState = updateStates.get(key);
			if (updateState == null) {
				updateState = new UpdateEntityState();
				updateStates.put(key, updateState);
			} else {
				updateState.incrementUsageCounter();
			}
		}
		return updateState;
	}
	
	
	
	public void cancelUpdateIfAny(String key) {
		if (key != null) {
			synchronized (updateStates) {
				UpdateEntityState state = updateStates
						.get(key);
				// Acts only while an update is in progress, so a call after completeUpdate has
				// finished or removed the state changes nothing.
				if (state != null && state.isUpdating() ) {
					synchronized(state) {
						int usageCounter = state.cancelUpdate();
						state.notify();
						checkEntityStateUpdateUsage(key, state, usageCounter);
						resetFlushedEntity(key);
					}
					
				}
			}
		}
	}

	public void cancelUpdate(String key) {
		if (key != null) {
			synchronized (updateStates) {
				log.info("Trying to cancel update for key: " + key);
				UpdateEntityState state = updateStates
						.get(key);
				// Unlike cancelUpdateIfAny, this cancels whatever state is present and logs an
				// error when there is none.
				if (state != null ) {
					synchronized(state) {
						int usageCounter = state.cancelUpdate();
						state.notify();
						checkEntityStateUpdateUsage(key, state, usageCounter);
						resetFlushedEntity(key);
					}
				} else {
					if (log.isErrorEnabled()) {
						log.error("internal error: expected to get a state from key ["+key+"]");
					}
				}
			}
		}
	}
	
	abstract void resetFlushedEntity(String key);
	
}

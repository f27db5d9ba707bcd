/*
 * Holds one cached value with its key, group set and timestamps, and decides when that value must
 * be reloaded. An entity counts as new until setContent or either setGroups stamps lastUpdate.
 * flush only raises a flag, and the next setContent clears it. needsRefresh combines these flags
 * with a refresh period in seconds.
 */
package com.emc.nw.common.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Entity used to store a specific object in a cache; the entity is stored with
 * a key, timestamp, and groups.
 * 
 */
public class CacheEntity {

	/**
	 * Sentinel for lastUpdate meaning no content has been stored yet; isNew and needsRefresh test
	 * for it.
	 */
	private static final byte NOT_YET = -1;

	private Object content;

	private String key;

	private Set<String> groups;

	private boolean wasFlushed;

	private long lastUpdate;

	private long created;

	public static final int NO_EXPIRY = -1;

	public CacheEntity(String key) {
		this(key, null);
	}

	public CacheEntity(String key, String[] groups) {
		this.content = null;
		this.groups = null;
		this.wasFlushed = false;
		this.lastUpdate = NOT_YET;
		this.created = NOT_YET;

		this.key = key;
		if (groups != null) {
			this.groups = new HashSet<String>(groups.length);
			for (int i = 0; i < groups.length; i++) {
				this.groups.add(groups[i]);
			}
		}

		// Overwrites the NOT_YET placeholder assigned above, so created holds the construction
		// time.
		created = System.currentTimeMillis();
	}

	public Object getContent() {
		return content;
	}

	public synchronized void setContent(Object value) {
		content = value;
		lastUpdate = System.currentTimeMillis();
		wasFlushed = false;
	}

	public long getCreated() {
		return created;
	}

	public synchronized void setGroups(String[] groups) {
		if (groups != null) {
			this.groups = new HashSet<String>(groups.length);
			for (int i = 0; i < groups.length; i++) {
				this.groups.add(groups[i]);
			}
		} else {
			this.groups = null;
		}
		// Stamping lastUpdate here also makes the entity no longer new, even when no content was
		// ever set.
		lastUpdate = System.currentTimeMillis();
	}

	public synchronized void setGroups(Collection<String> groups) {
		if (groups != null) {
			this.groups = new HashSet<String>(groups);
		} else {
			this.groups = null;
		}
		lastUpdate = System.currentTimeMillis();
	}

	public Set<String> getGroups() {
		return groups;
	}

	public boolean fromGroup(String group) {
		return (groups != null) && (groups.contains(group));
	}

	public String getKey() {
		return key;
	}

	public void setLastUpdate(long update) {
		lastUpdate = update;
	}

	public long getLastUpdate() {
		return lastUpdate;
	}

	public boolean isNew() {
		return lastUpdate == NOT_YET;
	}

	public void flush() {
		wasFlushed = true;
	}

	/**
	 * Checks run in this order: never updated, flushed, period 0 (always stale), negative period
	 * such as NO_EXPIRY (never stale), then elapsed time. The 1000L keeps large periods from
	 * overflowing int; for example, with lastUpdate at 10000 ms and a period of 30, the entity is
	 * stale from 40000 ms on.
	 */
	public boolean needsRefresh(int refreshPeriod) {
		boolean needsRefresh = false;
		if (lastUpdate == NOT_YET)
			needsRefresh = true;
		else if (wasFlushed)
			needsRefresh = true;
		else if (refreshPeriod == 0)
			needsRefresh = true;
		else if (refreshPeriod < 0)
			needsRefresh = false;
		else if (System.currentTimeMillis() >= lastUpdate + refreshPeriod * 1000L)
			needsRefresh = true;

		return needsRefresh;
	}

	@Override
	public String toString() {
		return "CacheEntity [key=" + key + ", content=" + content + ", groups="
				+ groups + "]";
	}
}

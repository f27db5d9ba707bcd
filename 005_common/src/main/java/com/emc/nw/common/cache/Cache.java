package com.emc.nw.common.cache;

import com.emc.nw.common.cache.event.CacheEntityEvent;
import com.emc.nw.common.cache.event.CacheEventType;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Responsible for getting objects into and out of the cache. It also supports
 * functionality for flushing or refreshing cached content.
 * 
 */
public class Cache extends UpdateCache {
	/**
	 * The map is a concurrent map, so put, get, remove and the group scans are safe across
	 * threads.
	 */
	private static final Log log = LogFactory.getLog(Cache.class);
	protected Map<String, CacheEntity> cacheMap;
	private boolean blocking;
	private Date flushDateTime;

	public Cache() {
		cacheMap = new ConcurrentHashMap<String, CacheEntity>();
		blocking = true;
		flushDateTime = null;
	}

	/**
	 * Remove all content from the cache
	 */
	protected void clear() {
		cacheMap.clear();
	}

	/**
	 * @return number of objects in the cache
	 */
	public int getSize() {
		synchronized (cacheMap) {
			return cacheMap.size();
		}
	}

	/**
	 * @param key
	 *            to retrieve an entity for
	 * @return a new cache entity if the key doesn't exist, or the entity
	 *         belonging to the key if one can be found
	 */
	public CacheEntity getCacheEntity(String key) {
		// Throws IllegalArgumentException for a null or empty key. Never returns null: an absent
		// key yields a fresh entity that is not stored, so isNew() is the only way to tell it was
		// missing.
		CacheEntity cacheEntity = null;

		if (key == null || key.length() == 0)
			throw new IllegalArgumentException(
					"getCacheEntity called with an empty or null key");

		cacheEntity = (cacheMap.get(key));
		if (cacheEntity == null) {
			// no cache Entity yet for this key. Create it but do NOT add it to
			// the cache.
			// A cache entity will get added to the cache when is has real
			// content to cache.
			log.debug("No cache Entity exists for key='" + key
					+ "', creating");
			cacheEntity = new CacheEntity(key);
		}
		return cacheEntity;
	}

	/**
	 * Add content to the cache.
	 * 
	 * @param key
	 *            to add the content to
	 * @param content
	 *            to add to the cache with the provided key
	 * @param groups
	 *            to associate with the content
	 */
	public void putInCache(String key, Object content, String[] groups) {
		CacheEntity cacheEntity = null;
		// getCacheEntity only fails on a null or empty key, and cacheEntity is still null then, so
		// the catch always returns without caching.
		try {
			cacheEntity = this.getCacheEntity(key);
		} catch (Exception ex) {
			// Cannot get the cache Entity based on the key.
			log.error("Cache Failed: Key: " + key + " content: " + content
					+ " groups: " + groups, ex);
			if (cacheEntity == null) {
				return;
			}
		}
		log.debug("Updating the cache for key : " + key);
		boolean isNewEntity = cacheEntity.isNew();

		// A fresh entity is stored so that readers still holding the old one keep its old content.
		if (!isNewEntity) {
			// The update/flush mechanism requires a new entity, to allow some
			// other thread to still be able to have
			// the old entity.
			cacheEntity = new CacheEntity(key);
		}

		cacheEntity.setContent(content);
		cacheEntity.setGroups(groups);

		cacheMap.put(key, cacheEntity);

		// Runs after the put so that threads woken by completeUpdate find the new entity when they
		// reload from the map.
		completeUpdate(key);

		if (listenerList.getListenerCount() > 0) {
			CacheEntityEvent event = new CacheEntityEvent(cacheEntity);
			if (isNewEntity)
				dispatchEntityEvent(CacheEventType.ENTITY_ADDED, event);
			else
				dispatchEntityEvent(CacheEventType.ENTITY_UPDATED, event);
		}
	}

	/**
	 * Get an object from the cache, which has a never expires policy. If any
	 * flush command is issued against this object, it will be refreshed.
	 * 
	 * @param key
	 *            to the appropriate cache entity
	 * @return Object stored in a cache with the given key
	 * @throws DoRefreshException
	 *             thrown if the entity is new or stale and the content needs
	 *             refreshing
	 */
	public Object getFromCache(String key) throws DoRefreshException {
		return getFromCache(key, CacheEntity.NO_EXPIRY);
	}

	/**
	 * Get an object from the cache
	 * 
	 * @param key
	 *            of the appropriate cache entry
	 * @param refreshPeriod
	 * @return Object stored in a cache with the given key
	 * @throws DoRefreshException
	 *             thrown if the entity is new or stale and the content needs
	 *             refreshing
	 */
	public Object getFromCache(String key, int refreshPeriod)
			throws DoRefreshException {

		CacheEntity cacheEntity = null;
		try {
			cacheEntity = this.getCacheEntity(key);
		} catch (Exception ex) {
			// Cannot get the cache Entity based on the key.
			log.error("Cache Faild: Key: " + key + " refreshPeriod: "
					+ refreshPeriod, ex);
			if (cacheEntity == null) {
				return null;
			}
		}
		// For a new entity this is null; for a stale one it is the old content, which the
		// DoRefreshException below carries.
		Object content = cacheEntity.getContent();
		CacheEventType accessEventType = CacheEventType.HIT;
		boolean reload = false;

		// Each getUpdateState call raises the state's usage count and must be paired with
		// releaseUpdateState, done in the finally below.
		if (isStale(cacheEntity, refreshPeriod)) {
			UpdateEntityState updateState = getUpdateState(key);
			try {
				synchronized (updateState) {

					// The first thread to find the state idle or cancelled becomes the updater. It
					// must end with putInCache or cancelUpdate, or later readers wait on this
					// state indefinitely.
					if (updateState.isAwaitingUpdate() || updateState.isCancelled()) {
						updateState.startUpdate();
						if (cacheEntity.isNew())
							accessEventType = CacheEventType.MISS;
						else
							accessEventType = CacheEventType.STALE_HIT;
					} else if (updateState.isUpdating()) {
						// another thread is updating: wait for it unless the
						// stale content may be served without blocking
						if (cacheEntity.isNew() || blocking) {
							// Interrupts are swallowed. Only completeUpdate or a cancel ends the
							// loop.
							do {
								try {
									log.info(key + " Wait on the upateState: "
											+ updateState.toString());
									updateState.wait();
								} catch (InterruptedException ex) {
									// keep waiting while the update is running
								}
							} while (updateState.isUpdating());

							// A cancel wakes a single waiter with notify, so this thread takes
							// over the update and the others keep waiting.
							if (updateState.isCancelled()) {
								// open our position in the queue
								updateState.startUpdate();
								// we will load new content
								if (cacheEntity.isNew()) {
									accessEventType = CacheEventType.MISS;
								} else {
									accessEventType = CacheEventType.STALE_HIT;
								}
							} else if (updateState.isComplete()) {
								reload = true;
							} else {
								log.error("Invalid update state for cache entity "
										+ key);
							}
						}
					} else {
						// The update already completed, so read the entity it stored instead of
						// the stale copy held here.
						reload = true;
					}

					log.info(key + " UpateState: " + updateState.toString());
				}
			} finally {
				releaseUpdateState(updateState, key);
			}
		}

		if (reload) {
			// If nothing was stored, the earlier content is kept, and the access event below
			// receives a null entity.
			cacheEntity = cacheMap.get(key);
			if (cacheEntity != null) {
				content = cacheEntity.getContent();
			} else {
				// This will happen spuriously, for example if the last result
				// of the updating thread threw an exception.
				log.error("Could not reload cache entity after waiting for it to be rebuilt");
			}
		}

		dispatchAccessEvent(accessEventType, cacheEntity);

		// Any MISS or STALE_HIT makes the caller the updater for this key.
		if (accessEventType != CacheEventType.HIT)
			throw new DoRefreshException(content);

		return content;
	}

	/**
	 * Remove the cache entity affiliated with the key
	 * 
	 * @param key
	 *            of the entity to remove
	 **/

	void removeEntity(String key) {
		// For an absent key the removal event carries a null entity.
		CacheEntity cacheEntity = cacheMap.get(key);
		cacheMap.remove(key);
		if (listenerList.getListenerCount() > 0) {
			CacheEntityEvent event = new CacheEntityEvent(cacheEntity);
			dispatchEntityEvent(CacheEventType.ENTITY_REMOVED, event);
		}
	}

	/**
	 * Flush all the content in cache. Once a flush request is made, all
	 * existing content currently in the cache is flagged as 'old' and the
	 * first thread accessing it will be asked to refresh it.
	 * 
	 * @param date
	 *            from which the content is flushed
	 */
	public void flushAll(Date date) {
		// Only records the date. isFlushed compares each entity against it at read time, so
		// nothing is touched here.
		flushDateTime = date;
		if (listenerList.getListenerCount() > 0) {
			dispatchFlushEvent(date);
		}
	}

	/**
	 * Mark a cache entity as being stale based on a key. The same notification
	 * scheme as flushAll operates.
	 * 
	 * @param key
	 *            to be flushed
	 */
	public void flushEntity(String key) {
		flushEntity(this.getCacheEntity(key));
	}

	/**
	 * Calling this with an unstored entity from getCacheEntity leaves the map unchanged but still
	 * dispatches ENTITY_FLUSHED.
	 */
	public void flushEntity(CacheEntity entity) {
		String key = entity.getKey();
		entity.flush();
		if (!entity.isNew()) {
			cacheMap.put(key, entity);
		}
		if (listenerList.getListenerCount() > 0) {
			CacheEntityEvent event = new CacheEntityEvent(entity);
			dispatchEntityEvent(CacheEventType.ENTITY_FLUSHED, event);
		}
	}

	public void flushAndUpdateEntity(String key) throws DoRefreshException {
		this.flushEntity(key);
		// The entity is now flushed, so this throws DoRefreshException unless another thread is
		// mid-update, which makes the caller the updater.
		this.getFromCache(key);
	}

	/**
	 * Get the keys for each cache entity belonging to a group
	 * 
	 * @param group
	 * @return the list of group keys
	 */
	public List<String> getGroupKeys(String group) {
		List<String> keys = new ArrayList<String>();

		Iterator<CacheEntity> i = cacheMap.values().iterator();
		while (i.hasNext()) {
			CacheEntity entity = i.next();
			if (entity.fromGroup(group)) {
				keys.add(entity.getKey());
			}
		}
		return keys;
	}

	/**
	 * Flush all the cache entities belonging to a specific group
	 * 
	 * @param group
	 *            to be flushed
	 */
	public void flushGroup(String group) {
		Iterator<CacheEntity> entityIterator = cacheMap.values().iterator();
		while (entityIterator.hasNext()) {
			CacheEntity entity = entityIterator.next();
			// Entities that are new or already flushed are skipped. Storing an existing key
			// replaces its value without a structural change, so the iterator stays valid.
			if (!entity.needsRefresh(CacheEntity.NO_EXPIRY)
					&& entity.fromGroup(group)) {
				this.flushEntity(entity);
			}
		}

		if (listenerList.getListenerCount() > 0) {
			dispatchGroupEvent(CacheEventType.GROUP_FLUSHED, group);
		}
	}

	/**
	 * Verify the cache entity was flushed
	 * 
	 * @param cacheEntity
	 *            to check for flushed status
	 * @return true if the cache entity was flushed
	 */
	public boolean isFlushed(CacheEntity cacheEntity) {
		if (this.flushDateTime != null) {
			long lastUpdate = cacheEntity.getLastUpdate();
			long flushTime = this.flushDateTime.getTime();

			// With a flush at 1000 ms, an entity last updated at 900 or 1000 counts as flushed,
			// one updated at 1100 does not. A flush date in the future has no effect until that
			// time passes.
			return (flushTime <= System.currentTimeMillis())
					&& (flushTime >= lastUpdate);
		} else
			return false;
	}

	/**
	 * Determine whether the cache entity refresh period is stale
	 * 
	 * @param cacheEntity
	 *            to check for its refresh period
	 * @param refreshPeriod
	 *            in seconds
	 * @return true if the cache entity is stale
	 */
	protected boolean isStale(CacheEntity cacheEntity, int refreshPeriod) {
		// refreshPeriod is in seconds.
		boolean isStale = (cacheEntity.needsRefresh(refreshPeriod) || isFlushed(cacheEntity));
		log.debug(cacheEntity.getKey() + " isStale: " + isStale);
		return isStale;
	}

	public boolean isNewEntity(String key) {
		CacheEntity entity = getCacheEntity(key);
		return entity.isNew();
	}

	@Override
	void resetFlushedEntity(String key) {
		// Called with both update locks held on a cancel. The copy gets a fresh update time and no
		// flush flag, so an earlier flushAll date no longer marks it stale and the next read is a
		// hit with the previous content.
		CacheEntity oldEntity = getCacheEntity(key);
		if (oldEntity != null) {
			CacheEntity cacheEntity = new CacheEntity(key);
			cacheEntity.setContent(oldEntity.getContent());
			if (oldEntity.getGroups() != null) {
				cacheEntity.setGroups(oldEntity.getGroups().toArray(
						new String[oldEntity.getGroups().size()]));
			}
			log.info("Reset the cacheEnity: " + cacheEntity);
			cacheMap.put(key, cacheEntity);
		}
	}

}

package com.emc.nw.common.cache;

import com.emc.nw.common.cache.event.StatisticListenerImpl;

import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Singleton which manages the application cache, consequently initiating all
 * cache entities and services. It provides ways to remove entities, flush
 * content, and retrieve/store content within the cache.
 * 
 */

public class CacheServer {

	private static final Log log = LogFactory.getLog(CacheServer.class);

	/**
	 * Created lazily under the class lock in getInstance.
	 */
	private static CacheServer instance;

	/**
	 * Static, but only read and written under the singleton's monitor, which is also what
	 * waitUntilLoaded waits on.
	 */
	private static boolean isLoaded = false;

	private static boolean disableCache = false;

	private Cache applicationCache;

	/**
	 * Private constructor to emulate singleton. Creates a cache to be reused
	 * for the life of the application
	 */
	private CacheServer() {
		applicationCache = null;
		createCache();
	}

	public synchronized static CacheServer getInstance() {
		if (instance == null)
			instance = new CacheServer();

		return instance;
	}

	/**
	 * Retrieve the application cache
	 * 
	 * @return the application cache
	 */
	public Cache getCache() {
		return applicationCache;
	}

	/**
	 * Remove cache entity based on key
	 * 
	 * @param key
	 *            of the cache entity to remove.
	 */
	public void removeEntity(String key) {
		getCache().removeEntity(key);
	}

	/**
	 * Get the content associated with the key. This method is called by users
	 * of the application cache to check for available content. If the content
	 * does not exist, then the DoRefreshException is thrown, which will allow
	 * for the content to be refreshed.
	 * 
	 * @param key
	 *            the key for which to find content
	 * @return the cached content
	 * @throws DoRefreshException
	 *             if the content is stale or nonexistent
	 */
	public Object getFromCache(String key) throws DoRefreshException {
		// -1 is CacheEntity.NO_EXPIRY, so only absence or a flush triggers a refresh.
		return getCache().getFromCache(key, -1);
	}

	/**
	 * Get the content associated with the key. This method is called by users
	 * of the application cache to check for available content. If the content
	 * does not exist, then the DoRefreshException is thrown, which will allow
	 * for the content to be refreshed.
	 * 
	 * @param key
	 *            the key for which to find content
	 * @param refreshPeriod
	 *            in seconds. Content last updated more than refreshPeriod
	 *            seconds ago will be refreshed
	 * @return the cached content
	 * @throws DoRefreshException
	 *             if the content is stale or nonexistent
	 */
	public Object getFromCache(String key, int refreshPeriod) throws DoRefreshException {
		return getCache().getFromCache(key, refreshPeriod);
	}

	/**
	 * Tells the cache that the update of an entity was cancelled
	 * NOTE: If the update is still heading towards the cache, there is
	 * no guarantee that the update will be added. 
	 * eg: Non cached entities
	 */
	public void cancelUpdate(String key) {
		// Releases one waiting reader, which then takes over the update itself.
		getCache().cancelUpdate(key);
	}

	/**
	 * Tells the cache that the update of an entity was cancelled only if there
	 * was a update request was sent for this entity. 
	 * Method will not throw an exception if used when no update request
	 * was issued for the key.
	 */
	public void cancelUpdateIfAny(String key) {
		// Does nothing unless the key is currently being updated, so it is safe after a successful
		// putInCache.
		getCache().cancelUpdateIfAny(key);
	}
	
	/**
	 * Destroy the cache.
	 */
	public void destroy() {
		// The same Cache object stays in use, so later calls work on an empty cache with no
		// statistics listener.
		applicationCache.removeAllListeners();
		applicationCache.clear();
	}

	/**
	 * Flush all the content in cache. Once a flush request is made, all
	 * existing content currently in the cache is flagged as 'old' and the
	 * first thread accessing it will be asked to refresh it.
	 */
	public void flushAll() {
		getCache().flushAll(new Date());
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
		getCache().flushAll(date);
	}

	/**
	 * Mark a cache entity as being stale based on a key. The same notification
	 * scheme as flushAll operates.
	 * 
	 * @param key
	 *            to be flushed
	 */
	public void flushEntity(String key) {
		getCache().flushEntity(key);
	}

	/**
	 * Mark a cache entity as being stale based on a key and request it from
	 * the cache. The same notification scheme as flushAll operates.
	 * 
	 * @param key
	 *            to be flushed
	 * @throws DoRefreshException
	 */
	public void flushAndUpdateEntity(String key) throws DoRefreshException {
		getCache().flushAndUpdateEntity(key);
	}

	/**
	 * Flush all the cache entities belonging to a specific group
	 * 
	 * @param group
	 *            to be flushed
	 */
	public void flushGroup(String group) {
		getCache().flushGroup(group);
	}

	/**
	 * Put the object in the cache
	 * 
	 * @param key
	 *            namespace for the object
	 * @param content
	 *            the stored object
	 */
	public void putInCache(String key, Object content) {
		this.putInCache(key, content, null);
	}

	/**
	 * Put the object in the cache
	 * 
	 * @param key
	 *            namespace for the object
	 * @param content
	 *            the stored object
	 * @param groups
	 *            for the cache entity
	 **/
	public void putInCache(String key, Object content, String[] groups) {
		getCache().putInCache(key, content, groups);
	}

	/**
	 * Create the application cache; only used once when starting up the
	 * application
	 */
	private void createCache() {
		log.info("Creating new cache");
		applicationCache = new Cache();

		// With this listener registered the listener count is never zero, so every put, flush and
		// remove dispatches an event.
		applicationCache.addCacheEventListener(new StatisticListenerImpl());
	}

	/**
	 * @return true if the cache is loaded
	 */
	public synchronized boolean isLoaded() {
		return isLoaded;
	}

	public void waitUntilLoaded() {
		waitUntilLoaded(0);
	}

	/**
	 * Wait until the cache is loaded, or until the timeout (in milliseconds)
	 * has elapsed; a timeout of 0 waits without limit.
	 */
	public synchronized void waitUntilLoaded(long timeout) {
		try {
			long startTimeInMillis = System.currentTimeMillis();
			// The loop rechecks the flag after each wakeup. A timeout of 0 makes wait block until
			// notified. An interrupt ends the wait whether or not loading finished.
			while (!isLoaded
					&& (timeout == 0 || (System.currentTimeMillis() - startTimeInMillis) < timeout)) {
				wait(timeout);
			}
		} catch (InterruptedException e) {
			// Restore the interrupt status so the caller can see it.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Set whether the cache is loaded
	 * 
	 * @param isLoaded
	 */
	public synchronized void setLoaded(boolean isLoaded) {
		CacheServer.isLoaded = isLoaded;
		// Only a change to loaded wakes waiters, since setting false cannot satisfy them.
		if (isLoaded) {
			this.notifyAll();
		}
	}

	/**
	 * @return true if the cache is disabled
	 */
	public static boolean isCacheDisabled() {
		return disableCache;
	}

	/**
	 * Set whether to disable the cache
	 * 
	 * @param disableCache
	 */
	public static void setCacheDisabled(boolean disableCache) {
		CacheServer.disableCache = disableCache;
	}
}

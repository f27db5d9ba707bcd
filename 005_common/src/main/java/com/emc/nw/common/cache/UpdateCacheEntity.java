package com.emc.nw.common.cache;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This object runs an update of the cache, using a provided key and group
 * set. Instances of this entity are meant to retrieve new content for a
 * cache which could not be retrieved using a cache get operation. It is the
 * retriever of the content of the cache.
 * 
 * 
 */
public abstract class UpdateCacheEntity {
	private static final Log log = LogFactory
			.getLog(UpdateCacheEntity.class);
	private String key;
	private String[] groups;

	public UpdateCacheEntity(String key, String[] groups) {
		this.key = key;
		this.groups = groups;
		// Runs from the constructor, before subclass field initializers, so updateContent must not
		// depend on subclass fields.
		startUpdate();
	}

	private void startUpdate() {
		Cache cache = CacheServer.getInstance().getCache();
		Object content = null;
		try {
			// On a hit, content keeps the cached value and flushAndUpdateEntity forces the refresh
			// path. If the first call throws, content stays null.
			content = cache.getFromCache(key);
			CacheServer.getInstance().flushAndUpdateEntity(key);
		} catch (DoRefreshException ex) {
			try {
				content = updateContent(key, content);
				cache.putInCache(key, content, groups);
			} catch (Exception e) {
				log.error("Unable to update the cache object for key: " + key,
						e);
			} finally {
				// After a successful put the update is no longer running, so this is a no-op.
				// After a failure it releases waiting readers.
				cache.cancelUpdateIfAny(key);
			}
		} catch (IllegalArgumentException ex) {
			log.error("Unable to update the cache for key: " + key, ex);
		}
	}

	protected abstract Object updateContent(String key, Object content);
}

package com.emc.nw.common.cache;

/**
 * Exception that is thrown when an object needs to be refreshed before it is
 * accessed.
 * 
 */
public final class DoRefreshException extends Exception {
	
	private static final long serialVersionUID = -1964313385100946364L;
	/**
	 * Null when the entry had no content yet; otherwise the stale content, which callers may serve
	 * while refreshing.
	 */
	private Object cacheContent = null;

	public DoRefreshException(String message, Object cacheContent) {
		super(message);
		this.cacheContent = cacheContent;
	}

	public DoRefreshException(Object cacheContent) {
		this.cacheContent = cacheContent;
	}

	public Object getCacheContent() {
		return cacheContent;
	}
	
}

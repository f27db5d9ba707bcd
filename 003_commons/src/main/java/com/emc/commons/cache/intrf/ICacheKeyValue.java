package com.emc.commons.cache.intrf;

/**
 * Definition of the cache entry.
 *
 * @param <K>   KEY type
 * @param <V>   VALUE type
 */
public interface ICacheKeyValue<K,V> {
    /**
     * A single cache entry pairs one key with its value.
     */
    K getKey();

    V getValue();
}

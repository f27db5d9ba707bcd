/*
 * Callback that receives each CacheAccessEvent passed to accessed.
 */
package com.emc.nw.common.cache.event;

import java.util.EventListener;

public interface CacheAccessEventListener extends EventListener {

    void accessed(CacheAccessEvent event);

}

/*
 * Keeps every client read from the cache groups, and only a null client is rejected; subclasses
 * narrow the groups through includedCacheKeys.
 */
package com.emc.nw.common.proxy;

import com.emc.nw.common.proxy.filter.ClientFilter;
import com.emc.nw.model.ClientBaseObject;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 *
 * This filter does not filter Client
 *
 */
@Service
@Scope("prototype")
class NoFilterClientFilter extends ClientFilter {

    @Override
    protected boolean doFilter(ClientBaseObject client) {

        return (client != null) ? true : false;
    }
}

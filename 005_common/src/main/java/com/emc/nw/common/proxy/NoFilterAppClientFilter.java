/*
 * Keeps every non-null client, reading only the App client cache group instead of the default VM
 * and App groups.
 */
package com.emc.nw.common.proxy;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 *
 * This filter does not filter App client
 *
 */
@Service
@Scope("prototype")
class NoFilterAppClientFilter extends NoFilterClientFilter {

    @Override
    protected String[] includedCacheKeys() {
        return new String[] { CACHE_APP_CLIENT_GROUP[0] };
    }
}

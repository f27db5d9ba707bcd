/*
 * Keeps every non-null client from the replication client cache group, which the default VM and
 * App groups leave out.
 */
package com.emc.nw.common.proxy;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 *
 * This filter does not filter Replication Client
 *
 */
@Service
@Scope("prototype")
class NoFilterReplClientFilter extends NoFilterClientFilter {

    @Override
    protected String[] includedCacheKeys() {
        return new String[] { CACHE_REPL_CLIENT_GROUP[0] };
    }
}

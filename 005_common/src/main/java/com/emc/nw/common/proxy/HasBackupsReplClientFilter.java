package com.emc.nw.common.proxy;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 *
 * This filter maintains the list of Replication client
 *
 */
@Service
@Scope("prototype")
class HasBackupsReplClientFilter extends HasBackupsClientFilter {
    @Override
    protected String[] includedCacheKeys() {
        // Limits the inherited filter to the replication client group.
        return new String[] { CACHE_REPL_CLIENT_GROUP[0] };
    }
}

/*
 * Keeps every non-null client, reading only the VM client cache group rather than the default VM
 * and App groups.
 */
package com.emc.nw.common.proxy;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 *
 * This filter does not filter VM client
 *
 */
@Service
@Scope("prototype")
class NoFilterVMClientFilter extends NoFilterClientFilter {

    @Override
    protected String[] includedCacheKeys() {
        return new String[] { CACHE_VM_CLIENT_GROUP[0] };
    }
}

package com.emc.nw.common.proxy;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 *
 * This filter maintains the list of VM client
 *
 */
@Service
@Scope("prototype")
class HasBackupsVMClientFilter extends HasBackupsClientFilter {

    @Override
    protected String[] includedCacheKeys() {
        // Limits the inherited filter to the VM client group.
        return new String[] { CACHE_VM_CLIENT_GROUP[0] };
    }
}

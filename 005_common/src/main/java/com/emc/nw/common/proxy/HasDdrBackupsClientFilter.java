/*
 * Selects clients with at least one backup on a DdrBackupDestination. ClientFilter.getClients
 * reads each client from the cache groups named by includedCacheKeys, keeps those for which
 * doFilter returns true, and holds the list until clearResults.
 */
package com.emc.nw.common.proxy;

import com.emc.nw.common.proxy.filter.ClientFilter;
import com.emc.nw.model.Backup;
import com.emc.nw.model.BackupDestination;
import com.emc.nw.model.ClientBaseObject;
import com.emc.nw.model.DdrBackupDestination;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 *
 * This filter maintains the list of clients having a backup on a DDR destination
 *
 */
@Service
@Scope("prototype")
class HasDdrBackupsClientFilter extends ClientFilter {
    private static final Log log = LogFactory.getLog(HasDdrBackupsClientFilter.class);
    @Override
    protected boolean doFilter(ClientBaseObject client) {
        boolean result = false;
        // A null client is logged and left out.
        if (client != null) {
            List<Backup> backups = client.getBackups();
            if (backups != null) {
                for (Backup backup : backups) {
                    if (backup != null) {
                        BackupDestination backupDestination = backup.getBackupDestination();
                        // instanceof is false for a null destination, so such backups never match;
                        // the first DDR backup ends the scan.
                        if (backupDestination instanceof DdrBackupDestination) {
                            result = true;
                            break;
                        }
                    }
                }
            }
        } else
            log.warn("Unable to filter the vm client as its null");

        return result;
    }

    @Override
    protected String[] includedCacheKeys() {
        // The same VM and App groups as the ClientFilter default.
        return new String[] { CACHE_VM_CLIENT_GROUP[0], CACHE_APP_CLIENT_GROUP[0] };
    }

}

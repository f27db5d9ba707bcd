package com.emc.nw.services;

import com.emc.nw.model.BrowseBase;
import com.emc.nw.model.browse.BrowseResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * Browsing of clients for the /backup services.
 * 
 * @category Web Service
 */
@Service
public class BackupBrowsingServiceWS extends CommonBaseWS {
    private static final Log log = LogFactory.getLog(BackupBrowsingServiceWS.class);

    /**
     * Browse below a node of a client's file system, logging in to the client with the given
     * credentials. The backup server of this appliance offers no browse of a client's own file
     * system (file-level browse goes through the vProxy mount of a backup), and BrowseResponse
     * carries no children, so the answer is an empty response.
     */
    public BrowseResponse browseClientWithCredentialsAndRetrieveChildren(String clientFQN, String primaryPluginId,
            String username, String password, BrowseBase browseNode) {
        log.info("Browse of client " + clientFQN + " (plug-in " + primaryPluginId + ") below "
                + (browseNode == null ? null : browseNode.getPath()) + " is not offered by the backup server");
        return new BrowseResponse();
    }
}

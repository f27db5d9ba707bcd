package com.emc.nw.common.proxy.filter;

import com.emc.nw.common.cache.CacheServer;
import com.emc.nw.common.cache.DoRefreshException;
import com.emc.nw.common.proxy.CommonBaseProxy;
import com.emc.nw.model.ClientBaseObject;
import com.emc.nw.model.ClientPlugin;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * *
 * This class servers API to retrieve list of clients filtered with specific logic
 *
 */
public abstract class ClientFilter extends CommonBaseProxy {
    private final static Log log = LogFactory.getLog(ClientFilter.class);

    /**
     * Its abstract method implementation class to get the result after
     * applying filter for client
     *
     * @param client
     *            - client filter
     * @return true if the client passes the filter
     */
    protected abstract boolean doFilter(ClientBaseObject client);

    /**
     * null means no plugin restriction. An empty list excludes every client, because no plugin id
     * can match.
     */
    private List<String> pluginIdFilter;

    /**
     * A client whose fqn contains this marker is treated as an import client and renamed.
     */
    public static final String IMPORT_DOMAIN = "/VDP_IMPORTS";

    /*
     * Note: The default covers both VM and App clients; sub-classes that
     * require only some groups override it.
     */
    protected String[] includedCacheKeys() {
        return new String[] { CACHE_VM_CLIENT_GROUP[0], CACHE_APP_CLIENT_GROUP[0] };
    }

    private List<ClientBaseObject> clientList = null;

    public synchronized void setPluginIdFilter(List<String> pluginIDs) {

        // A copy is kept, so later changes to the caller's list do not affect filtering. Earlier
        // results are not cleared; call clearResults for the new filter to apply.
        pluginIdFilter = null;
        if (pluginIDs != null)
            pluginIdFilter = new ArrayList<String>(pluginIDs);
    }

    public synchronized void clearResults() {
        this.clientList = null;
    }

    /**
     * get filter client along with import client
     *
     * @return a copy of the filtered clients
     */
    public synchronized List<ClientBaseObject> getClients() {
        if (clientList == null) {
            applyFilter();

            // Import clients are renamed once, when the list is built, in place in the stored list.
            clientList = convertImportClients(clientList);
        }
        return new ArrayList<ClientBaseObject>(clientList);
    }

    /**
     * convert import client to local client
     * @param clList clients to convert
     * @return the same list with the import clients renamed
     */
    List<ClientBaseObject> convertImportClients(List<ClientBaseObject> clList) {
        /*
         * For Import Client, it needs to be converted from import
         * client to local one
         */
        String incomingDomainName = null;
        // Parses the last six dot-separated parts of the import name. For
        // "client2.corp.example._IMPORT.0.0.0.1.2012.06.21.07.33.29" these are
        // "2012.06.21.07.33.29".
        SimpleDateFormat ft = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
        for (ClientBaseObject cl : clList) {
            Date dt;
            // Assumes every client has a non-null fqn.
            String domainName = cl.getFqn();
            if (domainName.contains(IMPORT_DOMAIN)) {

                // If the fqn starts with '/', splitIt[0] is empty and splitIt[3] is the third path
                // segment.
                String splitIt[] = domainName.split("\\/");
                if (splitIt.length < 4) {
                    log.warn("Unable to split domain name when identifying IMPORT_DOMAIN: " + domainName);
                    continue;
                }
                incomingDomainName = splitIt[3];
                /*
                 * --------Client Format-------------- Regular :
                 * client1.corp.example IMPORT_DOMAIN :
                 * client2.corp.example._IMPORT.0.0.0.1.2012.06.21.07.33.29
                 */
                String splitname[] = incomingDomainName.split("\\.");
                // At least ten parts are required: six date-time fields plus at least four more.
                // The example name has fourteen. Shorter names are left unchanged.
                if (splitname == null || splitname.length < 10) {
                    log.warn("Unable extract the date from the import client name: " + incomingDomainName);
                    continue;
                }
                int slLength = splitname.length;
                String rtName = splitname[slLength - 6] + '.' + splitname[slLength - 5] + '.' + splitname[slLength - 4] + '.' + splitname[slLength - 3]
                        + '.' + splitname[slLength - 2] + '.' + splitname[slLength - 1];
                dt = null;
                try {
                    dt = ft.parse(rtName);
                } catch (ParseException e) {
                    log.warn("Unable to get the date from the expected incomming domain: " + rtName);
                    continue;
                }
                // Medium date and short time in the default locale of the JVM.
                DateFormat localFt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault());
                String dtattach = " (Import: " + localFt.format(dt) + ")";
                String clName = cl.getName();
                // The clients are the cached objects themselves, shared by every filter instance, so
                // one renamed before keeps its name.
                if (clName.endsWith(dtattach))
                    continue;
                // Drops the text after the last underscore, so "client2_1" becomes "client2
                // (Import: ...)". index > 0 leaves a name that starts with its only underscore
                // uncut.
                int index = clName.lastIndexOf("_");
                if (index > 0)
                    clName = clName.substring(0, index);

                clName = clName + dtattach;
                cl.setName(clName);
                continue;
            }
        }
        // The same list is returned; only the names of import clients have changed.
        return clList;
    }

    private synchronized List<String> getPluginIdFilter() {
        return pluginIdFilter;
    }

    /**
     * Rebuilds clientList from all keys of the included groups. A client is kept when doFilter
     * passes and, if a plugin filter is set, it has a matching plugin.
     */
    private synchronized void applyFilter() {
        this.clientList = new ArrayList<ClientBaseObject>();

        List<String> pluginIdFilter = getPluginIdFilter();
        List<String> keys = new ArrayList<String>();
        final String keyGroups[] = includedCacheKeys();
        for (int i = 0; i < keyGroups.length; i++)
            addToList(keys, CacheServer.getInstance().getCache().getGroupKeys(keyGroups[i]));

        StringBuilder debugBuff = null;
        // The buffer is built only when debug logging is on, and it is logged once after the loop.
        if (log.isDebugEnabled()) {
            debugBuff = new StringBuilder();
            debugBuff.append(getClass().getSimpleName()).append(
                    pluginIdFilter == null || pluginIdFilter.size() == 0 ? "" : (" plugin-filter=" + pluginIdFilter.toString()));
        }
        for (String key : keys) {
            ClientBaseObject client = retrieveClientFromCache(key);
            if (client == null)
                continue;
            boolean isFiltered = false;
            try {
                isFiltered = doFilter(client);
                if (isFiltered == true) {
                    // The plugin filter is checked only for clients that already passed doFilter.
                    if (pluginIdFilter != null)
                        isFiltered = isFilteredByPluginId(pluginIdFilter, client);
                    if (debugBuff != null)
                        debugBuff.append('\n').append("   ").append((isFiltered == true) ? "include " : "exclude ").append(client.toString());

                    if (isFiltered)
                        clientList.add(client);
                }
            } catch (Exception ex) {
                // A failing filter drops only this client; the loop goes on.
                log.error("Unable to filter the " + client + " client: ", ex);
            }
        }

        if (debugBuff != null) {
            log.debug(debugBuff.toString());
        }
    }

    /**
     * True when any plugin of the client has an id in the filter. A client with null plugins never
     * matches.
     */
    private boolean isFilteredByPluginId(List<String> pluginIdFilter, ClientBaseObject client) {
        boolean isFiltered = false;
        List<ClientPlugin> clientPlugins = client.getPlugins();
        if (clientPlugins != null) {
            for (ClientPlugin plugin : clientPlugins) {
                if (pluginIdFilter.contains(plugin.getPluginId())) {
                    isFiltered = true;
                    break;
                }
            }
        }
        return isFiltered;
    }

    /**
     * Returns null when the entry is missing, of another type, stale or unreadable; callers skip
     * null.
     */
    private ClientBaseObject retrieveClientFromCache(String key) {
        ClientBaseObject client = null;
        try {
            Object content = CacheServer.getInstance().getFromCache(key);
            if (content != null && content instanceof ClientBaseObject) {
                client = (ClientBaseObject) content;
            } else {
                log.warn("This " + content + " content is not part of client cache");
            }

        } catch (DoRefreshException dre) {
            // A stale entry yields null, so this client is left out of the current result.
            client = updateCacheWithLiveClient(key);
        } catch (Exception ex) {
            log.error("Unable to fetch vm client from key: " + key);
        }
        return client;
    }

    /**
     * This method cancels any pending cache update for the key; no live
     * client is fetched, so the result is always null
     * @param key cache key of the client
     * @return null
     */
    private ClientBaseObject updateCacheWithLiveClient(String key) {
        ClientBaseObject client = null;
        CacheServer.getInstance().cancelUpdateIfAny(key);
        return client;
    }

}

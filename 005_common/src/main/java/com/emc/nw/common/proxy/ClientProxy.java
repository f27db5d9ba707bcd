/*
 * Returns client lists by kind: all, VM, application, replication, by plugin, with backups or with
 * DDR backups. The getters first run a refresh step, then look up a prototype filter bean by name
 * and return its getClients result. The refresh step may reload VM clients and their backups from
 * the server into the cache, or may wait until the cache has loaded. Plugin queries instead read
 * the VM group from the cache with an age limit. flushClient and getClientByCID work on single
 * cache keys.
 */
package com.emc.nw.common.proxy;

import com.emc.nw.common.cache.CacheServer;
import com.emc.nw.common.cache.DoRefreshException;
import com.emc.nw.common.exception.VdrException;
import com.emc.nw.common.proxy.filter.ClientFilter;
import com.emc.nw.common.util.SpringBeanProvider;
import com.emc.nw.model.ClientBaseObject;
import com.emc.nw.model.VMClient;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class ClientProxy extends CommonBaseProxy {
	private static final Log log = LogFactory.getLog(ClientProxy.class);
	
	/**
	 * Maximum cache age handed to the cache read in getClientsWithPlugins; its unit is whatever
	 * CacheServer.getFromCache uses.
	 */
	public static final int MAX_CLIENTS_CACHE_AGE = 60; 
	
	public List<ClientBaseObject> getAllClients(NwRestApiInfo connInfo) {
		return getAllClients(false, connInfo);
	}
	
	public List<ClientBaseObject> getVMClients(NwRestApiInfo connInfo) {
		return getVMClients(false, connInfo);
	}	
	
	public List<ClientBaseObject> getAppClients() {
		return getAppClients(false);
	}
	
	public List<ClientBaseObject> getReplClients() {
		return getReplClients(false);
	}	
	
	public List<ClientBaseObject> getClientsWithPlugins(List<String> pluginIDs) {
		return getClientsWithPlugins(pluginIDs, false);
	}
	
	/**
	 * forceRefresh is passed as both the VM and the app flag, so true reloads VM clients from the
	 * server and skips the wait, while false waits for the cache load.
	 */
	public List<ClientBaseObject> getAllClients(boolean forceRefresh, NwRestApiInfo connInfo) {
		refreshClients(forceRefresh, forceRefresh, false, connInfo);
		ClientFilter clientFilter = SpringBeanProvider.getBean("noFilterClientFilter", NoFilterClientFilter.class);		
		return clientFilter.getClients();
	}
	
	public List<ClientBaseObject> getVMClients(boolean forceRefresh, NwRestApiInfo connInfo) {
		
		refreshClients(forceRefresh, false, false,connInfo);
		ClientFilter clientFilter = SpringBeanProvider.getBean("noFilterVMClientFilter", NoFilterVMClientFilter.class);		
		return clientFilter.getClients();
	}
	
	/**
	 * Only the app flag follows forceRefresh, and refreshClients never loads app clients. So true
	 * returns the filter's list without loading or waiting, and false waits for the cache.
	 */
	public List<ClientBaseObject> getAppClients(boolean forceRefresh) {
		refreshClients(false, forceRefresh, false, null);
		ClientFilter clientFilter = SpringBeanProvider.getBean("noFilterAppClientFilter", NoFilterAppClientFilter.class);		
		return clientFilter.getClients();
	}
	
	public List<ClientBaseObject> getReplClients(boolean forceRefresh) {
		refreshClients(false, false, forceRefresh, null);
		ClientFilter clientFilter = SpringBeanProvider.getBean("noFilterReplClientFilter", NoFilterReplClientFilter.class);		
		return clientFilter.getClients();
	}
	
	/**
	 * Unlike the other getters this never waits for the cache. With forceRefresh it reads the VM
	 * client group with MAX_CLIENTS_CACHE_AGE and discards the list; without it nothing happens
	 * before filtering.
	 */
	public List<ClientBaseObject> getClientsWithPlugins(List<String> pluginIDs, boolean forceRefresh) {
		getClientsFromCache(forceRefresh, forceRefresh, MAX_CLIENTS_CACHE_AGE);
		ClientFilter clientFilter = SpringBeanProvider.getBean("noFilterClientFilter", NoFilterClientFilter.class);
		addPluginIdsToClientFilter(pluginIDs, clientFilter);
		
		return clientFilter.getClients();
	}
	
	/**
	 * The list from getClientsWithPlugins is narrowed in place by CollectionUtils.filter to
	 * clients whose directory equals domain; a null or empty list is returned unchanged.
	 */
	public List<ClientBaseObject> getClientsWithPlugins(List<String> pluginIds, boolean forceRefresh, String domain) {
		List<ClientBaseObject> result = getClientsWithPlugins(pluginIds, forceRefresh);
		
		if (result == null || result.size() == 0) {
			return result;
		}
		
		final String strDomain = domain;

		CollectionUtils.filter(result, new Predicate() {
			@Override
			public boolean evaluate(Object item) {
				return (((ClientBaseObject) item).getDirectory().equals(strDomain));
			}
		});
				
		return result;
	}	
	
	public List<ClientBaseObject> getAllClientsWithOneOrMoreBackups(NwRestApiInfo connInfo) {
		return getAllClientsWithOneOrMoreBackups(false, connInfo);
	}
	
	public List<ClientBaseObject> getVMClientsWithOneOrMoreBackups(NwRestApiInfo connInfo) {
		return getVMClientsWithOneOrMoreBackups(false, connInfo);
	}	
	
	public List<ClientBaseObject> getAppClientsWithOneOrMoreBackups() {
		return getAppClientsWithOneOrMoreBackups(false);
	}
	
	public List<ClientBaseObject> getReplClientsWithOneOrMoreBackups() {
		return getReplClientsWithOneOrMoreBackups(false);
	}	
	
	public List<ClientBaseObject> getClientsWithPluginsWithOneOrMoreBackups(List<String> pluginIDs) {
		return getClientsWithPluginsWithOneOrMoreBackups(pluginIDs, false);
	}
	
	public List<ClientBaseObject> getClientsWithOneOrMoreDdrBackups() {
		return getClientsWithOneOrMoreDdrBackups(false);
	}
	
	public List<ClientBaseObject> getAllClientsWithOneOrMoreBackups(boolean forceRefresh, NwRestApiInfo connInfo) {
		refreshClients(forceRefresh, forceRefresh, false, connInfo);
		ClientFilter clientFilter = SpringBeanProvider.getBean("hasBackupsClientFilter", HasBackupsClientFilter.class);		
		return clientFilter.getClients();
	}
	
	public List<ClientBaseObject> getVMClientsWithOneOrMoreBackups(boolean forceRefresh, NwRestApiInfo connInfo) {
		refreshClients(forceRefresh, false, false, connInfo);
		ClientFilter clientFilter = SpringBeanProvider.getBean("hasBackupsVMClientFilter", HasBackupsVMClientFilter.class);		
		return clientFilter.getClients();
	}
	
	public List<ClientBaseObject> getAppClientsWithOneOrMoreBackups(boolean forceRefresh) {
		refreshClients(false, forceRefresh, false, null);
		ClientFilter clientFilter = SpringBeanProvider.getBean("hasBackupsAppClientFilter", HasBackupsAppClientFilter.class);		
		return clientFilter.getClients();
	}
	
	public List<ClientBaseObject> getReplClientsWithOneOrMoreBackups(boolean forceRefresh) {
		refreshClients(false, false, forceRefresh, null);
		ClientFilter clientFilter = SpringBeanProvider.getBean("hasBackupsReplClientFilter", HasBackupsReplClientFilter.class);		
		return clientFilter.getClients();
	}	
	
	public List<ClientBaseObject> getClientsWithPluginsWithOneOrMoreBackups(List<String> pluginIDs, boolean forceRefresh) {
		// Unlike getClientsWithPlugins, this goes through refreshClients. When forced, it reloads
		// VM clients from the server with a null connection; otherwise it waits for the cache.
		refreshClients(forceRefresh, forceRefresh, false, null);
		ClientFilter clientFilter = SpringBeanProvider.getBean("hasBackupsClientFilter", HasBackupsClientFilter.class);
		addPluginIdsToClientFilter(pluginIDs, clientFilter);
		
		return clientFilter.getClients();
	}
	
	public List<ClientBaseObject> getClientsWithOneOrMoreDdrBackups(boolean forceRefresh) {
		refreshClients(forceRefresh, forceRefresh, false, null);
		ClientFilter clientFilter = SpringBeanProvider.getBean("hasDdrBackupsClientFilter", HasDdrBackupsClientFilter.class);		
		return clientFilter.getClients();
	}
	
	/**
	 * If the cache hands the reload to this caller through DoRefreshException, no reload is done:
	 * the pending update is cancelled so the key is not left waiting. Other errors are only
	 * logged, without the stack trace.
	 */
	public void flushClient(String key)	{
		try {
			CacheServer.getInstance().flushAndUpdateEntity(key);
		} catch(DoRefreshException dre)	{
			CacheServer.getInstance().cancelUpdateIfAny(key);
		} catch(Exception ex) {
			log.error("Unable to fetch client from key: " + key);
		}
	}
	
	/**
	 * Returns the cached client for the key, or null if it is absent or the cache asked for a
	 * refresh; in that case the failure is logged and nothing is loaded from the server.
	 */
	public ClientBaseObject getClientByCID(String clientCID) throws VdrException {
		ClientBaseObject client = null;
				
		try	{
			client = (ClientBaseObject)CacheServer.getInstance().getFromCache(clientCID);		
		}
		catch(DoRefreshException dre) {
			log.error("Unable to get cache client: " + clientCID);
		}
		
		if(client == null){
			if(client != null) {
				CacheServer.getInstance().putInCache(clientCID, client, client instanceof VMClient?CACHE_VM_CLIENT_GROUP:CACHE_APP_CLIENT_GROUP);	
				CacheServer.getInstance().cancelUpdate(clientCID);
			}
		}

		return client;
	}
	
	/**
	 * Only the VM flag triggers a server load. The cache wait happens only when all three flags
	 * are false, so a call with just the app or replication flag set neither loads nor waits.
	 */
	private void refreshClients(boolean refreshVmClients, boolean refreshAppClients, boolean refreshReplClients, NwRestApiInfo connInfo) {
		if(refreshVmClients) {
			getVmClientsAndBackupsFromServer(true, connInfo);	
		}
		
		if (!refreshReplClients && !refreshVmClients && !refreshAppClients) {
			CacheServer.getInstance().waitUntilLoaded();
		}
	}
	
	/**
	 * Only vmClients leads to a cache read, of the VM client group limited to maxCacheAge.
	 */
	private void getClientsFromCache(boolean vmClients, boolean appClients, int maxCacheAge) {		
		if(vmClients) {
			getVmClientsAndBackupsFromCache(maxCacheAge);	
		}
	}	
	
	/**
	 * A null list or filter leaves the filter untouched. With exactly one plugin id, every client
	 * the filter currently yields gets that id as its primary plugin id. That means getClients
	 * runs once here and again in the caller.
	 */
	private void addPluginIdsToClientFilter(List<String> pluginIDs, ClientFilter clientFilter) {
		if (pluginIDs == null || clientFilter == null) {
			return;
		}
		
		clientFilter.setPluginIdFilter(pluginIDs);
		
		if (pluginIDs.size() == 1) {
			String selectedPluginId = pluginIDs.get(0);
			
			for (ClientBaseObject client : clientFilter.getClients()) {
				client.setPrimaryPluginId(selectedPluginId);
			}
		}
	}	
}

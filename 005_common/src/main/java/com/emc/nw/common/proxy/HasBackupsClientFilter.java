package com.emc.nw.common.proxy;

import com.emc.nw.common.proxy.filter.ClientFilter;
import com.emc.nw.model.ClientBaseObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
*
* Defines the client filters that considers clients to be filtered as 
* clients with atleast one backup
*
*/

@Service
@Scope("prototype")
class HasBackupsClientFilter extends ClientFilter {
	private static final Log log = LogFactory.getLog(HasBackupsClientFilter.class);

	/**
	 * A client passes only when its backup list is non-null and non-empty. A null client is logged
	 * as a warning and rejected rather than throwing.
	 */
	@Override
	protected boolean doFilter(ClientBaseObject client) {
		if(client != null) {
			log.debug("Filter: client " + client.getName() + " total backups: " + (client.getBackups() != null?client.getBackups().size():0));
			//Return true only if there are some backups
			return client.getBackups() != null && client.getBackups().size() > 0;
		}
		else  {
			log.warn("Unable to filter the vm client as its null");
			return false;
		}
	}
}

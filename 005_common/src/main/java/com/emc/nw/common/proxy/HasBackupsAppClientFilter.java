package com.emc.nw.common.proxy;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
*
* Defines the client filters for apps that considers clients to be filtered as 
* clients with atleast one backup
*
*/

@Service
@Scope("prototype")
class HasBackupsAppClientFilter extends HasBackupsClientFilter {

	/**
	 * Applies the has-backups rule only to entries in the app client cache group.
	 */
	@Override
	protected String[] includedCacheKeys() {
		return new String[]{CACHE_APP_CLIENT_GROUP[0]};	
	}
}

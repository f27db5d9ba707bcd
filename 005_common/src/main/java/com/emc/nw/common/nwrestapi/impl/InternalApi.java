/*
 * Checks whether the credentials in an NwRestApiInfo belong to a user who may recover remote data.
 * It first reads the user's record through the base class's authenticated JSON request builder,
 * then queries each of that user's groups in turn until one grants the privilege. Every request is
 * built fresh from the same host argument, so the class keeps no state between calls and each call
 * costs one request plus at most one per group.
 */
package com.emc.nw.common.nwrestapi.impl;

import com.emc.nw.common.nwrestapi.InternalApiif;
import com.emc.nw.model.nwrestapi.InternalUser;
import com.emc.nw.model.nwrestapi.NwRestApiInfo;
import com.emc.nw.model.nwrestapi.UserGroup;
import com.emc.nw.model.nwrestapi.UserGroupList;
import com.sun.jersey.api.client.ClientResponse;
import com.sun.jersey.api.client.WebResource;
import com.vmware.vim.sso.http.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.ws.rs.core.MediaType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

public class InternalApi extends NwRestApiBase implements InternalApiif {
	
	private static final Log log = LogFactory.getLog(GlobalApi.class);

	/**
	 * Returns true only when the user record loads and one of the user's groups, matched through
	 * externalRoles, grants RecoverRemoteData (case ignored). A non-2xx status for the user record
	 * or any read error gives false; a group query with a non-2xx status is skipped.
	 */
	public boolean validateAdminLogin(NwRestApiInfo host) 
			throws UnsupportedEncodingException {
		
		boolean isAdmin = false;
		boolean foundRecoverRemote = false;
		
		log.info("Testing provided credentials for nw calls");
		WebResource.Builder service = null;
		// The user name is lowercased before it goes into the path, so "Admin" and "admin" query
		// the same record.
		service = buildWebResource(host, "/internal/users/" + host.getUser().toLowerCase(), MediaType.APPLICATION_JSON, MediaType.APPLICATION_JSON, Request.Method.GET, false, true, false);
		ClientResponse resp = service.get(ClientResponse.class);

		// Comparing status families accepts any 2xx code, not only 200.
		if (resp.getStatusInfo().getFamily() == ClientResponse.Status.OK.getFamily()) {
            ObjectMapper objectMapper = new ObjectMapper();
            // Unknown JSON fields are ignored, so extra properties in the server's reply do not
            // make readValue fail.
            objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            InternalUser intUser = null;
            try {
                intUser = objectMapper.readValue(resp.getEntityInputStream(), InternalUser.class);

                // look for a group of the user that grants the RecoverRemoteData privilege
                for (String curUserGroup : intUser.getUserGroups()) {
                	// The group name is URL-encoded because it sits inside a quoted query value,
                	// and fl=privileges limits each returned group to its privileges.
                	service = buildWebResource(host, "/datazone/usergroups?q=externalRoles:'"
                			+ URLEncoder.encode(curUserGroup, "UTF-8") + "'&fl=privileges", MediaType.APPLICATION_JSON,
                			MediaType.APPLICATION_JSON, Request.Method.GET, false, true, false);
                	ClientResponse resp2 = service.get(ClientResponse.class);
                	if (resp2.getStatusInfo().getFamily() != ClientResponse.Status.OK.getFamily()) {
                		// The unused response is closed before moving to the next group so its
                		// connection is released.
                		resp2.close();
                		continue;
                	}
                	
                	objectMapper = new ObjectMapper();
                    objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    
                    UserGroupList userGroups = objectMapper.readValue(resp2.getEntityInputStream(), 
                    		UserGroupList.class);
                    
                    for (UserGroup curDefinedUserGroup : userGroups.getUserGroups()) {
                    	for (String curPriv : curDefinedUserGroup.getPrivileges()) {
                    		if (curPriv.equalsIgnoreCase("RecoverRemoteData")) {
                    			foundRecoverRemote = true;
                    			isAdmin = true;
                    			break;
                    		}
                    	}
                    	if (foundRecoverRemote) {
                    		break;
                    	}
                    }
                    
                    // Leaving the outer loop as soon as one group matches stops any further group
                    // queries.
                    if (foundRecoverRemote) {
                    	break; // got what we wanted, no need to continue to spam the network server.
                    }
                }
            } catch (Exception e) {
                log.error("Could not get details out of jobindication call: " + e.getMessage());
            } 
		}
		
			
		// The first response is closed on both the success and the non-2xx path.
		resp.close();
		return isAdmin;
	}
}
